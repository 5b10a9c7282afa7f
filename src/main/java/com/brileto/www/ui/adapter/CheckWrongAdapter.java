/*
 * Builds one read-only pager page per entry in a wrong-question list. Each page is inflated fresh
 * and filled by bindData2view with the book name, a question-type label, the question text, an
 * ability tag when the page type is 2, and the stored answer. The option rows come from
 * singleChoice or multiChoice, which tick the options found in the question's errorAnswer. Every
 * checkbox is made non-clickable, so the pages only display answers.
 */
package com.brileto.www.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.brileto.www.R;
import com.brileto.www.bean.WrongTestListBean;

public class CheckWrongAdapter extends StaticPagerAdapter {
    /**
     * 上下文
     */
    private Context mContext;
    /**
     * 主要数据
     */
    private WrongTestListBean.WrongTestList data;
    /**
     * 页面类型，为2时显示能力方向
     */
    private int type;

    private LayoutInflater mLayoutInflater;

    public CheckWrongAdapter(Context context, WrongTestListBean.WrongTestList data, int type) {
        mContext = context;
        this.data = data;
        this.type = type;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public View getView(ViewGroup container, final int position) {

        // A new page is inflated on every call, with no parent, so no views are reused between
        // pages.
        View view = mLayoutInflater.inflate(R.layout.page_checkwrong_new, null);
        bindData2view(data, position, view);
        return view;
    }

    /**
     * 返回页面数量
     *
     * @return
     */
    @Override
    public int getCount() {
        // The page count equals the question list's size, so data and its questionList must be
        // non-null.
        return data.questionList.size();
    }

    /**
     * 填充数据到界面
     *
     * @param data
     * @param position
     * @param view
     */
    private void bindData2view(WrongTestListBean.WrongTestList data, int position, View view) {
        TextView tvBookname = (TextView) view.findViewById(R.id.tv_bookname);
        TextView tvChoosetype = (TextView) view.findViewById(R.id.tv_choosetype);        //题目类型
        TextView tvQuestionName = (TextView) view.findViewById(R.id.tv_question_name);
        //设置能力方向的标题
        TextView tvQuestionTag = (TextView) view.findViewById(R.id.tv_question_type);

        //设置正确答案界面参数
        LinearLayout rightLayout = (LinearLayout) view.findViewById(R.id.ll_right_answer);
        // The answer section is always shown on these pages.
        rightLayout.setVisibility(View.VISIBLE);
        TextView tvRightAnswer = (TextView) view.findViewById(R.id.tv_rightanswer);
        tvBookname.setText(data.bookName);
        // examType 1 sets only the label and builds no option rows, 2 and 3 share singleChoice,
        // and 4 uses multiChoice. Any other value leaves both the label and the option area as
        // inflated.
        switch (data.questionList.get(position).question.examType) {
            case 1:
                tvChoosetype.setText("简答题");
                break;
            case 2:
                tvChoosetype.setText("判断题");
                singleChoice(data, position, view);
                break;
            case 3:
                tvChoosetype.setText("选择题");
                singleChoice(data, position, view);
                break;
            case 4:
                tvChoosetype.setText("多选题");
                multiChoice(data, position, view);
                break;

        }
        //能力方向
        if (type == 2) {
            // With page type 2, the tag and the question text are set only for question.type 1, 2
            // or 3; any other value leaves both empty.
            switch (data.questionList.get(position).question.type) {
                case 1:
                    tvQuestionTag.setText("[获知能力]");
                    tvQuestionName.setText(data.questionList.get(position).question.examName);
                    break;
                case 2:
                    tvQuestionTag.setText("[概括能力]");
                    tvQuestionName.setText(data.questionList.get(position).question.examName);
                    break;
                case 3:
                    tvQuestionTag.setText("[推理能力]");
                    tvQuestionName.setText(data.questionList.get(position).question.examName);
                    break;
            }
        } else {
            tvQuestionName.setText(data.questionList.get(position).question.examName);
        }

        // The answer text comes from the list entry, not from its question object.
        tvRightAnswer.setText(data.questionList.get(position).answer);

    }

    /**
     * 多选题
     *
     * @param data
     * @param position
     * @param view
     */
    private void multiChoice(WrongTestListBean.WrongTestList data, int position, View view) {
        StringBuilder rightBuilder = new StringBuilder();

        LinearLayout llYuan = (LinearLayout) view.findViewById(R.id.ll_choice);
        llYuan.setOrientation(LinearLayout.VERTICAL);
        //先移除原有View
        llYuan.removeAllViews();
        // One params object is reused for every option row: full width and height, with a 20 pixel
        // bottom margin.
        LinearLayout.LayoutParams paChooseTop = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        paChooseTop.bottomMargin = 20;

        // The comma-separated errorAnswer is joined without separators, so "A,C" becomes "AC". A
        // substring test then ticks options "A" and "C" and leaves "B" unticked.
        String[] choiceRight = data.questionList.get(position).question.errorAnswer.trim().split(",");
        for (String s : choiceRight) {
            rightBuilder.append(s);
        }

        for (WrongTestListBean.Option option : data.questionList.get(position).option) {
            View childview = View.inflate(mContext, R.layout.item_choice, null);
            //添加选项
            TextView tvChooseTop = (TextView) childview.findViewById(R.id.tv_choice);
            tvChooseTop.setText(option.content); //选项

            CheckBox cbChooseTop = (CheckBox) childview.findViewById(R.id.cb_choice);

            cbChooseTop.setText(option.option);
            // Made non-clickable so the tick reflects only the stored answer and cannot be
            // changed.
            cbChooseTop.setClickable(false);
            if (rightBuilder.toString().contains(option.option)) {
                cbChooseTop.setChecked(true);
            } else {
                cbChooseTop.setChecked(false);
            }
            llYuan.addView(childview, paChooseTop);

        }

    }

    /**
     * 单选题--加载视图
     *
     * @param data
     * @param position
     * @param view
     */
    private void singleChoice(WrongTestListBean.WrongTestList data, int position, View view) {
        LinearLayout llYuan1 = (LinearLayout) view.findViewById(R.id.ll_choice);

        llYuan1.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams paPopTop = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        paPopTop.topMargin = 20;

        RadioGroup.LayoutParams radioLayoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        radioLayoutParams.topMargin = 50;
        radioLayoutParams.bottomMargin = 50;

        // Every option row shares these params: full width, wrap height, a 20 pixel top margin and
        // weight 1.
        paPopTop.weight = 1;
        //获取错误答案
        String rightAnswer = data.questionList.get(position).question.errorAnswer;

        for (WrongTestListBean.Option option : data.questionList.get(position).option) {
            //添加选项
            View childview = View.inflate(mContext, R.layout.item_checkwrong, null);
            CheckBox cbChoose = (CheckBox) childview.findViewById(R.id.cb_choice);
            cbChoose.setText(option.option);
            final TextView tvPopTop = (TextView) childview.findViewById(R.id.tv_content);
            tvPopTop.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            // Appending an empty string turns a null content into the text "null" rather than
            // failing.
            tvPopTop.setText(option.content + "");
            cbChoose.setClickable(false);
            if (option.option.equals(rightAnswer)) {
                cbChoose.setChecked(true);
            } else {
                cbChoose.setChecked(false);
            }
            llYuan1.addView(childview, paPopTop);
        }
    }
}
