/*
 * Subscribes to the model's Observable for the given token and sends each result to the view's
 * returnTalentThisWeek after stopLoading.
 */
package com.brileto.www.ui.newversion.fragment.daren.week;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.brileto.www.bean.TalentShowWeek;
import com.brileto.www.utils.LogUtils;

public class ThisWeekPresenter extends ThisWeekContract.Presenter{

    public void getTalentThisWeek(String token) {
        // The subscription is added to mRxManage so it is held with the presenter's other
        // subscriptions.
        mRxManage.add(mModel.getTalentThisWeek(token)
                .subscribe(new RxSubscriber<TalentShowWeek>(mContext,false) {
                    @Override
                    protected void _onNext(TalentShowWeek talentShowWeek) {
                        mView.stopLoading();
                        mView.returnTalentThisWeek(talentShowWeek);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        // On failure the view is told only to stop loading, so the cards keep
                        // their previous state.
                        LogUtils.loge("请求失败");
                    }
                })
        );
    }
}
