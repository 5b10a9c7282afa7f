/*
 * Declares the MVP roles for changing a password. changePwdRequest and changePwd both take a
 * ChangePwdBean, and the BaseResponse<String> emitted by the Model's Observable matches the
 * argument of returnchangePwdResult.
 */
package com.brileto.www.ui.loveread.contract;

import com.brileto.www.base.BaseModel;
import com.brileto.www.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.ChangePwdBean;

import rx.Observable;

public interface ChangePwdContract {
    interface View extends BaseView {

        void returnchangePwdResult(BaseResponse<String> baseData);

    }

    interface Model extends BaseModel {

        //修改密码
        Observable<BaseResponse<String>> changePwd(ChangePwdBean changePwdBean);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void changePwdRequest(ChangePwdBean changePwdBean);

    }
}
