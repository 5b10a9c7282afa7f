/*
 * Fetches a book's read test through the network API: getReadTest passes the cache-control value,
 * the app code as a string and the request bean, maps each ReadTestBean through unchanged, and
 * applies the shared io_main scheduler transformer before the presenter subscribes.
 */
package com.brileto.www.ui.feature.readtask.test.readtasknew;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.ReadTestBean;

import rx.Observable;
import rx.functions.Func1;

public class ReadTestModelNew implements ReadTestContractNew.Model{

    @Override
    public Observable<ReadTestBean> getReadTest(GetBookDetialBean bean) {
        return Api.getDefault(0, AppApplication.getAppContext(),"2002")
                .getReadTest(Api.getCacheControl(), AppApplication.getCode() + "", bean)
                .map(new Func1<ReadTestBean, ReadTestBean>() {
                    @Override
                    public ReadTestBean call(ReadTestBean bean) {
                        return bean;
                    }

                })
                .compose(RxSchedulers.<ReadTestBean>io_main());

    }
}
