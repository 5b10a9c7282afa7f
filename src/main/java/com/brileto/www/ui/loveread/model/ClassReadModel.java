/*
 * Gives two class-reading lookups, today and area, which send the same GetClassReadBean and both
 * yield a ClassReadBean. They differ only in which service method they call, so a caller can
 * switch between them without changing how it reads the result. Each puts Api's cache-control
 * value and the application code, as a string, ahead of the bean.
 */
package com.brileto.www.ui.loveread.model;

import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.baserx.RxSchedulers;
import com.brileto.www.bean.ClassReadBean;
import com.brileto.www.bean.GetClassReadBean;
import com.brileto.www.ui.loveread.contract.ClassResultContract;

import rx.Observable;
import rx.functions.Func1;

public class ClassReadModel implements ClassResultContract.Model {
    /**
     * Calls getTodayRead. The identity map leaves the ClassReadBean unchanged before the scheduler
     * transformer runs.
     */
    @Override
    public Observable<ClassReadBean> getTodayRead(GetClassReadBean getClassReadBean) {
        return Api.getDefault(0, AppApplication.getAppContext(),"2002").getTodayRead(Api.getCacheControl(),
                "" + AppApplication.getCode(),getClassReadBean
                 )
                .map(new Func1<ClassReadBean, ClassReadBean>() {
                    @Override
                    public ClassReadBean call(ClassReadBean classReadBean) {
                        return classReadBean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Matches getTodayRead step for step, except that it calls the service's getAreaRead.
     */
    @Override
    public Observable<ClassReadBean> getAreaRead(GetClassReadBean getClassReadBean) {
        return Api.getDefault(0, AppApplication.getAppContext(),"2002").getAreaRead(Api.getCacheControl(),
                "" + AppApplication.getCode(),getClassReadBean
                 )
                .map(new Func1<ClassReadBean, ClassReadBean>() {
                    @Override
                    public ClassReadBean call(ClassReadBean classReadBean) {
                        return classReadBean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
