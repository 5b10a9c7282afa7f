/*
 * Builds one pager page per question of a reading test: it shows the book name, a label for the
 * question kind and the question text, then adds option rows as radio buttons or checkboxes
 * according to examType. Each built page appends a new Answer (examId, type, empty answer) to the
 * shared GetTestResultBean, and the option listeners later write the chosen option letters into
 * that same Answer object. While a page is built, the question text and a string of option letters
 * plus contents are saved in SharedPreferences under keys ending in examId. The speaker icon reads
 * them back and posts "playVoice" or "stopVoice" on RxBus, toggled by a static isPlaying flag.
 */
package com.brileto.www.ui.feature.readtask.evaluation.basis;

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
 * Pages come from getView and the page count from getCount; the test data, result bean and ability
 * mode are fixed when the adapter is constructed.
 */
public class BasisTestAdapter extends StaticPagerAdapter {

    private Context mContext;
    private ReadTestBean.ReadTest data;
    private GetTestResultBean mGetTestResultBean;
    /**
     * Starts from the constructor argument and is set to true whenever a single-choice selection
     * changes.
     */
    private boolean isChecked;
    /**
     * When it equals 2, the question text gets an ability tag chosen by question.type (1, 2 or 3);
     * any other value shows the bare question name.
     */
    private int ablityType;
    /**
     * Static, so one play/stop state is shared by every page and every instance of this adapter; a
     * tap on any page's speaker flips it.
     */
    public static boolean isPlaying = false;
    /**
     * Only options starts as ""; str_voice and questionName start as null. options is a scratch
     * buffer for the spoken option text, and questionName is overwritten both while binding and on
     * a speaker tap.
     */
    String str_voice,questionName,options = "";
    private LayoutInflater mLayoutInflater;

    public BasisTestAdapter(Context mContext, ReadTestBean.ReadTest data, int ablityType, GetTestResultBean getTestResultBean, boolean isChecked) {
        this.mContext = mContext;
        this.data = data;
        this.ablityType = ablityType;
        this.mGetTestResultBean = getTestResultBean;
        this.isChecked = isChecked;
        mLayoutInflater = LayoutInflater.from(mContext);
    }


    @Override
    public View getView(ViewGroup container, int position) {
        // Inflated with no parent, so the returned view carries no container layout params until
        // the pager attaches it.
        View view = mLayoutInflater.inflate(R.layout.item_review, null);
        // Binding registers a new Answer in the result bean, so each call to getView for a
        // position adds one more entry.
        bindData2view(data, position, view);
        return view;
    }


    @Override
    public int getCount() {
        // One page per entry in data.question; an empty list gives zero pages.
        return data.question.size();
    }


    /**
     * Fills one page: registers the Answer, wires the speaker button, sets the type label, builds
     * option views through singleChoice or multiChoice, then sets and stores the question text.
     */
    private void bindData2view(final ReadTestBean.ReadTest data, final int position, View view) {
        //保存题目id和题目类型  以及题目语音内容  和选项的语音内容  如果有选项的话
        final GetTestResultBean.Answer answer = new GetTestResultBean.Answer();
        answer.setExamId(data.question.get(position).question.examId + "");
        answer.setAnswer("");
        answer.setType(data.question.get(position).question.type + "");
        // Added before any listener exists; the listeners below keep this same reference, so later
        // selections change the entry already held in mGetTestResultBean.data.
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
                // A tap while isPlaying is true sends a stop with the last built str_voice;
                // otherwise it rebuilds the text and sends a play.
                if (isPlaying){
                    isPlaying = false;
                    //发布事件，停止播放语音
                    RxBus.getInstance().post("stopVoice", new StringTransBean(str_voice,iv_sound));
                }else{
                    isPlaying = true;
                    /**拿到保存的 题目和选项*/
                    questionName = SPUtils.getSharedStringData(mContext, "questionName"+data.question.get(position).question.examId);
                    options = SPUtils.getSharedStringData(mContext,"options"+data.question.get(position).question.examId);
                    // Example: question "Who is the hero?" with options A "Tom" and B "Ann" gives
                    // "Who is the hero?ATomBAnn".
                    str_voice = questionName + options;
                    Log.e("要播放的语音内容str_voice =", str_voice);
                    //发布事件，播放字符串语音
                    RxBus.getInstance().post("playVoice", new StringTransBean(str_voice,iv_sound));
                }
            }
        });


        tv_bookname.setText(data.bookName);
        // examType 1 adds no option views; 2 and 3 build radio buttons; 4 builds checkboxes; any
        // other value leaves the label and option area untouched.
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
        // The stored questionName never carries the ability tag, so the spoken text is the bare
        // question even when the label shows one.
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
            // Every ability type other than 2 shows the question name without a tag.
            tv_question_name.setText(data.question.get(position).question.examName);
            questionName = data.question.get(position).question.examName;
            SPUtils.setSharedStringData(mContext, "questionName"+data.question.get(position).question.examId, questionName);
        }
    }


    /**
     * 多选题
     */
    private void multiChoice(ReadTestBean.ReadTest data, int position, View view,final GetTestResultBean.Answer answer) {
        // Holds the selected option letters in the order they were ticked; it is local to this
        // page, so pages never share selections.
        final List<String> list = new ArrayList<>();
        LinearLayout ll_choice = (LinearLayout) view.findViewById(R.id.ll_choice);
        ll_choice.setOrientation(LinearLayout.VERTICAL);
        LinearLayout ll_choose = (LinearLayout) view.findViewById(R.id.ll_choose);
        RadioGroup rg_choose = (RadioGroup) view.findViewById(R.id.rg_choose);
        // The single-choice containers are hidden because this page shows checkboxes in ll_choice
        // instead.
        ll_choose.setVisibility(View.GONE);
        rg_choose.setVisibility(View.GONE);
        ll_choice.removeAllViews();
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        param.bottomMargin = 20;

        // Clears leftover text so option strings from an earlier page do not leak into this
        // question's stored options.
        if (!StringUtil.isEmpty(options)){
            options = "";
        }
        for (final ReadTestBean.ReadTest.Option option : data.question.get(position).option) {
            View view1 = View.inflate(mContext, R.layout.item_choice, null);
            TextView tv_choice = (TextView) view1.findViewById(R.id.tv_choice);
            tv_choice.setText(option.content + "");
            CheckBox cb_choice = (CheckBox) view1.findViewById(R.id.cb_choice);
            cb_choice.setText(option.option);
            // Builds the spoken option text as letter followed by content for each option, in list
            // order.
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
                    // Strips the brackets of List.toString: ticking A then C gives "[A, C]" and
                    // the answer "A, C"; unticking everything gives "[]" and an empty answer.
                    answer.setAnswer(list.toString().
                            substring(1, list.toString().trim().length() - 1));
                    Log.e("选中的答案answer","answer = "+String.valueOf(answer));
                    LogUtils.loge("选中的答案answer = "+String.valueOf(answer));
                }
            });
            ll_choice.addView(view1, param);
        }
        // Saved under "options" plus examId for the speaker button, then the buffer is emptied for
        // the next page.
        SPUtils.setSharedStringData(mContext, "options"+data.question.get(position).question.examId, options);
        options = "";
    }


    /**
     * 单选
     */
    private void singleChoice(final ReadTestBean.ReadTest data, final int position, View view,final GetTestResultBean.Answer answer) {
        // Builds a radio button per option with its content text beside it; the selected option
        // letter becomes the answer.
        LinearLayout ll_choice = (LinearLayout) view.findViewById(R.id.ll_choice);
        ll_choice.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout ll_choose = (LinearLayout) view.findViewById(R.id.ll_choose);
        final RadioGroup mRadioGroup = (RadioGroup) view.findViewById(R.id.rg_choose);
        ll_choose.removeAllViews();
        mRadioGroup.removeAllViews();
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        param.topMargin = 20;
        // Applied to every radio button; the 50px top and bottom margins space the buttons out
        // vertically inside the group.
        RadioGroup.LayoutParams params_radio = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params_radio.topMargin = 50;
        params_radio.bottomMargin = 50;
        // Weight 1 lets each content text share the free space of ll_choose equally.
        param.weight = 1.0f;

        if (!StringUtil.isEmpty(options)){
            options = "";
        }
        // Radio buttons and text views are added in the same order, so child i of the group
        // matches option i of the question.
        for (ReadTestBean.ReadTest.Option option : data.question.get(position).option) {
            TextView tv = new TextView(mContext);
            tv.setLayoutParams(param);
            tv.setTextSize(14);
            tv.setTextColor(mContext.getResources().getColor(R.color.text_normal));
            tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            tv.setText(option.content + "");
            RadioButton radioBtn = new RadioButton(mContext);
            // 28dp square with the default button drawable removed, so the selector background and
            // the centered option letter show the checked state.
            radioBtn.setWidth(DisplayUtil.dip2px(mContext, 28));
            radioBtn.setHeight(DisplayUtil.dip2px(mContext, 28));
            radioBtn.setButtonDrawable(null);
            radioBtn.setBackgroundResource(R.drawable.selector_radiobutton);
            radioBtn.setText(option.option);
            options = options + option.option + option.content;
            radioBtn.setTextColor(mContext.getResources().getColor(R.color.text_normal));
            radioBtn.setGravity(Gravity.CENTER);
            radioBtn.setLayoutParams(params_radio);
            // The buttons are given no id here; RadioGroup generates one for a child RadioButton
            // without an id, which is what checkedId is compared against.
            mRadioGroup.addView(radioBtn);
            ll_choose.addView(tv);
        }
        // Stores the option text for the speaker button, then empties the buffer so the next page
        // starts clean.
        SPUtils.setSharedStringData(mContext, "options"+data.question.get(position).question.examId, options);
        Log.e("保存的选项为 = ",SPUtils.getSharedStringData(mContext,"options"+data.question.get(position).question.examId));
        options = "";
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                isChecked = true;
                // Scans the group children by index to find the one whose id equals checkedId; the
                // option at that index supplies the answer, e.g. the second button gives
                // option.get(1).option.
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
