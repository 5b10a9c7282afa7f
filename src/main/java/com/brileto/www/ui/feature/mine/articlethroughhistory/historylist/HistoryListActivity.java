/*
 * Shows one past test's article and the answers given in it. initView fills the title, length and
 * text from the launching intent's extras, then asks the presenter for the answer history using
 * the stored token and the test id. The result comes back through returnTestHistory, which hands
 * the answer list to the pager's adapter. A request error is shown through showErrorTip.
 */
package com.brileto.www.ui.feature.mine.articlethroughhistory.historylist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.jude.rollviewpager.RollPagerView;
import com.brileto.www.R;
import com.brileto.www.bean.GetTestHistoryBean;
import com.brileto.www.bean.TestHistory;
import com.brileto.www.ui.adapter.TestHistoryAdapter;
import com.brileto.www.utils.SPUtils;

/**
 * 闯关历史的一次记录：文章，以及当时答过的题（所选答案和正确答案）
 */
public class HistoryListActivity extends BaseActivity<HistoryListPresenter, HistoryListModel> implements HistoryListContract.View {

    /**
     * Filled by HistoryListActivity_ViewBinding and set back to null by its unbind.
     */
    ImageView iv_back;
    TextView tv_title;
    TextView tv_length;
    TextView tv_content;
    RollPagerView rpv_question;

    @Override
    public int getLayoutId() {
        return R.layout.activity_historylist;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_title.setText(getIntent().getStringExtra("articleTitle"));
        // A missing articleLength extra falls back to 0 and shows as 全文0字.
        tv_length.setText("全文" + getIntent().getIntExtra("articleLength", 0) + "字");
        tv_content.setText(getIntent().getStringExtra("articleContent"));
        // The token comes from shared preferences under "TOKEN". A missing testId extra is sent as
        // 0.
        mPresenter.testHistoryRequest(new GetTestHistoryBean(SPUtils.getSharedStringData(mContext, "TOKEN"),
                getIntent().getIntExtra("testId", 0)));
    }

    @Override
    public void returnTestHistory(TestHistory testHistory) {
        // With no data the server's rspMsg is shown as a toast, and the pager is left without an
        // adapter.
        if (testHistory.data == null) {
            ToastUitl.showShort(testHistory.rspMsg);
            return;
        }
        rpv_question.setAdapter(new TestHistoryAdapter(mContext, testHistory.data));
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(msg);
    }
}
