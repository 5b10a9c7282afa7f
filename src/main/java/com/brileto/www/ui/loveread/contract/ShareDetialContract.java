/*
 * Defines the MVP contract for a share's detail screen. The Model returns RxJava Observables for
 * three operations: loading a share by share id and user id, posting a comment, and deleting the
 * share. The Presenter, typed on this View and Model through BasePresenter, has one request method
 * per operation. The View gets each outcome through its matching return callback.
 */
package com.brileto.www.ui.loveread.contract;

import com.brileto.www.base.BaseModel;
import com.brileto.www.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.CommentBean;
import com.brileto.www.bean.RemoveDetialBean;
import com.brileto.www.bean.ShareDetialBean;

import rx.Observable;

/**
 * Only the detail arrives as its own bean; the comment and delete results come wrapped in
 * BaseResponse.
 */
public interface ShareDetialContract {
    //分享详情 view
    interface View extends BaseView {
        //返回分享详情
        void returnShareDetial(ShareDetialBean detialBean);
        //返回评论结果
        void returnCommentResult(BaseResponse detialBean);
        //返回删除的结果
        void returnRemoveResult(BaseResponse<String> detialBean);
    }

    //分享详情 model
    interface Model extends BaseModel {
        //获取分享详情
        Observable<ShareDetialBean> getShareDetial(String shareId,String userId);
        //评论分享
        Observable<BaseResponse> comment(CommentBean commentBean);
        //删除分享
        Observable<BaseResponse<String>> removeShareDetial(RemoveDetialBean removeDetialBean);
    }

    //分享详情 presenter
    abstract class Presenter extends BasePresenter<View, Model> {
        //读取分享详情
        public abstract void shareDetialRequest(String shareId,String userId);
        //评论分享
        public abstract void commentRequest(CommentBean commentBean);
        //删除分享
        public abstract void removeRequest(RemoveDetialBean removeDetialBean);
    }
}
