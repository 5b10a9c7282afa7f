/*
 * Builds one page of a challenge test for each question, using the challenge layouts, and fills in
 * the book name, a question-kind label, the question text and option rows as radio buttons or
 * checkboxes according to examType. Each built page appends a new Answer (examId, type, empty
 * answer) to the shared GetTestResultBean; the option listeners then update that same object when
 * the user picks options. The question text and a string of option letters plus contents are
 * stored in SharedPreferences under keys ending in examId. The speaker icon reads them back and
 * posts "playVoice" or "stopVoice" on RxBus, switched by a static isPlaying flag.
 */
package com.brileto.www.ui.feature.readtask.evaluation.challenge;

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
 * The pager pulls pages from getView and their number from getCount; the data, result bean and
 * ability mode are given once in the constructor.
 */
public class ChallengeTestAdapter extends StaticPagerAdapter {

    private Context mContext;
    private ReadTestBean.ReadTest data;
    private GetTestResultBean mGetTestResultBean;
    /**
     * Takes the constructor value and becomes true on any change of a single-choice selection.
     */
    private boolean isChecked;
    /**
     * A value of 2 prefixes the question with an ability tag picked by question.type (1, 2 or 3);
     * other values show the plain question name.
     */
    private int ablityType;
    /**
     * Static, so every page and every instance of this adapter share one play/stop state; any
     * speaker tap flips it.
     */
    public static boolean isPlaying = false;
    /**
     * Only options is initialised to ""; str_voice and questionName are null at first. options
     * serves as a scratch buffer for the spoken option text.
     */
    String str_voice,questionName,options = "";
    private LayoutInflater mLayoutInflater;

    public ChallengeTestAdapter(Context mContext, ReadTestBean.ReadTest data, int ablityType, GetTestResultBean getTestResultBean, boolean isChecked) {
        this.mContext = mContext;
        this.data = data;
        this.ablityType = ablityType;
        this.mGetTestResultBean = getTestResultBean;
        this.isChecked = isChecked;
        mLayoutInflater = LayoutInflater.from(mContext);
    }


    @Override
    public View getView(ViewGroup container, int position) {
        // Inflated without a parent, so container layout params apply only once the pager attaches
        // the returned view.
        View view = mLayoutInflater.inflate(R.layout.item_challenge_test, null);
        // Each call creates and registers another Answer for this position in the result bean.
        bindData2view(data, position, view);
        return view;
    }


    @Override
    public int getCount() {
        // Page count equals the number of questions; no questions means no pages.
        return data.question.size();
    }


    /**
     * Fills a page: registers an Answer, wires the speaker, sets the type label, builds option
     * views, then shows and stores the question text.
     */
    private void bindData2view(final ReadTestBean.ReadTest data, final int position, View view) {
        //保存题目id和题目类型  以及题目语音内容  和选项的语音内容  如果有选项的话
        final GetTestResultBean.Answer answer = new GetTestResultBean.Answer();
        answer.setExamId(data.question.get(position).question.examId + "");
        answer.setAnswer("");
        answer.setType(data.question.get(position).question.type + "");
        // The same Answer reference is captured by the option listeners, so selections made later
        // change this entry inside mGetTestResultBean.data.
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
                // While playing, a tap posts stop with the last built str_voice; otherwise it
                // rebuilds the spoken text and posts play.
                if (isPlaying){
                    isPlaying = false;
                    //发布事件，停止播放语音
                    RxBus.getInstance().post("stopVoice", new StringTransBean(str_voice,iv_sound));
                }else{
                    isPlaying = true;
                    /**拿到保存的 题目和选项*/
                    questionName = SPUtils.getSharedStringData(mContext, "questionName"+data.question.get(position).question.examId);
                    options = SPUtils.getSharedStringData(mContext,"options"+data.question.get(position).question.examId);
                    // Example: question "Where is it?" with options A "Home" and B "School" gives
                    // "Where is it?AHomeBSchool".
                    str_voice = questionName + options;
                    Log.e("要播放的语音内容str_voice =", str_voice);
                    //发布事件，播放字符串语音
                    RxBus.getInstance().post("playVoice", new StringTransBean(str_voice,iv_sound));
                }
            }
        });


        tv_bookname.setText(data.bookName);
        // examType 1 builds no option views, 2 and 3 use radio buttons, 4 uses checkboxes;
        // unlisted values leave label and option area as inflated.
        switch (data.question.get(position).question.examType) {
            case 1:
                tv_choosetype.setText("简答题");
                break;
            case 2:
                tv_choosetype.setText("判断题");
                singleChoice(data, position, view, answer);
                break;
            case 3:
                tv_choosetype.setText("选择题");
                singleChoice(data, position, view, answer);
                break;
            case 4:
                tv_choosetype.setText("多选题");
                multiChoice(data, position, view,answer);
                break;
        }
        // The tag is only shown on screen; the stored questionName is the plain examName, so
        // speech never includes the tag.
        if (ablityType == 2) {
            switch (data.question.get(position).question.type) {
                case 1:
                    tv_question_name.setText("[获知能力]" + data.question.get(position).question.examName);
                    questionName = data.question.get(position).question.examName;
                    SPUtils.setSharedStringData(mContext, "questionName"+data.question.get(position).question.examId, questionName);

                    break;
                case 2:
                    tv_question_name.setText("[概括能力]" + data.question.get(position).question.examName);
                    questionName = data.question.get(position).question.examName;
                    SPUtils.setSharedStringData(mContext, "questionName"+data.question.get(position).question.examId, questionName);

                    break;
                case 3:
                    tv_question_name.setText("[推理能力]" + data.question.get(position).question.examName);
                    questionName = data.question.get(position).question.examName;
                    SPUtils.setSharedStringData(mContext, "questionName"+data.question.get(position).question.examId, questionName);

                    break;
            }
        } else {
            // Any ability type other than 2 shows and stores the question name untagged.
            tv_question_name.setText(data.question.get(position).question.examName);
            questionName = data.question.get(position).question.examName;
            SPUtils.setSharedStringData(mContext, "questionName"+data.question.get(position).question.examId, questionName);
        }
    }


    /**
     * 多选题
     */
    private void multiChoice(ReadTestBean.ReadTest data, int position, View view,final GetTestResultBean.Answer answer) {
        // Letters of ticked options in tick order; each page has its own list.
        final List<String> list = new ArrayList<>();
        LinearLayout ll_choice = (LinearLayout) view.findViewById(R.id.ll_choice);
        ll_choice.setOrientation(LinearLayout.VERTICAL);
        LinearLayout ll_choose = (LinearLayout) view.findViewById(R.id.ll_choose);
        RadioGroup rg_choose = (RadioGroup) view.findViewById(R.id.rg_choose);
        // Hides the single-choice containers, since checkboxes are placed in ll_choice.
        ll_choose.setVisibility(View.GONE);
        rg_choose.setVisibility(View.GONE);
        ll_choice.removeAllViews();
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        param.bottomMargin = 20;

        // Resets the buffer so text from an earlier page cannot carry into this question.
        if (!StringUtil.isEmpty(options)){
            options = "";
        }
        for (final ReadTestBean.ReadTest.Option option : data.question.get(position).option) {
            // Uses the challenge checkbox row layout, which supplies tv_choice and cb_choice.
            View view1 = View.inflate(mContext, R.layout.item_chanllenge_choice, null);
            TextView tv_choice = (TextView) view1.findViewById(R.id.tv_choice);
            tv_choice.setText(option.content + "");
            CheckBox cb_choice = (CheckBox) view1.findViewById(R.id.cb_choice);
            cb_choice.setText(option.option);
            // Appends letter then content for each option, in list order, to form the spoken
            // option text.
            options = options + option.option + option.content;
            cb_choice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        //选中的答案
                        list.add(option.option);
                        Log.e("选中的答案answer","list = "+String.valueOf(list));
                    } else {
                        //取消选中的答案
                        list.remove(option.option);
                    }
                    // Drops the brackets from List.toString: ticked B and D give "[B, D]" and the
                    // answer "B, D"; an empty list gives "".
                    answer.setAnswer(list.toString().
                            substring(1, list.toString().trim().length() - 1));
                    Log.e("选中的答案answer","answer = "+String.valueOf(answer));
                    LogUtils.loge("选中的答案answer = "+String.valueOf(answer));
                }
            });
            ll_choice.addView(view1, param);
        }
        // Stored under "options" plus examId for the speaker, then the buffer is cleared.
        SPUtils.setSharedStringData(mContext, "options"+data.question.get(position).question.examId, options);
        options = "";
    }


    /**
     * 单选
     */
    private void singleChoice(final ReadTestBean.ReadTest data, final int position, View view,final GetTestResultBean.Answer answer) {
        // Builds radio buttons with content texts beside them; the selected button's option letter
        // becomes the answer.
        LinearLayout ll_choice = (LinearLayout) view.findViewById(R.id.ll_choice);
        ll_choice.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout ll_choose = (LinearLayout) view.findViewById(R.id.ll_choose);
        final RadioGroup mRadioGroup = (RadioGroup) view.findViewById(R.id.rg_choose);
        ll_choose.removeAllViews();
        mRadioGroup.removeAllViews();
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        param.topMargin = 20;
        // Shared by every radio button; the 50px margins separate the buttons vertically.
        RadioGroup.LayoutParams params_radio = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params_radio.topMargin = 50;
        params_radio.bottomMargin = 50;
        // Weight 1 lets the content texts split the free space of ll_choose evenly.
        param.weight = 1.0f;

        if (!StringUtil.isEmpty(options)){
            options = "";
        }
        // Buttons and texts are added in matching order, so group child i corresponds to option i.
        for (ReadTestBean.ReadTest.Option option : data.question.get(position).option) {
            TextView tv = new TextView(mContext);
            tv.setLayoutParams(param);
            tv.setTextSize(14);
            tv.setTextColor(mContext.getResources().getColor(R.color.text_normal));
            tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            tv.setText(option.content + "");
            RadioButton radioBtn = new RadioButton(mContext);
            // A 28dp square without the default button drawable, so the selector background and
            // centered letter show the state.
            radioBtn.setWidth(DisplayUtil.dip2px(mContext, 28));
            radioBtn.setHeight(DisplayUtil.dip2px(mContext, 28));
            radioBtn.setButtonDrawable(null);
            radioBtn.setBackgroundResource(R.drawable.selector_radiobutton);
            radioBtn.setText(option.option);
            options = options + option.option + option.content;
            radioBtn.setTextColor(mContext.getResources().getColor(R.color.text_normal));
            radioBtn.setGravity(Gravity.CENTER);
            radioBtn.setLayoutParams(params_radio);
            // No id is set; RadioGroup generates ids for RadioButton children lacking one, and
            // those ids are what checkedId carries.
            mRadioGroup.addView(radioBtn);
            ll_choose.addView(tv);
        }
        // Saves the option text for the speaker, then empties the buffer for the next page.
        SPUtils.setSharedStringData(mContext, "options"+data.question.get(position).question.examId, options);
        Log.e("保存的选项为 = ",SPUtils.getSharedStringData(mContext,"options"+data.question.get(position).question.examId));
        options = "";
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                isChecked = true;
                // Finds the child whose id equals checkedId and copies that index's option letter
                // into the answer, e.g. the first button gives option.get(0).option.
                for (int i = 0; i < data.question.get(position).option.size(); i++) {
                    RadioButton radioButton = (RadioButton) mRadioGroup.getChildAt(i);
                    if (radioButton.getId() == checkedId) {
                        answer.setAnswer(data.question.get(position).option.get(i).option);
                    }
                }
            }
        });
    }
}
