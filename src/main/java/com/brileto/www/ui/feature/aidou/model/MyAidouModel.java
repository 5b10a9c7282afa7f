/*
 * Supplies MyAidouActivity's pages. getMyaidou sends the activity's GetReadTaskBean, with
 * Api.getCacheControl() and the app code as a String, through the Api client. It returns the
 * MyAidouBean unchanged after applying RxSchedulers.io_main().
 */
package com.brileto.www.ui.feature.aidou.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.bean.GetReadTaskBean;
import com.brileto.www.bean.MyAidouBean;
import com.brileto.www.ui.feature.aidou.contract.MyAidouContract;

import rx.Observable;
import rx.functions.Func1;

public class MyAidouModel implements MyAidouContract.Model {

    @Override
    public Observable<MyAidouBean> getMyaidou(GetReadTaskBean readTaskBean) {
        return Api.getDefault(0, AppApplication.getAppContext(),
                "2002").getMyaidou(Api.getCacheControl(),""+AppApplication.getCode(),readTaskBean)
                .map(new Func1<MyAidouBean, MyAidouBean>() {
            @Override
            public MyAidouBean call(MyAidouBean response) {
                return response;
            }
        })
                .compose(RxSchedulers.io_main());
    }
}
