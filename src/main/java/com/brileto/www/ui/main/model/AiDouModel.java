/*
 * Builds the group list and gift list observables. Each one takes the default Api service for the
 * same arguments (0, app context, "2002"). It sends the cache control value and the app code,
 * turned into a string, with the request bean, and composes RxSchedulers.io_main before returning.
 */
package com.brileto.www.ui.main.model;

import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.baserx.RxSchedulers;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.GetReadTaskBean;
import com.brileto.www.bean.GiftBean;
import com.brileto.www.bean.GroupListBean;
import com.brileto.www.ui.main.contract.AiDouContarct;

import rx.Observable;
import rx.functions.Func1;

public class AiDouModel implements AiDouContarct.Model {
    @Override
    public Observable<GroupListBean> groupList(GetBookDetialBean bean) {
        return Api.getDefault(0, AppApplication.getAppContext(),"2002")
                .groupList(Api.getCacheControl(),""+AppApplication.getCode(),bean)
                .map(new Func1<GroupListBean, GroupListBean>() {
                    @Override
                    public GroupListBean call(GroupListBean bean) {
                        // This is an identity mapping: the parsed response passes through
                        // unchanged, so any check on its contents is left to the subscriber.
                        return bean;
                    }
                }).compose(RxSchedulers.<GroupListBean>io_main());
    }

    @Override
    public Observable<GiftBean> getGiftList(GetReadTaskBean bean) {
        return Api.getDefault(0, AppApplication.getAppContext(),"2002")
                .getGiftList(Api.getCacheControl(),""+AppApplication.getCode(),bean)
                .map(new Func1<GiftBean, GiftBean>() {
                    @Override
                    public GiftBean call(GiftBean bean) {
                        return bean;
                    }
                }).compose(RxSchedulers.<GiftBean>io_main());
    }
}
