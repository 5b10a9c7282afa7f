/*
 * Declares the MVP roles for a reading test. Fetching a test for a GetBookDetialBean yields
 * ReadTestBean, and submitting answers in a GetTestResultBean yields BaseResponse<TestResultBean>.
 * Unlike the other contracts here, its Model and Presenter extend BaseModel and BasePresenter from
 * com.jaydenxiao.common.base, while its View still extends the app's BaseView.
 */
package com.brileto.www.ui.loveread.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.GetTestResultBean;
import com.brileto.www.bean.ReadTestBean;
import com.brileto.www.bean.TestResultBean;

import rx.Observable;

public interface ReadTestContract {
    interface View extends BaseView {

        //阅读测评结果
        void returnReadTest(ReadTestBean readTestBean);

        //测评打分结果
        void returnTestResult(BaseResponse<TestResultBean> result);

    }

    interface Model extends BaseModel {

        //获取阅读测评
        Observable<ReadTestBean> getReadTest(GetBookDetialBean getBookDetialBean);

        //提交测评答案
        Observable<BaseResponse<TestResultBean>> getTestResult(GetTestResultBean bean);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void readTestRequest(GetBookDetialBean getBookDetialBean);

        /**
         * Sends the answers to be scored. The result arrives in returnTestResult.
         */
        public abstract void testResultRequest(GetTestResultBean bean);

    }
}
