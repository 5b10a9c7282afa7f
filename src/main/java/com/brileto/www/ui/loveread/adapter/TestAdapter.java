/*
 * Builds the pages of a reading test for a rolling view pager, with one freshly inflated page per
 * question in the ReadTest. Each page creates an Answer record with an empty answer and appends it
 * to the shared GetTestResultBean. It then builds either radio-style single-choice options or
 * checkbox multi-choice options whose listeners write the chosen letters into that record. The
 * type passed to the constructor only decides whether question text is prefixed with an ability
 * label.
 */
package com.brileto.www.ui.loveread.adapter;

import android.content.Context;
import android.support.annotation.IdRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jaydenxiao.common.commonutils.DisplayUtil;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.brileto.www.R;
import com.brileto.www.bean.GetTestResultBean;
import com.brileto.www.bean.ReadTestBean;

import java.util.ArrayList;
import java.util.List;

public class TestAdapter extends StaticPagerAdapter {
    private Context mContext;
    private ReadTestBean.ReadTest data;
    private int type;
    private GetTestResultBean mGetTestResultBean;
    private boolean isChecked;
    private LayoutInflater mLayoutInflater;

    /**
     * bean must already have a non-null data list, because every page built appends an answer to
     * it.
     */
    public TestAdapter(Context context, ReadTestBean.ReadTest data, int type, GetTestResultBean bean, boolean isChecked) {
        mContext = context;
        this.data = data;
        this.type = type;
        this.mGetTestResultBean = bean;
        this.isChecked = isChecked;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(ViewGroup container, int position) {
        View view = mLayoutInflater.inflate(com.brileto.www.R.layout.page_checkwrong, null);
        bindData2view(data, position, view);
        return view;
    }

    @Override
    public int getCount() {
        // One page per question; data and data.question must be non-null before the pager asks for
        // the count.
        return data.question.size();
    }

    private void bindData2view(final ReadTestBean.ReadTest data, final int index, View view) {

        // The record is stored with an empty answer before any option is touched, so a question
        // the user never answers still appears in the result with ""; one entry is appended on
        // each getView call.
        final GetTestResultBean.Answer answer = new GetTestResultBean.Answer();
        answer.setExamId(data.question.get(index).question.examId + "");
        answer.setAnswer("");
        answer.setType(data.question.get(index).question.type + "");
        mGetTestResultBean.data.add(answer);

        TextView tv_bookname = (TextView) view.findViewById(R.id.tv_bookname);
        TextView tv_choosetype = (TextView) view.findViewById(R.id.tv_choosetype);
        TextView tv_question_name = (TextView) view.findViewById(R.id.tv_question_name);

        LinearLayout ll_right_answer = (LinearLayout) view.findViewById(R.id.ll_right_answer);
        ll_right_answer.setVisibility(View.GONE);

        //书名
        tv_bookname.setText(data.bookName);
        final int examtype = data.question.get(index).question.examType;
        // examType 1 is labelled short-answer and gets no option widgets; 2 (true/false) and 3
        // (choice) share the single-choice layout, and 4 (multi-select) uses checkboxes.
        switch (examtype) {
            case 1:
                tv_choosetype.setText("简答题");
                break;
            case 2:
                tv_choosetype.setText("判断题");
                singleChoice(data, index, view, answer);
                break;
            case 3:
                tv_choosetype.setText("选择题");
                singleChoice(data, index, view, answer);
                break;
            case 4:
                tv_choosetype.setText("多选题");
                multiChoice(data, index, view, answer);
                break;
        }

        //类型2时在问题前显示能力标签
        if (type == 2) {
            final int type = data.question.get(index).question.type;
            switch (type) {
                case 1:
                    tv_question_name.setText("[获知能力]" + data.question.get(index).question.examName);
                    break;
                case 2:
                    tv_question_name.setText("[概括能力]" + data.question.get(index).question.examName);
                    break;
                case 3:
                    tv_question_name.setText("[推理能力]" + data.question.get(index).question.examName);
                    break;
            }
        } else {
            tv_question_name.setText(data.question.get(index).question.examName);
        }
    }


    /**
     * 多选填充选项
     *
     * @param data
     * @param index
     */
    private void multiChoice(final ReadTestBean.ReadTest data, final int index, View view, final GetTestResultBean.Answer answer) {
        // Holds the checked option letters in the order they were checked; it is created per page,
        // so selections never leak between questions.
        final List<String> list = new ArrayList<>();

        LinearLayout ll_choice = (LinearLayout) view.findViewById(R.id.ll_choice);
        ll_choice.setOrientation(LinearLayout.VERTICAL);

        LinearLayout ll_choose = (LinearLayout) view.findViewById(R.id.ll_choose);
        RadioGroup mRadioGroup = (RadioGroup) view.findViewById(R.id.rg_choose);

        // The radio-style rows used by single choice are hidden so only the vertical checkbox list
        // shows.
        ll_choose.setVisibility(View.GONE);
        mRadioGroup.setVisibility(View.GONE);

        ll_choice.removeAllViews();
        final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        lp.bottomMargin = 20;
        for (final ReadTestBean.ReadTest.Option option : data.question.get(index).option) {
            View item = View.inflate(mContext, R.layout.item_choice, null);
            TextView tv_choice = (TextView) item.findViewById(R.id.tv_choice);
            tv_choice.setText(option.content);
            CheckBox cb_choice = (CheckBox) item.findViewById(R.id.cb_choice);
            cb_choice.setText(option.option);

            cb_choice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        list.add(option.option);
                    } else {
                        list.remove(option.option);
                    }
                    // The answer is the list's toString without its brackets: checking C then A
                    // gives "[C, A]", stored as "C, A", and unchecking everything gives "[]",
                    // stored as "".
                    answer.setAnswer(list.toString().substring(1, list.toString().trim().length() - 1));
                }
            });

            ll_choice.addView(item, lp);
        }
    }

    /**
     * 单选填充选项
     *
     * @param data
     * @param index
     */
    private void singleChoice(final ReadTestBean.ReadTest data, final int index, View view, final GetTestResultBean.Answer answer) {

        final LinearLayout ll_choice = (LinearLayout) view.findViewById(R.id.ll_choice);
        ll_choice.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout ll_choose = (LinearLayout) view.findViewById(R.id.ll_choose);
        final RadioGroup mRadioGroup = (RadioGroup) view.findViewById(R.id.rg_choose);

        // Labels go into ll_choose and buttons into rg_choose in the same loop, so the i-th label
        // and the i-th radio button belong to the same option.
        ll_choose.removeAllViews();
        mRadioGroup.removeAllViews();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.bottomMargin = 20;
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.MATCH_PARENT);
        params.bottomMargin = 20;
        // Weight 1 makes each label share the row width equally with the others.
        lp.weight = 1.0f;

        for (ReadTestBean.ReadTest.Option option : data.question.get(index).option) {

            TextView textView = new TextView(mContext);
            textView.setLayoutParams(lp);
            textView.setTextSize(14);
            textView.setTextColor(mContext.getResources().getColor(R.color.text_normal));
            textView.setGravity(Gravity.LEFT | Gravity.CENTER);
            textView.setText(option.content);

            RadioButton radioButton = new RadioButton(mContext);
            radioButton.setWidth(DisplayUtil.dip2px(mContext, 28));
            radioButton.setHeight(DisplayUtil.dip2px(mContext, 28));
            // The default radio circle is removed; the selector background draws the state and the
            // option letter is the button's text.
            radioButton.setButtonDrawable(null);
            radioButton.setBackgroundResource(R.drawable.selector_radiobutton);
            radioButton.setText(option.option);
            radioButton.setTextColor(mContext.getResources().getColor(R.color.text_normal));
            radioButton.setGravity(Gravity.CENTER);
            radioButton.setLayoutParams(params);

            mRadioGroup.addView(radioButton);
            ll_choose.addView(textView);
        }

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                isChecked = true;
                // The checked button is found by comparing each child's id with checkedId, which
                // relies on the group's children being in the same order as the option list, as
                // the loop above adds them.
                for (int i = 0; i < data.question.get(index).option.size(); i++) {
                    RadioButton child = (RadioButton) mRadioGroup.getChildAt(i);
                    if (child.getId() == checkedId) {
                        answer.setAnswer(data.question.get(index).option.get(i).option);
                    }
                }
            }
        });

    }
}
