/*
 * Declares the MVP roles for a screen that combines seven requests: an activity roll, a share
 * list, commenting and supporting, and three queries keyed by user id for bind state, latest score
 * and awards. Every Presenter request has a Model method with the same parameters and a matching
 * View callback that takes the element type of that method's Observable.
 */
package com.brileto.www.ui.loveread.contract;

import com.brileto.www.base.BaseModel;
import com.brileto.www.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.ActivityRollBean;
import com.brileto.www.bean.CommentBean;
import com.brileto.www.bean.GetShareListBean;
import com.brileto.www.bean.JudgeBindBean;
import com.brileto.www.bean.LatestScoreBean;
import com.brileto.www.bean.RequestRollBean;
import com.brileto.www.bean.ShareListBean;
import com.brileto.www.bean.SupportBean;

import java.util.List;

import rx.Observable;

public interface LoveBabyContract {
    interface View extends BaseView {

        //activityRoll
        void returnActivityRoll(ActivityRollBean activityRollBean);

        //shareList
        void returnShareList(ShareListBean shareListBean);

        //comment
        void returnCommentResult(BaseResponse baseData);

        //support
        void returnSupportResult(BaseResponse baseData);

        //判断是否绑定
        void returnJudgeBind(JudgeBindBean judgeBindBean);

        //最新等级
        void returnLatestScore(LatestScoreBean latestScoreBean);

        //获取奖项
        void returnAwardInfo(BaseResponse<List<String>> baseData);

    }

    /**
     * comment and support return the raw BaseResponse type and getAwardInfo returns
     * BaseResponse<List<String>>. The other four methods return their own bean types.
     */
    interface Model extends BaseModel {

        //activityRoll
        Observable<ActivityRollBean> getActivityRoll(RequestRollBean rollBean);

        //shareList
        Observable<ShareListBean> getShareList(GetShareListBean getShareListBean);

        //comment
        Observable<BaseResponse> comment(CommentBean commentBean);

        //support
        Observable<BaseResponse> support(SupportBean supportBean);

        //judgeBind
        Observable<JudgeBindBean> judgeBind(String userId);

        //LatestScore
        Observable<LatestScoreBean> getLatestScore(String userId);

        //获取奖项
        Observable<BaseResponse<List<String>>> getAwardInfo(String userId);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void ActivityRollRequest(RequestRollBean rollBean);

        public abstract void ShareListRequest(GetShareListBean getShareListBean);

        /**
         * commentRequest and supportRequest lead to raw BaseResponse results, so their View
         * callbacks get no typed payload.
         */
        public abstract void commentRequest(CommentBean commentBean);

        public abstract void supportRequest(SupportBean supportBean);

        /**
         * judgeBindRequest, LatestScoreRequest and awardInfoRequest all take only a userId string,
         * which is passed on to the Model method with the same parameter.
         */
        public abstract void judgeBindRequest(String userId);

        public abstract void LatestScoreRequest(String userId);

        public abstract void awardInfoRequest(String userId);

    }
}
