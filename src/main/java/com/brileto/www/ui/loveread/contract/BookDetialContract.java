/*
 * Declares the MVP roles for a book detail screen with two requests, fetching details and
 * publishing, both driven by a GetBookDetialBean. Each Model method returns an rx Observable of a
 * BaseResponse, and the View has one callback per request that takes the same BaseResponse type.
 */
package com.brileto.www.ui.loveread.contract;

import com.brileto.www.base.BaseModel;
import com.brileto.www.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.BookDetialBean;
import com.brileto.www.bean.GetBookDetialBean;

import rx.Observable;

public interface BookDetialContract {
    interface View extends BaseView {

        void returnBookDetial(BaseResponse<BookDetialBean> baseData);

        void returnPublishResult(BaseResponse<String> baseData);

    }

    interface Model extends BaseModel {

        //获取书籍详情
        Observable<BaseResponse<BookDetialBean>> getBookDetial(GetBookDetialBean getBookDetialBean);

        /**
         * publish takes the same bean as the detail query but yields a BaseResponse<String>, which
         * returnPublishResult receives.
         */
        Observable<BaseResponse<String>> publish(GetBookDetialBean getBookDetialBean);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void BookDetialRequest(GetBookDetialBean getBookDetialBean);

        public abstract void publishRequest(GetBookDetialBean getBookDetialBean);

    }
}
