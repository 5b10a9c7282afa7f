/*
 * Declares the bind-class screen's model, view and presenter types. The model turns a
 * BindClassBean into an Observable of BaseResponse, and the view receives that response.
 */
package com.brileto.www.ui.feature.bindclass;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.BindClassBean;

import rx.Observable;

/**
 * 绑定班级
 */

public interface BindClassContract {

    interface Model extends BaseModel {
        Observable<BaseResponse> bindClass(BindClassBean bindClassBean);
    }

    interface View extends BaseView {
        void returnBindClass(BaseResponse response);
    }

    /**
     * Adds nothing to BasePresenter; BindClassPresenter supplies the request method.
     */
    class Presenter extends BasePresenter<View, Model> {
    }

}
