/*
 * Fetches the record list as an Observable of MyAidouBean. It gets the service from Api.getDefault
 * with the app context, then sends the cache-control value, the app code converted to a string and
 * the GetReadTaskBean. Each response is returned unchanged, and the io_main scheduler transformer
 * is applied.
 */
package com.brileto.www.ui.aidou.model;

import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.baserx.RxSchedulers;
import com.brileto.www.bean.GetReadTaskBean;
import com.brileto.www.bean.MyAidouBean;
import com.brileto.www.ui.aidou.contract.MyAidouContract;

import rx.Observable;
import rx.functions.Func1;

public class MyAidouModel implements MyAidouContract.Model {
    @Override
    public Observable<MyAidouBean> getMyaidou(GetReadTaskBean getReadTaskBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .getMyaidou(Api.getCacheControl(),AppApplication.getCode()+"",getReadTaskBean)
                .map(new Func1<MyAidouBean, MyAidouBean>() {
                    @Override
                    public MyAidouBean call(MyAidouBean myAidouBean) {
                        return myAidouBean;
                    }
                })
                .compose(RxSchedulers.<MyAidouBean>io_main());
    }
}
