/*
 * Runs a reading test one question at a time. initView reads the book, read and type ids from the
 * Intent, builds the submission bean and asks the presenter for the questions. returnReadTest
 * stores them and shows question 0. bindData2view rebuilds the option texts and radio buttons for
 * the current index, and its listener records the chosen option in mAnswers and in the submission
 * list, one entry per question. The previous, next and submit buttons move index and add an empty
 * answer for a skipped question. Submit also sets the elapsed time and sends the bean, and
 * returnTestResult then opens the result screen with the reply.
 */
package com.brileto.www.ui.loveread.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.www.R;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.bean.GetTestResultBean;
import com.brileto.www.bean.ReadTestBean;
import com.brileto.www.bean.TestResultBean;
import com.brileto.www.ui.feature.readtask.evaluationresult.EvaluationResultActivity;
import com.brileto.www.ui.loveread.contract.ReadTestContract;
import com.brileto.www.ui.loveread.model.ReadTestModel;
import com.brileto.www.ui.loveread.presenter.ReadTestPresenter;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 阅读测评页面
 */
public class ReadTestActivity extends BaseActivity<ReadTestPresenter, ReadTestModel> implements ReadTestContract.View, View.OnClickListener {
    /**
     * Views below are filled by ReadTestActivity_ViewBinding. The field names must stay as they
     * are, because the binding assigns them directly.
     */
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_bookname)
    TextView tv_bookname;
    @BindView(R.id.tv_choosetype)
    TextView tv_choosetype;
    @BindView(R.id.tv_question_name)
    TextView tv_question_name;
    @BindView(R.id.ll_choose)
    LinearLayout ll_choose;
    @BindView(R.id.bt_latest)
    Button bt_latest;
    @BindView(R.id.bt_next)
    Button bt_next;
    //单选按钮组
    @BindView(R.id.rg_choose)
    RadioGroup mRadioGroup;
    //当前页面下标
    @BindView(R.id.tv_index)
    TextView tv_index;

    @BindView(R.id.bt_submit)
    Button bt_submit;

    /**
     * Holds the question set from the server. It is null until returnReadTest runs, and onClick
     * and setButtonImage read it from this field.
     */
    private ReadTestBean.ReadTest data;
    //持有请求传递的数据，提交测评
    private GetTestResultBean mGetTestResultBean;
    //每道题已记录的答案，按题目下标保存
    private Map<Integer, GetTestResultBean.Answer> mAnswers = new HashMap<>();
    //题目的下标
    private int index = 0;
    /**
     * Set to true by the selection listener or by a scan of the radio buttons. Reset to false each
     * time a question is rebuilt.
     */
    private boolean isChecked = false;
    //请求测评数据所需参数
    private int mBookId;
    private int mReadId;
    private int mType;
    private String mToken;
    //测评耗时
    private long startTime;
    private long endTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_readtest;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }


    @Override
    public void initView() {
        startTime = System.currentTimeMillis();
        mToken = SPUtils.getSharedStringData(mContext, "TOKEN");
        // The launching Intent must carry extras. A missing key makes getInt return 0.
        Bundle bundle = getIntent().getExtras();
        mBookId = bundle.getInt("BOOKID");
        mReadId = bundle.getInt("READID");
        mType = bundle.getInt("READ_TYPE");
        LogUtils.loge("发起请求"+mType);
        //保存提交数据
        mGetTestResultBean = new GetTestResultBean();
        // The list sent on submit. mAnswers maps each question index to its entry in this list, so
        // a question is never listed twice.
        mGetTestResultBean.data = new ArrayList<>();
        // Uses the same token, ids and type as the question request, so the submitted answers
        // refer to the same test.
        mGetTestResultBean.setToken(mToken);
        mGetTestResultBean.setBookId(mBookId);
        mGetTestResultBean.setReadId(mReadId);
        mGetTestResultBean.setType(mType);
        //请求阅读测评题目数据
        mPresenter.readTestRequest(new GetBookDetialBean(mToken,mBookId,mReadId,mType));

        iv_back.setOnClickListener(this);
        bt_latest.setOnClickListener(this);
        bt_next.setOnClickListener(this);
        bt_submit.setOnClickListener(this);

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
        // The index field also starts at 0, so the screen and the button handlers agree on the
        // first question.
        data = readTestBean.data;
        LogUtils.loge("返回的测评题目数据" + data.toString());
        //数据绑定到view
        bindData2view(data, 0);

    }

    @Override
    public void returnTestResult(BaseResponse<TestResultBean> baseResponse) {
        // Passes the test type, the server's result and the submitted answers on to the result
        // screen.
        Intent intent = new Intent(mContext, EvaluationResultActivity.class);
        intent.putExtra("READ_TYPE", mType);
        intent.putExtra("testResultBean", baseResponse.data);
        intent.putExtra("GetTestResultBean", mGetTestResultBean);
        startActivity(intent);
    }

    /**
     * The parameters are final so the anonymous listener below captures them. Each listener
     * therefore records answers for the index it was built with, even after the index field moves
     * on.
     */
    private void bindData2view(final ReadTestBean.ReadTest data, final int index) {

        LogUtils.loge("题目数据" + data.toString());
        //设置当前页面索引
        tv_index.setText(index + 1 + "/" + data.question.size());
        //根据题目的下标，设置按钮图标
        setButtonImage(index);

        tv_bookname.setText(data.bookName);
        //获取选择类型
        int examtype = data.question.get(index).question.examType;
        //根据类型设定出题目类型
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

        tv_question_name.setText(data.question.get(index).question.examName);
        // Removes the previous question's views. Without this, option texts and buttons would pile
        // up across questions.
        ll_choose.removeAllViews();
        mRadioGroup.removeAllViews();
        //题目内容创建的控件参数
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        lp.bottomMargin = 10;
        //选项按钮创建时的参数
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.MATCH_PARENT);
        params.bottomMargin = 10;
        lp.weight = 1;
        //为每个选项创建内容文本和选项按钮
        for (ReadTestBean.ReadTest.Option option : data.question.get(index).option) {

            TextView textView = new TextView(mContext);
            textView.setLayoutParams(lp);
            textView.setTextSize(14);
            textView.setTextColor(getResources().getColor(R.color.text_normal));
            textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            textView.setText(option.content);

            RadioButton radioButton = new RadioButton(mContext);
            // Removing the default radio circle leaves the selector background as the only sign of
            // the checked state.
            radioButton.setButtonDrawable(null);
            radioButton.setBackgroundResource(R.drawable.selector_radiobutton);

            // The button shows the option label and the text next to it shows option.content. The
            // two are paired only by the order they are added.
            radioButton.setText(option.option);
            radioButton.setGravity(Gravity.CENTER);
            radioButton.setLayoutParams(params);

            // RadioGroup gives a child without an id a generated one. onCheckedChanged matches
            // against that id.
            mRadioGroup.addView(radioButton);
            ll_choose.addView(textView);
        }
        // The buttons were just created, so this scan only resets the flag for the new question.
        isChecked = false;
        for (int i = 0; i < mRadioGroup.getChildCount(); i++) {
            final RadioButton child = (RadioButton) mRadioGroup.getChildAt(i);
            if (child.isChecked()) {
                isChecked = true;
                break;
            }
        }
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                isChecked = true;
                // One button was added per option, so looping over the option count covers every
                // child of the group.
                for (int i = 0; i < data.question.get(index).option.size(); i++) {
                    RadioButton child = (RadioButton) mRadioGroup.getChildAt(i);
                    if (child.getId() == checkedId) {
                        // The Answer holds the exam id, the chosen option label and the question
                        // type, the last as a string.
                        GetTestResultBean.Answer answer = new GetTestResultBean.Answer(data.question.get(index).question.examId + "", data.question.get(index).option.get(i).option, data.question.get(index).question.type + "");
                        // Each change of selection replaces the Answer recorded for this question.
                        mGetTestResultBean.data.remove(mAnswers.put(index, answer));
                        mGetTestResultBean.data.add(answer);
                    }
                }

            }
        });

    }


    @Override
    public void onClick(View v) {
        // Branches on the clicked view's id, using the four listeners set in initView.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_latest:
                // Going back from the last question hides submit and shows next again, because
                // only the last question shows submit.
                if (index > 0) {
                    --index;
                    bindData2view(data, index);
                    bt_next.setVisibility(View.VISIBLE);
                    bt_submit.setVisibility(View.GONE);
                }
                break;
            case R.id.bt_next:
                LogUtils.loge("选中的按钮" + isChecked);
                // Picks up a selection made without firing the listener.
                for (int i = 0; i < mRadioGroup.getChildCount(); i++) {
                    final RadioButton child = (RadioButton) mRadioGroup.getChildAt(i);
                    if (child.isChecked()) {
                        isChecked = true;
                        break;
                    }
                }
                // With nothing checked and no answer recorded yet, the current question is
                // recorded with an empty option string before moving on.
                if (!isChecked && !mAnswers.containsKey(index)) {
                    GetTestResultBean.Answer answer = new GetTestResultBean.Answer(data.question.get(index).question.examId + "", "", data.question.get(index).question.type + "");
                    // Storing the empty Answer in mAnswers lets a later selection on this question
                    // replace it through the listener's put-and-remove.
                    mAnswers.put(index, answer);
                    mGetTestResultBean.data.add(answer);
                }
                // On the last question the index stays put.
                if (index < data.question.size() - 1) {
                    ++index;
                    bindData2view(data, index);
                }
                // Example: with 5 questions, clicking next on index 3 moves to index 4, which
                // equals 4, so next is swapped for submit.
                if (index == data.question.size() - 1) {
                    bt_next.setVisibility(View.GONE);
                    bt_submit.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.bt_submit:
                // The last question gets the same skipped-answer handling as the next button,
                // since next is hidden there.
                for (int i = 0; i < mRadioGroup.getChildCount(); i++) {
                    final RadioButton child = (RadioButton) mRadioGroup.getChildAt(i);
                    if (child.isChecked()) {
                        isChecked = true;
                        break;
                    }
                }
                if (!isChecked && !mAnswers.containsKey(index)) {
                    GetTestResultBean.Answer answer = new GetTestResultBean.Answer(data.question.get(index).question.examId + "", "", data.question.get(index).question.type + "");
                    mAnswers.put(index, answer);
                    mGetTestResultBean.data.add(answer);
                }
                endTime = System.currentTimeMillis();
                // Whole minutes and leftover seconds, as the result screen splits them at the colon.
                // For example, 125000 ms gives "2:5".
                String min = ((endTime-startTime)/1000/60)+"";
                String sec = ((endTime-startTime)/1000%60)+"";
                // Must be set before the request below, because the bean is sent as it stands.
                mGetTestResultBean.setTimeCost(min+":"+sec);
                LogUtils.loge("即将传递的参数" + mGetTestResultBean.data.size() + " " + mGetTestResultBean.toString());
                // The server (ability/save) scores the answers; its reply goes to the result screen.
                mPresenter.testResultRequest(mGetTestResultBean);


                break;
            default:
                break;
        }

    }

    /**
     * 当题目索引是最后一个，将右箭头改为提交按钮的icon，否则设置为向下的箭头，第一个的时候显示灰色的向上箭头
     *
     * @param index
     */
    private void setButtonImage(int index) {
        // The first question shows the gray up arrow.
        if (index == 0) {
            bt_latest.setBackgroundResource(R.drawable.up_gray);
        } else {
            bt_latest.setBackgroundResource(R.drawable.up_light);
        }

        // Reads the data field, not bindData2view's parameter. This works because returnReadTest
        // stores the field before the first bind.
        if (index == data.question.size() - 1) {
            bt_next.setBackgroundResource(R.drawable.submit);
        } else {
            bt_next.setBackgroundResource(R.drawable.down_light);
        }

    }
}
