/*
 * Handles one shared item: loading its detail by token and shareId, removing it through a
 * RemoveDetialBean, and posting a comment through a CommentBean. The three methods share no state,
 * and none of them uses another's result in this class. Each builds its chain from Api.getDefault
 * with the same three arguments, the cache-control value and the app code as a string, then an
 * identity map and io_main.
 */
package com.brileto.www.ui.loveread.model;

import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.baserx.RxSchedulers;
import com.brileto.www.bean.CommentBean;
import com.brileto.www.bean.RemoveDetialBean;
import com.brileto.www.bean.ShareDetialBean;
import com.brileto.www.ui.loveread.contract.ShareDetialContract;

import rx.Observable;
import rx.functions.Func1;

public class ShareDetialModel implements ShareDetialContract.Model{

    @Override
    public Observable<ShareDetialBean> getShareDetial(String token, String shareId) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .getShareDetial(Api.getCacheControl(), AppApplication.getCode() + "", token, shareId)
                .map(new Func1<ShareDetialBean, ShareDetialBean>() {
                    @Override
                    public ShareDetialBean call(ShareDetialBean shareDetialBean) {
                        return shareDetialBean;
                    }
                })
                .compose(RxSchedulers.<ShareDetialBean>io_main());
    }

    @Override
    public Observable<BaseResponse<String>> removeShareDetial(RemoveDetialBean removeDetialBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .removeShareDetial(Api.getCacheControl(), AppApplication.getCode() + "", removeDetialBean)
                .map(new Func1<BaseResponse<String>, BaseResponse<String>>() {
                    @Override
                    public BaseResponse<String> call(BaseResponse<String> stringBaseResponse) {
                        return stringBaseResponse;
                    }
                })
                .compose(RxSchedulers.<BaseResponse<String>>io_main());
    }

    @Override
    public Observable<BaseResponse> comment(CommentBean commentBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .comment(Api.getCacheControl(), AppApplication.getCode() + "", commentBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }
}
