/*
 * Declares three request-and-reply pairs around one share: removal with a RemoveDetialBean, a
 * detail lookup by user and share id, and commenting with a CommentBean. Each Presenter request
 * takes the same arguments as its Model method, and each Model Observable's element type fits one
 * View callback.
 */
package com.brileto.www.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.CommentBean;
import com.brileto.www.bean.RemoveDetialBean;
import com.brileto.www.bean.ShareDetialBean;

import rx.Observable;

public interface ShareDetialContract {
    interface View extends BaseView{
        void returnRemoveResult(BaseResponse<String> result);
        void returnShareDetial(ShareDetialBean result);
        void returnCommentResult(BaseResponse result);
    }
    interface  Model extends BaseModel{
        Observable<BaseResponse<String>> removeShareDetial(RemoveDetialBean bean);
        /**
         * Both ids are Strings, so swapping userId and shareId still compiles; the order must be
         * kept by the caller.
         */
        Observable<ShareDetialBean> getShareDetial(String userId,String shareId);
        Observable<BaseResponse> comment(CommentBean bean);
    }
    abstract class Presenter extends BasePresenter<ShareDetialContract.View,ShareDetialContract.Model>{
        public abstract void commentRequest(CommentBean bean);
        public abstract void removeRequest(RemoveDetialBean bean);
        public abstract void shareDetialRequest(String userId,String shareId);
    }
}
