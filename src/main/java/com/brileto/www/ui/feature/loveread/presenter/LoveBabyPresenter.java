/*
 * Feeds the home screen of the reading feature with many independent requests. Each public method
 * calls one model method with a request bean, a user id or a department id, subscribes to the
 * result, adds the subscription to mRxManage and hands the result to a matching mView callback. No
 * request reads another's result, so the screen can issue them in any order. Failures are logged;
 * only the share list failure also posts an event on RxBus, and no error reaches the view
 * directly.
 */
package com.brileto.www.ui.feature.loveread.presenter;

import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.ActivityRollBean;
import com.brileto.www.bean.ChineseClass;
import com.brileto.www.bean.ChineseClassBean;
import com.brileto.www.bean.CommentBean;
import com.brileto.www.bean.Dynamic;
import com.brileto.www.bean.GetShareListBean;
import com.brileto.www.bean.HotBookList;
import com.brileto.www.bean.JudgeBindBean;
import com.brileto.www.bean.LatestScoreBean;
import com.brileto.www.bean.RequestRollBean;
import com.brileto.www.bean.SchoolMagazine;
import com.brileto.www.bean.ShareListBean;
import com.brileto.www.bean.SupportBean;
import com.brileto.www.contract.LoveBabyContract;
import com.brileto.www.utils.LogUtils;

import java.util.List;

public class LoveBabyPresenter extends LoveBabyContract.Presenter {
    /**
     * Fetches the ActivityRollBean for the given RequestRollBean and hands it to the view; errors
     * are logged with the subscriber's message appended.
     */
    @Override
    public void ActivityRollRequest(RequestRollBean requestBean) {
        mRxManage.add(mModel.getActivityRoll(requestBean).subscribe(new RxSubscriber<ActivityRollBean>(mContext, false) {
            @Override
            protected void _onNext(ActivityRollBean activityRollBean) {
                mView.returnActivityRoll(activityRollBean);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    /**
     * Looks up the latest score by user id alone; the id string goes to the model unchanged, and a
     * failure leaves the view without a callback.
     */
    @Override
    public void LatestScoreRequest(String userId) {
        mRxManage.add(mModel.getLatestScore(userId).subscribe(new RxSubscriber<LatestScoreBean>(mContext, false) {
            @Override
            protected void _onNext(LatestScoreBean latestScoreBean) {
                mView.returnLatestScore(latestScoreBean);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败" + message);
            }
        }));
    }

    /**
     * Loads the share list page described by the GetShareListBean and forwards the ShareListBean
     * as it arrives.
     */
    @Override
    public void ShareListRequest(GetShareListBean requestBean) {
        mRxManage.add(mModel.getShareList(requestBean).subscribe(new RxSubscriber<ShareListBean>(mContext, false) {
            @Override
            protected void _onNext(ShareListBean shareListBean) {
                mView.returnShareList(shareListBean);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败" + message);
                // Besides logging, the failure posts the tag "error" with the value true on the
                // RxBus singleton, so any subscriber registered for that tag elsewhere learns the
                // list load failed.
                RxBus.getInstance().post("error",true);
            }
        }));
    }

    /**
     * Comment and support use the raw BaseResponse type, so the view receives the response without
     * a typed payload; failures log a fixed message without the error text.
     */
    @Override
    public void commentRequest(CommentBean requestBean) {
        mRxManage.add(mModel.comment(requestBean).subscribe(new RxSubscriber<BaseResponse>(mContext, false) {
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
    public void supportRequest(SupportBean requestBean) {
        mRxManage.add(mModel.support(requestBean).subscribe(new RxSubscriber<BaseResponse>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse response) {
                mView.returnSupportResult(response);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
            }
        }));
    }

    /**
     * Award info arrives as a BaseResponse wrapping a list of strings and is passed to the view as
     * is.
     */
    @Override
    public void awardInfoRequest(String userId) {
        mRxManage.add(mModel.getAwardInfo(userId).subscribe(new RxSubscriber<BaseResponse<List<String>>>(mContext, false) {
            @Override
            protected void _onNext(BaseResponse<List<String>> response) {
                mView.returnAwardInfo(response);
            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
            }
        }));
    }

    /**
     * Checks binding state for a user id and forwards the JudgeBindBean to returnJudgeBind;
     * failures are only logged.
     */
    @Override
    public void judgeBindRequest(String userId) {
        mRxManage.add(mModel.judgeBind(userId).subscribe(new RxSubscriber<JudgeBindBean>(mContext, false) {
            @Override
            protected void _onNext(JudgeBindBean response) {
                mView.returnJudgeBind(response);
            }
            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
            }
        }));
    }

    public void hotSinologyRequest(ChineseClassBean requestBean) {
        mRxManage.add(mModel.hotSinology(requestBean).subscribe(new RxSubscriber<ChineseClass>(mContext, false) {

            @Override
            protected void _onNext(ChineseClass chineseClass) {

            }

            @Override
            protected void _onError(String message) {
                LogUtils.loge("请求失败");
            }
        }));
    }

    /**
     * Fetches the hot-push book list for a department id and forwards the HotBookList to the view.
     */
    public void getHotPushBookList(String deptId) {
        mRxManage.add(mModel.getHotPushBook(deptId).subscribe(new RxSubscriber<HotBookList>(mContext, false) {
            @Override
            protected void _onNext(HotBookList hotBookList) {
                mView.returnHotPushBook(hotBookList);
            }

            @Override
            protected void _onError(String msg) {
                LogUtils.loge("请求失败");
            }
        }));
    }

    /**
     * Loads the Dynamic data for a department id, passed to the model unchanged.
     */
    public void getDynamic(String deptId) {
        mRxManage.add(mModel.getDynamic(deptId).subscribe(new RxSubscriber<Dynamic>(mContext, false) {
            @Override
            protected void _onNext(Dynamic dynamic) {
                mView.returnDynamic(dynamic);
            }

            @Override
            protected void _onError(String msg) {
                LogUtils.loge("请求失败");
            }
        }));
    }

    public void schoolMagazine(String deptId) {
        mRxManage.add(mModel.schoolMagazine(deptId).subscribe(new RxSubscriber<SchoolMagazine>(mContext, false) {
            @Override
            protected void _onNext(SchoolMagazine schoolMagazine) {
                mView.returnSchoolMagazine(schoolMagazine);
            }

            @Override
            protected void _onError(String message) {
                // This error path logs through the library's LogUtils by its full name, while the
                // rest of the class uses the app's LogUtils import.
                com.jaydenxiao.common.commonutils.LogUtils.loge("请求失败");
            }
        }));
    }
}
