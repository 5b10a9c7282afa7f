/*
 * Calls the service's getTodayRead or getAreaRead with a GetClassReadBean; both yield a
 * ClassReadBean. The two methods differ only in the service call they invoke, and each returns the
 * bean as emitted with the io_main transformer applied.
 */
package com.brileto.www.ui.feature.loveread.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.bean.ClassReadBean;
import com.brileto.www.bean.GetClassReadBean;
import com.brileto.www.contract.ClassResultContract;

import rx.Observable;
import rx.functions.Func1;

public class ClassReadModel implements ClassResultContract.Model{
    @Override
    public Observable<ClassReadBean> getTodayRead(GetClassReadBean body) {
        // The response is a bare ClassReadBean, not a BaseResponse wrapper, so there is no wrapper
        // status to inspect.
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .getTodayRead(Api.getCacheControl(), AppApplication.getCode() + "", body)
                .map(new Func1<ClassReadBean, ClassReadBean>() {
                    @Override
                    public ClassReadBean call(ClassReadBean result) {

                        return result;
                    }
                })
                .compose(RxSchedulers.<ClassReadBean>io_main());
    }

    @Override
    public Observable<ClassReadBean> getAreaRead(GetClassReadBean body) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .getAreaRead(Api.getCacheControl(), AppApplication.getCode() + "", body)
                .map(new Func1<ClassReadBean, ClassReadBean>() {
                    @Override
                    public ClassReadBean call(ClassReadBean result) {

                        return result;
                    }
                })
                .compose(RxSchedulers.<ClassReadBean>io_main());
    }
}
