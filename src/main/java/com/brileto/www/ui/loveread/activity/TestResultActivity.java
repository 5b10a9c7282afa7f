/*
 * Shows the result of a reading test: it reads a GetTestResultBean from the launching intent, asks
 * the presenter for the result, and fills the screen when the presenter calls back
 * returnTestResult. The average score is drawn as up to three digit images looked up by drawable
 * name, and the comment is set as text. For read type 2 it also shows the time taken and three
 * sub-scores, with bars whose widths scale with each score. The check-wrong button opens
 * MyCheckWrongActivity using ids from the stored bean.
 */
package com.brileto.www.ui.loveread.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.jaydenxiao.common.commonutils.DisplayUtil;
import com.brileto.www.R;
import com.brileto.www.app.AppApplication;
import com.brileto.www.base.BaseActivity;
import com.brileto.www.baseapp.AppManager;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.baserx.RxBus;
import com.brileto.www.bean.GetTestResultBean;
import com.brileto.www.bean.TestResultBean;
import com.brileto.www.ui.aidou.activity.MyCheckWrongActivity;
import com.brileto.www.ui.loveread.contract.TestResultContract;
import com.brileto.www.ui.loveread.model.TestResultModel;
import com.brileto.www.ui.loveread.presenter.TestResultPresenter;
import com.brileto.www.utils.LogUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TestResultActivity extends BaseActivity<TestResultPresenter, TestResultModel> implements TestResultContract.View, View.OnClickListener {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;//标题
    @Bind(R.id.iv_bai)
    ImageView iv_bai;//百位分数
    @Bind(R.id.iv_shi)
    ImageView iv_shi;//十位分数
    @Bind(R.id.iv_ge)
    ImageView iv_ge;//个位分数
    @Bind(R.id.tv_comment)
    TextView tv_comment;//评语
    @Bind(R.id.tv_cost_time)
    TextView tv_cost_time;//答题时间
    @Bind(R.id.rl_bg)
    RelativeLayout rl_bg;//背景
    @Bind(R.id.tv_get_score)
    TextView tv_get_score;//知识分数
    @Bind(R.id.tv_get)
    TextView tv_get;//知识
    @Bind(R.id.tv_gaikuo_score)
    TextView tv_gaikuo_score;//概括分数
    @Bind(R.id.tv_gaikuo)
    TextView tv_gaikuo;//概括
    @Bind(R.id.tv_tuili_score)
    TextView tv_tuili_score;//推理分数
    @Bind(R.id.tv_tuili)
    TextView tv_tuili;//推理
    @Bind(R.id.bt_check_wrong)
    Button bt_check_wrong;//查看错题
    @Bind(R.id.rl_score)
    RelativeLayout rl_score;//分数布局
    /**
     * Set in initView from the intent and read again in onClick, so the button depends on initView
     * having run; a missing extra leaves it null.
     */
    private GetTestResultBean mGetTestResultBean;
    /**
     * READ_TYPE from the intent, 0 when absent. Type 1 hides the time and score block, type 2
     * shows it, and only type 2 fills it in returnTestResult.
     */
    private int mType;


    @Override
    public int getLayoutId() {
        return R.layout.activity_testresult;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model so it can call returnTestResult back on this
        // activity.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {

        //初始化标题
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks AppManager to finish MyReadTestActivity and then finishes this one, so
                // navigating up does not land back on that screen.
                AppManager.getAppManager().finishActivity(MyReadTestActivity.class);
                finish();
            }
        });
        bt_check_wrong.setOnClickListener(this);
        //获得上个页面传进来的备注信息
        mGetTestResultBean = (GetTestResultBean) getIntent().getSerializableExtra("GetTestResultBean");
        //在获得数据以后进行网络请求
        mPresenter.testResultRequest(mGetTestResultBean);
        mType = getIntent().getIntExtra("READ_TYPE", 0);
        // Any value other than 1 or 2 leaves the time text and score layout as the layout file
        // defines them.
        switch (mType) {
            case 1:
                tv_cost_time.setVisibility(View.GONE);
                rl_score.setVisibility(View.GONE);
                break;
            case 2:
                tv_cost_time.setVisibility(View.VISIBLE);
                rl_score.setVisibility(View.VISIBLE);
                break;
            default:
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
    public void returnTestResult(BaseResponse<TestResultBean> baseResponse) {
        LogUtils.loge("评测结果为" + baseResponse.toString());
        // Posts true under the tags refreshReadTask and ReadTaskFragment for any subscribers on
        // those tags, before any view here is updated.
        RxBus.getInstance().post("refreshReadTask", true);
        RxBus.getInstance().post("ReadTaskFragment", true);

        TestResultBean testResultBean = baseResponse.data;
        // The score is split into decimal digits through its string form; for example 87 gives the
        // chars '8' and '7', which select icon_8_s and icon_7_s.
        int svgscore = testResultBean.avgScore;
        String svgscore_string = "" + svgscore;
        char[] svgscores = svgscore_string.toCharArray();
        // With three digits the images are fixed to icon_1_s, icon_0_s and icon_0_s rather than
        // taken from the score's characters.
        if (svgscores.length == 3) {
            iv_bai.setVisibility(View.VISIBLE);
            iv_shi.setVisibility(View.VISIBLE);
            iv_ge.setVisibility(View.VISIBLE);
            iv_bai.setImageResource(getResource("icon_1_s"));
            iv_shi.setImageResource(getResource("icon_0_s"));
            iv_ge.setImageResource(getResource("icon_0_s"));
        }
        // One digit hides the hundreds and tens images; for example 5 shows only icon_5_s.
        if (svgscores.length == 1) {
            iv_bai.setVisibility(View.GONE);
            iv_shi.setVisibility(View.GONE);
            iv_ge.setVisibility(View.VISIBLE);

            iv_ge.setImageResource(getResource("icon_" + svgscore + "_s"));

        }
        if (svgscores.length == 2) {
            iv_bai.setVisibility(View.GONE);
            iv_shi.setVisibility(View.VISIBLE);
            iv_ge.setVisibility(View.VISIBLE);
            String shiwei = String.valueOf(svgscores[0]);
            String gewei = String.valueOf(svgscores[1]);
            iv_shi.setImageResource(getResource("icon_" + shiwei + "_s"));
            iv_ge.setImageResource(getResource("icon_" + gewei + "_s"));
        }

        tv_comment.setText(testResultBean.comment);
        if (mType == 2) {
            // 200dp, converted to pixels, is the full bar width for a score of 100. If that is 600
            // px, knowScore 75 gives 75 * 600 / 100 = 450 px.
            int width = DisplayUtil.dip2px(mContext, 200);
            String cost_time = "用时" + testResultBean.userTime;
            String[] cost = {"时", "分", "秒"};
            // Colors every 时, 分 and 秒 in the time text red; for example in 用时3分20秒 the 分 and 秒 are
            // red and the numbers keep the default color.
            SpannableString cost_string = matcherSearchTitle(getResources().getColor(R.color.red), cost_time, cost);
            // The background width is only logged and does not feed the bar sizes below.
            int wid = rl_bg.getWidth();
            LogUtils.loge("背景宽度为" + wid);
            tv_cost_time.setText(cost_string);
            tv_get_score.setText(testResultBean.knowScore + "");
            tv_gaikuo_score.setText(testResultBean.recapitulationScore + "");
            tv_tuili_score.setText(testResultBean.inferenceScor + "");
            // Multiplies before dividing so integer math keeps precision; dividing by 100 first
            // would give 0 for every score under 100.
            int zhishi = testResultBean.knowScore * width / 100;
            int tuili = testResultBean.inferenceScor * width / 100;
            int gaikuo = testResultBean.recapitulationScore * width / 100;
            tv_get.setWidth(zhishi);
            tv_tuili.setWidth(tuili);
            tv_gaikuo.setWidth(gaikuo);
        }

    }

    //根据图片名字去寻找id
    public int getResource(String imageName) {
        // Uses the application context's resources and package name, so the lookup works the same
        // whichever activity calls it.
        Context ctx = AppApplication.getAppContext();
        //如果没有在"drawable"下找到imageName,将会返回0
        int resId = ctx.getResources().getIdentifier(imageName, "drawable", ctx.getPackageName());

        return resId;
    }

    /**
     * 正则查询可以对字符串某些字段进行颜色的显示
     *
     * @param color   需要变色的颜色
     * @param text    查询的字符串字段
     * @param keyword 查询的字符串
     * @return 着色后的字符串
     */
    public static SpannableString matcherSearchTitle(
            int color, String text, String[] keyword) {
        SpannableString s = new SpannableString(text);
        for (int i = 0; i < keyword.length; i++) {
            // Each keyword is compiled as a regular expression, so characters with regex meaning
            // would not match literally; the keywords passed above are plain characters.
            Pattern p = Pattern.compile(keyword[i]);
            Matcher m = p.matcher(s);
            while (m.find()) {
                int start = m.start();
                int end = m.end();

                // Each match gets its own span object. Exclusive-exclusive means text inserted
                // later at either edge of the match is not colored.
                s.setSpan(new ForegroundColorSpan(color),
                        start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return s;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_check_wrong:
                Bundle bundle = new Bundle();
                // Passes the book id, read id and the bean's own type as extras; this needs
                // mGetTestResultBean, which initView set from the intent.
                bundle.putInt("BOOKID", mGetTestResultBean.getBookId());
                bundle.putInt("READID", mGetTestResultBean.getReadId());
                bundle.putInt("READ_TYPE", mGetTestResultBean.getType());
                startActivity(MyCheckWrongActivity.class, bundle);
                break;
        }
    }
}
