/*
 * Declares the MVP pieces used by MyAidouActivity: the model's getMyaidou returns an Observable of
 * MyAidouBean, the activity calls myAidouListRequest for each page, and the activity implements
 * returnMyAidouList to receive it.
 */
package com.brileto.www.ui.feature.aidou.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.bean.GetReadTaskBean;
import com.brileto.www.bean.MyAidouBean;

import rx.Observable;

public interface MyAidouContract {
    interface Model extends BaseModel {
        Observable<MyAidouBean> getMyaidou(GetReadTaskBean readTaskBean);
    }

    interface View extends BaseView {
        void returnMyAidouList(MyAidouBean response);
    }

    abstract  class Presenter extends BasePresenter<MyAidouContract.View, MyAidouContract.Model> {
        public abstract void myAidouListRequest(GetReadTaskBean readTaskBean);
    }
}
