/*
 * Declares the MVP roles for a share list screen with three requests. Loading a list turns a
 * GetShareListBean into a ShareListBean, while commenting and supporting each yield a raw
 * BaseResponse. The parameter and result types repeat those of the share, comment and support part
 * of LoveBabyContract, but the two contracts declare separate View, Model and Presenter types.
 */
package com.brileto.www.ui.loveread.contract;

import com.brileto.www.base.BaseModel;
import com.brileto.www.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.CommentBean;
import com.brileto.www.bean.GetShareListBean;
import com.brileto.www.bean.ShareListBean;
import com.brileto.www.bean.SupportBean;

import rx.Observable;

public interface ReadShareContract {
    interface View extends BaseView {

        void returnShareList(ShareListBean shareListBean);

        void returnCommentResult(BaseResponse baseData);

        void returnSupportResult(BaseResponse baseData);

    }

    interface Model extends BaseModel {

        //shareList
        Observable<ShareListBean> getShareList(GetShareListBean getShareListBean);

        //comment
        Observable<BaseResponse> comment(CommentBean commentBean);

        //support
        Observable<BaseResponse> support(SupportBean supportBean);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void ShareListRequest(GetShareListBean getShareListBean);

        public abstract void commentRequest(CommentBean commentBean);

        public abstract void supportRequest(SupportBean supportBean);

    }
}
