/*
 * Shows a four-page pager of ReadTaskFragment pages and, when a go_ToJust event arrives, asks the
 * server whether an evaluation test may start. initView builds the pages and subscribes to that
 * event. The event handler stores the book, read, type and hard values in fields and calls
 * ReadTaskPresenter.goToJust. The presenter hands the reply back through returnGoToJust, which
 * uses those stored fields to open BasisTestActivity at once or to show an EvaluationDialog first.
 * The other View callbacks are empty.
 */
package com.brileto.www.ui.feature.readtask;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.brileto.www.R;
import com.brileto.www.base.BaseFragmentAdapter;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.QueryBean;
import com.brileto.www.bean.ReadScoreBean;
import com.brileto.www.bean.ReadTaskBean;
import com.brileto.www.bean.ToJustBean;
import com.brileto.www.ui.feature.readtask.evaluation.basis.BasisTestActivity;
import com.brileto.www.ui.fragment.ReadTaskFragment;
import com.brileto.www.widget.EvaluationDialog;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ReadTaskActivity extends BaseActivity<ReadTaskPresenter, ReadTaskModel> implements ReadTaskContract.View {
    private static final String TAG = "ReadTaskActivity";

    /**
     * mToolbar, mTabLayout and vp_readtask are package-private so that
     * ReadTaskActivity_ViewBinding can assign them from the layout.
     */
    ImageView mToolbar;
    /**
     * These are copied from the last go_ToJust event and read again when the server reply arrives.
     * returnGoToJust opens the test only when at least one of bookId, readId and mType is
     * non-zero.
     */
    int bookId;
    int readId;
    int hard;
    private int mType;
    TabLayout mTabLayout;
    ViewPager vp_readtask;
    private FragmentPagerAdapter mFragmentPagerAdapter;

    /**
     * Page fragments and their titles are kept at matching indexes and handed together to
     * BaseFragmentAdapter.
     */
    private List<Fragment> mReadTaskFragmentList = new ArrayList<>();
    private List<String> names = new ArrayList<>();

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_readtask;
    }

    @Override
    public void initView() {
        mToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // A non-null intent action, whatever its value, selects the third page further down.
        String action = getIntent().getAction();
        names.add("全部");
        names.add("老师发布");
        names.add("我的发布");
        names.add("测评分数");

        mTabLayout.addTab(mTabLayout.newTab().setText("全部"));
        mTabLayout.addTab(mTabLayout.newTab().setText("老师发布"));
        mTabLayout.addTab(mTabLayout.newTab().setText("我的发布"));
        mTabLayout.addTab(mTabLayout.newTab().setText("测评分数"));

        // Fragments are built in READ_TYPE order 0, 2, 1, 3, so the second page ("老师发布") gets type
        // 2 and the third ("我的发布") gets type 1.
        mReadTaskFragmentList.add(createListFragments(0));
        mReadTaskFragmentList.add(createListFragments(2));
        mReadTaskFragmentList.add(createListFragments(1));
        mReadTaskFragmentList.add(createListFragments(3));

        mFragmentPagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), mReadTaskFragmentList, names);
        vp_readtask.setAdapter(mFragmentPagerAdapter);
        mTabLayout.setupWithViewPager(vp_readtask);

        //跳转过来定位到发布
        if (action != null) {
            // Index 2 is the third page, whose fragment has READ_TYPE 1.
            vp_readtask.setCurrentItem(2);
        }
        // The fields are stored before the request is made because returnGoToJust reads them, not
        // the bean.
        mRxManager.on("go_ToJust", new Action1<ToJustBean>() {
            @Override
            public void call(ToJustBean toJustBean) {
                bookId = toJustBean.bookId;
                readId = toJustBean.readId;
                mType = toJustBean.type;
                hard = toJustBean.hard;
                mPresenter.goToJust(toJustBean);
            }
        });
    }

    @Override
    public void returnReadTask(ReadTaskBean readTaskBean) {

    }

    @Override
    public void returnReadScore(ReadScoreBean readScoreBean) {

    }

    @Override
    public void returnDeleteResul(BaseResponse baseResponse) {

    }


    /**
     * 新建fragment
     */
    private ReadTaskFragment createListFragments(int type) {

        // Each page gets a new fragment whose only argument is READ_TYPE.
        ReadTaskFragment fragment = new ReadTaskFragment();
        Bundle mBundle = new Bundle();
        mBundle.putInt("READ_TYPE", type);
        fragment.setArguments(mBundle);
        return fragment;
    }

    /**
     * 跳转这里
     */
    @Override
    public void returnGoToJust(BaseResponse baseResponse) {
        // Success is checked at two levels: BaseResponse.success() for the call, then
        // QueryBean.success == 1 for the server's answer. A failure at either level shows that
        // level's message as a toast.
        if (baseResponse.success()) {
            Gson gson = new Gson();
            // data is turned back into JSON and parsed as QueryBean to give it a typed form.
            String string = gson.toJson(baseResponse.data);
            QueryBean jsonTypeBean = gson.fromJson(string, QueryBean.class);
            if (jsonTypeBean.success == 1) {
                // When hard is 1 the test opens directly; any other value shows the dialog, which
                // opens the test only from bt_test. Example: hard 2, bookId 5, readId 0, mType 0
                // shows the dialog, and bt_test starts BasisTestActivity with those four extras.
                if (hard == 1) {
                    // When all three values are zero nothing opens, and no message is shown.
                    if ((bookId != 0 || readId != 0 || mType != 0)) {
                        Intent intent = new Intent(mContext, BasisTestActivity.class);
                        intent.putExtra("BOOKID", bookId);
                        intent.putExtra("READID", readId);
                        intent.putExtra("READ_TYPE", mType);
                        intent.putExtra("HARD", hard);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                } else {
                    EvaluationDialog evaluationDialog = new EvaluationDialog(this, R.layout.dialog_evaluation1, new int[]{R.id.iv_cover, R.id.bt_test});
                    evaluationDialog.setListener(new EvaluationDialog.OnItemClickListener() {
                        @Override
                        public void OnItemClick(EvaluationDialog dialog, View view) {
                            switch (view.getId()) {
                                case R.id.bt_test:
                                    if ((bookId != 0 || readId != 0 || mType != 0)) {
                                        Intent intent = new Intent(mContext, BasisTestActivity.class);
                                        intent.putExtra("BOOKID", bookId);
                                        intent.putExtra("READID", readId);
                                        intent.putExtra("READ_TYPE", mType);
                                        intent.putExtra("HARD", hard);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                    }
                                    // The dialog is dismissed after a bt_test click whether or not
                                    // the test opened.
                                    evaluationDialog.dismiss();
                                    break;
                                case R.id.iv_cover:
                                    evaluationDialog.dismiss();
                                    break;
                            }
                        }
                    });
                    evaluationDialog.show();
                }
            } else {
                ToastUitl.showShort(jsonTypeBean.msg);
                Log.e(TAG, "returnGoToJust: 不跳转");
            }
        } else {
            ToastUitl.showShort(baseResponse.rspMsg);
        }
    }
}
