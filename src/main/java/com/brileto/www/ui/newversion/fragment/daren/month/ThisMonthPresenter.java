/*
 * Subscribes to the model's request and passes the result to the view, adding the subscription to
 * mRxManage. Success and failure both call stopLoading first. A failure is only logged, so the
 * view keeps whatever it last displayed.
 */
package com.brileto.www.ui.newversion.fragment.daren.month;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.brileto.www.bean.TalentShowMonth;
import com.brileto.www.utils.LogUtils;

public class ThisMonthPresenter extends ThisMonthContract.Presenter {

    public void getTalentThisMonth(String token) {
        mRxManage.add(mModel.getTalentThisMonth(token)
                .subscribe(new RxSubscriber<TalentShowMonth>(mContext,false) {
                    @Override
                    protected void _onNext(TalentShowMonth talentShowMonth) {
                        mView.stopLoading();
                        mView.returnTalentThisMonth(talentShowMonth);
                    }
                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        LogUtils.loge("请求失败");
                    }
                })
        );
    }
}
