/*
 * Declares the MVP roles for a settings screen with one request. loginOutRequest and loginOut take
 * a userId string, and the BaseResponse<String> emitted by the Observable is what
 * returnLoginOutResult receives.
 */
package com.brileto.www.ui.loveread.contract;

import com.brileto.www.base.BaseModel;
import com.brileto.www.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.basebean.BaseResponse;

import rx.Observable;

public interface SettingContract {
        interface View extends BaseView {

            void returnLoginOutResult(BaseResponse<String> baseData);

        }

        interface Model extends BaseModel {

            //退出登陆
            Observable<BaseResponse<String>> loginOut(String userId);

        }

        abstract class Presenter extends BasePresenter<View, Model> {

            public abstract void loginOutRequest(String userId);

        }
}
