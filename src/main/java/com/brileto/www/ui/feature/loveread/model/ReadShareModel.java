/*
 * Backs the reading-share list. It fetches a page of shares, posts a comment and records a
 * support, each through the same Api.getDefault service with cache control and the app code as a
 * String. Responses pass through an identity map before RxSchedulers.io_main() is composed. No
 * fields are kept between calls, so refreshing the list after a comment or support is up to the
 * caller.
 */
package com.brileto.www.ui.feature.loveread.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.CommentBean;
import com.brileto.www.bean.GetShareListBean;
import com.brileto.www.bean.ShareListBean;
import com.brileto.www.bean.SupportBean;
import com.brileto.www.contract.ReadShareContract;

import rx.Observable;
import rx.functions.Func1;

public class ReadShareModel implements ReadShareContract.Model {
    @Override
    public Observable<ShareListBean> getShareList(GetShareListBean bean) {
        return Api
                .getDefault(0, AppApplication.getAppContext(),"2002")
                .getShareList(Api.getCacheControl(), AppApplication.getCode()+"", bean)
                .map(new Func1<ShareListBean, ShareListBean>() {
                    @Override
                    public ShareListBean call(ShareListBean data) {
                        return data;
                    }
                })
                .compose(RxSchedulers.<ShareListBean>io_main());
    }

    @Override
    public Observable<BaseResponse> comment(CommentBean bean) {
        return Api
        .getDefault(0, AppApplication.getAppContext(),"2002")
        .comment(Api.getCacheControl(), AppApplication.getCode()+"", bean)
        .map(new Func1<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse call(BaseResponse data) {
                return data;
            }
        })
        .compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Observable<BaseResponse> support(SupportBean bean) {
        return Api
        .getDefault(0, AppApplication.getAppContext(),"2002")
        .support(Api.getCacheControl(), AppApplication.getCode()+"", bean)
        .map(new Func1<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse call(BaseResponse data) {
                return data;
            }
        })
        .compose(RxSchedulers.<BaseResponse>io_main());
    }
}
