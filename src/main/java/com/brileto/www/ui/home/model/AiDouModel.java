/*
 * Carries out the group list, gift list and code requests. Each one gets the API client from
 * Api.getDefault with the app context and "2002", then calls it with the cache-control value, the
 * app code and the request bean. The response passes through an identity map and is then composed
 * with RxSchedulers.io_main for scheduling. Errors are not caught here and reach whoever
 * subscribes.
 */
package com.brileto.www.ui.home.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.GetCodeBean;
import com.brileto.www.bean.GetReadTaskBean;
import com.brileto.www.bean.GiftBean;
import com.brileto.www.bean.GroupListBean;
import com.brileto.www.bean.MessageCode;
import com.brileto.www.ui.home.contract.AiDouContarct;

import rx.Observable;
import rx.functions.Func1;

public class AiDouModel implements AiDouContarct.Model{

    @Override
    public Observable<GroupListBean> groupList(GetBookDetialBean param) {
        // The app code is turned into a String by concatenating it with an empty string.
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .groupList(Api.getCacheControl(), AppApplication.getCode()+"", param)
                .map(new Func1<GroupListBean, GroupListBean>() {
                    @Override
                    public GroupListBean call(GroupListBean t) {
                        // Returns the response object unchanged, so subscribers get exactly what
                        // the API emitted.
                        return t;
                    }
                })
                .compose(RxSchedulers.<GroupListBean>io_main());
    }

    @Override
    public Observable<GiftBean> getGiftList(GetReadTaskBean bean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .getGiftList(Api.getCacheControl(), AppApplication.getCode()+"", bean)
                .map(new Func1<GiftBean, GiftBean>() {
                    @Override
                    public GiftBean call(GiftBean t) {
                        return t;
                    }
                })
                .compose(RxSchedulers.<GiftBean>io_main());
    }

    @Override
    public Observable<MessageCode> getCode(GetCodeBean bean) {
        // Unlike the other two calls, here the code is passed as returned by getCode, with no
        // string concatenation.
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .getCode(Api.getCacheControl(), AppApplication.getCode(), bean)
                .map(new Func1<MessageCode, MessageCode>() {
                    @Override
                    public MessageCode call(MessageCode t) {
                        return t;
                    }
                })
                .compose(RxSchedulers.<MessageCode>io_main());
    }
}
