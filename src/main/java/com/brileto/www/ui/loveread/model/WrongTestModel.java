/*
 * Fetches a WrongTestListBean for a GetBookDetialBean, the same request bean type used by
 * getReadTest, getBookType and publish. It goes through Api.getWrongTestList with the
 * cache-control value and the app code in string form.
 */
package com.brileto.www.ui.loveread.model;

import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.baserx.RxSchedulers;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.WrongTestListBean;
import com.brileto.www.ui.loveread.contract.WrongTestContract;

import rx.Observable;
import rx.functions.Func1;

public class WrongTestModel implements WrongTestContract.Model{

    @Override
    public Observable<WrongTestListBean> getWrongTestList(GetBookDetialBean getBookDetialBean) {

        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .getWrongTestList(Api.getCacheControl(), AppApplication.getCode() + "", getBookDetialBean)
                .map(new Func1<WrongTestListBean, WrongTestListBean>() {
                    @Override
                    public WrongTestListBean call(WrongTestListBean wrongTestListBean) {
                        return wrongTestListBean;
                    }
                })
                .compose(RxSchedulers.<WrongTestListBean>io_main());
    }
}
