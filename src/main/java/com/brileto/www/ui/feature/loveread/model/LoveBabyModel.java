/*
 * Wraps eleven calls on the shared Api service, each built the same way. Every call goes through
 * Api.getDefault with fixed arguments, puts the cache-control value and application code first and
 * the caller's body or id last, then applies an identity map and the io_main transformer. Return
 * types vary: some calls yield bare beans, some a typed BaseResponse, and comment and support a
 * raw BaseResponse. The class holds no fields, so the methods share no state and may be called in
 * any order.
 */
package com.brileto.www.ui.feature.loveread.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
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
import com.brileto.www.contract.LoveBabyContract;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class LoveBabyModel implements LoveBabyContract.Model {


    @Override
    public Observable<ActivityRollBean> getActivityRoll(RequestRollBean body) {
        // The contract method getActivityRoll maps onto the service's getActivityRollBean call
        // with a RequestRollBean body.
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .getActivityRollBean(Api.getCacheControl(), AppApplication.getCode() + "", body)
                .map(new Func1<ActivityRollBean, ActivityRollBean>() {
                    @Override
                    public ActivityRollBean call(ActivityRollBean result) {

                        return result;
                    }
                })
                .compose(RxSchedulers.<ActivityRollBean>io_main());
    }

    @Override
    public Observable<LatestScoreBean> getLatestScore(String body) {
        // A plain String is sent as the body; nothing here checks its format.
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .getLatestScore(Api.getCacheControl(), AppApplication.getCode() + "", body)
                .map(new Func1<LatestScoreBean, LatestScoreBean>() {
                    @Override
                    public LatestScoreBean call(LatestScoreBean result) {
                        return result;
                    }
                })
                .compose(RxSchedulers.<LatestScoreBean>io_main());
    }

    @Override
    public Observable<ShareListBean> getShareList(GetShareListBean body) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .getShareList(Api.getCacheControl(), AppApplication.getCode() + "", body)
                .map(new Func1<ShareListBean, ShareListBean>() {
                    @Override
                    public ShareListBean call(ShareListBean result) {
                        return result;
                    }
                })
                .compose(RxSchedulers.<ShareListBean>io_main());
    }

    @Override
    public Observable<BaseResponse> comment(CommentBean body) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .comment(Api.getCacheControl(), AppApplication.getCode() + "", body)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse result) {
                        return result;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Observable<BaseResponse> support(SupportBean body) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .support(Api.getCacheControl(), AppApplication.getCode() + "", body)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse result) {
                        return result;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Observable<BaseResponse<List<String>>> getAwardInfo(String body) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .getAwardInfo(Api.getCacheControl(), AppApplication.getCode() + "", body)
                .map(new Func1<BaseResponse<List<String>>, BaseResponse<List<String>>>() {
                    @Override
                    public BaseResponse<List<String>> call(BaseResponse<List<String>> result) {
                        return result;
                    }
                })
                .compose(RxSchedulers.<BaseResponse<List<String>>>io_main());
    }

    @Override
    public Observable<JudgeBindBean> judgeBind(String userId) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .judgeBind(Api.getCacheControl(), AppApplication.getCode() + "", userId)
                .map(new Func1<JudgeBindBean, JudgeBindBean>() {
                    @Override
                    public JudgeBindBean call(JudgeBindBean bean) {
                        return bean;
                    }
                })
                .compose(RxSchedulers.<JudgeBindBean>io_main());
    }

    @Override
    public Observable<ChineseClass> hotSinology(ChineseClassBean body) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .hotSinology(Api.getCacheControl(), AppApplication.getCode(), body)
                .map(new Func1<ChineseClass, ChineseClass>() {
                    @Override
                    public ChineseClass call(ChineseClass result) {
                        return result;
                    }
                })
                .compose(RxSchedulers.<ChineseClass>io_main());
    }

    @Override
    public Observable<HotBookList> getHotPushBook(String body) {
        // getHotPushBook, getDynamic and schoolMagazine share this shape: a String body goes in
        // and a bare bean comes out.
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .getHotPushBook(Api.getCacheControl(), AppApplication.getCode() + "", body)
                .map(new Func1<HotBookList, HotBookList>() {
                    @Override
                    public HotBookList call(HotBookList result) {
                        return result;
                    }
                })
                .compose(RxSchedulers.<HotBookList>io_main());
    }

    @Override
    public Observable<Dynamic> getDynamic(String body) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .getDynamic(Api.getCacheControl(), AppApplication.getCode() + "", body)
                .map(new Func1<Dynamic, Dynamic>() {
                    @Override
                    public Dynamic call(Dynamic result) {
                        return result;
                    }
                })
                .compose(RxSchedulers.<Dynamic>io_main());
    }

    @Override
    public Observable<SchoolMagazine> schoolMagazine(String body) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .schoolMagazine(Api.getCacheControl(), AppApplication.getCode() + "", body)
                .map(new Func1<SchoolMagazine, SchoolMagazine>() {
                    @Override
                    public SchoolMagazine call(SchoolMagazine result) {
                        return result;
                    }
                })
                .compose(RxSchedulers.<SchoolMagazine>io_main());
    }
}
