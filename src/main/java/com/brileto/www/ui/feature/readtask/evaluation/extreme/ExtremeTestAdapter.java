/*
 * Builds one quiz page per question for a rolling view pager: each page shows the book name, the
 * question type and text, and either radio buttons (judgement and single choice) or check boxes
 * (multiple choice). Binding a page appends an answer record for that question to the shared
 * GetTestResultBean, and the choice listeners then write the learner's picks into that record. The
 * question text and the joined option letters and contents are saved in shared preferences under
 * keys built from the examId. The sound button reads them back and posts a play or stop request
 * over RxBus. The static isPlaying flag decides which of the two requests a tap sends, for every
 * page at once.
 */
package com.brileto.www.ui.feature.readtask.evaluation.extreme;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.DisplayUtil;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.brileto.www.R;
import com.brileto.www.bean.GetTestResultBean;
import com.brileto.www.bean.ReadTestBean;
import com.brileto.www.bean.StringTransBean;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *    desc   :  极致评测ViewPager适配器
 */
public class ExtremeTestAdapter extends StaticPagerAdapter {

    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * Test holding the book name and the question list; the number of questions is the number of
     * pages.
     */
    private ReadTestBean.ReadTest data;
    /**
     * Mode switch: 2 puts an ability label before each question name, and any other value shows
     * the bare name.
     */
    private int ablityType;
    /**
     * Shared result holder: each bound page appends one Answer to its data list, and the choice
     * listeners fill that Answer in later.
     */
    private GetTestResultBean mGetTestResultBean;
    /**
     * Set to true once a radio choice is picked on a single-choice page; the check-box listener
     * does not touch it, because its own isChecked parameter shadows this field.
     */
    private boolean isChecked;

    /**
     * Static, so one play/stop state is shared by every page and every adapter instance, and each
     * tap on any sound icon flips it.
     */
    public static boolean isPlaying = false;
    /**
     * Text last posted to start playback; a stop request sends this same text.
     */
    String str_voice;
    /**
     * Scratch field shared by all pages and overwritten on every bind; the click handler reloads
     * it from preferences by examId before use.
     */
    String questionName;
    /**
     * Accumulator: the choice builders clear it, build it up as letter plus content for each
     * option, save it and clear it again.
     */
    String  options = "";

    public ExtremeTestAdapter(Context context, ReadTestBean.ReadTest data, int ablityType, GetTestResultBean getTestResultBean,boolean isChecked) {
        this.mContext = context;
        this.data = data;
        this.ablityType = ablityType;
        this.mGetTestResultBean = getTestResultBean;
        this.isChecked = isChecked;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public View getView(ViewGroup container, int position) {
        View view = mLayoutInflater.inflate(R.layout.item_review, null);
        bindData2view(data, position, view);
        return view;
    }

    @Override
    public int getCount() {
        // One page per question in the test.
        return data.question.size();
    }

    private void bindData2view(final ReadTestBean.ReadTest data, final int position, View view) {
        // A fresh answer with an empty reply is recorded before any choice is made, so an
        // unanswered question still appears in the result with its examId and type. Each call for
        // a position appends another record.
        GetTestResultBean.Answer answer = new GetTestResultBean.Answer();
        answer.setExamId(data.question.get(position).question.examId + "");
        answer.setAnswer("");
        answer.setType(data.question.get(position).question.type + "");
        mGetTestResultBean.data.add(answer);

        TextView tv_bookname = (TextView) view.findViewById(R.id.tv_bookname);
        TextView tv_choosetype = (TextView) view.findViewById(R.id.tv_choosetype);
        TextView tv_question_name = (TextView) view.findViewById(R.id.tv_question_name);
        LinearLayout ll_right_answer = (LinearLayout) view.findViewById(R.id.ll_right_answer);
        ll_right_answer.setVisibility(View.GONE);
        final ImageView iv_sound = (ImageView) view.findViewById(R.id.iv_sound);

        iv_sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //判断是否需要停止播放
                if (isPlaying) {
                    isPlaying = false;
                    RxBus.getInstance().post("stopVoice", new StringTransBean(str_voice, iv_sound));

                } else {
                    isPlaying = true;
                    // Both reads use this page's examId, so the spoken text belongs to the tapped
                    // question even though questionName and options are shared fields that other
                    // pages overwrite.
                    questionName = SPUtils.getSharedStringData(mContext, "questionName" + data.question.get(position).question.examId);

                    options = SPUtils.getSharedStringData(mContext, "options" + data.question.get(position).question.examId);

                    // Question text is followed directly by the options, e.g. "Sky color?" with A
                    // "blue" and B "red" gives "Sky color?AblueBred".
                    str_voice = questionName+options;
                    Log.e("要播放的语音内容str_voice =",str_voice);
                    RxBus.getInstance().post("playVoice", new StringTransBean(str_voice, iv_sound));


                }
            }
        });
        tv_bookname.setText(data.bookName);

        // Types 2 and 3 both use radio buttons and type 4 uses check boxes. Type 1, and any other
        // value, builds no choice views and saves no options entry here.
        switch (data.question.get(position).question.examType) {//题目类型
            case 1://简答题
                tv_choosetype.setText("简答题");
                break;
            case 2://判断题
                tv_choosetype.setText("判断题");
                singleChoice(data, position, view, answer);
                break;
            case 3://选择题
                tv_choosetype.setText("选择题");
                singleChoice(data, position, view, answer);
                break;
            case 4://多选题
                tv_choosetype.setText("多选题");
                multiChoice(data, position, view, answer);
                break;
        }

        // In this mode only question types 1 to 3 get a label and have their name saved; any other
        // type leaves the question text view unset and saves no questionName.
        if (ablityType == 2) {//极致评测模式
            switch (data.question.get(position).question.type) {
                case 1:
                    tv_question_name.setText("[获知能力]" + data.question.get(position).question.examName);
                    questionName = data.question.get(position).question.examName;
                    SPUtils.setSharedStringData(mContext,"questionName"+data.question.get(position).question.examId, questionName);

                    break;
                case 2:
                    tv_question_name.setText("[概括能力]" + data.question.get(position).question.examName);
                    questionName = data.question.get(position).question.examName;
                    SPUtils.setSharedStringData(mContext,"questionName"+data.question.get(position).question.examId, questionName);

                    break;
                case 3:
                    tv_question_name.setText("[推理能力]" + data.question.get(position).question.examName);
                    questionName = data.question.get(position).question.examName;
                    SPUtils.setSharedStringData(mContext,"questionName"+data.question.get(position).question.examId, questionName);
                    break;
            }
        } else {
            // Any mode other than 2 shows the bare question name and always saves it for the sound
            // button.
            tv_question_name.setText(data.question.get(position).question.examName);
            questionName = data.question.get(position).question.examName;
            SPUtils.setSharedStringData(mContext,"questionName"+data.question.get(position).question.examId, questionName);
        }
    }

    private void multiChoice(final ReadTestBean.ReadTest data, final int position, View view, final GetTestResultBean.Answer answer) {
        // Letters of the boxes checked right now, in the order they were checked rather than in
        // option order.
        final List list = new ArrayList();
        LinearLayout ll_choice = (LinearLayout) view.findViewById(R.id.ll_choice);
        ll_choice.setOrientation(LinearLayout.VERTICAL);

        LinearLayout ll_choose = (LinearLayout) view.findViewById(R.id.ll_choose);
        RadioGroup rg_choose = (RadioGroup) view.findViewById(R.id.rg_choose);
        // The radio area is hidden because this question lists check boxes in ll_choice instead.
        ll_choose.setVisibility(View.GONE);
        rg_choose.setVisibility(View.GONE);

        ll_choice.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);//最外层ll_option布局中的布局参数，宽，高
        params.bottomMargin = 20;

        // Leftover text from another page is dropped, so the saved entry covers only this
        // question's options.
        if(!StringUtil.isEmpty(options))
            options="";

        for (final ReadTestBean.ReadTest.Option option : data.question.get(position).option) {
            View child = View.inflate(mContext, R.layout.item_choice, null);
            final TextView tv_choice = (TextView) child.findViewById(R.id.tv_choice);    //tv_choice为选项的内容
            tv_choice.setText("" + option.content);

            CheckBox cb_choice = (CheckBox) child.findViewById(R.id.cb_choice);
            cb_choice.setText(option.option);//cb_choice为选项的对应字母

            // Letter and content are joined with no separator: A "blue" then B "red" gives
            // "AblueBred".
            options +=option.option+option.content;
            cb_choice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    //这个集合专门存放多选按钮点击的选项
                    if (isChecked) {//多选按钮是已经选上的状态
                        list.add(option.option);
                        Log.e("选中的答案answer", "list = " + String.valueOf(list));


                    } else {//多选按钮是取消的状态
                        // remove(Object) drops the matching letter; a box adds its letter only
                        // when it turns checked, so the list holds it at most once.
                        list.remove(option.option);
                    }
                    String anwser = list.toString();
                    // List.toString gives "[A, C]", and cutting off the first and last characters
                    // leaves "A, C". With nothing checked, "[]" becomes "", which puts back the
                    // empty answer.
                    String real_anwser = anwser.substring(1, anwser.trim().length() - 1);
                    answer.setAnswer(real_anwser);
                    Log.e("选中的答案answer", "answer = " + String.valueOf(answer));
                    LogUtils.loge("选中的答案answer = " + String.valueOf(answer));
                }
            });

            ll_choice.addView(child, params);
        }

        // Saved before the reset below, so the sound button can find this question's option text
        // by its examId.
        SPUtils.setSharedStringData(mContext, "options" + data.question.get(position).question.examId, options);
        options = "";

    }

    private void singleChoice(final ReadTestBean.ReadTest data, final int position, View view, final GetTestResultBean.Answer answer) {
        LinearLayout ll_choice1 = (LinearLayout) view.findViewById(R.id.ll_choice);
        ll_choice1.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout ll_choose = (LinearLayout) view.findViewById(R.id.ll_choose);
        final RadioGroup rg_choose = (RadioGroup) view.findViewById(R.id.rg_choose);
        // Both containers are emptied so that child index p in the listener below lines up with
        // option index p.
        ll_choose.removeAllViews();
        rg_choose.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);//最外层ll_option布局中的布局参数，宽，高
        params.topMargin = 20;
        //RadioGroup中RadioButton的布局参数
        RadioGroup.LayoutParams params_radiogroup = new RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params_radiogroup.topMargin = 50;
        params_radiogroup.bottomMargin = 50;
        // Each option text gets an equal weight share of the ll_choose row.
        params.weight = 1;

        if(!StringUtil.isEmpty(options))
            options="";

        for (int i = 0; i < data.question.get(position).option.size(); i++) {

            TextView tv = new TextView(mContext);
            tv.setLayoutParams(params);
            tv.setTextSize(14);
            tv.setTextColor(mContext.getResources().getColor(R.color.text_normal));
            tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            tv.setText("" + data.question.get(position).option.get(i).content);
            final RadioButton rb = new RadioButton(mContext);
            rb.setWidth(DisplayUtil.dip2px(mContext, 28));
            rb.setHeight(DisplayUtil.dip2px(mContext, 28));
            // The default radio circle is removed, and the selector background shows the checked
            // state behind the option letter.
            rb.setButtonDrawable(null);
            rb.setBackgroundResource(R.drawable.selector_radiobutton);
            rb.setText(data.question.get(position).option.get(i).option);

            options +=data.question.get(position).option.get(i).option+data.question.get(position).option.get(i).content;


            rb.setTextColor(mContext.getResources().getColor(R.color.text_normal));
            rb.setGravity(Gravity.CENTER);
            rb.setLayoutParams(params_radiogroup);
            // Buttons are added in option order, so child index equals option index. None is given
            // an id here, so RadioGroup gives each one a generated id, and that id is what
            // checkedId carries.
            rg_choose.addView(rb);
            ll_choose.addView(tv);

        }

        SPUtils.setSharedStringData(mContext, "options" + data.question.get(position).question.examId, options);
        Log.e("保存的选项为 = ", SPUtils.getSharedStringData(mContext,"options"+data.question.get(position).question.examId));
        options = "";


        // Finds the checked button by scanning the children, then saves the letter of the option
        // at the same index as the whole answer. A later pick replaces the earlier one.
        rg_choose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            public void onCheckedChanged(RadioGroup group, int checkedId) {
                isChecked = true;
                for (int p = 0; p < data.question.get(position).option.size(); p++) {
                    RadioButton rb = (RadioButton) rg_choose.getChildAt(p);

                    if (rb.getId() == checkedId) {//选中的RadioButton的id等于RadioGroup中选中的RadioButton的id
                        answer.setAnswer(data.question.get(position).option.get(p).option);
                    }
                }
            }
        });
    }


}
