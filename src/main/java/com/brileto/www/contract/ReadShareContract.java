/*
 * Declares comment, support and share-list calls. Comment and support take their own beans and
 * reply with a raw BaseResponse, while the share list takes a GetShareListBean and yields a
 * ShareListBean. Each Presenter request matches one Model method by argument type, and each Model
 * Observable's element type fits one View callback.
 */
package com.brileto.www.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.CommentBean;
import com.brileto.www.bean.GetShareListBean;
import com.brileto.www.bean.ShareListBean;
import com.brileto.www.bean.SupportBean;

import rx.Observable;

public interface ReadShareContract {
    interface View extends BaseView{
        void returnCommentResult(BaseResponse result);
        void returnSupportResult(BaseResponse result);
        void returnShareList(ShareListBean result);
     }
    interface  Model extends BaseModel{
        /**
         * These three Model signatures are the same as LoveBabyContract's comment, support and
         * getShareList, so one implementation shape can serve both contracts.
         */
        Observable<BaseResponse> comment(CommentBean bean);
        Observable<BaseResponse> support(SupportBean bean);
        Observable<ShareListBean> getShareList(GetShareListBean bean);
     }
    abstract class Presenter extends BasePresenter<ReadShareContract.View,ReadShareContract.Model>{
        public abstract void commentRequest(CommentBean bean);
        public abstract void supportRequest(SupportBean bean);
        public abstract void shareListRequest(GetShareListBean bean);
    }
}
