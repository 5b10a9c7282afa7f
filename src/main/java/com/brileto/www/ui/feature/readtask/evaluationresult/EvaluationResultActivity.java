/*
 * Shows the outcome of a reading test from data passed in the starting intent: the overall score
 * drawn as digit images, a comment, the time taken, a bean message and, in extreme-test mode,
 * three ability scores with bar widths. initView reads the request bean, the result bean and the
 * READ_TYPE extra, sets which sections are visible, then calls setData to fill them. setData also
 * posts a refresh signal over RxBus. The check-wrong button opens CheckWrongActivity with the
 * book, read, type and difficulty values from the request bean. ButterKnife.bind in onCreate fills
 * the view fields through EvaluationResultActivity_ViewBinding.
 */
package com.brileto.www.ui.feature.readtask.evaluationresult;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.DisplayUtil;
import com.brileto.www.R;
import com.brileto.www.app.AppApplication;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.GetTestResultBean;
import com.brileto.www.bean.TestResultBean;
import com.brileto.www.contract.TestResultContract;
import com.brileto.www.ui.feature.checkwrong.CheckWrongActivity;
import com.brileto.www.ui.feature.loveread.model.TestResultModel;
import com.brileto.www.ui.feature.loveread.presenter.TestResultPresenter;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.utils.StringUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 评测书籍结果界面
 */
public class EvaluationResultActivity extends BaseActivity<TestResultPresenter, TestResultModel> implements TestResultContract.View, View.OnClickListener {
    private static final String TAG = "EvaluationResultActivity";
    ImageView mToolbar;
    ImageView iv_bai;
    ImageView iv_shi;
    ImageView iv_ge;
    TextView tv_comment;
    RelativeLayout rl_bg;
    TextView tv_get_score;
    TextView tv_get;
    TextView tv_gaikuo_score;
    TextView tv_gaikuo;
    TextView tv_tuili_score;
    TextView tv_tuili;
    Button bt_check_wrong;
    RelativeLayout rl_score;
    TextView tvAiDouCountMsg;
    ImageView ivAidouLogo;
    RelativeLayout rlAiDouLayout;
    TextView tvMin;
    TextView tvSecond;
    /**
     * Result taken from the "testResultBean" extra; its fields supply every value shown in
     * setData.
     */
    TestResultBean testResult;
    /**
     * READ_TYPE extra: 1 is a book test and 2 an extreme test; it controls the score section and
     * the ability bars.
     */
    private int mType;
    /**
     * Request bean from the "GetTestResultBean" extra; its hard flag controls the bean section,
     * and its ids go to the check-wrong screen.
     */
    private GetTestResultBean mGetTestResultBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EvaluationResultActivity.this.finish();
            }
        });
        bt_check_wrong.setOnClickListener(this);
        //获取传递的GetTestResultBean数据
        mGetTestResultBean = (GetTestResultBean) getIntent().getSerializableExtra("GetTestResultBean");
        Log.e("EvaluationResultActivity", "mGetTestResultBean数据: " + mGetTestResultBean);
        testResult = (TestResultBean) getIntent().getSerializableExtra("testResultBean");
        mType = getIntent().getIntExtra("READ_TYPE", 0);
        // Only types 1 and 2 change visibility; any other value, including the default 0, keeps
        // the layout's own settings. In both handled cases a hard value of 1 hides the bean reward
        // section.
        switch (mType) {
            case 1://书籍评测
                //书籍基础评测
                rl_score.setVisibility(View.GONE);
                if (mGetTestResultBean.getHard() == 1) {
                    rlAiDouLayout.setVisibility(View.GONE);
                } else {
                    rlAiDouLayout.setVisibility(View.VISIBLE);

                }
                break;
            case 2://极致评测
                rl_score.setVisibility(View.VISIBLE);
                if (mGetTestResultBean.getHard() == 1) {
                    rlAiDouLayout.setVisibility(View.GONE);
                } else {
                    rlAiDouLayout.setVisibility(View.VISIBLE);
                }
                break;

        }
        setData(testResult);
    }

    private void setData(TestResultBean testResult) {
        Log.e(TAG, "评测结果为returnTestResultNew: " + testResult.toString());
        LogUtils.loge("评测结果为" + testResult.toString());
        //返回评测结果通知阅读界面刷新
        RxBus.getInstance().post("ReadTaskFragment", true);
        // The average is cut down to a whole number, e.g. 86.9 becomes 86, and its digit count
        // decides which digit images show.
        int score = (int) testResult.avgScore;
        if (!StringUtil.isEmpty(testResult.examCountMsg)) {
            tvAiDouCountMsg.setText(testResult.examCountMsg);
            // An examCountMsg of exactly "0" shows the no-beans icon and any other non-empty text
            // shows the beans icon; empty text leaves both the text and the icon as laid out.
            if ("0".equals(testResult.examCountMsg)) {
                ivAidouLogo.setImageResource(R.drawable.evaluation_result_unbeans_icon);
            } else {
                ivAidouLogo.setImageResource(R.drawable.evaluation_result_beans_icon);
            }
        }
        char[] scores = (score + "").toCharArray();
        // Any three-digit score is drawn as 1, 0, 0, and the check-wrong button is disabled.
        if (scores.length == 3) {
            iv_bai.setVisibility(View.VISIBLE);
            iv_shi.setVisibility(View.VISIBLE);
            iv_ge.setVisibility(View.VISIBLE);
            iv_bai.setImageResource(getResource("icon_1_s"));
            iv_shi.setImageResource(getResource("icon_0_s"));
            iv_ge.setImageResource(getResource("icon_0_s"));
            bt_check_wrong.setBackgroundResource(R.drawable.check_wrong_default_icon);
            bt_check_wrong.setEnabled(false);
        }
        if (scores.length == 1) {
            iv_bai.setVisibility(View.GONE);
            iv_shi.setVisibility(View.GONE);
            iv_ge.setVisibility(View.VISIBLE);
            iv_ge.setImageResource(getResource("icon_" + score + "_s"));
        }
        // Each character picks a drawable by name, e.g. 85 gives icon_8_s and icon_5_s.
        if (scores.length == 2) {
            iv_bai.setVisibility(View.GONE);
            iv_shi.setVisibility(View.VISIBLE);
            iv_ge.setVisibility(View.VISIBLE);
            String shi = String.valueOf(scores[0]);
            String ge = String.valueOf(scores[1]);
            iv_shi.setImageResource(getResource("icon_" + shi + "_s"));
            iv_ge.setImageResource(getResource("icon_" + ge + "_s"));
        }
        tv_comment.setText(testResult.comment);

        String timecost = testResult.timeCost;
        // timeCost must contain a colon, e.g. "03:25" shows 03 and 25; with no colon, split[1]
        // throws.
        String[] split = timecost.split(":");
        String min = split[0];
        String second = split[1];
        tvMin.setText(min);
        tvSecond.setText(second);
        if (mType == 2) {//判断是否为极致评测，是才执行此段代码
            // Bars scale against 200dp: at a density of 2 that is 400px, so a score of 75 gives a
            // 300px bar and 100 fills it.
            int width = DisplayUtil.dip2px(mContext, 200);
            tv_get_score.setText(testResult.knowScore + "");//获知能力得分
            tv_gaikuo_score.setText(testResult.recapitulationScore + "");//概括能力得分
            tv_tuili_score.setText(testResult.inferenceScor + "");//推理能力得分
            int knowScore = (int) (width * testResult.knowScore / 100);//获知能力得分占进度条比例
            int inferenceScor = (int) (width * testResult.inferenceScor / 100);//推理能力得分占进度条比例
            int recapitulationScore = (int) (width * testResult.recapitulationScore / 100);//概括能力得分占进度条比例
            tv_get.setWidth(knowScore);
            tv_tuili.setWidth(inferenceScor);
            tv_gaikuo.setWidth(recapitulationScore);


        }
    }

    //获取图片资源id
    public int getResource(String imageName) {
        Context ctx = AppApplication.getAppContext();
        // The name is looked up at run time in the app's drawable resources through the
        // application context.
        int resId = ctx.getResources().getIdentifier(imageName, "drawable", ctx.getPackageName());
        //如果没有在"drawable"下找到imageName,将会返回0
        return resId;
    }

    /**
     * 改变字体颜色
     *
     * @param color   想要改变的颜色
     * @param content 需要改变颜色的内容
     * @param key     需要改变的关键词
     * @return
     */
    public static SpannableString matcherSearchTitle(int color, String content, String[] key) {
        SpannableString spannableString = new SpannableString(content);
        Pattern p = null;
        Matcher m = null;
        // Each key is compiled as a regular expression, so characters such as . or * act as
        // pattern syntax. Every match of every key gets its own colour span.
        for (int i = 0; i < key.length; i++) {
            p = Pattern.compile(key[i]);
            m = p.matcher(spannableString);
            while (m.find()) {
                int start = m.start();
                int end = m.end();
                spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }




    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluation_result;
    }

    /**
     * The contract callbacks here do nothing; this screen draws only from the intent extras.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void returnTestResult(BaseResponse<TestResultBean> data) {

    }


    @Override
    public void returnTestResultNew(BaseResponse response) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_check_wrong://查看错题
                Bundle bundle = new Bundle();
                // These values come from the request bean, not the result, so the intent must
                // carry that bean.
                bundle.putInt("BOOKID", mGetTestResultBean.getBookId());
                bundle.putInt("READID", mGetTestResultBean.getReadId());
                bundle.putInt("READ_TYPE", mGetTestResultBean.getType());
                bundle.putInt("HARD", mGetTestResultBean.getHard());
                startActivity(CheckWrongActivity.class, bundle);
                break;
        }
    }
}
