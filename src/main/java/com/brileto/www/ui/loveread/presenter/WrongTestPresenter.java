/*
 * Fetches the wrong-test list for one book, given as a GetBookDetialBean, and passes the model's
 * bean to the view unchanged; failures are only logged.
 */
package com.brileto.www.ui.loveread.presenter;

import com.brileto.www.baserx.RxSubscriber;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.WrongTestListBean;
import com.brileto.www.ui.loveread.contract.WrongTestContract;
import com.brileto.www.utils.LogUtils;

public class WrongTestPresenter extends WrongTestContract.Presenter {
    @Override
    public void wrongTestListRequest(GetBookDetialBean detialBean) {
        // Nothing on the error path reaches the view, so returnWrongTestList is called only after
        // a successful reply.
        mRxManage.add(mModel.getWrongTestList(detialBean)
                .subscribe(new RxSubscriber<WrongTestListBean>(mContext,true) {
                    @Override
                    protected void _onNext(WrongTestListBean wrongTestListBean) {
                        mView.returnWrongTestList(wrongTestListBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.loge("请求失败");
                    }
                }));
    }
}
