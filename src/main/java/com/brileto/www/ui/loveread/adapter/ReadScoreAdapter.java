/*
 * Binds each reading score record to one row: book cover, ability marker, book name, creator badge
 * and the score drawn as up to three digit images. setItemValues does all the binding, and
 * getResource turns a name such as "icon_7_s" into a drawable id. Tapping the row opens the book
 * detail screen, and tapping tv_type opens the wrong-answer review screen. Both receive the
 * record's book id, result id and type.
 */
package com.brileto.www.ui.loveread.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.www.R;
import com.brileto.www.app.AppApplication;
import com.brileto.www.bean.ReadScoreBean;
import com.brileto.www.ui.aidou.activity.MyCheckWrongActivity;
import com.brileto.www.ui.loveread.activity.BookDetialActivity;

import java.util.List;

public class ReadScoreAdapter extends MultiItemRecycleViewAdapter<ReadScoreBean.ReadScore>{
    /**
     * Static and not final; getItemViewType returns it for every item, so all rows share one view
     * type and layout.
     */
    public static  int TYPE_LIST = 0;

    public ReadScoreAdapter(Context context, List<ReadScoreBean.ReadScore> datas) {
        super(context, datas, new MultiItemTypeSupport<ReadScoreBean.ReadScore>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_readscore;
            }

            @Override
            public int getItemViewType(int position, ReadScoreBean.ReadScore readScore) {
                return TYPE_LIST;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, ReadScoreBean.ReadScore readScore) {
        int position = getPosition(helper);
         setItemValues(helper,readScore,position);
    }

    private void setItemValues(final ViewHolderHelper helper, final ReadScoreBean.ReadScore readScore, final int position) {

        helper.setImageUrl(R.id.iv_book, "https://static-files.example/" + readScore.coverUrl);
        // Type 1 hides the ability marker and type 2 shows it. Any other value leaves whatever
        // visibility the recycled view already had.
        if (readScore.type == 1) {
            helper.setVisible(R.id.iv_ability,false);
        } else if (readScore.type == 2) {
            helper.setVisible(R.id.iv_ability, true);
        }
        helper.setText(R.id.tv_bookname, readScore.bookName);

        // Other createdType values leave the recycled view's previous badge in place.
        if (readScore.createdType == 1) {
            helper.setImageResource(R.id.iv_createtype, R.drawable.student_create);
        } else if (readScore.createdType == 2) {
            helper.setImageResource(R.id.iv_createtype, R.drawable.teacher_create);
        }
        int score = readScore.score;
        // The decimal digit count of the score selects one of three image layouts. A score with
        // four or more digits matches none of them, so the digit views stay as they were.
        char[] scoreChar = String.valueOf(score).toCharArray();
        // The three images are fixed to 1, 0, 0, so every three-digit score is drawn as 100.
        if (scoreChar.length == 3) {
            helper.setVisible(R.id.iv_bai,true);
            helper.setVisible(R.id.iv_shi, true);
            helper.setVisible(R.id.iv_ge, true);
            helper.setImageResource(R.id.iv_bai, getResource("icon_1_s"));
            helper.setImageResource(R.id.iv_shi, getResource("icon_0_s"));
            helper.setImageResource(R.id.iv_ge, getResource("icon_0_s"));
        }
        // Single digit: only the units image is shown. For example, a score of 5 loads "icon_5_s".
        if (scoreChar.length == 1) {
            helper.setVisible(R.id.iv_bai,false);
            helper.setVisible(R.id.iv_shi, false);
            helper.setVisible(R.id.iv_ge, true);
            helper.setImageResource(R.id.iv_ge, getResource("icon_" + score + "_s"));
        }
        // Two digits are split into tens and units. For example, 87 gives "icon_8_s" for the tens
        // image and "icon_7_s" for the units image.
        if (scoreChar.length == 2) {
            helper.setVisible(R.id.iv_bai,false);
            helper.setVisible(R.id.iv_shi, true);
            helper.setVisible(R.id.iv_ge, true);
            String shi = String.valueOf(scoreChar[0]);
            String ge = String.valueOf(scoreChar[1]);
            helper.setImageResource(R.id.iv_shi, getResource("icon_" + shi + "_s"));
            helper.setImageResource(R.id.iv_ge, getResource("icon_" + ge + "_s"));
        }

        helper.setOnClickListener(R.id.rl_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BookDetialActivity.class);
                intent.putExtra("BOOKID", readScore.bookId);
                intent.putExtra("READID", readScore.resultId);
                // The same record field, type, is sent here as CREATE_TYPE and to the review
                // screen as READ_TYPE.
                intent.putExtra("CREATE_TYPE", readScore.type);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when mContext is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });

        helper.setOnClickListener(R.id.tv_type, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MyCheckWrongActivity.class);
                intent.putExtra("BOOKID", readScore.bookId);
                intent.putExtra("READID", readScore.resultId);
                intent.putExtra("READ_TYPE", readScore.type);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Looks the name up as a drawable in the application package through the application context,
     * so the result does not depend on which context built the adapter.
     */
    public int getResource(String imageName) {
        Context ctx = AppApplication.getAppContext();
        //如果没有在"drawable"下找到imageName,将会返回0
        int resId = ctx.getResources().getIdentifier(imageName, "drawable", ctx.getPackageName());
        return resId;
    }
}
