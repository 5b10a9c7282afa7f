package com.brileto.www.ui.main.presenter;

import com.brileto.www.baserx.RxSubscriber;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.GetReadTaskBean;
import com.brileto.www.bean.GiftBean;
import com.brileto.www.bean.GroupListBean;
import com.brileto.www.ui.main.contract.AiDouContarct;
import com.brileto.www.utils.LogUtils;

/**
 * Both requests add their subscription to mRxManage, and both failures are only logged, so the
 * view gets no callback when a request fails.
 */
public class AiDouPresenter extends AiDouContarct.Presenter {
    @Override
    public void groupListRequest(GetBookDetialBean bean) {
        // This is the only request in these presenters whose RxSubscriber is created with false;
        // the others pass true.
        mRxManage.add(mModel.groupList(bean)
                .subscribe(new RxSubscriber<GroupListBean>(mContext, false) {
                    @Override
                    protected void _onNext(GroupListBean groupListBean) {
                        mView.returnGroupList(groupListBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.loge("请求失败");
                    }
                }));
    }

    @Override
    public void giftListRequest(GetReadTaskBean bean) {
        mRxManage.add(mModel.getGiftList(bean)
                .subscribe(new RxSubscriber<GiftBean>(mContext, true) {
                    @Override
                    protected void _onNext(GiftBean giftBean) {
                        mView.returnGiftList(giftBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.loge("请求失败");
                    }
                }));
    }
}
