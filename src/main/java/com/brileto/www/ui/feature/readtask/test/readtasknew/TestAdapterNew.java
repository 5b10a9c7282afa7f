/*
 * Shows one read-test question per row and collects the reader's answers. Binding a row sets the
 * book name, a question-kind label and the question text, and builds radio buttons or checkboxes
 * from the question's options. Choice listeners write the picked option labels into an Answer kept
 * in the caller's GetTestResultBean, so the caller reads results from that bean rather than from
 * the adapter. Each bind also saves the question name and joined option text in SharedPreferences
 * under its examId. The row's sound button reads them back and posts play or stop events on RxBus,
 * using a static flag shared by every row.
 */
package com.brileto.www.ui.feature.readtask.test.readtasknew;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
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
import com.brileto.www.R;
import com.brileto.www.bean.GetTestResultBean;
import com.brileto.www.bean.ReadTestBean;
import com.brileto.www.bean.StringTransBean;
import com.brileto.www.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读测试题目适配器
 */
public class TestAdapterNew extends RecyclerView.Adapter<TestAdapterNew.ViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private ReadTestBean.ReadTest data;
    /**
     * Type 2 puts an ability label before each question name; any other value shows the plain
     * name.
     */
    private int type;
    /**
     * Set to true once any radio option is picked in any row; it is not tracked per question.
     */
    private boolean isChecked;
    /**
     * Holds whichever name was stored or read last, across all rows; the per-row copy lives in
     * SharedPreferences.
     */
    String questionName;

    /**
     * Text of the last play click; the stop event reuses it.
     */
    String str_voice;

    /**
     * Owned by the caller; its data list gains one Answer the first time each position is bound.
     */
    private GetTestResultBean mGetTestResultBean;

    /**
     * Maps a position to its Answer, so rebinding a recycled row updates the same object instead
     * of appending a duplicate.
     */
    private SparseArray<GetTestResultBean.Answer> answers = new SparseArray<>();

    /**
     * Position whose sound this adapter started, or -1 when none.
     */
    private int playingPosition = -1;

    /**
     * getTestResultBean.data must already be a list, because the first bind of each position appends to it.
     */
    public TestAdapterNew(Context context, ReadTestBean.ReadTest data, int type, GetTestResultBean getTestResultBean, boolean isChecked) {
        mContext = context;
        this.data = data;
        this.type = type;
        this.mGetTestResultBean = getTestResultBean;
        this.isChecked = isChecked;
        mLayoutInflater = LayoutInflater.from(context);

    }

    /**
     * Every row inflates the same layout; all per-question content is filled in during binding.
     */
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = mLayoutInflater.inflate(R.layout.item_review_new, parent, false);
        return new ViewHolder(view);

    }

    /**
     * Collects option labels and contents for one row. singleChoice and multiChoice each save it
     * per examId and then clear it.
     */
    String options = "";

    /**
     * Order per bind: find or create the Answer, set the label and choice controls, store the
     * question name, then attach the sound listener that reads the stored texts back.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        Log.e("onBindViewHolder方法被调用", "onBindViewHolder");

        // The first bind of a position appends an Answer with an empty answer; rebinding reuses
        // it. The choice listeners fill in the answer later.
        GetTestResultBean.Answer answer = answers.get(position);
        if (answer == null) {
            answer = new GetTestResultBean.Answer();
            // examId and type are stored as strings. Entries are appended in first-bind order, not
            // in position order.
            answer.setExamId(data.question.get(position).question.examId + "");
            answer.setAnswer("");
            answer.setType(data.question.get(position).question.type + "");
            mGetTestResultBean.data.add(answer);
            answers.put(position, answer);
        }

        holder.tv_bookname.setText(data.bookName);

        // Labels are short answer, true/false, choice and multiple choice. examType 1 builds no
        // controls, so its Answer keeps the empty string unless set elsewhere.
        switch (data.question.get(position).question.examType) {
            case 1:
                holder.tv_choosetype.setText("简答题");
                break;
            case 2:
                holder.tv_choosetype.setText("判断题");
                singleChoice(data, position, holder, answer);
                break;
            case 3:
                holder.tv_choosetype.setText("选择题");
                singleChoice(data, position, holder, answer);
                break;
            case 4:
                holder.tv_choosetype.setText("多选题");
                multiChoice(data, position, holder, answer);
                break;
            default:
                break;

        }

        // Type 1, 2 and 3 questions get the labels knowledge, summarizing and reasoning ability.
        // Any other type value leaves the question text and the stored name untouched.
        if (type == 2) {
            switch (data.question.get(position).question.type) {
                case 1:
                    holder.tv_question_name.setText("[获知能力]" + data.question.get(position).question.examName);
                    questionName = data.question.get(position).question.examName;
                    // Stored per examId so a later play click gets this question's name even after
                    // other rows overwrite the field.
                    SPUtils.setSharedStringData(mContext,"questionName"+ data.question.get(position).question.examId, questionName);
                    break;
                case 2:
                    holder.tv_question_name.setText("[概括能力]" + data.question.get(position).question.examName);
                    questionName = data.question.get(position).question.examName;
                    SPUtils.setSharedStringData(mContext, "questionName" + data.question.get(position).question.examId, questionName);
                    break;
                case 3:
                    holder.tv_question_name.setText("[推理能力]" + data.question.get(position).question.examName);
                    questionName = data.question.get(position).question.examName;
                    SPUtils.setSharedStringData(mContext, "questionName" + data.question.get(position).question.examId, questionName);
                    break;
                default:
                    break;

            }
        } else {
            holder.tv_question_name.setText(data.question.get(position).question.examName);
            questionName = data.question.get(position).question.examName;
            SPUtils.setSharedStringData(mContext, "questionName" + data.question.get(position).question.examId, questionName);
        }

        // The listener keeps the position it was bound with, so it acts for the question shown at
        // bind time.
        holder.iv_sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isPlaying is static, so one toggle is shared by every row and every adapter
                // instance; a stop is only sent for the row that started playing.
                if (isPlaying && playingPosition == position) {
                    isPlaying = false;
                    playingPosition = -1;
                    // Posts the text built by this row's play click.
                    RxBus.getInstance().post("stopVoice", new StringTransBean(str_voice, holder.iv_sound));
                } else {
                    // Example: row 0 is playing and row 1's sound button is tapped. The position
                    // check fails, so row 1's text is posted to play and no stop is posted for row
                    // 0.
                    isPlaying = true;
                    playingPosition = position;
                    // Play rebuilds the text for this row's examId and posts it to be spoken.
                    questionName = SPUtils.getSharedStringData(mContext, "questionName" + data.question.get(position).question.examId);
                    options = SPUtils.getSharedStringData(mContext, "options" + data.question.get(position).question.examId);
                    // The spoken text is the name followed by every option label and content, e.g.
                    // "Q" and "AappleBpear" give "QAappleBpear".
                    str_voice = questionName + options;
                    Log.e("要播放的语音内容str_voice =", str_voice);
                    RxBus.getInstance().post("playVoice", new StringTransBean(str_voice, holder.iv_sound));
                }
            }
        });
    }


    /**
     * Static, so it stays true after this adapter is gone until a stop click clears it.
     */
    public static boolean isPlaying;

    @Override
    public int getItemCount() {
        // A null question list shows no rows; every other method indexes data.question by
        // position.
        return data.question == null ? 0 : data.question.size();
    }

    /**
     * Looks up each view once per inflated row; the choice helpers clear and refill the containers
     * on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_bookname;              //书名
        ImageView iv_sound;                //音频
        TextView tv_choosetype;            //题型
        TextView tv_question_name;         //问题
        LinearLayout ll_choose, ll_choice;
        RadioGroup rg_choose;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_bookname =  itemView.findViewById(R.id.tv_bookname);
            iv_sound =  itemView.findViewById(R.id.iv_sound);
            tv_choosetype =  itemView.findViewById(R.id.tv_choosetype);
            ll_choice =  itemView.findViewById(R.id.ll_choice);
            ll_choose =  itemView.findViewById(R.id.ll_choose);
            rg_choose =  itemView.findViewById(R.id.rg_choose);
            tv_question_name =  itemView.findViewById(R.id.tv_question_name);
        }
    }

    /**
     * Builds one checkbox per option in ll_choice and hides the single-choice containers. The
     * selection list is local to this bind and starts empty, while new checkboxes start unchecked.
     * After a rebind, the first tap replaces the stored answer with that option alone.
     */
    private void multiChoice(final ReadTestBean.ReadTest data, final int position, final ViewHolder holder, final GetTestResultBean.Answer answer) {
        final List list = new ArrayList();
        holder.ll_choice.setOrientation(LinearLayout.VERTICAL);     //设置为垂直方向
        holder.ll_choose.setVisibility(View.GONE);      //ll_choose隐藏
        holder.rg_choose.setVisibility(View.GONE);      //rg_choose隐藏
        // Clears controls left by this holder's previous question before the new option views are
        // added.
        holder.ll_choice.removeAllViews();

        //为holder.ll_choice添加多个CheckBox
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.bottomMargin = 20;

        for (final ReadTestBean.ReadTest.Option option : data.question.get(position).option) {
            View view = View.inflate(mContext, R.layout.item_choice, null);
            TextView tv_choice = view.findViewById(R.id.tv_choice);
            tv_choice.setText(option.content + "");

            CheckBox checkBox = view.findViewById(R.id.cb_choice);
            checkBox.setText(option.option);
            // Appended here and saved per examId after the loop.
            options = options+option.option+option.content;

            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // Options are kept in tap order, so checking C and then A records "C, A".
                        list.add(option.option);
                        Log.e("选中的答案answer", "list = " + String.valueOf(list));
                    } else {
                        // Removes the first entry equal to this label; labels are compared as
                        // strings.
                        list.remove(option.option);
                    }

                    // Strips the brackets from List.toString(): [A, C] becomes "A, C", and an
                    // empty list "[]" becomes "".
                    answer.setAnswer(String.valueOf(list.toString().substring(1, list.toString().trim().length() - 1)));
                    Log.e("选中的答案answer", "answer = " + String.valueOf(answer));
                    LogUtils.loge("选中的答案answer = " + String.valueOf(answer));
                }
            });

            holder.ll_choice.addView(view, layoutParams);
        }

        // The field is saved under this examId and then reset, so the next row starts from an
        // empty string.
        SPUtils.setSharedStringData(mContext,"options"+data.question.get(position).question.examId,options);
        options = "";
    }

    /**
     * Shows each option as a 28dp radio button in rg_choose and its content as a weighted TextView
     * in ll_choose, in the same order. Children of ll_choice other than these two are removed
     * first, clearing checkbox rows a recycled holder got from multiChoice.
     */
    private void singleChoice(final ReadTestBean.ReadTest data, final int position, final ViewHolder holder, final GetTestResultBean.Answer answer) {
        holder.ll_choice.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = holder.ll_choice.getChildCount() - 1; i >= 0; i--) {
            View child = holder.ll_choice.getChildAt(i);
            if (child != holder.ll_choose && child != holder.rg_choose) {
                holder.ll_choice.removeViewAt(i);
            }
        }
        holder.ll_choose.setVisibility(View.VISIBLE);
        holder.rg_choose.setVisibility(View.VISIBLE);
        // Both containers are emptied so options from the holder's previous question don't pile
        // up.
        holder.ll_choose.removeAllViews();
        holder.rg_choose.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = 20;
        RadioGroup.LayoutParams rgLayoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.MATCH_PARENT);
        rgLayoutParams.topMargin = 50;
        rgLayoutParams.bottomMargin = 50;
        layoutParams.weight = 1.0f;
        for (ReadTestBean.ReadTest.Option option : data.question.get(position).option) {

            //单选题文字
            TextView textView = new TextView(mContext);
            textView.setLayoutParams(layoutParams);
            textView.setTextSize(14);
            textView.setTextColor(mContext.getResources().getColor(R.color.text_normal));
            textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            textView.setText(option.content + "");

            //单选框
            RadioButton rb_text = new RadioButton(mContext);
            rb_text.setWidth(DisplayUtil.dip2px(mContext, 28));
            rb_text.setHeight(DisplayUtil.dip2px(mContext, 28));
            // The button drawable is removed, so the option letter on the selector background is
            // the only mark.
            rb_text.setButtonDrawable(null);
            rb_text.setBackgroundResource(R.drawable.selector_radiobutton);
            rb_text.setText(option.option);

            options = options+option.option+option.content;

            rb_text.setTextColor(mContext.getResources().getColor(R.color.text_normal));
            rb_text.setGravity(Gravity.CENTER);
            rb_text.setLayoutParams(rgLayoutParams);

            // Buttons get no explicit id; RadioGroup gives each child one when it is added, and
            // the listener below depends on that.
            holder.rg_choose.addView(rb_text);

            holder.ll_choose.addView(textView);
       }

        SPUtils.setSharedStringData(mContext,"options"+data.question.get(position).question.examId,options);
        Log.e("保存的选项为 = ",SPUtils.getSharedStringData(mContext,"options"+data.question.get(position).question.examId));

        Log.e("播放声音资源",questionName+options);
        options = "";

        // Setting this replaces the listener from the holder's previous bind. New buttons start
        // unchecked, so a saved answer isn't shown again, but it stays in the Answer.
        holder.rg_choose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                isChecked = true;
                // The checked id is matched by child index, so child i must be option i. With
                // options A, B, C, tapping the second button stores "B".
                for (int i = 0; i < data.question.get(position).option.size(); i++) {
                    RadioButton radiobutton = (RadioButton) holder.rg_choose.getChildAt(i);
                    if (radiobutton.getId() == checkedId) {
                        answer.setAnswer(data.question.get(position).option.get(i).option);
                    }
                }
            }
        });
    }
}
