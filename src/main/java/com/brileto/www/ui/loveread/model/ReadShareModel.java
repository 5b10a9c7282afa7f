/*
 * Lists shared reading posts and lets the user comment on or support one. Its three methods make
 * the same service calls, with the same arguments, as LoveBabyModel's getShareList, comment and
 * support, so the two classes build matching streams for matching input. Each puts Api's
 * cache-control value and the application code first, maps the response through an identity
 * function and applies RxSchedulers.io_main().
 */
package com.brileto.www.ui.loveread.model;

import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.baserx.RxSchedulers;
import com.brileto.www.bean.CommentBean;
import com.brileto.www.bean.GetShareListBean;
import com.brileto.www.bean.ShareListBean;
import com.brileto.www.bean.SupportBean;
import com.brileto.www.ui.loveread.contract.ReadShareContract;

import rx.Observable;
import rx.functions.Func1;

public class ReadShareModel implements ReadShareContract.Model {
    /**
     * Emits the ShareListBean as received. Nothing here subscribes, so the request result only
     * reaches a caller that subscribes.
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
     * Returns a raw BaseResponse, so any payload reads back untyped and the caller must cast it.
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
     * Sends the support request and gets the same raw response shape as comment.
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
}
