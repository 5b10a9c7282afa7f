/*
 * Declares the MVP roles for a share screen with two independent requests. A book history query
 * keyed by GetBookDetialBean yields BookHisBean, and posting a SubmitReadShareBean yields
 * BaseResponse<String>. Each Presenter request mirrors one Model method by parameter, and each
 * View callback takes the element type of that method's Observable.
 */
package com.brileto.www.ui.loveread.contract;

import com.brileto.www.base.BaseModel;
import com.brileto.www.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.BookHisBean;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.SubmitReadShareBean;

import rx.Observable;

public interface HomeShareContract {
    interface View extends BaseView {

        void returnPublisResult(BaseResponse<String> baseData);

        void returnBookHis(BookHisBean bookHisBean);

    }

    interface Model extends BaseModel {

        //书籍历史查询
        Observable<BookHisBean> getBookHis(GetBookDetialBean getBookDetialBean);

        //发表书评
        Observable<BaseResponse<String>> publisShare(SubmitReadShareBean submitReadShareBean);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void bookHisRequest(GetBookDetialBean getBookDetialBean);

        public abstract void publisShareRequest(SubmitReadShareBean submitReadShareBean);

    }
}
