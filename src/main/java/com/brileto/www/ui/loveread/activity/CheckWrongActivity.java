/*
 * Shows a user's wrong answers for a book, one question at a time. initView reads BOOKID, READID
 * and READ_TYPE from the intent and the token from preferences, then asks the presenter for the
 * list. returnWrongTestList stores the list in data and draws the first question. bindData2view
 * rebuilds the labels, option texts and read-only option buttons for a position and marks the
 * chosen wrong answer. onClick moves the shared index and swaps the next button for a back button
 * on the last question.
 */
package com.brileto.www.ui.loveread.activity;

import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.brileto.www.R;
import com.brileto.www.base.BaseActivity;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.WrongTestListBean;
import com.brileto.www.ui.loveread.contract.WrongTestContract;
import com.brileto.www.ui.loveread.model.WrongTestModel;
import com.brileto.www.ui.loveread.presenter.WrongTestPresenter;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.utils.SPUtils;

// 查看错题

public class CheckWrongActivity extends BaseActivity<WrongTestPresenter,WrongTestModel> implements WrongTestContract.View,View.OnClickListener {
    @Bind(R.id.rg_choose)
    RadioGroup mRadioGroup;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_bookname)
    TextView tv_bookname;
    @Bind(R.id.tv_choosetype)
    TextView tv_choosetype;
    @Bind(R.id.tv_question_name)
    TextView tv_question_name;
    @Bind(R.id.ll_choose)
    LinearLayout ll_choose;
    @Bind(R.id.bt_latest)
    Button bt_latest;
    @Bind(R.id.bt_next)
    Button bt_next;
    @Bind(R.id.bt_back)
    Button bt_back;
    @Bind(R.id.tv_index)
    TextView tv_index;
    /**
     * Request parameters taken from the intent in initView; any missing extra defaults to 0.
     */
    private int mReadId;
    private int mBookId;
    private String mToken;
    /**
     * Wrong-question list from the latest response; it stays null until returnWrongTestList runs.
     */
    private WrongTestListBean.WrongTestList data;
    /**
     * Reading type from READ_TYPE. When it is 2, each question title gets an ability tag prefix.
     */
    private int mType;
    /**
     * Zero-based position of the question on screen; only the previous and next buttons change it.
     */
    private int index = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_checkwrong;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //返回按钮，完成转场并finish
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });
        mBookId = getIntent().getIntExtra("BOOKID", 0);
        mReadId = getIntent().getIntExtra("READID", 0);
        mType = getIntent().getIntExtra("READ_TYPE", 0);
        mToken = SPUtils.getSharedStringData(mContext, "TOKEN");
        LogUtils.loge("传过来的参数" + mBookId + " " + mReadId + " " + mType);

        mPresenter.wrongTestListRequest(new GetBookDetialBean(mToken,mBookId,mReadId,mType));
        bt_latest.setOnClickListener(this);
        bt_next.setOnClickListener(this);
        bt_back.setOnClickListener(this);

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
        LogUtils.loge("返回的错题数据为"+wrongTestListBean);
        data = wrongTestListBean.data;
        // With an empty list nothing is drawn, so the views keep their layout defaults.
        if (data.questionList.isEmpty()) {
            return;
        }
        bindData2view(data,0);
    }

    // 将数据绑定到布局
    private void bindData2view(WrongTestListBean.WrongTestList data, int index) {
        setButtonImage(index);
        // Shows a 1-based position. The int sum runs before string joining, so index 2 of 5
        // questions gives "3/5".
        tv_index.setText(index+1+"/"+data.questionList.size());
        tv_bookname.setText(data.bookName);
        // examType values 1 to 4 pick the question-kind label. Any other value leaves the label
        // from the previous question in place.
        int examtype = data.questionList.get(index).question.examType;
        switch (examtype) {
            case 1:
                tv_choosetype.setText("简答题");
                break;
            case 2:
                tv_choosetype.setText("判断题");
                break;
            case 3:
                tv_choosetype.setText("选择题");
                break;
            case 4:
                tv_choosetype.setText("多选题");
                break;
            default:
                break;
        }
        // Only for reading type 2 does the title get an ability tag, chosen by question.type 1 to
        // 3. With any other type value, the title text is not updated.
        if (mType == 2) {
            int type = data.questionList.get(index).question.type;
            switch (type) {
                case 1:
                    tv_question_name.setText("[获知能力]"+data.questionList.get(index).question.examName);
                    break;
                case 2:
                    tv_question_name.setText("[概括能力]"+data.questionList.get(index).question.examName);
                    break;
                case 3:
                    tv_question_name.setText("[推理能力]"+data.questionList.get(index).question.examName);
                    break;
                default:
                    break;

            }
        } else {
            tv_question_name.setText(data.questionList.get(index).question.examName);
        }
        // Both containers are emptied first because every call rebuilds them. Without this, moving
        // to another question would append its options below the old ones.
        ll_choose.removeAllViews();
        mRadioGroup.removeAllViews();
        // lp is shared by every option text and params by every option button, each with a 10px
        // bottom margin, so texts and buttons get matching spacing.
        final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        lp.bottomMargin = 10;
        final RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.MATCH_PARENT);
        params.bottomMargin = 10;
        lp.weight = 1;
        String errorAnswer = data.questionList.get(index).question.errorAnswer;
        // Each option adds one text to ll_choose and one button to mRadioGroup, in the same order.
        for (WrongTestListBean.Option option : data.questionList.get(index).option) {
            TextView textView = new TextView(mContext);
            textView.setLayoutParams(lp);
            textView.setTextSize(14);
            textView.setTextColor(getResources().getColor(R.color.text_normal));
            textView.setGravity(Gravity.LEFT| Gravity.CENTER_VERTICAL);
            textView.setText(option.content);
            RadioButton radioButton = new RadioButton(mContext);
            // Buttons are disabled, have no check mark and cannot be clicked, so the group only
            // displays the stored answer.
            radioButton.setEnabled(false);
            radioButton.setButtonDrawable(null);
            radioButton.setBackgroundResource(R.drawable.selector_radiobutton);
            radioButton.setText(option.option);
            radioButton.setTextColor(getResources().getColor(R.color.text_normal));
            radioButton.setGravity(Gravity.CENTER);
            radioButton.setLayoutParams(params);

            radioButton.setClickable(false);
            // A button is checked when its option value equals the stored errorAnswer exactly; if
            // no option matches, none is checked.
            if (option.option.equals(errorAnswer)) {
                radioButton.setChecked(true);
            }
            mRadioGroup.addView(radioButton);
            ll_choose.addView(textView);
        }
    }

    private void setButtonImage(int index) {
        // Previous is grey on the first question and next is grey on the last. With a single
        // question, both are grey.
        if (index == 0) {
            bt_latest.setBackgroundResource(R.drawable.up_gray);
        }else {
            bt_latest.setBackgroundResource(R.drawable.up_light);
        }
        if (index == (data.questionList.size()-1)) {
            bt_next.setBackgroundResource(R.drawable.down_gray);
        }else {
            bt_next.setBackgroundResource(R.drawable.down_light);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_latest:
                // Moving back re-shows next and hides back, undoing the swap made on reaching the
                // last question.
                if (index >0) {
                    index--;
                    bindData2view(data,index);
                    bt_next.setVisibility(View.VISIBLE);
                    bt_back.setVisibility(View.GONE);
                }
                break;
            case R.id.bt_next:
                // data is null until the list arrives, so next does nothing before then.
                if (data == null) {
                    break;
                }
                if (index < (data.questionList.size()-1)) {
                    index++;
                    bindData2view(data,index);
                }
                // This is checked after the move, so both reaching the last question and pressing
                // next while already there swap next for back. For example, with 3 questions, two
                // presses from index 0 reach index 2 and make the swap.
                if (index == (data.questionList.size()-1)) {
                    bt_next.setVisibility(View.GONE);
                    bt_back.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.bt_back:
                finish();
                break;
            default:
                break;
        }
    }
}
