/*
 * Contract for reading a test result. The Presenter's testResultRequest takes a GetTestResultBean,
 * and the Model turns it into an Observable of a BaseResponse wrapping a TestResultBean. The View
 * receives that response, wrapper included, in returnTestResult.
 */
package com.brileto.www.ui.loveread.contract;

import com.brileto.www.base.BaseModel;
import com.brileto.www.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.GetTestResultBean;
import com.brileto.www.bean.TestResultBean;

import rx.Observable;

public interface TestResultContract {
    //读取测试结果 view
    interface View extends BaseView {
        //返回测试结果
        void returnTestResult(BaseResponse<TestResultBean> result);
    }

    //读取测试结果  model
    interface Model extends BaseModel {
        //读取测试结果
        Observable<BaseResponse<TestResultBean>> getTestResult(GetTestResultBean getTestResultBean);
    }

    //读取测试结果 presenter
    abstract class Presenter extends BasePresenter<View, Model> {
        //读取测试结果
        public abstract void testResultRequest(GetTestResultBean getTestResultBean);
    }
}
