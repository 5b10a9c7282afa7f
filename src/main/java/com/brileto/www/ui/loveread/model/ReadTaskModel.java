/*
 * Fetches a reading task and its score, both keyed by a GetReadTaskBean, and deletes a task keyed
 * by a GetBookDetialBean. Each of the three calls gets the service from Api.getDefault(0,
 * application context, "2002"). It sends Api's cache-control value and the application code, as a
 * string, ahead of its bean and returns an Observable the caller must subscribe to. The two reads
 * share one request bean type, so one instance can be passed to both.
 */
package com.brileto.www.ui.loveread.model;

import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.baserx.RxSchedulers;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.GetReadTaskBean;
import com.brileto.www.bean.ReadScoreBean;
import com.brileto.www.bean.ReadTaskBean;
import com.brileto.www.ui.loveread.contract.ReadTaskContract;

import rx.Observable;
import rx.functions.Func1;

public class ReadTaskModel implements ReadTaskContract.Model {
    @Override
    public Observable<ReadTaskBean> getReadTask(GetReadTaskBean getReadTaskBean) {
        return Api.getDefault(0, AppApplication.getAppContext(),"2002").getReadTask(Api.getCacheControl(),
                "" + AppApplication.getCode(),getReadTaskBean
                 )
                .map(new Func1<ReadTaskBean, ReadTaskBean>() {
                    // The parameter is a ReadTaskBean despite its name and is returned unchanged.
                    @Override
                    public ReadTaskBean call(ReadTaskBean readTaskBeanBaseResponse) {
                        return readTaskBeanBaseResponse;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Sends the same request as getReadTask but to the service's getReadScore, and yields a
     * ReadScoreBean.
     */
    @Override
    public Observable<ReadScoreBean> getReadScore(GetReadTaskBean getReadTaskBean) {
        return Api.getDefault(0, AppApplication.getAppContext(),"2002").getReadScore(Api.getCacheControl(),
                "" + AppApplication.getCode(),getReadTaskBean
                 )
                .map(new Func1<ReadScoreBean, ReadScoreBean>() {
                    @Override
                    public ReadScoreBean call(ReadScoreBean readScoreBean) {
                        return readScoreBean;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

    /**
     * Deletion takes the book-detail bean type rather than the task bean and returns a raw
     * BaseResponse with an untyped payload.
     */
    @Override
    public Observable<BaseResponse> deleteTask(GetBookDetialBean getBookDetialBean) {
        return Api.getDefault(0, AppApplication.getAppContext(),"2002").deleteTask(Api.getCacheControl(),
                "" + AppApplication.getCode(),getBookDetialBean
                 )
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.io_main());
    }

}
