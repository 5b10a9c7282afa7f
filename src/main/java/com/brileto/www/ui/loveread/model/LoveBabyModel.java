/*
 * Collects seven service calls: activity roll, latest score, share list, comment, support, award
 * info and a binding check. Every method follows one pattern. It gets the service from
 * Api.getDefault(0, application context, "2002") and passes Api's cache-control value and the
 * application code, as a string, before its own argument. It then maps the response through an
 * identity function and applies RxSchedulers.io_main(). getShareList, comment and support make the
 * same service calls as the ReadShareModel methods of those names.
 */
package com.brileto.www.ui.loveread.model;

import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.baserx.RxSchedulers;
import com.brileto.www.bean.ActivityRollBean;
import com.brileto.www.bean.CommentBean;
import com.brileto.www.bean.GetShareListBean;
import com.brileto.www.bean.JudgeBindBean;
import com.brileto.www.bean.LatestScoreBean;
import com.brileto.www.bean.RequestRollBean;
import com.brileto.www.bean.ShareListBean;
import com.brileto.www.bean.SupportBean;
import com.brileto.www.ui.loveread.contract.LoveBabyContract;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class LoveBabyModel implements LoveBabyContract.Model {
    /**
     * Sends the RequestRollBean to the service's getActivityRollBean and returns the
     * ActivityRollBean unchanged.
     */
    @Override
    public Observable<ActivityRollBean> getActivityRoll(RequestRollBean requestRollBean) {
        return Api.getDefault(0, AppApplication.getAppContext(),"2002").getActivityRollBean(Api.getCacheControl(),
                "" + AppApplication.getCode(),requestRollBean
                 )
                .map(new Func1<ActivityRollBean, ActivityRollBean>() {
                    // Each map in this class returns its input, so every response, including a
                    // null one, reaches subscribers unchanged. Errors bypass map and go straight
                    // to onError.
                    @Override
                    public ActivityRollBean call(ActivityRollBean activityRollBean) {
                        return activityRollBean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Takes only the token, which goes in as the third argument after cache control and code.
     * Nothing here checks for a null or empty token.
     */
    @Override
    public Observable<LatestScoreBean> getLatestScore(String token) {
        return Api.getDefault(0, AppApplication.getAppContext(),"2002").getLatestScore(Api.getCacheControl(),
                "" + AppApplication.getCode(),token
                 )
                .map(new Func1<LatestScoreBean, LatestScoreBean>() {
                    @Override
                    public LatestScoreBean call(LatestScoreBean latestScoreBean) {
                        return latestScoreBean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Uses the same pipeline as ReadShareModel.getShareList, and the bean is passed through
     * without being inspected.
     */
    @Override
    public Observable<ShareListBean> getShareList(GetShareListBean getShareListBean) {
        return Api.getDefault(0, AppApplication.getAppContext(),"2002").getShareList(Api.getCacheControl(),
                "" + AppApplication.getCode(),getShareListBean
                 )
                .map(new Func1<ShareListBean, ShareListBean>() {
                    @Override
                    public ShareListBean call(ShareListBean shareListBean) {
                        return shareListBean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Returns a raw BaseResponse, so subscribers get an untyped payload and must cast anything
     * they read from it.
     */
    @Override
    public Observable<BaseResponse> comment(CommentBean commentBean) {
        return Api.getDefault(0, AppApplication.getAppContext(),"2002").comment(Api.getCacheControl(),
                "" + AppApplication.getCode(),commentBean
                 )
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Has the same raw BaseResponse shape as comment but sends a SupportBean to the service's
     * support call.
     */
    @Override
    public Observable<BaseResponse> support(SupportBean supportBean) {
        return Api.getDefault(0, AppApplication.getAppContext(),"2002").support(Api.getCacheControl(),
                "" + AppApplication.getCode(),supportBean
                 )
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Returns a BaseResponse whose payload is a list of strings. The identity map keeps the full
     * generic type, so callers need no cast.
     */
    @Override
    public Observable<BaseResponse<List<String>>> getAwardInfo(String token) {
        return Api.getDefault(0, AppApplication.getAppContext(),"2002").getAwardInfo(Api.getCacheControl(),
                "" + AppApplication.getCode(),token
                 )
                .map(new Func1<BaseResponse<List<String>>, BaseResponse<List<String>>>() {
                    @Override
                    public BaseResponse<List<String>> call(BaseResponse<List<String>> listBaseResponse) {
                        return listBaseResponse;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Is a token-only request like getLatestScore, and it yields a JudgeBindBean.
     */
    @Override
    public Observable<JudgeBindBean> judgeBind(String token) {
        return Api.getDefault(0, AppApplication.getAppContext(),"2002").judgeBind(Api.getCacheControl(),
                "" + AppApplication.getCode(),token
                 )
                .map(new Func1<JudgeBindBean, JudgeBindBean>() {
                    @Override
                    public JudgeBindBean call(JudgeBindBean judgeBindBean) {
                        return judgeBindBean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
