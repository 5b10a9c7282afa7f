/*
 * Lists the audio episodes of a course with title, date, play count and length, highlighting the
 * row whose position equals the static selection. A row tap checks isSign. When it is 0, a
 * purchase dialog opens that can start the buy screen for eagleId. Otherwise EagleAudioPlayer
 * plays that position, the highlight moves there, and PlayActivity starts with the episode's
 * details. Callers should set isSign and eagleId before rows are tapped, and can move the
 * highlight through setPosition.
 */
package com.brileto.www.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.www.R;
import com.brileto.www.bean.EagleDetail;
import com.brileto.www.music.eagle.EagleAudioPlayer;
import com.brileto.www.ui.feature.eagle.coursebuy.EagleCourseBuyActivity;
import com.brileto.www.ui.feature.eagle.detail.PlayActivity;
import com.brileto.www.widget.CenterDialog;

import java.util.List;

public class EagleSoundAdapter extends MultiItemRecycleViewAdapter<EagleDetail.DataBean.BookVideosBean> {
    /**
     * Static, so every instance shares one highlighted row. -1 highlights none. Row taps and
     * setPosition both write it.
     */
    public static int selection = -1;
    /**
     * Defaults to 0 until setIsSign is called, so until then every tap opens the purchase dialog.
     */
    private int isSign;
    /**
     * Defaults to 0 until setEagleId is called. It is passed to both the buy screen and
     * PlayActivity.
     */
    private int eagleId;

    public EagleSoundAdapter(Context context, List<EagleDetail.DataBean.BookVideosBean> data) {
        super(context, data, new MultiItemTypeSupport<EagleDetail.DataBean.BookVideosBean>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_eagle_soundlist;
            }

            @Override
            public int getItemViewType(int position, EagleDetail.DataBean.BookVideosBean s) {
                return 0;
            }
        });

    }

    @Override
    public void convert(ViewHolderHelper helper, final EagleDetail.DataBean.BookVideosBean data) {
        final int position = getPosition(helper);
        setItemValues(helper, data, position);
    }

    private void setItemValues(final ViewHolderHelper helper, final EagleDetail.DataBean.BookVideosBean data, final int position) {
        helper.setText(R.id.tv_title, data.getTitle());
        helper.setText(R.id.tv_date, data.getCreateDate());
        helper.setText(R.id.tv_play_count, data.getViewCount() + "");
        helper.setText(R.id.tv_total_time, data.getVoiceLength());
        // Each branch sets every icon and color, because a recycled holder would otherwise keep
        // the previous row's highlight.
        if (selection == position) {
            helper.setImageResource(R.id.iv_play_count, R.drawable.audio_select_icon);
            helper.setImageResource(R.id.iv_time, R.drawable.clock_select_icon);
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.main_color));
            helper.setTextColor(R.id.tv_date, mContext.getResources().getColor(R.color.main_color));
            helper.setTextColor(R.id.tv_play_count, mContext.getResources().getColor(R.color.main_color));
            helper.setTextColor(R.id.tv_total_time, mContext.getResources().getColor(R.color.main_color));
        } else {
            helper.setImageResource(R.id.iv_play_count, R.drawable.audio_icon);
            helper.setImageResource(R.id.iv_time, R.drawable.clock_icon);
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.text_normal));
            helper.setTextColor(R.id.tv_date, mContext.getResources().getColor(R.color.text_normal));
            helper.setTextColor(R.id.tv_play_count, mContext.getResources().getColor(R.color.login_hint));
            helper.setTextColor(R.id.tv_total_time, mContext.getResources().getColor(R.color.login_hint));
        }
        helper.setOnClickListener(R.id.ll_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the value 0 leads to the dialog. Any other isSign value plays the episode.
                if (isSign == 0) {
                    //提示购买
                    CenterDialog centerDialog = new CenterDialog(mContext, R.layout.dialog_no_buy, new int[]{R.id.dialog_buy, R.id.dialog_no_buy});
                    centerDialog.show();
                    centerDialog.setOnCenterItemClickListener(new CenterDialog.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(CenterDialog dialog, View view) {
                            // The buy button opens the purchase screen for eagleId and then
                            // dismisses. The other button only dismisses.
                            switch (view.getId()) {
                                case R.id.dialog_buy:
                                    mContext.startActivity(new Intent(mContext, EagleCourseBuyActivity.class).putExtra("eagleId", eagleId));
                                    dialog.dismiss();
                                    break;
                                case R.id.dialog_no_buy:
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    });
                } else {
                    // position is captured when the row is bound. The player starts that index
                    // before the highlight moves and the list rebinds, then PlayActivity receives
                    // position, title, eagleId and the bean's index.
                    EagleAudioPlayer.get().play(position);
                    selection = position;
                    notifyDataSetChanged();
                    mContext.startActivity(new Intent(mContext, PlayActivity.class).
                            putExtra("position", position)
                            .putExtra("title", data.getTitle())
                            .putExtra("eagleId", eagleId)
                            .putExtra("index", data.getIndex()));
                }
            }
        });
    }

    /**
     * Moves the highlight from outside the adapter. For example, setPosition(2) highlights the
     * third row and rebinds every row.
     */
    public void setPosition(int index) {
        selection = index;
        notifyDataSetChanged();
    }

    public void setEagleId(int eagleId) {
        this.eagleId = eagleId;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }
}
