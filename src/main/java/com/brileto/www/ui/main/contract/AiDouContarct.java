/*
 * Defines the gift screen's MVP contract. The model returns observables for the group list and the
 * gift list, the view receives each result, and the presenter has one request method per list. The
 * group request takes a GetBookDetialBean and the gift request takes a GetReadTaskBean.
 */
package com.brileto.www.ui.main.contract;

import com.brileto.www.base.BaseModel;
import com.brileto.www.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.GetReadTaskBean;
import com.brileto.www.bean.GiftBean;
import com.brileto.www.bean.GroupListBean;

import rx.Observable;

public interface AiDouContarct {

    interface Model extends BaseModel{
        Observable<GroupListBean> groupList(GetBookDetialBean getBookDetialBean);
        Observable<GiftBean> getGiftList(GetReadTaskBean getReadTaskBean);
    }

    interface View extends BaseView{
        void returnGroupList(GroupListBean groupListBean);
        void returnGiftList(GiftBean GiftBean);
    }

    abstract class Presenter extends BasePresenter<View,Model>{
        public abstract void groupListRequest(GetBookDetialBean getBookDetialBean);
        public abstract void giftListRequest(GetReadTaskBean getReadTaskBean);
    }
}
