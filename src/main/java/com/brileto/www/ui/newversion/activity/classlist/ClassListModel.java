/*
 * Builds the class list request from the Api client and returns an Observable that the presenter
 * subscribes to.
 */
package com.brileto.www.ui.newversion.activity.classlist;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.bean.ClassList;

import rx.Observable;
import rx.functions.Func1;

public class ClassListModel implements ClassListContract.Model{
    @Override
    public Observable<ClassList> getClassList(String token) {
        // Sends Api.getCacheControl(), AppApplication.getCode() and the token; the map returns
        // each ClassList unchanged, and io_main applies the schedulers.
        Observable<ClassList> observable = Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .getClassList(Api.getCacheControl(), AppApplication.getCode(),token)
                .map(new Func1<ClassList, ClassList>() {
                    @Override
                    public ClassList call(ClassList answers) {
                        return answers;
                    }
                })
                .compose(RxSchedulers.<ClassList>io_main());
        return observable;
    }
}
