package com.brileto.www.ui.newversion.fragment.study.detail;

import android.util.Log;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.www.bean.GetNewsBean;
import com.brileto.www.bean.NewsBean;

public class NewsPresenter extends NewsContract.Presenter {
    private static final String TAG = "NewsPresenter";

    public void newsListRequest(GetNewsBean getNewsBean) {
        Log.e(TAG, "getNewsBean = "+getNewsBean );
        // Added to mRxManage so the subscription is released together with the presenter.
        mRxManage.add(mModel.getEducationNewsList(getNewsBean).subscribe(new RxSubscriber<NewsBean
                >(mContext, false) {
            @Override
            protected void _onNext(NewsBean getNewsBean) {
                mView.stopLoading();
                mView.returnNewsList(getNewsBean);
            }

            @Override
            protected void _onError(String message) {
                // On failure the loading state is stopped and the view resets its indicators.
                // returnNewsList is not called, so the list stays as it was.
                mView.stopLoading();
                mView.showErrorTip(message);
                LogUtils.loge("请求失败");
            }
        }));
    }
}
