/*
 * Builds the two network calls for the play screen. Each call obtains the API service from
 * Api.getDefault with the application context. It sends the cache-control header and the
 * application code along with the request data, and passes the response through unchanged. It then
 * applies the io_main scheduler transformer before returning the Observable to PlayingPresenter.
 */
package com.brileto.www.ui.feature.recite.play;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.bean.Share;
import com.brileto.www.bean.ViewCount;
import com.brileto.www.bean.ViewCountBean;

import rx.Observable;
import rx.functions.Func1;

public class PlayingModel implements PlayingContract.Model {
    @Override
    public Observable<ViewCount> viewCount(ViewCountBean viewCountBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .getViewCountInfo(Api.getCacheControl(), AppApplication.getCode(), viewCountBean)
                .map(new Func1<ViewCount, ViewCount>() {
                    @Override
                    public ViewCount call(ViewCount viewCount) {
                        return viewCount;
                    }
                })
                .compose(RxSchedulers.<ViewCount>io_main());
    }

    @Override
    public Observable<Share> share(String uuid) {
        // Same pipeline as viewCount, with the share record identified by uuid.
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .getShareContent(Api.getCacheControl(), AppApplication.getCode(), uuid)
                .map(new Func1<Share, Share>() {
                    @Override
                    public Share call(Share share) {
                        return share;
                    }
                })
                .compose(RxSchedulers.<Share>io_main());
    }

}
