/*
 * Builds the server calls for the read-task screen. Each of the four methods gets the API service
 * from Api.getDefault with the same arguments. Each passes Api.getCacheControl(), the application
 * code as text and the request bean. Each returns the resulting Observable after an identity map
 * and the io_main transformer. ReadTaskPresenter subscribes to these Observables and forwards
 * their values to the view.
 */
package com.brileto.www.ui.feature.readtask;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.GetReadTaskBean;
import com.brileto.www.bean.ReadScoreBean;
import com.brileto.www.bean.ReadTaskBean;
import com.brileto.www.bean.ToJustBean;

import rx.Observable;
import rx.functions.Func1;

public class ReadTaskModel implements ReadTaskContract.Model {

    @Override
    public Observable<ReadTaskBean> getReadTask(GetReadTaskBean getReadTaskBean) {
        // AppApplication.getCode() + "" turns the code into a String for the call. The map after
        // it returns its input unchanged, so subscribers get exactly the bean the API produced.
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .getReadTask(Api.getCacheControl(), AppApplication.getCode() + "", getReadTaskBean)
                .map(new Func1<ReadTaskBean, ReadTaskBean>() {
                    @Override
                    public ReadTaskBean call(ReadTaskBean readTaskBean) {
                        return readTaskBean;
                    }
                })
                .compose(RxSchedulers.<ReadTaskBean>io_main());
    }

    /**
     * 获取测评分列表
     */
    @Override
    public Observable<ReadScoreBean> getReadScore(GetReadTaskBean getReadTaskBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .getReadScore(Api.getCacheControl(), AppApplication.getCode() + "", getReadTaskBean)
                .map(new Func1<ReadScoreBean, ReadScoreBean>() {
                    @Override
                    public ReadScoreBean call(ReadScoreBean readTaskBean) {
                        return readTaskBean;
                    }
                })
                .compose(RxSchedulers.<ReadScoreBean>io_main());
    }

    @Override
    public Observable<BaseResponse> deleteTask(GetBookDetialBean getBookDetialBean) {
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .deleteTask(Api.getCacheControl(), AppApplication.getCode() + "", getBookDetialBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }

    @Override
    public Observable<BaseResponse> goToJust(ToJustBean getBookDetialBean) {
        // Sends the ToJustBean from the go_ToJust event. ReadTaskActivity.returnGoToJust reparses
        // the data of the BaseResponse reply as a QueryBean.
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .goToJust(Api.getCacheControl(), AppApplication.getCode() + "", getBookDetialBean)
                .map(new Func1<BaseResponse, BaseResponse>() {
                    @Override
                    public BaseResponse call(BaseResponse baseResponse) {
                        return baseResponse;
                    }
                })
                .compose(RxSchedulers.<BaseResponse>io_main());
    }
}
