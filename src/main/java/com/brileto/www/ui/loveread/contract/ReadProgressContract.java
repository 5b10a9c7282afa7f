/*
 * Declares the MVP roles for a reading progress screen with two requests. A query by
 * GetBookDetialBean yields ReadProgressBean, and submitting a SubmitReadShareBean yields
 * BaseResponse<String>. Each Presenter request mirrors a Model method by parameter, and each View
 * callback takes that method's result type.
 */
package com.brileto.www.ui.loveread.contract;

import com.brileto.www.base.BaseModel;
import com.brileto.www.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.ReadProgressBean;
import com.brileto.www.bean.SubmitReadShareBean;

import rx.Observable;

public interface ReadProgressContract {
    interface View extends BaseView {

        void returnReadProgress(ReadProgressBean readProgressBean);

        void returnBookCheck(BaseResponse<String> baseData);

    }

    interface Model extends BaseModel {

        //阅读记录查询（阅读进度+评测记录）
        Observable<ReadProgressBean> getReadProgress(GetBookDetialBean getBookDetialBean);

        //自助成长阅读过关 提交书籍闯关成绩
        Observable<BaseResponse<String>> submitBookCheck(SubmitReadShareBean submitReadShareBean);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void readProgressRequest(GetBookDetialBean getBookDetialBean);

        /**
         * bookCheckRequest uses SubmitReadShareBean, the same request bean that HomeShareContract
         * posts through publisShare.
         */
        public abstract void bookCheckRequest(SubmitReadShareBean submitReadShareBean);

    }
}
