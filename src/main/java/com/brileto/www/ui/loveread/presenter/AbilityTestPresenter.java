/*
 * Requests one page of ability-test scores for a token through the inherited model and passes the
 * returned bean straight to the view's returnAbilityTestList. The subscription is added to the
 * inherited mRxManage, the same container every presenter here uses for its requests.
 */
package com.brileto.www.ui.loveread.presenter;

import com.brileto.www.baserx.RxSubscriber;
import com.brileto.www.bean.AbilityTestScoreBean;
import com.brileto.www.ui.loveread.contract.AbilityTestContract;
import com.brileto.www.utils.LogUtils;

public class AbilityTestPresenter extends AbilityTestContract.Presenter {
    @Override
    public void abilityTestListRequest(String token, String currentPage, String pageSize) {
        // currentPage and pageSize are passed to the model as strings, unchanged. On failure the
        // view gets showErrorTip.
        mRxManage.add(mModel.getAbilityTestList(token, currentPage, pageSize).subscribe(new RxSubscriber<AbilityTestScoreBean>(mContext,true) {
            @Override
            protected void _onNext(AbilityTestScoreBean abilityTestScoreBean) {
                mView.returnAbilityTestList(abilityTestScoreBean);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                // The log line carries no detail, so the error text reaches only the view's
                // showErrorTip call above.
                LogUtils.loge("请求失败");
            }
        }));
    }
}
