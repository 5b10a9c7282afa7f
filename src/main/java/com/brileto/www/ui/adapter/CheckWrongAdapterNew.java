/*
 * Builds one pager page per question from a single WrongTestList that holds a book name and a
 * question list. getCount sizes the pager from that list, and getView inflates a new page on every
 * call before bindData2view fills it. Each page gets the correct answer, the book name, a
 * question-kind label chosen by examType, and the question name. A bracketed ability label is
 * added only when the adapter's type is 2. Options are built by singleChoice for examType 2 and 3,
 * which marks the option equal to errorAnswer, and by multiChoice for examType 4, which marks
 * every option letter found in the comma-separated errorAnswer.
 */
package com.brileto.www.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.brileto.www.R;
import com.brileto.www.bean.WrongTestListBean;

public class CheckWrongAdapterNew extends StaticPagerAdapter {
    /**
     * Shared by every page. It must be non-null with a non-null questionList, because getCount
     * reads the list's size directly.
     */
    private WrongTestListBean.WrongTestList data;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Display mode passed in by the caller. Only the value 2 changes anything: it adds the ability
     * label in front of the question name.
     */
    private int type;

    public CheckWrongAdapterNew(Context context, WrongTestListBean.WrongTestList list, int type) {
        this.mContext = context;
        this.data = list;
        this.type = type;
        this.mLayoutInflater = LayoutInflater.from(this.mContext);
    }

    /**
     * Inflates with a null parent and reuses no view, so each call builds and binds a separate
     * page for that position.
     */
    public View getView(ViewGroup viewGroup, int position) {
        View inflate = this.mLayoutInflater.inflate(R.layout.page_checkwrong_new, null);
        bindData2view(this.data, position, inflate);
        return inflate;
    }

    /**
     * An empty questionList gives zero pages. The position handed to getView and the bind methods
     * is an index into this list.
     */
    public int getCount() {
        return this.data.questionList.size();
    }

    private void bindData2view(WrongTestListBean.WrongTestList wrongTestList, int position, View view) {
        TextView tvBookName = (TextView) view.findViewById(R.id.tv_bookname);
        TextView tvChooseType = (TextView) view.findViewById(R.id.tv_choosetype);
        TextView tvQuestionName = (TextView) view.findViewById(R.id.tv_question_name);
        TextView tvQuestionType = (TextView) view.findViewById(R.id.tv_question_type);
        // The right-answer row is forced visible on every page, whatever its visibility is in the
        // layout.
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_right_answer);
        linearLayout.setVisibility(View.VISIBLE);
        ((TextView) view.findViewById(R.id.tv_rightanswer)).setText(wrongTestList.questionList.get(position).answer);
        tvBookName.setText(wrongTestList.bookName);
        // examType picks the label and the option layout. Type 1 sets only the label and builds no
        // options. Types 2 and 3 go through singleChoice, and type 4 goes through multiChoice. Any
        // other value leaves tvChooseType unchanged and adds no option rows.
        int examType = wrongTestList.questionList.get(position).question.examType;
        if (examType != 1) {
            if (examType != 2) {
                if (examType != 3) {
                    if (examType == 4) {
                        tvChooseType.setText("多选题");
                        multiChoice(wrongTestList, position, view);
                    }
                } else {
                    tvChooseType.setText("选择题");
                    singleChoice(wrongTestList, position, view);
                }
            } else {
                tvChooseType.setText("判断题");
                singleChoice(wrongTestList, position, view);
            }
        } else {
            tvChooseType.setText("简答题");
        }
        // With type 2, questionType 1, 2 or 3 sets a bracketed label and then the name. Any other
        // questionType leaves both the label and the question name unset, whereas the else branch
        // always sets the name.
        if (this.type == 2) {
            int questionType = wrongTestList.questionList.get(position).question.type;
            if (questionType != 1) {
                if (questionType != 2) {
                    if (questionType == 3) {
                        tvQuestionType.setText("[推理能力]");
                        tvQuestionName.setText(wrongTestList.questionList.get(position).question.examName);
                    }
                } else {
                    tvQuestionType.setText("[概括能力]");
                    tvQuestionName.setText(wrongTestList.questionList.get(position).question.examName);
                }
            } else {
                tvQuestionType.setText("[获知能力]");
                tvQuestionName.setText(wrongTestList.questionList.get(position).question.examName);
            }
        } else {
            tvQuestionName.setText(wrongTestList.questionList.get(position).question.examName);
        }
    }

    private void multiChoice(WrongTestListBean.WrongTestList wrongTestList, int position, View view) {
        StringBuilder sb = new StringBuilder();
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_choice);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Clears the container before adding rows, so binding the same view twice does not stack a
        // second set of options.
        linearLayout.removeAllViews();
        // -1 is MATCH_PARENT for both width and height. Each option row also gets a 20px bottom
        // margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        layoutParams.bottomMargin = 20;
        // errorAnswer must be non-null. For example, " A,C " is trimmed and split into ["A","C"],
        // then joined without commas into "AC", which the contains check below searches.
        String[] split = wrongTestList.questionList.get(position).question.errorAnswer.trim().split(",");
        for (String append : split) {
            sb.append(append);
        }
        for (WrongTestListBean.Option next : wrongTestList.questionList.get(position).option) {
            View inflate = View.inflate(this.mContext, R.layout.item_choice_new, null);
            ((TextView) inflate.findViewById(R.id.tv_choice)).setText(next.content);
            ImageView ivChoice = (ImageView) inflate.findViewById(R.id.iv_choice);
            ImageView ivWrong = (ImageView) inflate.findViewById(R.id.iv_wrong);
            String optionName = next.option;
            int optionIndex = -1;
            // The hashCode of a one-character string equals its char code, so 65 to 68 match "A"
            // to "D", and equals confirms the match. Any other option letter leaves optionIndex at
            // -1 and no letter icon set.
            int hashCode = optionName.hashCode();
            if (hashCode != 65) {
                if (hashCode != 66) {
                    if (hashCode != 67) {
                        if (hashCode == 68 && optionName.equals("D")) {
                            optionIndex = 3;
                        }
                    } else if (optionName.equals("C")) {
                        optionIndex = 2;
                    }
                } else if (optionName.equals("B")) {
                    optionIndex = 1;
                }
            } else if (optionName.equals("A")) {
                optionIndex = 0;
            }
            if (optionIndex == 0) {
                ivChoice.setImageResource(R.drawable.answer_a);
            } else if (optionIndex == 1) {
                ivChoice.setImageResource(R.drawable.answer_b);
            } else if (optionIndex == 2) {
                ivChoice.setImageResource(R.drawable.answer_c);
            } else if (optionIndex == 3) {
                ivChoice.setImageResource(R.drawable.answer_d);
            }
            // This is a substring test on the joined letters. With "AC", options A and C show the
            // wrong mark while B and D stay INVISIBLE, which keeps their space so the rows stay
            // aligned.
            if (sb.toString().contains(next.option)) {
                ivWrong.setVisibility(View.VISIBLE);
            } else {
                ivWrong.setVisibility(View.INVISIBLE);
            }
            linearLayout.addView(inflate, layoutParams);
        }
    }

    /**
     * Adds rows to ll_choice without clearing it first. It relies on the page having just been
     * inflated, which getView provides on every call.
     */
    private void singleChoice(WrongTestListBean.WrongTestList wrongTestList, int position, View view) {
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_choice);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Width is MATCH_PARENT (-1) and height is WRAP_CONTENT (-2). Weight 1 lets the option
        // rows share the container's vertical space equally.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.topMargin = 20;
        RadioGroup.LayoutParams radioParams = new RadioGroup.LayoutParams(-1, -1);
        radioParams.topMargin = 50;
        radioParams.bottomMargin = 50;
        layoutParams.weight = 1.0f;
        String errorAnswer = wrongTestList.questionList.get(position).question.errorAnswer;
        String answer = wrongTestList.questionList.get(position).answer;
        for (WrongTestListBean.Option next : wrongTestList.questionList.get(position).option) {
            View inflate = View.inflate(this.mContext, R.layout.item_checkwrong_new, null);
            ImageView ivChoice = (ImageView) inflate.findViewById(R.id.iv_choice);
            ImageView ivWrong = (ImageView) inflate.findViewById(R.id.iv_wrong);
            String optionName = next.option;
            int optionIndex = -1;
            int hashCode = optionName.hashCode();
            if (hashCode != 65) {
                if (hashCode != 66) {
                    if (hashCode != 67) {
                        if (hashCode == 68 && optionName.equals("D")) {
                            optionIndex = 3;
                        }
                    } else if (optionName.equals("C")) {
                        optionIndex = 2;
                    }
                } else if (optionName.equals("B")) {
                    optionIndex = 1;
                }
            } else if (optionName.equals("A")) {
                optionIndex = 0;
            }
            if (optionIndex == 0) {
                ivChoice.setImageResource(R.drawable.answer_a);
            } else if (optionIndex == 1) {
                ivChoice.setImageResource(R.drawable.answer_b);
            } else if (optionIndex == 2) {
                ivChoice.setImageResource(R.drawable.answer_c);
            } else if (optionIndex == 3) {
                ivChoice.setImageResource(R.drawable.answer_d);
            }
            TextView textView = (TextView) inflate.findViewById(R.id.tv_content);
            // 3 is the value of Gravity.LEFT, so option text is left-aligned and centered
            // vertically.
            textView.setGravity(Gravity.CENTER_VERTICAL | 3);
            textView.setText(next.content + "");
            // This is an exact string match. errorAnswer "B" marks only option B, and a
            // comma-separated value such as "A,B" marks none.
            if (next.option.equals(errorAnswer)) {
                ivWrong.setVisibility(View.VISIBLE);
            } else {
                ivWrong.setVisibility(View.INVISIBLE);
            }
            linearLayout.addView(inflate, layoutParams);
        }
    }
}
