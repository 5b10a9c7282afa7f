/*
 * Lists courses with a cover image, a title and an introduction. Tapping a row opens the detail
 * screen for its eagleId, and tapping the play icon toggles that course's voice clip through the
 * MediaPlayUtil singleton. Which row is playing lives in the static playPosition. Every bind
 * compares it with the row position to select the play icon, and playVoice changes it and calls
 * notifyDataSetChanged so all rows redraw.
 */
package com.brileto.www.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.bumptech.glide.Glide;
import com.brileto.www.R;
import com.brileto.www.bean.CourseList;
import com.brileto.www.ui.feature.eagle.detail.EagleDetailActivity;
import com.brileto.www.utils.MediaPlayUtil;

import java.util.List;

public class CourseListAdapter extends MultiItemRecycleViewAdapter<CourseList.Data> {
    private String signMsg;
    /**
     * Static, so it is shared by every instance and outlives any one adapter. -1 means no row is
     * playing.
     */
    public static int playPosition = -1;
    private int selection = -1;

    public CourseListAdapter(Context context, List<CourseList.Data> datas) {
        // Only one view type (0) and one layout are used, so every row is inflated from
        // item_courselist.
        super(context, datas, new MultiItemTypeSupport<CourseList.Data>() {
            @Override
            public int getLayoutId(int viewtype) {
                return R.layout.item_courselist;
            }

            @Override
            public int getItemViewType(int position, CourseList.Data s) {
                return 0;
            }
        });

    }

    @Override
    public void convert(ViewHolderHelper helper, final CourseList.Data data) {
        final int position = getPosition(helper);
        setItemValues(helper, data, position);
    }

    private void setItemValues(final ViewHolderHelper helper, final CourseList.Data data, final int position) {
        ImageView cover = helper.getView(R.id.iv_cover);
        // The cover URL is a fixed base with getCoverUrl appended, so the bean must hold a
        // relative path.
        Glide.with(mContext).load("https://static.example/" + data.getCoverUrl()).into(cover);
        helper.setText(R.id.tv_title, data.getBookName());
        helper.setText(R.id.tv_introduce, data.getIntroduce());
        // Both branches set the selected state, because a recycled holder would otherwise keep the
        // icon state of the row it showed before.
        if (playPosition == position) {
            helper.setImageSelected(R.id.iv_play, true);
        } else {
            helper.setImageSelected(R.id.iv_play, false);
        }
        helper.setOnClickListener(R.id.ll_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, EagleDetailActivity.class).putExtra("eagleId", data.eagleId));
            }
        });
        helper.setOnClickListener(R.id.iv_play, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playVoice(helper, data.getVoiceUrl());
            }
        });
    }

    private void playVoice(final ViewHolderHelper helper, String voiceUrl) {
        selection = helper.getLayoutPosition();
        // Three cases: tapping the playing row stops playback and clears the mark, tapping another
        // row while audio plays switches to it, and tapping while idle starts playback. Every case
        // rebinds all rows.
        if (MediaPlayUtil.getInstance().isPlaying()) {
            if (playPosition == selection) {//点击的是播放中的
                MediaPlayUtil.getInstance().stop();
                playPosition = -1;
                notifyDataSetChanged();
            } else {
                playPosition = helper.getLayoutPosition();
                showDialog();
                MediaPlayUtil.getInstance().playFromNet(mContext, voiceUrl);
                notifyDataSetChanged();
            }

        } else {
            playPosition = helper.getLayoutPosition();
            showDialog();
            MediaPlayUtil.getInstance().playFromNet(mContext, voiceUrl);
            notifyDataSetChanged();
            // The completion listener is registered only when starting from idle. It resets
            // playPosition and rebinds the list so no row keeps the playing icon.
            MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    playPosition = -1;
                    notifyDataSetChanged();
                }
            });
        }
    }

    private void showDialog() {

    }

    public void setSignMsg(String signMsg) {
        this.signMsg = signMsg;
    }

}
