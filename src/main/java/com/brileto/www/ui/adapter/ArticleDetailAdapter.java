/*
 * Builds one pager page per quiz question and reports the reader's answers by broadcast. getView
 * inflates a page, and bindData2view appends a placeholder answer (the question's examId with an
 * empty string) to the shared getArticleResultBean.examList. It then hands the page to
 * singleChoice or multiChoice according to the exam type. On each selection those methods write
 * the chosen sequence numbers into that answer and append it to examList again. They then collapse
 * examList to one entry per examId with clearSameList and broadcast the list under action
 * "sendBroadcast" with extra "answer".
 */
package com.brileto.www.ui.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.brileto.www.bean.ArticleDetail;
import com.brileto.www.bean.GetArticleResultBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: <RollPagerView>
 */

public class ArticleDetailAdapter extends StaticPagerAdapter {
    private Context mContext;
    /**
     * Questions shown one per page; setData changes this list in place.
     */
    private List<ArticleDetail.ArticleDetailData> data;
    /**
     * Collects the answers for all pages. Building a page and changing a selection both append to
     * its examList.
     */
    GetArticleResultBean getArticleResultBean;
    private static final String TAG = "ArticleDetailAdapter";
    /**
     * Holds the list that is broadcast. Once clearSameList has run, it is the same list object as
     * getArticleResultBean.examList.
     */
    List<GetArticleResultBean.Answer> newList ;

    private LayoutInflater mLayoutInflater;

    boolean isChecked;


    public ArticleDetailAdapter(Context context, List<ArticleDetail.ArticleDetailData> data, GetArticleResultBean getArticleResultBean) {
        this.mContext = context;
        this.data = data;
        mLayoutInflater = LayoutInflater.from(context);
        this.getArticleResultBean = getArticleResultBean;
    }

    public ArticleDetailAdapter(Context context, List<ArticleDetail.ArticleDetailData> data, GetArticleResultBean getArticleResultBean, List<GetArticleResultBean.Answer> newList) {
        this.mContext = context;
        this.data = data;
        mLayoutInflater = LayoutInflater.from(context);
        this.getArticleResultBean = getArticleResultBean;
        this.newList = newList;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        View view;

        // Every call inflates and binds a fresh page, so a page the pager builds again also
        // appends another placeholder answer to examList.
        view = mLayoutInflater.inflate(R.layout.item_articledetail, container, false);
        bindData2view(newList,data, position, view);
        return view;
    }


    private void bindData2view(List<GetArticleResultBean.Answer> newList,List<ArticleDetail.ArticleDetailData> data, int position, View view) {
        final int[] examType = new int[1];
        String[] questingTpye = new String[1];

        //创建一个对象存放题目数据和答案数据
        GetArticleResultBean.Answer answer = new GetArticleResultBean.Answer();
        // This Answer object is shared with the option listeners set up below, which fill in its
        // text. Until the reader picks something, the question is reported with an empty answer.
        answer.setExamId(data.get(position).examId);
        answer.setAnswer("");
        getArticleResultBean.examList.add(answer);

        //初始化根据position动态变化的控件
        TextView tv_questionTitleType = (TextView) view.findViewById(R.id.tv_titletype);//问题类型
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title_name);//标题
        TextView tv_question = (TextView) view.findViewById(R.id.tv_question_name);//题目
        LinearLayout ll_right_answer = (LinearLayout) view.findViewById(R.id.ll_right_answer);//解析正确答案和你的答案

        //标题直接设置，题目类型和选项需要根据position来确定
        tv_title.setText(data.get(position).getExamTitle());


        //根据题目的类型来设置显示与否，填充数据
        examType[0] = data.get(position).getExamType();
        Log.e(TAG, "examType = " + examType[0]);

        // Type 1 is single choice and type 2 is multiple choice. Any other value leaves the type
        // label and the option area as inflated.
        switch (examType[0]) {
            //单选
            case 1:
                questingTpye[0] = "单选题";
                tv_questionTitleType.setText(questingTpye[0]);
                singleChoice(data, position,view,answer);
                break;

            //多选
            case 2:
                questingTpye[0] = "多选题";
                tv_questionTitleType.setText(questingTpye[0]);
                multiChoice(data, position,view,answer);
                break;
        }
    }


    private void multiChoice(final List<ArticleDetail.ArticleDetailData> data, final int position, View view, final GetArticleResultBean.Answer answer) {
        // Holds the optionContent of every currently checked box, in the order they were clicked.
        final List list = new ArrayList();

        LinearLayout ll_choice = (LinearLayout) view.findViewById(R.id.ll_choice);
        ll_choice.setOrientation(LinearLayout.VERTICAL);
        //单选的文字区域和选项区域都要隐藏
        LinearLayout ll_choose = (LinearLayout) view.findViewById(R.id.ll_choose);
        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.rg_choose);
        ll_choose.setVisibility(View.GONE);
        radioGroup.setVisibility(View.GONE);

        //清除ll_choice中的所有非静态view
        ll_choice.removeAllViews();

        //创建多选题的LinearLayout的布局属性将item动态添加进来
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.bottomMargin = 20;

        //标记当前position的位置
        int mark = position;
        List<ArticleDetail.ArticleDetailData.ExamOptions> examOptions = data.get(mark).examOptions;

        //多选题把所有的选项都存放到examOptions属性中，所有可以循环赋值
        for (final ArticleDetail.ArticleDetailData.ExamOptions item : examOptions) {
            View item_view = View.inflate(mContext, R.layout.item_choice, null);
            TextView tv_choice = (TextView) item_view.findViewById(R.id.tv_choice);
            tv_choice.setText(item.optionContent);
            final CheckBox cb_choice = (CheckBox) item_view.findViewById(R.id.cb_choice);
            cb_choice.setText(item.seqNum);
            cb_choice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean ischecked) {
                    if (ischecked) {
                        //标志数据来源
                        list.add(item.optionContent);
                        Log.e(TAG, "list = " + String.valueOf(list));


                        Log.e(TAG, "answer list = " + String.valueOf(list));
                    } else {
                        //移除某个指定的选项
                        list.remove(item.optionContent);
                    }


                        // The answer is rebuilt from scratch in the options' own order, not click
                        // order. With options A, B, C and C then A checked, it becomes "A,C", and
                        // unchecking everything gives an empty string. Matching is by content, so
                        // options with identical content are checked or unchecked together in the
                        // result.
                        StringBuilder checkedSeqNums = new StringBuilder();
                        for (ArticleDetail.ArticleDetailData.ExamOptions option : data.get(position).examOptions) {
                            if (list.contains(option.optionContent)) {
                                if (checkedSeqNums.length() > 0) {
                                    checkedSeqNums.append(",");
                                }
                                checkedSeqNums.append(option.getSeqNum());
                            }
                        }
                        answer.setAnswer(checkedSeqNums.toString());
                    Log.e(TAG, "answer = " + String.valueOf(answer));


                    // Appending the same Answer on every change creates duplicates. The
                    // clearSameList call that follows removes them, keeping only the last entry
                    // for this examId.
                    getArticleResultBean.examList.add(answer);
                    Log.e(TAG, "多选题 answer1111 = " + String.valueOf(getArticleResultBean.examList));
                    newList = clearSameList(getArticleResultBean.examList);
                    //利用意图发送广播到activity,并携带答案数据
                    Intent intent = new Intent();
                    intent.setAction("sendBroadcast");
                    // The cast requires the list object to implement Serializable; otherwise a
                    // ClassCastException is thrown here.
                    intent.putExtra("answer", (Serializable) newList);
                    mContext.sendBroadcast(intent);
                }
            });
            ll_choice.addView(item_view, params);
        }


        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                isChecked = true;
                for (int i = 0; i < data.get(position).examOptions.size(); i++) {
                    RadioButton rb = (RadioButton) radioGroup.getChildAt(i);
                    if (rb.getId() == checkedId) {
                        answer.setAnswer(data.get(position).examOptions.get(i).getOptionContent());
                        Log.e(TAG, "多选题 answer = " + String.valueOf(answer));
                    }
                }
            }
        });
    }


    private void singleChoice(final List<ArticleDetail.ArticleDetailData> data, final int position, View view, final GetArticleResultBean.Answer answer) {
        Log.e(TAG, "singleChoice");

        //单选题中的跟布局需要设为横向，多选题中的跟布局为纵向的LinearLayout
        LinearLayout ll_choice = (LinearLayout) view.findViewById(R.id.ll_choice);
        ll_choice.setOrientation(LinearLayout.HORIZONTAL);
        //单选题的文字区域和选项区域
        LinearLayout ll_choose = (LinearLayout) view.findViewById(R.id.ll_choose);
        final RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.rg_choose);

        //清除LinearLayout和RadioGroup中的所有非静态view
        ll_choose.removeAllViews();
        radioGroup.removeAllViews();

        //创建布局属性将item动态添加进来
        final LinearLayout.LayoutParams choose_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        choose_params.topMargin = 20;
        RadioGroup.LayoutParams radiobutton_paras = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        radiobutton_paras.topMargin = 60;
        radiobutton_paras.bottomMargin = 60;

        // Weight 1 gives each option label an equal share of the free space in ll_choose.
        choose_params.weight = 1;

        //循环遍历里面的选项信息，依次添加到选项布局中去
        for (final ArticleDetail.ArticleDetailData.ExamOptions item : data.get(position).examOptions) {
            TextView tv_choose = null;
            tv_choose = new TextView(mContext);
            tv_choose.setLayoutParams(choose_params);
            tv_choose.setTextSize(14);
            tv_choose.setTextColor(mContext.getResources().getColor(R.color.text_normal));
            tv_choose.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            tv_choose.setText(item.optionContent + "");
            RadioButton btn_radiobutton = null;
            btn_radiobutton = new RadioButton(mContext);
            btn_radiobutton.setWidth(DisplayUtil.dip2px(mContext, 28));
            btn_radiobutton.setHeight(DisplayUtil.dip2px(mContext, 28));
            // With the button drawable removed, the selector_radiobutton background and the seqNum
            // text form the whole visible control.
            btn_radiobutton.setButtonDrawable(null);
            btn_radiobutton.setBackgroundResource(R.drawable.selector_radiobutton);
            btn_radiobutton.setText(item.seqNum);
            btn_radiobutton.setTextColor(mContext.getResources().getColor(R.color.text_normal));
            btn_radiobutton.setGravity(Gravity.CENTER);
            btn_radiobutton.setLayoutParams(radiobutton_paras);

            radioGroup.addView(btn_radiobutton);
            ll_choose.addView(tv_choose);
        }

        Log.e(TAG, "position = " + position);
        //对radiogroup视图进行监听
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                isChecked = true;
                // Finds the child that owns checkedId by walking the group by index. This holds
                // because exactly one button was added per option.
                for (int i = 0; i < data.get(position).examOptions.size(); i++) {
                    RadioButton rb = (RadioButton) radioGroup.getChildAt(i);
                    if (rb.getId() == checkedId) {
                        // A single-choice answer stores the chosen option's seqNum, not its
                        // content.
                        answer.setAnswer(data.get(position).examOptions.get(i).getSeqNum());
                        Log.e(TAG, "单选题 answer = " + String.valueOf(answer));

                        getArticleResultBean.examList.add(answer);
                        Log.e(TAG, "单选题 answer1111 = " + String.valueOf(getArticleResultBean.examList));

                    }
                }
                newList = clearSameList(getArticleResultBean.examList);
                Log.e(TAG, "newList = " + String.valueOf(newList));

                //利用意图发送广播到activity,并携带答案数据
                Intent intent = new Intent();
                intent.setAction("sendBroadcast");
                if (answer!=null){
                    intent.putExtra("answer", (Serializable) newList);
                }else {
                    Log.e(TAG, "answer " + " = null ");
                }

                mContext.sendBroadcast(intent);
            }
        });
    }

    /**
     * Keeps only the latest entry for each examId, removing earlier entries with the same examId.
     * j counts down so a removal never shifts an index still to be visited.
     */
    private List<GetArticleResultBean.Answer> clearSameList(List<GetArticleResultBean.Answer> newList) {
        // Walks from the newest entry backwards and deletes every older entry that has the same
        // examId. Trace with ids [5, 7, 5]: at i=2 the entry at j=0 matches and is removed, giving
        // [7, 5]. i is decremented too, because the entry it pointed at has moved down one slot,
        // and the result is [7, 5].
        for (int i = getArticleResultBean.examList.size() - 1; i >= 0; i--) {
            for (int j = i - 1; j >= 0; j--) {
                if (getArticleResultBean.examList.get(i).getExamId() == getArticleResultBean.examList.get(j).getExamId()){
                    getArticleResultBean.examList.remove(j);
                    i--;
                }
            }
        }
        // Returns its argument as is; both callers pass examList itself, so they get back the
        // deduplicated list.
        return newList;
    }

    @Override
    public int getCount() {
        // One page per question.
        return data.size();
    }

    public void setData(ArticleDetail data) {
        // Clears and refills the same list object, so the list the caller passed in holds the new
        // questions. examList is not reset here.
        this.data.clear();
        this.data.addAll(data.data);
        notifyDataSetChanged();
    }
}
