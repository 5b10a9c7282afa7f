/*
 * Declares the play screen's MVP contract. The Model supplies view-count and share requests as
 * Observables, and the View receives their results. The Presenter base joins the two, and
 * PlayingPresenter extends it.
 */
package com.brileto.www.ui.feature.recite.play;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.brileto.www.base.BaseView;
import com.brileto.www.bean.Share;
import com.brileto.www.bean.ViewCount;
import com.brileto.www.bean.ViewCountBean;

import rx.Observable;

public interface PlayingContract {

    interface Model extends BaseModel {
        Observable<ViewCount> viewCount(ViewCountBean viewCountBean);

        Observable<Share> share(String uuid);
    }

    interface View extends BaseView {
        void returnViewCount(ViewCount viewCount);

        void returnShareContent(Share share);
    }

    class Presenter extends BasePresenter<View, Model> {
    }
}
