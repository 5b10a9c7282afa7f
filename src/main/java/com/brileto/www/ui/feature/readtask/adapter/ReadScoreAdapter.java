/*
 * Binds each finished reading result to the single item_readscore row and wires its two click
 * targets. The adapter shows the cover, book name, creator badge and difficulty label. The numeric
 * score is drawn as up to three digit images, using drawables looked up by name through
 * getResource. The number of digits in the score also decides whether the tv_type button is styled
 * as active. Tapping the row opens BookDetailActivity, and tapping tv_type opens
 * CheckWrongActivity unless the score has three digits.
 */
package com.brileto.www.ui.feature.readtask.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.www.R;
import com.brileto.www.app.AppApplication;
import com.brileto.www.bean.ReadScoreBean;
import com.brileto.www.ui.feature.bookdetail.BookDetailActivity;
import com.brileto.www.ui.feature.checkwrong.CheckWrongActivity;

import java.util.List;

public class ReadScoreAdapter extends MultiItemRecycleViewAdapter<ReadScoreBean.ReadScore> {
    /**
     * Not final, so it holds the int default 0 unless assigned elsewhere. getItemViewType returns
     * it for every item, so all rows share one view type and one layout.
     */
    public static int TYPE_LIST;
    /**
     * Read inside the row click handler when the click happens, not at bind time, so a change made
     * by the owner affects the next tap without rebinding.
     */
    public boolean no_wrongTopic = false;

    /**
     * The item type support ignores both position and data, so item_readscore is inflated for
     * every row.
     */
    public ReadScoreAdapter(Context context, final List<ReadScoreBean.ReadScore> datas) {
        super(context, datas, new MultiItemTypeSupport<ReadScoreBean.ReadScore>() {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_readscore;
            }


            @Override
            public int getItemViewType(int position, ReadScoreBean.ReadScore readScore) {
                return TYPE_LIST;
            }
        });
    }

    /**
     * 动态获取资源图片
     */
    public int getResource(String imgName) {
        // Uses the application context, so the lookup works whichever context the adapter was
        // built with.
        Context ctx = AppApplication.getAppContext();
        // getIdentifier returns 0 when no drawable has that name, e.g. a name built from a
        // character that has no matching icon_<digit>_s drawable.
        int resId = ctx.getResources().getIdentifier(imgName, "drawable", ctx.getPackageName());
        return resId;
    }

    @Override
    public void convert(final ViewHolderHelper viewHolderHelper, final ReadScoreBean.ReadScore readScore) {
        LogUtils.loge("readScore = " + readScore);
        // Passes the holder's adapter position along with the bean; setItemValues does not read
        // that position in its body.
        setItemValues(viewHolderHelper, readScore, getPosition(viewHolderHelper));
    }

    /**
     * 设置值
     */
    private void setItemValues(ViewHolderHelper viewHolderHelper, final ReadScoreBean.ReadScore readScore, final int position) {
        viewHolderHelper.setImageUrl(R.id.iv_book, "https://cdn.example/" + readScore.coverUrl);
        // Only types 1 and 2 touch iv_ability, so any other value leaves the visibility a recycled
        // holder had from its previous item.
        if (readScore.type == 1) {
            viewHolderHelper.setVisible(R.id.iv_ability, false);
        } else if (readScore.type == 2) {
            viewHolderHelper.setVisible(R.id.iv_ability, true);
        }
        //书名
        viewHolderHelper.setText(R.id.tv_bookname, readScore.bookName);
        if (readScore.createdType == 1) {
            viewHolderHelper.setImageResource(R.id.iv_createtype, R.drawable.student_create);
        } else if (readScore.createdType == 2) {
            viewHolderHelper.setImageResource(R.id.iv_createtype, R.drawable.teacher_create);
        }
        // Difficulty 1, 2 and 3 show a basic, challenge or extreme label; any other value leaves
        // tv_test_type as the recycled holder left it.
        switch (readScore.hard) {
            case 1:
                viewHolderHelper.setVisible(R.id.tv_test_type, true);
                viewHolderHelper.setText(R.id.tv_test_type, "基础");
                break;
            case 2:
                viewHolderHelper.setVisible(R.id.tv_test_type, true);
                viewHolderHelper.setText(R.id.tv_test_type, "挑战");
                break;
            case 3:
                viewHolderHelper.setVisible(R.id.tv_test_type, true);
                viewHolderHelper.setText(R.id.tv_test_type, "极限");
                break;
        }
        //得到分数
        int score = readScore.score;
        String scoreString = score + "";
        //字符串转为char[],提取字符串中的数字
        char[] chars = scoreString.toCharArray();
        // The digit count of the decimal string picks the branch. A score of 85 gives "85", length
        // 2, and uses the two-digit branch below. A three-digit score always draws the images for
        // 1, 0 and 0, and greys out tv_type and makes it unclickable.
        if (chars.length == 3) {
            viewHolderHelper.setVisible(R.id.iv_bai, true);
            viewHolderHelper.setVisible(R.id.iv_shi, true);
            viewHolderHelper.setVisible(R.id.iv_ge, true);
            viewHolderHelper.setImageResource(R.id.iv_bai, getResource("icon_" + 1 + "_s"));
            viewHolderHelper.setImageResource(R.id.iv_shi, getResource("icon_" + 0 + "_s"));
            viewHolderHelper.setImageResource(R.id.iv_ge, getResource("icon_" + 0 + "_s"));
            viewHolderHelper.setBackgroundRes(R.id.tv_type, R.drawable.shape_bg_readtask2);
            viewHolderHelper.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.login_hint));
            viewHolderHelper.setViewClickable(R.id.tv_type, false);
        } else if (chars.length == 1) {
            viewHolderHelper.setVisible(R.id.iv_bai, false);
            viewHolderHelper.setVisible(R.id.iv_shi, false);
            viewHolderHelper.setVisible(R.id.iv_ge, true);
            int scores = score;
            viewHolderHelper.setImageResource(R.id.iv_ge, getResource("icon_" + scores + "_s"));
            viewHolderHelper.setBackgroundRes(R.id.tv_type, R.drawable.shape_bg_readtask);
            viewHolderHelper.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.main_blue));
            viewHolderHelper.setViewClickable(R.id.tv_type, true);
        } else if (chars.length == 2) {
            viewHolderHelper.setVisible(R.id.iv_bai, false);
            viewHolderHelper.setVisible(R.id.iv_shi, true);
            viewHolderHelper.setVisible(R.id.iv_ge, true);
            // chars[0] is the tens digit and chars[1] the units digit. For 85 this builds
            // "icon_8_s" and "icon_5_s".
            String shi = String.valueOf(chars[0]);  //十位
            String ge = String.valueOf(chars[1]);    //个位
            viewHolderHelper.setImageResource(R.id.iv_shi, getResource("icon_" + shi + "_s"));
            viewHolderHelper.setImageResource(R.id.iv_ge, getResource("icon_" + ge + "_s"));
            viewHolderHelper.setBackgroundRes(R.id.tv_type, R.drawable.shape_bg_readtask);
            viewHolderHelper.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.main_blue));
            viewHolderHelper.setViewClickable(R.id.tv_type, true);
        }

        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when mContext is not an Activity
        // context. Here the type field is sent under CREATE_TYPE, while the tv_type handler sends
        // the same field under READ_TYPE.
        viewHolderHelper.setOnClickListener(R.id.rl_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BookDetailActivity.class);
                intent.putExtra("BOOKID", readScore.bookId);//书籍id
                intent.putExtra("READID", readScore.resultId);
                intent.putExtra("HARD", readScore.hard);
                intent.putExtra("CREATE_TYPE", readScore.type);
                intent.putExtra("no_wrongTopic", no_wrongTopic);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });

        viewHolderHelper.setOnClickListener(R.id.tv_type, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats the three-digit test from binding, so a three-digit score never opens
                // CheckWrongActivity even if the view still receives the click.
                if ((readScore.score + "").length() == 3) {
                    return;
                }
                Intent intent = new Intent(mContext, CheckWrongActivity.class);
                intent.putExtra("BOOKID", readScore.bookId);//书籍id
                intent.putExtra("READID", readScore.resultId);
                intent.putExtra("READ_TYPE", readScore.type);
                intent.putExtra("HARD", readScore.hard);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
    }
}
