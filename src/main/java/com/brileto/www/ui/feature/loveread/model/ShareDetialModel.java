/*
 * Backs the share-detail screen. It loads one share, removes a share and posts a comment, each
 * through the same Api.getDefault service with cache control and the app code as a String.
 * Responses pass through an identity map before RxSchedulers.io_main() is composed. No state is
 * kept, so reloading the detail after a comment or removal is left to the caller.
 */
package com.brileto.www.ui.feature.loveread.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.CommentBean;
import com.brileto.www.bean.RemoveDetialBean;
import com.brileto.www.bean.ShareDetialBean;
import com.brileto.www.contract.ShareDetialContract;

import rx.Observable;
import rx.functions.Func1;

public class ShareDetialModel implements ShareDetialContract.Model {
    @Override
    public Observable<ShareDetialBean> getShareDetial(String shareId, String userId) {
        return Api
                .getDefault(0, AppApplication.getAppContext(),"2002")
                .getShareDetial(Api.getCacheControl(), AppApplication.getCode()+"", shareId, userId)
                .map(new Func1<ShareDetialBean, ShareDetialBean>() {
                    @Override
                    public ShareDetialBean call(ShareDetialBean data) {
                        return data;
                    }
                }).compose(RxSchedulers.<ShareDetialBean>io_main());
    }

    @Override
    public Observable<BaseResponse<String>> removeShareDetial(RemoveDetialBean bean) {
        return Api
                .getDefault(0, AppApplication.getAppContext(),"2002")
                .removeShareDetial(Api.getCacheControl(), AppApplication.getCode()+"", bean)
                .map(new Func1<BaseResponse<String>, BaseResponse<String>>() {
                    @Override
                    public BaseResponse<String> call(BaseResponse<String> data) {
                        return data;
                    }
                }).compose(RxSchedulers.<BaseResponse<String>>io_main());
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
                }).compose(RxSchedulers.<BaseResponse>io_main());
    }
}
