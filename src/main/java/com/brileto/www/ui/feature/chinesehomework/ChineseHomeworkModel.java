/*
 * Fetches one page of homework tasks through the API client, passing a cache-control value, the
 * app's code and the page request bean.
 */
package com.brileto.www.ui.feature.chinesehomework;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.bean.GetChineseHomeworkBean;
import com.brileto.www.bean.ReciteTaskList;

import rx.Observable;
import rx.functions.Func1;

public class ChineseHomeworkModel implements ChineseHomeworkContract.Model {

    @Override
    public Observable<ReciteTaskList> getReciteTask(GetChineseHomeworkBean getChineseHomeworkBean) {
        // The map hands each result through unchanged, so the stream emits exactly what the API
        // returns. The io_main transformer is applied last, so its scheduling covers the whole
        // request.
        return Api.getDefault(0, AppApplication.getAppContext(), "2002")
                .getReciteTask1(Api.getCacheControl(),  AppApplication.getCode(),getChineseHomeworkBean)
                .map(new Func1<ReciteTaskList, ReciteTaskList>() {
                    @Override
                    public ReciteTaskList call(ReciteTaskList reciteTaskList) {

                        return reciteTaskList;
                    }
                }).compose(RxSchedulers.<ReciteTaskList>io_main());
    }
}
