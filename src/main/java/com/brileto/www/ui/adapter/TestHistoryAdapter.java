/*
 * Supplies one page per test-history entry to a pager that reviews answered exam questions.
 * getView inflates item_testhistory, and bindData2view fills in the title, the correct answer and
 * a type label. It then hands the view to singleChoice or multiChoice, chosen by exam type, to
 * build the option rows. Every option is shown read-only, and options flagged as answers are
 * pre-checked. The adapter keeps the caller's list, so the list's size drives getCount and each
 * position indexes straight into it.
 */
package com.brileto.www.ui.adapter;

import android.content.Context;
import android.util.Log;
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
import com.brileto.www.bean.TestHistory;

import java.util.ArrayList;
import java.util.List;

public class TestHistoryAdapter extends StaticPagerAdapter {
    private static final String TAG = "ArticleDetailAdapter";
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Held by reference from the constructor, so any position passed to getView must be below this
     * list's size.
     */
    private List<TestHistory.TestHistoryData> data;
    boolean isChecked;

    /**
     * The context is kept both for inflating pages and for building option views in code.
     */
    public TestHistoryAdapter(Context c, List<TestHistory.TestHistoryData> data) {
        this.mContext = c;
        this.data = data;
        mLayoutInflater = LayoutInflater.from(c);
    }

    @Override
    public View getView(ViewGroup container, int position) {
        // A fresh view is inflated for every page with attachToRoot false, so the returned view is
        // not yet a child of container.
        View view = mLayoutInflater.inflate(R.layout.item_testhistory, container, false);
        bindData2view(data, position, view);
        return view;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    private void bindData2view(List<TestHistory.TestHistoryData> data, int position, View view) {
        TextView tv_titletype = view.findViewById(R.id.tv_titletype);
        TextView tv_question_name = view.findViewById(R.id.tv_question_name);
        TextView tv_title_name = view.findViewById(R.id.tv_title_name);
        LinearLayout ll_right_answer = view.findViewById(R.id.ll_right_answer);
        // The correct-answer row is forced visible whatever the layout declares.
        ll_right_answer.setVisibility(View.VISIBLE);
        TextView tv_rightanswer = view.findViewById(R.id.tv_rightanswer);
        // Logs the correct answer at error level on every bind.
        Log.e(TAG, "正确答案 = " + data.get(position).getCorrectAnswer());
        tv_rightanswer.setText(data.get(position).getCorrectAnswer());
        tv_title_name.setText(data.get(position).getExamTitle());
        int examType = data.get(position).getExamType();
        Log.e(TAG, "examType = " + examType);
        // Type 1 builds radio options and type 2 builds checkboxes. Any other value leaves the
        // option containers as the layout inflated them, with only the title and correct answer
        // filled and the type label left as the layout declares it.
        switch (examType) {
            case 1:
                tv_titletype.setText("单选题");
                singleChoice(data, position, view);
                break;
            case 2:
                tv_titletype.setText("多选题");
                multiChoice(data, position, view);
                break;
            default:
                break;
        }
    }

    /**
     * Lays out one checkbox row per option, stacked vertically in ll_choice, and hides the
     * single-choice containers so only this list shows.
     */
    private void multiChoice(List<TestHistory.TestHistoryData> testList, final int position, View view) {
        // Collects option contents as checkboxes change; it is local to this call, so each page
        // has its own list.
        final List<String> list = new ArrayList<>();
        LinearLayout ll_choice = view.findViewById(R.id.ll_choice);
        ll_choice.setOrientation(LinearLayout.VERTICAL);
        LinearLayout ll_choose = view.findViewById(R.id.ll_choose);
        final RadioGroup rg_choose = view.findViewById(R.id.rg_choose);
        ll_choose.setVisibility(View.GONE);
        rg_choose.setVisibility(View.GONE);

        //先把数据清除掉,防止重复Item
        ll_choice.removeAllViews();
        // One params object is shared by every row added below, so each row gets the same 20
        // bottom margin and full-parent size.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        params.bottomMargin = 20;

        // One row is built for each option, whatever the number of entries in the option list.
        for (TestHistory.ExamOptions option : testList.get(position).examOptions) {
            if (testList.get(position).examOptions.size() != 3) {
                View choice = View.inflate(mContext, R.layout.item_choice, null);
                TextView tv_choice = choice.findViewById(R.id.tv_choice);
                tv_choice.setText(option.optionContent);
                final CheckBox cb_choice = choice.findViewById(R.id.cb_choice);
                // Rows are not clickable, so each checkbox shows the stored answer rather than
                // taking input.
                cb_choice.setClickable(false);
                // getIsAnswer must not be null here or equals throws; only the exact string Y
                // counts as an answer, so y or Yes stay unchecked.
                if (option.getIsAnswer().equals("Y")) {
                    cb_choice.setChecked(true);
                }
                cb_choice.setText(option.seqNum);
                // The listener is attached after setChecked, so pre-checking an answer does not
                // add it to list; with clicks disabled it can fire only on later programmatic
                // changes.
                cb_choice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            list.add(option.optionContent);
                        } else {
                            list.remove(option.optionContent);
                        }
                    }
                });
                ll_choice.addView(choice, params);
            }
            if (testList.get(position).examOptions.size() == 3) {
                View choice = View.inflate(mContext, R.layout.item_choice, null);
                TextView tv_choice = choice.findViewById(R.id.tv_choice);
                tv_choice.setText(option.optionContent);
                final CheckBox cb_choice = choice.findViewById(R.id.cb_choice);
                cb_choice.setClickable(false);
                if (option.getIsAnswer().equals("Y")) {
                    cb_choice.setChecked(true);
                }
                cb_choice.setText(option.seqNum);
                cb_choice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            list.add(option.optionContent);
                        } else {
                            list.remove(option.optionContent);
                        }
                    }
                });

                ll_choice.addView(choice, params);
            }
        }
    }

    /**
     * Builds two parallel columns, one RadioButton in rg_choose and one text view in ll_choose per
     * option, so the i-th button lines up with the i-th option text.
     */
    private void singleChoice(List<TestHistory.TestHistoryData> testList, final int position, View view) {
        LinearLayout ll_choice = view.findViewById(R.id.ll_choice);
        // ll_choice only has its orientation changed here; its children are left as they are.
        ll_choice.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout ll_choose = view.findViewById(R.id.ll_choose);
        final RadioGroup rg_choose = view.findViewById(R.id.rg_choose);

        //先把数据清除掉,防止重复Item
        ll_choose.removeAllViews();
        rg_choose.removeAllViews();
        LinearLayout.LayoutParams tv_layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT); //设置布局参数
        // Every option text shares this params object with a top margin of 20, while every button
        // shares one with 60 above and 60 below.
        tv_layoutParams.topMargin = 20;
        RadioGroup.LayoutParams rb_layoutParams = new RadioGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        rb_layoutParams.topMargin = 60;
        rb_layoutParams.bottomMargin = 60;
        // Weight 1 on each text makes the options split the free space of ll_choose equally along
        // its orientation.
        tv_layoutParams.weight = 1;
        for (TestHistory.ExamOptions option : testList.get(position).examOptions) {
            TextView textView = new TextView(mContext);
            textView.setLayoutParams(tv_layoutParams);
            textView.setTextSize(14);
            textView.setTextColor(mContext.getResources().getColor(R.color.text_normal));
            textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL); //左对齐
            // Appending an empty string turns the content into a String, so a null content shows
            // as the text null.
            textView.setText(option.optionContent + "");
            final RadioButton radioButton = new RadioButton(mContext);
            // Width and height both come from DisplayUtil.dip2px with 28, giving a square button.
            radioButton.setWidth(DisplayUtil.dip2px(mContext, 28));
            radioButton.setHeight(DisplayUtil.dip2px(mContext, 28));
            // Removing the default button drawable leaves selector_radiobutton as the only visual,
            // with the seqNum text centred on it.
            radioButton.setButtonDrawable(null);
            radioButton.setBackgroundResource(R.drawable.selector_radiobutton);
            radioButton.setText(option.seqNum);
            radioButton.setTextColor(mContext.getResources().getColor(R.color.text_normal));
            radioButton.setGravity(Gravity.CENTER);
            radioButton.setLayoutParams(rb_layoutParams);
            radioButton.setClickable(false);
            // The same exact-Y rule as the checkboxes decides which button starts checked.
            if (option.getIsAnswer().equals("Y")) {
                radioButton.setChecked(true);
            }
            // Button and text are added in the same iteration, keeping both columns in examOptions
            // order.
            rg_choose.addView(radioButton);
            ll_choose.addView(textView);
        }
    }
}
