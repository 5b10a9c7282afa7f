/*
 * Builds one pager page per wrong-answer question, showing the book name, question kind, question
 * text, the student's marked choice and the correct answer. getView inflates a fresh page for each
 * position and hands it to bindData2view. bindData2view reads the question's examType and passes
 * the page to singleChoice (types 2 and 3) or multiChoice (type 4). Those methods fill the option
 * containers from the question's option list and mark the choice stored in errorAnswer. The type
 * field only decides whether the question text gets an ability-tag prefix.
 */
package com.brileto.www.ui.loveread.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.brileto.www.R;
import com.brileto.www.bean.WrongTestListBean;

/**
 * 查看错题
 */
public class CheckWrongAdapter extends StaticPagerAdapter {

    private Context mContext;
    /**
     * Holds the whole wrong-test set; page i shows questionList.get(i), so the page count follows
     * this list's size.
     */
    private WrongTestListBean.WrongTestList data;
    private LayoutInflater mLayoutInflater;  //填充器
    /**
     * Only the value 2 changes the output: it prefixes the question text with the question's
     * ability tag.
     */
    private int type;

    public CheckWrongAdapter(Context mContext, WrongTestListBean.WrongTestList data, int type) {
        this.mContext = mContext;
        this.data = data;
        this.type = type;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        View view;
        // Each page is inflated anew with no parent, so removeAllViews in the helpers only clears
        // views added earlier to this same page.
        view = mLayoutInflater.inflate(R.layout.page_checkwrong, null);
        bindData2view(data, position, view);
        return view;
    }

    @Override
    public int getCount() {
        // One page per question; an empty questionList gives a pager with no pages.
        return data.questionList.size();
    }

    private void bindData2view(WrongTestListBean.WrongTestList data, int i, View view) {
        TextView tv_bookname = (TextView) view.findViewById(R.id.tv_bookname);
        TextView tv_choosetype = (TextView) view.findViewById(R.id.tv_choosetype);
        TextView tv_question_name = (TextView) view.findViewById(R.id.tv_question_name);
        LinearLayout ll_right_answer = (LinearLayout) view.findViewById(R.id.ll_right_answer);  //正确答案布局
        // The correct-answer row is always made visible, whatever the question kind.
        ll_right_answer.setVisibility(View.VISIBLE);
        TextView tv_rightanswer = (TextView) view.findViewById(R.id.tv_rightanswer);
        tv_bookname.setText(data.bookName);
        //题目类型 1简答题,2判断题,3选择题,4多选题
        int examtype = data.questionList.get(i).question.examType;
        // For examType 1 and any value outside 1 to 4, no option views are built and the
        // containers keep the layout's defaults.
        switch (examtype) {
            case 1:
                tv_choosetype.setText("简答题");
                break;
            case 2:
                tv_choosetype.setText("判断题");
                singleChoice(data, i, view);
                break;
            case 3:
                tv_choosetype.setText("选择题");
                singleChoice(data, i, view);
                break;
            case 4:
                tv_choosetype.setText("多选题");
                multiChoice(data, i, view);
                break;
        }

        // Any question type other than 1 to 3 matches no case, so the question name is left unset.
        if (type == 2) {
            //答题类型 1:获知能力, 2:概括能力, 3:推理能力
            int answertype = data.questionList.get(i).question.type;
            switch (answertype) {
                case 1:
                    tv_question_name.setText("[获知能力]" + data.questionList.get(i).question.examName);
                    break;
                case 2:
                    tv_question_name.setText("[概括能力]" + data.questionList.get(i).question.examName);
                    break;
                case 3:
                    tv_question_name.setText("[推理能力]" + data.questionList.get(i).question.examName);
                    break;
            }
        } else {
            tv_question_name.setText(data.questionList.get(i).question.examName);
        }
        //正确答案
        tv_rightanswer.setText(data.questionList.get(i).answer);
    }


    //多选题处理
    private void multiChoice(WrongTestListBean.WrongTestList data, int i, View view) {
        // Gathers the student's multi-choice answer as one string of option codes, used below for
        // substring matching.
        StringBuffer sb = new StringBuffer();
        LinearLayout ll_choice = (LinearLayout) view.findViewById(R.id.ll_choice);  //装答案以及多选的容器
        ll_choice.setOrientation(LinearLayout.VERTICAL);   //设置为竖向
        LinearLayout ll_choose = (LinearLayout) view.findViewById(R.id.ll_choose); //单选时的选项容器
        RadioGroup mRadioGroup = (RadioGroup) view.findViewById(R.id.rg_choose); //单选时的选项码容器
        // Multi-choice shows checkbox rows in ll_choice, so the single-choice text column and
        // radio column are hidden.
        ll_choose.setVisibility(View.GONE);
        mRadioGroup.setVisibility(View.GONE);
        ll_choice.removeAllViews();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.bottomMargin = 20;
        //处理当前的选择题（多选）的答案
        String errorAnswer = data.questionList.get(i).question.errorAnswer;
        //多选时的答案字符串转为字符串数组  “A，C”-->[A,C]
        String[] split = errorAnswer.trim().split(",");
        //再拼接成 “AC”
        for (int j = 0; j < split.length; j++) {
            // The commas are dropped, so "A,C" becomes "AC". Only the ends are trimmed: in "A, C"
            // the inner space stays and gives "A C".
            sb.append(split[j]);
        }
        //多选的数据
        for (final WrongTestListBean.Option datum : data.questionList.get(i).option) {
            View item = View.inflate(mContext, R.layout.item_choice, null);
            TextView tv_choice = (TextView) item.findViewById(R.id.tv_choice);   //单选/多选答案描述
            tv_choice.setText(datum.content);
            CheckBox cb_choice = (CheckBox) item.findViewById(R.id.cb_choice);//单选/多选的选项码
            cb_choice.setText(datum.option);
            // Matching is by substring: with "AC", option "C" is checked and option "B" is not.
            if (sb.toString().contains(datum.option)) {
                cb_choice.setChecked(true);
            } else {
                cb_choice.setChecked(false);
            }
            ll_choice.addView(item, lp);
        }
    }

    //单选题处理
    private void singleChoice(WrongTestListBean.WrongTestList data, int i, View view) {
        LinearLayout ll_choice = (LinearLayout) view.findViewById(R.id.ll_choice);  //装答案以及多选的容器
        LinearLayout ll_choose = (LinearLayout) view.findViewById(R.id.ll_choose); //单选时的选项容器
        RadioGroup mRadioGroup = (RadioGroup) view.findViewById(R.id.rg_choose); //单选时的选项码容器
        // Lays the radio column and the option-text column side by side.
        ll_choice.setOrientation(LinearLayout.HORIZONTAL);   //设置为横向
        ll_choose.removeAllViews();
        mRadioGroup.removeAllViews();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.bottomMargin = 20;
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.bottomMargin = 20;
        // The weight applies only to the option TextViews; the radio buttons use params.
        lp.weight = 1;

        //处理当前的选择题（单选）的答案
        String errorAnswer = data.questionList.get(i).question.errorAnswer;

        //单选的数据
        for (final WrongTestListBean.Option datum : data.questionList.get(i).option) {
            TextView textView = new TextView(mContext);
            textView.setLayoutParams(lp);
            textView.setTextSize(14);
            textView.setTextColor(mContext.getResources().getColor(R.color.text_normal));
            textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT); //设置里面的内容不居中
            textView.setText(datum.content);  //设置试题说明
            RadioButton radioButton = new RadioButton(mContext);
            // The buttons are disabled, unclickable and have no button drawable, so they only show
            // the marked choice through the selector background.
            radioButton.setEnabled(false);
            radioButton.setButtonDrawable(null);
            radioButton.setBackgroundResource(R.drawable.selector_radiobutton);
            radioButton.setText(datum.option);
            radioButton.setTextColor(mContext.getResources().getColor(R.color.text_normal));
            radioButton.setGravity(Gravity.CENTER); //字体布局居中
            radioButton.setLayoutParams(params);
            radioButton.setClickable(false);
            // Needs an exact match with the stored answer; errorAnswer is not trimmed here.
            if (datum.option.equals(errorAnswer)) {
                radioButton.setChecked(true);
            }
            // The radio column and the text column get one entry per option in the same order, so
            // each code sits beside its text.
            mRadioGroup.addView(radioButton);
            ll_choose.addView(textView);
        }
    }
}
