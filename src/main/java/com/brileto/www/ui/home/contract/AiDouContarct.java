/*
 * Groups the view callbacks and model calls for a screen that loads group and gift lists. The
 * Model returns rx Observables for the group list, the gift list and a code request. The View
 * receives the group and gift results. Presenter is a concrete class with no members of its own
 * beyond BasePresenter.
 */
package com.brileto.www.ui.home.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.GetCodeBean;
import com.brileto.www.bean.GetReadTaskBean;
import com.brileto.www.bean.GiftBean;
import com.brileto.www.bean.GroupListBean;
import com.brileto.www.bean.MessageCode;

import rx.Observable;

public interface AiDouContarct {

    class Presenter extends BasePresenter<View, Model> {

    }

    interface View extends BaseView{
        void returnGiftList(GiftBean giftBean);
        void returnGroupList(GroupListBean groupListBean);
    }

    interface Model extends BaseModel {
        Observable<GroupListBean> groupList(GetBookDetialBean bean);
        Observable<GiftBean> getGiftList(GetReadTaskBean is);
        Observable<MessageCode> getCode(GetCodeBean bean);
    }

}
