/*
 * Runs a reading test for one book: it reads the book id, read id and test type from the intent,
 * requests the questions through ReadTestPresenter, and pages through them in a RollPagerView with
 * previous, next and submit buttons. returnReadTest installs the adapter and a page listener. That
 * listener keeps the index label, the previous button's look and the next/submit swap in step with
 * the current page. A GetTestResultBean built in initView is shared with the adapter; on submit it
 * receives the elapsed time and is passed to TestResultActivity. Leaving by the back icon or the
 * back key asks for confirmation first.
 */
package com.brileto.www.ui.loveread.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.iwgang.countdownview.CountdownView;

import com.jude.rollviewpager.RollPagerView;
import com.brileto.www.R;
import com.brileto.www.base.BaseActivity;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.GetTestResultBean;
import com.brileto.www.bean.ReadTestBean;
import com.brileto.www.ui.loveread.adapter.TestAdapter;
import com.brileto.www.ui.loveread.contract.ReadTestContract;
import com.brileto.www.ui.loveread.model.ReadTestModel;
import com.brileto.www.ui.loveread.presenter.ReadTestPresenter;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.utils.SPUtils;

import java.util.ArrayList;

public class MyReadTestActivity extends BaseActivity<ReadTestPresenter, ReadTestModel> implements ReadTestContract.View, View.OnClickListener {
    @Bind(R.id.countdown)
    CountdownView mCountdownView;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_index)
    TextView tv_index;
    @Bind(R.id.roll_test)
    RollPagerView roll_test;
    @Bind(R.id.bt_latest)
    Button bt_latest;
    @Bind(R.id.bt_next)
    Button bt_next;
    @Bind(R.id.bt_submit)
    Button bt_submit;
    @Bind(R.id.tv_title)
    TextView tv_title;

    private int mBookId;
    private int mReadId;
    private int index = 0;
    private int mType;
    private String mToken;
    /**
     * Created in initView with an empty data list and the request ids; this same instance goes to
     * TestAdapter and later to TestResultActivity.
     */
    private GetTestResultBean mGetTestResultBean;
    /**
     * Null until returnReadTest runs, which is why the button handlers check it.
     */
    private ViewPager mViewPager;
    private ReadTestBean.ReadTest data;
    /**
     * Passed to TestAdapter as false and not changed anywhere in this class.
     */
    private boolean  isChecked = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_myreadtest;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Starts a 30-minute timer (1,800,000 ms) before the type is read, so it runs for every
        // test type and submit can compute elapsed time even when type 1 hides the countdown.
        mCountdownView.start(1800000);
        mToken = SPUtils.getSharedStringData(mContext, "TOKEN");
        Intent intent = getIntent();
        mBookId = intent.getIntExtra("BOOKID", 0);
        mReadId = intent.getIntExtra("READID", 0);
        mType = intent.getIntExtra("READ_TYPE",0);
        // Type 1 shows the title instead of the timer and type 2 shows the timer; any other value,
        // including the default 0, keeps the layout's own visibility.
        switch (mType) {
            case 1:
                tv_title.setVisibility(View.VISIBLE);
                mCountdownView.setVisibility(View.GONE);
                break;
            case 2:
                tv_title.setVisibility(View.GONE);
                mCountdownView.setVisibility(View.VISIBLE);
                break;
        }
        LogUtils.loge("发起请求" + mBookId + " " + mReadId + " " + mType);
        mGetTestResultBean =  new GetTestResultBean();
        mGetTestResultBean.data = new ArrayList<>();
        mGetTestResultBean.setToken(mToken);
        mGetTestResultBean.setBookId(mBookId);
        mGetTestResultBean.setReadId(mReadId);
        mGetTestResultBean.setType(mType);
        mPresenter.readTestRequest(new GetBookDetialBean(mToken, mBookId, mReadId, mType));
        iv_back.setOnClickListener(this);
        bt_latest.setOnClickListener(this);
        bt_next.setOnClickListener(this);
        bt_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                alertDialog();
                break;
            case R.id.bt_latest:
                // mViewPager and data are set only in returnReadTest, so these buttons do nothing
                // until the test has loaded.
                if (mViewPager == null || data == null) {
                    break;
                }
                // Steps back one page without animation unless already on the first; for example,
                // from item 2 the pager moves to item 1 and the label reads 2/N.
                if(mViewPager.getCurrentItem()!=0) {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem()-1, false);
                    tv_index.setText(mViewPager.getCurrentItem()+1+"/"+data.question.size());
                }
                if(mViewPager.getCurrentItem()==0) {
                    bt_latest.setBackgroundResource(R.drawable.up_gray);
                }
                // This check runs again after moving back, matching what onPageSelected shows.
                if(mViewPager.getCurrentItem() == data.question.size() -1) {
                    bt_next.setVisibility(View.GONE);
                    bt_submit.setVisibility(View.VISIBLE);
                } else {
                    bt_next.setVisibility(View.VISIBLE);
                    bt_submit.setVisibility(View.GONE);
                }
                break;
            case R.id.bt_next:
                if (mViewPager == null || data == null) {
                    break;
                }
                // Next is hidden on the last page, so this only advances while later questions
                // remain; the swap below shows submit once the new page is the last one.
                mViewPager.setCurrentItem(mViewPager.getCurrentItem()+1, false);
                if(mViewPager.getCurrentItem() == data.question.size() -1) {
                    bt_next.setVisibility(View.GONE);
                    bt_submit.setVisibility(View.VISIBLE);
                } else {
                    bt_next.setVisibility(View.VISIBLE);
                    bt_submit.setVisibility(View.GONE);
                }
                break;
            case R.id.bt_submit:
                // Elapsed time is the full 1,800,000 ms minus what remains; for example, 1,675,000
                // ms left gives 125,000 ms, which is 125 s and is shown as 2 minutes and 5
                // seconds.
                long remainTime = mCountdownView.getRemainTime();
                long costTime = 1800000 - remainTime;
                int minCost = (int) (costTime/1000 /60);
                int secondCost = (int) (costTime/1000%60);
                mGetTestResultBean.setTimeCost(minCost+"分"+secondCost+"秒");
                LogUtils.loge("即将传递的参数"+mGetTestResultBean.data.size()+" "+mGetTestResultBean.toString());
                Intent intent = new Intent(mContext, TestResultActivity.class);
                intent.putExtra("READ_TYPE", mType);
                // The bean travels as an intent extra, so its class must be one that putExtra
                // accepts, such as Serializable or Parcelable.
                intent.putExtra("GetTestResultBean", mGetTestResultBean);
                startActivity(intent);
                break;
        }
    }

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
    public void returnReadTest(ReadTestBean readTestBean) {
        LogUtils.loge("测评数据"+readTestBean.toString());
        data = readTestBean.data;
        // The label starts at 1/N, where N is the number of questions in the response.
        tv_index.setText("1/" + data.question.size());
        // The test type and the shared result bean go to the adapter that supplies the pager's
        // question pages.
        TestAdapter adapter = new TestAdapter(mContext, data, mType, mGetTestResultBean,isChecked);
        roll_test.setHintView(null);
        roll_test.setAdapter(adapter);
        // The ViewPager inside RollPagerView does the paging, and its listener below also runs
        // when the buttons call setCurrentItem.
        mViewPager = roll_test.getViewPager();
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.loge("onPageSelected");
                tv_index.setText((position + 1)+"/"+data.question.size());
                // The previous button is grayed only on the first question and lit on every later
                // one.
                if (position == 0) {
                    bt_latest.setBackgroundResource(R.drawable.up_gray);
                } else {
                    bt_latest.setBackgroundResource(R.drawable.up_light);
                }
                // Shows submit on the last question and next on every other question.
                if(position == data.question.size() - 1) {
                    bt_next.setVisibility(View.GONE);
                    bt_submit.setVisibility(View.VISIBLE);
                } else {
                    bt_next.setVisibility(View.VISIBLE);
                    bt_submit.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void alertDialog() {
        // Confirm finishes the activity without submitting anything, and cancel only dismisses the
        // dialog.
        new AlertDialog.Builder(mContext,
                R.style.Theme_AppCompat_Light_Dialog_Alert_Self)
                .setTitle("温馨提示")
                .setMessage("确定放弃本次阅读测评吗?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .create()
                .show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key always opens the confirm dialog and is consumed, so the activity closes
        // only through the dialog's confirm button.
        if (keyCode== KeyEvent.KEYCODE_BACK) {
            alertDialog();
            return true;
        } else{
            return super.onKeyDown(keyCode, event);
        }
    }
}
