/*
 * Declares the order screen's MVP roles. The model returns Observables of BaseResponse for loading
 * the order and for removing it, and the view receives each result. The presenter binds these view
 * and model types together.
 */
package com.brileto.www.ui.feature.mine.myorder.old;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.GetRemoveOrderBean;
import com.brileto.www.bean.GetToken;

import rx.Observable;

public interface MyOrderContract {

    interface Model extends BaseModel {

        Observable<BaseResponse> getMyBookList(GetToken getToken);

        Observable<BaseResponse> removeOrder(GetRemoveOrderBean getToken);
    }

    interface View extends BaseView {
        void returnBookOrder(BaseResponse baseResponse);
        void returnRemoveOrder(BaseResponse baseResponse);
    }

    class Presenter extends BasePresenter<View, Model> {

    }
}
