/*
 * Fetches reading-test data and requests a test result through the shared Api client. Both methods
 * build their chain the same way: Api.getDefault with the same three arguments, the endpoint call
 * with the cache-control value and the app code as a string, then the io_main transformer.
 * RxSchedulers here comes from com.jaydenxiao.common.baserx, not the app's own baserx package that
 * the sibling models import.
 */
package com.brileto.www.ui.loveread.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.GetTestResultBean;
import com.brileto.www.bean.ReadTestBean;
import com.brileto.www.bean.TestResultBean;
import com.brileto.www.ui.loveread.contract.ReadTestContract;

import rx.Observable;
import rx.functions.Func1;

public class ReadTestModel implements ReadTestContract.Model{

    @Override
    public Observable<ReadTestBean> getReadTest(GetBookDetialBean getBookDetialBean) {

        // AppApplication.getCode() + "" turns whatever getCode returns into its string form, so a
        // code of 12 is sent as "12".
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .getReadTest(Api.getCacheControl(), AppApplication.getCode() + "", getBookDetialBean)
                .map(new Func1<ReadTestBean, ReadTestBean>() {
                    @Override
                    public ReadTestBean call(ReadTestBean popEntity) {
                        return popEntity;
                    }
                })
                .compose(RxSchedulers.<ReadTestBean>io_main());
    }

    /**
     * Unlike getReadTest this has no pass-through map, and the emitted BaseResponse is the same
     * either way.
     */
    @Override
    public Observable<BaseResponse<TestResultBean>> getTestResult(GetTestResultBean bean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .getTestResult(Api.getCacheControl(), AppApplication.getCode() + "", bean)
                .compose(RxSchedulers.<BaseResponse<TestResultBean>>io_main());
    }
}
