/*
 * Shows a user's wrong answers for one reading as a pager with one page per question, previous and
 * next buttons, and a counter in the form "n/total". initView reads the token from shared
 * preferences and the book, reading, type and difficulty from the intent, then asks the presenter
 * for the list. returnWrongTestList receives the result later, builds the adapter and attaches a
 * page listener. The page listener and the button handlers both update the counter and the
 * buttons: next is hidden and back is shown on the last page, and the previous button turns gray
 * on the first page.
 */
package com.brileto.www.ui.feature.checkwrong;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaydenxiao.common.base.BaseActivity;
import com.jude.rollviewpager.RollPagerView;
import com.brileto.www.R;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.WrongTestListBean;
import com.brileto.www.ui.adapter.CheckWrongAdapterNew;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.utils.SPUtils;

public class CheckWrongActivity extends BaseActivity<WrongTestPresenter, WrongTestModel> implements WrongTestContract.View , View.OnClickListener{

    private String mToken;
    private int mBookId;
    private int mReadId;
    private int mType;
    /**
     * Difficulty from the intent. It is sent with the request and is not used anywhere else here.
     */
    int hard;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.roll_checkwrong)
    RollPagerView roll_checkwrong;
    @BindView(R.id.bt_latest)
    Button bt_latest;
    @BindView(R.id.bt_next)
    Button bt_next;
    @BindView(R.id.bt_back)
    Button bt_back;
    @BindView(R.id.tv_index)
    TextView tv_index;

    /**
     * Stays null until the list arrives. The previous and next handlers check it, so taps before
     * the response do nothing.
     */
    private ViewPager mViewPager;
    /**
     * Set only in returnWrongTestList. The page listener and the counter updates read its question
     * count.
     */
    private WrongTestListBean.WrongTestList data;
    CheckWrongAdapterNew checkWrongAdapter;



    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_checkwrong;
    }

    @Override
    public void initView() {
        mToken = SPUtils.getSharedStringData(mContext, "TOKEN");
        mBookId = getIntent().getIntExtra("BOOKID", 0);//接口书籍id是从阅读跳转的id,过来
        mReadId = getIntent().getIntExtra("READID", 0);//接口阅读id是从阅读跳转id,过来
        mType   = getIntent().getIntExtra("READ_TYPE", 0);//接口阅读id是从阅读跳转type,过来
        hard = getIntent().getIntExtra("HARD",0);//接口难度,过来
        LogUtils.loge("传过来的参数" + mBookId + " " + mReadId + " " + mType);
        // All five values go into one request. Any missing intent extra arrives as 0.
        mPresenter.wrongTestListRequest(new GetBookDetialBean(
                mToken, mBookId, mReadId, mType,hard));
        bt_back.setOnClickListener(this);
        bt_latest.setOnClickListener(this);
        bt_next.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    @Override
    public void showErrorTip(String msg) {
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void returnWrongTestList(WrongTestListBean wrongTestListBean) {
        LogUtils.loge("wrongTestListBean" + wrongTestListBean);
        data = wrongTestListBean.data;

        // The counter starts at the first question. For example, a list of 5 questions shows
        // "1/5".
        tv_index.setText("1" + "/" + wrongTestListBean.data.questionList.size());
        checkWrongAdapter = new CheckWrongAdapterNew(mContext, data, mType);
        //只有一道题时 隐藏下一题按钮，显示返回按钮
        if (data.questionList.size() == 1){
            // With only one question the last-page state must be set here, because no page change
            // will ever happen to set it.
            bt_next.setVisibility(View.GONE);
            bt_back.setVisibility(View.VISIBLE);
        }
        roll_checkwrong.setHintView(null);
        roll_checkwrong.setAdapter(checkWrongAdapter);
        // The inner ViewPager is kept so the button handlers can read and move the current item
        // directly.
        mViewPager = roll_checkwrong.getViewPager();

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is 0-based, so the third of 5 pages shows "3/5".
                tv_index.setText((position + 1) + "/" + data.questionList.size());
                //首页时上一题背景变灰，其他页面复原
                //最后一页
                if(position == data.questionList.size() - 1){
                    // The last-page test runs first. With a single question, position 0 is also
                    // the last page, so this branch is the one taken.
                    bt_next.setVisibility(View.GONE);
                    bt_back.setVisibility(View.VISIBLE);
                    // The previous icon is restored only when there is more than one page, so a
                    // one-question list keeps its layout background.
                    if (position != 0){
                        bt_latest.setBackgroundResource(R.drawable.upper_icon);
                    }
                }else if(position == 0){
                    // First page of several: next is visible, back is hidden, and previous shows
                    // the gray icon.
                    bt_next.setVisibility(View.VISIBLE);
                    bt_back.setVisibility(View.GONE);
                    bt_latest.setBackgroundResource(R.drawable.up_gray);
                }else {
                    // Middle pages restore both arrow icons and hide back. For example, moving
                    // from the last page to the one before it brings next back.
                    bt_next.setVisibility(View.VISIBLE);
                    bt_back.setVisibility(View.GONE);
                    bt_latest.setBackgroundResource(R.drawable.upper_icon);
                    bt_next.setBackgroundResource(R.drawable.lower_icon);

                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.bt_back:
                // Both the header back icon and the last-page back button close the screen.
                finish();
                break;

            case R.id.bt_latest:
                //上一题
                if (mViewPager != null){
                    // Guards against moving below the first question.
                    if (mViewPager.getCurrentItem() != 0){
                        // Jumps without animation. The page listener also fires on this change and
                        // sets the same counter and icons.
                        mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1,false);
                        tv_index.setText((mViewPager.getCurrentItem() + 1) + "/" + data.questionList.size());
                    }
                    // Checked after the move, so stepping from index 1 to 0 grays the icon at
                    // once.
                    if (mViewPager.getCurrentItem() == 0){
                        bt_latest.setBackgroundResource(R.drawable.up_gray);
                    }
                }
                break;
            case R.id.bt_next:
                if (mViewPager != null){
                    // Next is hidden on the last page, so this handler normally runs only from an
                    // earlier page.
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1,false);
                    tv_index.setText((mViewPager.getCurrentItem() + 1) + "/" + data.questionList.size());
                    // Reaching the last question swaps next for back. For example, with 5
                    // questions this happens at index 4.
                    if(mViewPager.getCurrentItem()== data.questionList.size() -1){
                        bt_next.setVisibility(View.GONE);
                        bt_back.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }

    }
}
