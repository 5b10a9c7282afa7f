package com.brileto.www.ui.home.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.GetCodeBean;
import com.brileto.www.bean.GetReadTaskBean;
import com.brileto.www.bean.GiftBean;
import com.brileto.www.bean.GroupListBean;
import com.brileto.www.bean.MessageCode;
import com.brileto.www.ui.home.contract.AiDouContarct;
import com.brileto.www.utils.LogUtils;

/**
 * Every request adds its subscription to mRxManage. Failures are only logged, except a gift list
 * failure, which is also passed to the view's showErrorTip.
 */
public class AiDouPresenter extends AiDouContarct.Presenter {
    public void groupListRequest(GetBookDetialBean bean) {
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

    /**
     * isRefresh is handed to the subscriber as its loading-dialog flag.
     */
    public void giftListRequest(GetReadTaskBean bean, boolean isRefresh) {
        mRxManage.add(mModel.getGiftList(bean)
                .subscribe(new RxSubscriber<GiftBean>(mContext, isRefresh) {
                    @Override
                    protected void _onNext(GiftBean giftBean) {
                        mView.returnGiftList(giftBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                        LogUtils.loge("请求失败");
                    }
                }));
    }

    /**
     * The view has no callback for the code, so the answer is only logged.
     */
    public void getLockCode(GetCodeBean bean) {
        mRxManage.add(mModel.getCode(bean)
                .subscribe(new RxSubscriber<MessageCode>(mContext, false) {
                    @Override
                    protected void _onNext(MessageCode messageCode) {
                        LogUtils.loge("验证码" + messageCode);
                    }

                    @Override
                    protected void _onError(String message) {
                        LogUtils.loge("请求失败");
                    }
                }));
    }
}
