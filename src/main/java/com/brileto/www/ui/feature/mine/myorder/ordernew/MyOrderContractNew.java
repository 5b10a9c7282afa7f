/*
 * Declares the MVP roles for the tabbed order screen. The model returns an Observable of
 * MyOrderList for a MyOrderBean query and one of BaseResponse for a removal. The view receives
 * those results, and the presenter binds the view and model types.
 */
package com.brileto.www.ui.feature.mine.myorder.ordernew;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.GetRemoveOrderBean;
import com.brileto.www.bean.MyOrderBean;
import com.brileto.www.bean.MyOrderList;

import rx.Observable;

public interface MyOrderContractNew {

    interface Model extends BaseModel {

        Observable<MyOrderList> getMyOrderList(MyOrderBean myOrderBean);

        Observable<BaseResponse> removeOrder(GetRemoveOrderBean getToken);
    }

    interface View extends BaseView {
        void returnMyOrderList(MyOrderList baseResponse);

        void returnRemoveOrder(BaseResponse baseResponse);
    }

    class Presenter extends BasePresenter<View, Model> {

    }
}
