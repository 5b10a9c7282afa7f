/*
 * Shows a list of questions from a wrong-test request, one per page, in a roll pager. It has an
 * "n/total" label and previous, next and back buttons. initView reads the book id, read id and
 * read type from the intent along with the stored token, then requests the list.
 * returnWrongTestList keeps the answer, builds the pager adapter and installs a page listener.
 * From then on, both swiping and the buttons keep the label and the button states in step with the
 * current page.
 */
package com.brileto.www.ui.aidou.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.jude.rollviewpager.RollPagerView;
import com.brileto.www.R;
import com.brileto.www.base.BaseActivity;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.WrongTestListBean;
import com.brileto.www.ui.loveread.adapter.CheckWrongAdapter;
import com.brileto.www.ui.loveread.contract.WrongTestContract;
import com.brileto.www.ui.loveread.model.WrongTestModel;
import com.brileto.www.ui.loveread.presenter.WrongTestPresenter;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.utils.SPUtils;

public class MyCheckWrongActivity extends BaseActivity<WrongTestPresenter, WrongTestModel> implements WrongTestContract.View, View.OnClickListener {
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.roll_checkwrong)
    RollPagerView roll_checkwrong;
    @Bind(R.id.bt_latest)
    Button bt_latest;
    @Bind(R.id.bt_next)
    Button bt_next;
    @Bind(R.id.bt_back)
    Button bt_back;
    @Bind(R.id.tv_index)
    TextView tv_index;
    /**
     * The received list, kept so that the page listener and the buttons can read the question
     * count.
     */
    private WrongTestListBean.WrongTestList data;
    /**
     * Stays null until the list arrives, so onClick ignores the previous and next buttons before
     * then.
     */
    private ViewPager mViewPager;
    private int mBookId;
    private int mReadId;
    private int mType;
    private String mToken;

    @Override
    public int getLayoutId() {
        return R.layout.activity_checkwrong;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Each extra defaults to 0 when the intent lacks it.
        mBookId = getIntent().getIntExtra("BOOKID", 0);
        mReadId = getIntent().getIntExtra("READID", 0);
        mType = getIntent().getIntExtra("READ_TYPE", 0);
        mToken = SPUtils.getSharedStringData(mContext,"TOKEN");

        LogUtils.loge("传过来的参数"+mToken+" "+mBookId+" "+mReadId+" "+mType);

        mPresenter.wrongTestListRequest(new GetBookDetialBean( mToken, mBookId, mReadId, mType));

        bt_back.setOnClickListener(this);
        bt_latest.setOnClickListener(this);
        bt_next.setOnClickListener(this);
        iv_back.setOnClickListener(this);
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
    public void returnWrongTestList(WrongTestListBean wrongTestListBean) {
        data = wrongTestListBean.data;
        // The label starts on the first question. For example, 5 questions show "1/5".
        tv_index.setText("1/" + wrongTestListBean.data.questionList.size());
        CheckWrongAdapter checkWrongAdapter = new CheckWrongAdapter(mContext, data, mType);
        // Null is passed as the hint view, so the pager gets no hint, and tv_index reports the
        // position.
        roll_checkwrong.setHintView(null);
        roll_checkwrong.setAdapter(checkWrongAdapter);
        mViewPager = roll_checkwrong.getViewPager();
        // The label and buttons follow the selected page, which covers swipes as well as button
        // presses.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tv_index.setText((position + 1) + "/" + data.questionList.size());
                // The previous button is greyed only on the first page. On the last page, next is
                // hidden and back is shown. For example, with 5 questions, position 4 shows "5/5"
                // together with the back button.
                if (position == 0) {
                    bt_latest.setBackgroundResource(R.drawable.up_gray);
                } else {
                    bt_latest.setBackgroundResource(R.drawable.up_light);
                }
                if (position == data.questionList.size() - 1){
                    bt_next.setVisibility(View.GONE);
                    bt_back.setVisibility(View.VISIBLE);
                } else {
                    bt_next.setVisibility(View.VISIBLE);
                    bt_back.setVisibility(View.GONE);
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
                finish();
                break;
            case R.id.bt_latest:
                if (mViewPager != null) {
                    //跳转上一页
                    if (mViewPager.getCurrentItem() != 0) {
                        mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, false);
                        tv_index.setText((mViewPager.getCurrentItem() + 1) + "/" + data.questionList.size());
                    }
                    if (mViewPager.getCurrentItem() == 0){
                        bt_latest.setBackgroundResource(R.drawable.up_gray);
                    }
                }
                break;
            case R.id.bt_next:
                if (mViewPager != null) {
                    //跳转下一页
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, false);
                    tv_index.setText((mViewPager.getCurrentItem() + 1) + "/" + data.questionList.size());
                    if (mViewPager.getCurrentItem() == data.questionList.size() - 1){
                        bt_next.setVisibility(View.GONE);
                        bt_back.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // The back button that appears on the last page closes the screen, just as the arrow
            // does.
            case R.id.bt_back:
                finish();
                break;
        }
    }
}
