/*
 * Lists read records with a user name, a task score and points, plus a play control for each
 * record's voice clip. convert shows a play icon when the record has a voice URL and a text label
 * when it does not. Tapping the icon goes through playRecord, which toggles the one MediaPlayUtil
 * player that all rows share.
 */
package com.brileto.www.ui.adapter;

import android.content.Context;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.www.R;
import com.brileto.www.bean.ClassReadBean;
import com.brileto.www.utils.MediaPlayUtil;
import com.brileto.www.utils.StringUtil;

import java.util.List;

public class ReadCountAdapter extends MultiItemRecycleViewAdapter<ClassReadBean.ClassRead> {
    public ReadCountAdapter(Context context, List<ClassReadBean.ClassRead> data) {
        super(context, data, new MultiItemTypeSupport<ClassReadBean.ClassRead>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_readcount;
            }

            @Override
            public int getItemViewType(int position, ClassReadBean.ClassRead read) {
                return 0;
            }

        });
    }

    @Override
    public void convert(final ViewHolderHelper holder, ClassReadBean.ClassRead read) {
        holder.setText(R.id.tv_name, read.username);
        holder.setText(R.id.tv_score, read.taskScore);
        holder.setText(R.id.tv_bean_count, read.aidou);

        final String voiceUrl = read.voiceUrl;
        // Both views are set in each branch because holders are reused, so a row never keeps the
        // other state from a previous record.
        if (StringUtil.isEmpty(voiceUrl)) {
            holder.setVisible(R.id.iv_play, false);
            holder.setVisible(R.id.tv_play, true);
        } else {
            holder.setVisible(R.id.iv_play, true);
            holder.setVisible(R.id.tv_play, false);
            holder.setImageResource(R.id.iv_play, R.drawable.ic_broadcast);
        }
        // The listener is attached on every row; rows without a clip hide the icon, so it cannot
        // be tapped there.
        holder.setOnClickListener(R.id.iv_play, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playRecord(holder, voiceUrl);
            }
        });
    }

    private void playRecord(ViewHolderHelper helper, String voiceUrl) {
        // A tap while any clip plays only stops it and resets this row's icon, even if another row
        // was playing. The following tap then starts this row's clip.
        if (MediaPlayUtil.getInstance().isPlaying()) {
            MediaPlayUtil.getInstance().stop();
            helper.setImageResource(R.id.iv_play, R.drawable.ic_broadcast);
            return;
        } else {
            MediaPlayUtil.getInstance().playFromNet(mContext, "https://audio-cdn.example/" + voiceUrl);
            // The pause icon marks this row as the one that started playback.
            helper.setImageResource(R.id.iv_play, R.drawable.ic_broadcast_pause);
        }
    }
}
