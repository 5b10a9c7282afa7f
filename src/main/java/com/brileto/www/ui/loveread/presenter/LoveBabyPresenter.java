/*
 * Backs one screen with seven independent requests: activity roll, latest score, share list,
 * comment, support, award info and bind check. Each calls one model method and passes the parsed
 * result to a matching view callback, and each subscription is added to mRxManage. No request
 * depends on another's result, so they can run in any order. Failures never reach the view
 * directly. They are logged, and only a share-list failure is also broadcast on the RxBus.
 */
package com.brileto.www.ui.loveread.presenter;

import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.baserx.RxBus;
import com.brileto.www.baserx.RxSubscriber;
import com.brileto.www.bean.ActivityRollBean;
import com.brileto.www.bean.CommentBean;
import com.brileto.www.bean.GetShareListBean;
import com.brileto.www.bean.JudgeBindBean;
import com.brileto.www.bean.LatestScoreBean;
import com.brileto.www.bean.RequestRollBean;
import com.brileto.www.bean.ShareListBean;
import com.brileto.www.bean.SupportBean;
import com.brileto.www.ui.loveread.contract.LoveBabyContract;
import com.brileto.www.utils.LogUtils;

import java.util.List;

public class LoveBabyPresenter extends LoveBabyContract.Presenter {


    @Override
    public void ActivityRollRequest(RequestRollBean requestRollBean) {

        // Every request in this presenter passes false as the subscriber's second argument.
        mRxManage.add(mModel.getActivityRoll(requestRollBean).subscribe(new RxSubscriber<ActivityRollBean>(mContext,false) {
            @Override
            protected void _onNext(ActivityRollBean activityRollBean) {
                mView.returnActivityRoll(activityRollBean);
            }

            @Override
            protected void _onError(String message) {
                // Only this call, LatestScoreRequest and ShareListRequest append the error message
                // to the log. The other four log a fixed text.
                LogUtils.loge("请求失败"+message);
            }
        }));

    }

    @Override
    public void LatestScoreRequest(String token) {
        mRxManage.add(mModel.getLatestScore(token).subscribe(new RxSubscriber<LatestScoreBean>(mContext,false) {
            @Override
            protected void _onNext(LatestScoreBean latestScoreBean) {
                mView.returnLatestScore(latestScoreBean);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败"+message);


            }
        }));
    }

    @Override
    public void ShareListRequest(GetShareListBean getShareListBean) {
        mRxManage.add(mModel.getShareList(getShareListBean).subscribe(new RxSubscriber<ShareListBean>(mContext,false) {
            @Override
            protected void _onNext(ShareListBean shareListBean) {
                // Each page comes back as a whole ShareListBean, and this presenter keeps no page
                // state of its own, so the view must merge or replace lists itself.
                mView.returnShareList(shareListBean);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败"+message);
                // Posts true under the "error" tag on the app-wide RxBus singleton, so any
                // component subscribed to that tag, not only this view, can react to a failed
                // share-list load.
                RxBus.getInstance().post("error",true);

            }
        }));


    }

    @Override
    public void commentRequest(CommentBean commentBean) {
        // BaseResponse is used here without a type argument, so the view receives a raw response
        // and must cast whatever data it reads.
        mRxManage.add(mModel.comment(commentBean).subscribe(new RxSubscriber<BaseResponse>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse response) {
                mView.returnCommentResult(response);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
            }
        }));
    }

    @Override
    public void supportRequest(SupportBean supportBean) {
        mRxManage.add(mModel.support(supportBean).subscribe(new RxSubscriber<BaseResponse>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse response) {

                // Like the comment call, a refused support comes back through this success path
                // inside the response. Only a transport or parse failure reaches _onError.
                mView.returnSupportResult(response);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
            }
        }));
    }

    @Override
    public void awardInfoRequest(String token) {
        // The award info arrives as a list of strings wrapped in BaseResponse and is forwarded
        // without checking for an empty or null list.
        mRxManage.add(mModel.getAwardInfo(token).subscribe(new RxSubscriber<BaseResponse<List<String>>>(mContext,false) {
            @Override
            protected void _onNext(BaseResponse<List<String>> listBaseResponse) {
                mView.returnAwardInfo(listBaseResponse);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
            }
        }));
    }

    @Override
    public void judgeBindRequest(String token) {
        mRxManage.add(mModel.judgeBind(token).subscribe(new RxSubscriber<JudgeBindBean>(mContext,false) {
            @Override
            protected void _onNext(JudgeBindBean judgeBindBean) {
                mView.returnJudgeBind(judgeBindBean);
            }

            @Override
            protected void _onError(String message) {
                // A failed bind check leaves the view without any returnJudgeBind call, so any
                // state that waits on it stays unset.
                LogUtils.loge("请求失败");
            }
        }));
    }
}
