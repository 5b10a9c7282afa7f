/*
 * Collects the calls behind one screen that loads many independent data sets: a share list, hot
 * books, a class list, a magazine, an activity roll, award info, a dynamic feed, a latest score
 * and a bind check, plus comment and support actions. Model methods take either a request bean or
 * a bare userId String and return Observables whose element types match the eleven View callbacks
 * one to one. The Presenter declares seven abstract request methods, each taking the same argument
 * as the Model method it names.
 */
package com.brileto.www.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.ActivityRollBean;
import com.brileto.www.bean.ChineseClass;
import com.brileto.www.bean.ChineseClassBean;
import com.brileto.www.bean.CommentBean;
import com.brileto.www.bean.Dynamic;
import com.brileto.www.bean.GetShareListBean;
import com.brileto.www.bean.HotBookList;
import com.brileto.www.bean.JudgeBindBean;
import com.brileto.www.bean.LatestScoreBean;
import com.brileto.www.bean.RequestRollBean;
import com.brileto.www.bean.SchoolMagazine;
import com.brileto.www.bean.ShareListBean;
import com.brileto.www.bean.SupportBean;

import java.util.List;

import rx.Observable;

public interface LoveBabyContract {
    interface View extends BaseView{
        void returnShareList(ShareListBean result);
        void returnHotPushBook(HotBookList result);
        void returnChineseList(ChineseClass result);
        void returnSchoolMagazine(SchoolMagazine result);
        void returnActivityRoll(ActivityRollBean result);
        /**
         * Award info arrives as a BaseResponse wrapping a List of Strings, the same element type
         * Model.getAwardInfo emits.
         */
        void returnAwardInfo(BaseResponse<List<String>> result);
        void returnDynamic(Dynamic result);
        void returnLatestScore(LatestScoreBean result);
        void returnJudgeBind(JudgeBindBean result);
        /**
         * Comment and support replies use the raw BaseResponse type, so the compiler fixes no
         * payload type for them.
         */
        void returnCommentResult(BaseResponse result);
        void returnSupportResult(BaseResponse result);
    }

    interface  Model extends BaseModel{
        Observable<ShareListBean> getShareList(GetShareListBean bean);
        /**
         * Several calls take only the user id as a String, so nothing but the caller keeps that
         * value well formed.
         */
        Observable<HotBookList> getHotPushBook(String userId);
        Observable<ChineseClass> hotSinology(ChineseClassBean bean);
        Observable<SchoolMagazine> schoolMagazine(String userId);
        /**
         * The activity roll takes its own RequestRollBean and yields an ActivityRollBean, unlike
         * the userId-only calls around it.
         */
        Observable<ActivityRollBean> getActivityRoll(RequestRollBean bean);
        Observable<BaseResponse<List<String>>> getAwardInfo(String userId);
        Observable<Dynamic> getDynamic(String userId);
        Observable<LatestScoreBean> getLatestScore(String userId);
        Observable<JudgeBindBean> judgeBind(String userId);
        Observable<BaseResponse> comment(CommentBean bean);
        Observable<BaseResponse> support(SupportBean bean);
    }

    abstract class Presenter extends BasePresenter<LoveBabyContract.View,LoveBabyContract.Model>{
        public abstract void ShareListRequest(GetShareListBean bean);
        public abstract void ActivityRollRequest(RequestRollBean bean);
        public abstract void awardInfoRequest(String userId);
        public abstract void LatestScoreRequest(String userId);
        public abstract void judgeBindRequest(String userId);
        public abstract void commentRequest(CommentBean bean);
        public abstract void supportRequest(SupportBean bean);
    }

}
