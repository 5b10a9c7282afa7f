/*
 * Starts each request through the model and routes the outcome. A success goes to the matching
 * View callback, and a failure is only logged. Every subscription is added to mRxManage, the
 * manager inherited from the base presenter. Each RxSubscriber is built with the presenter's
 * context and false as its second argument.
 */
package com.brileto.www.ui.feature.eagle.detail;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.BookBuyInfo;
import com.brileto.www.bean.EagleDetail;
import com.brileto.www.bean.EagleDetailBean;
import com.brileto.www.bean.PlayCountBean;

public class EagleDetailPresenter extends EagleDetailContract.Presenter {

    public void getEagleDetail(EagleDetailBean eagle) {
        mRxManage.add(mModel.getEagleDetail(eagle).subscribe(new RxSubscriber<EagleDetail>(mContext,false) {
            @Override
            protected void _onNext(EagleDetail eagle) {
                mView.returnEagleDetail(eagle);
            }

            @Override
            protected void _onError(String message) {
                // The error message is dropped and the view is not told; showErrorTip is not
                // called.
                LogUtils.loge("请求失败");
            }
        }));
    }
    /**
     * The result reaches the view through returnPlayCount.
     */
    public void setPlayCount( PlayCountBean playCountBean) {
        mRxManage.add(mModel.getPlayCount(playCountBean).subscribe(new RxSubscriber<BaseResponse>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse baseResponse) {
                mView.returnPlayCount(baseResponse);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
            }
        }));
    }
    /**
     * The reply reaches the activity's returnBuyInfo.
     */
    public void getBuyInfo(EagleDetailBean eagle) {
        mRxManage.add(mModel.getBuyInfo(eagle).subscribe(new RxSubscriber<BookBuyInfo>(mContext, false) {
            @Override
            protected void _onNext(BookBuyInfo eagle) {
                mView.returnBuyInfo(eagle);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
            }
        }));
    }
}
