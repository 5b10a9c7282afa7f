/*
 * Fetches the wrong-answer list through the API client for a given request bean. The call passes a
 * cache-control value, the app's code converted to a string, and the bean itself.
 */
package com.brileto.www.ui.feature.checkwrong;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.WrongTestListBean;

import rx.Observable;
import rx.functions.Func1;

public class WrongTestModel implements WrongTestContract.Model {
    @Override
    public Observable<WrongTestListBean> getWrongTestList(GetBookDetialBean getBookDetialBean) {
        // The map hands each bean through unchanged, so the stream emits exactly what the API
        // returns. The io_main transformer is applied last, so its scheduling covers the whole
        // request.
        return Api.getDefault(0,AppApplication.getAppContext(),"2002")
                .getWrongTestList(Api.getCacheControl(),AppApplication.getCode() + "",getBookDetialBean)
                .map(new Func1<WrongTestListBean, WrongTestListBean>() {
                    @Override
                    public WrongTestListBean call(WrongTestListBean wrongTestListBean) {
                        return wrongTestListBean;
                    }
                }).compose(RxSchedulers.<WrongTestListBean>io_main());
    }
}
