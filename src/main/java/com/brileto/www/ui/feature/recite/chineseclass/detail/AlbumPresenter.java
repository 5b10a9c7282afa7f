/*
 * Runs the album requests and passes the results to the view. Each method subscribes to the
 * matching AlbumModel Observable and adds the subscription to mRxManage. On success it calls
 * stopLoading and then the view's result method. On error it calls stopLoading and logs a fixed
 * failure message, so showErrorTip is never called here. Both rely on setVM having set mView and
 * mModel first.
 */
package com.brileto.www.ui.feature.recite.chineseclass.detail;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.brileto.www.bean.ChineseClass;
import com.brileto.www.bean.ChineseClassBean;
import com.brileto.www.bean.SinologyInfo;
import com.brileto.www.bean.SinologyInfoBean;
import com.brileto.www.utils.LogUtils;

public class AlbumPresenter extends AlbumContract.Presenter {
    public AlbumPresenter() {
    }

    public void sinologyInfoRequest(SinologyInfoBean sinologyInfoBean) {
        mRxManage.add(mModel.getSinologyInfo(sinologyInfoBean)
                .subscribe(new RxSubscriber<SinologyInfo>(mContext, false) {

                    @Override
                    protected void _onNext(SinologyInfo sinologyInfo) {
                        mView.stopLoading();
                        mView.returnSinologyInfo(sinologyInfo);
                    }

                    @Override
                    protected void _onError(String message) {
                        // The error text passed in is not logged or shown; only the fixed message
                        // is written.
                        mView.stopLoading();
                        LogUtils.loge("请求失败");

                    }

                }));

    }

    /**
     * Called from AlbumActivity.onResume, so each resume adds another subscription to mRxManage.
     */
    public void hotSinologyRequest(ChineseClassBean hotSinologyBean) {
        mRxManage.add(mModel.hotSinology(hotSinologyBean)
                .subscribe(new RxSubscriber<ChineseClass>(mContext, true) {

                    @Override
                    protected void _onNext(ChineseClass hotSinologyList) {
                        mView.stopLoading();
                        mView.returnChineseList(hotSinologyList);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        LogUtils.loge("请求失败");

                    }

                }));

    }

}
