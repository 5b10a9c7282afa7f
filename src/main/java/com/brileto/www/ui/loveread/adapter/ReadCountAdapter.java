/*
 * Binds each class reading record to one row layout that shows the user's name, task score and
 * bean count, plus a play icon for the record's voice clip. convert fills the row and attaches a
 * click handler that calls playRecord with the clip path captured at bind time. playRecord toggles
 * playback through the single shared MediaPlayUtil instance, so whether a tap starts or stops
 * playback depends on whatever any row last started.
 */
package com.brileto.www.ui.loveread.adapter;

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

    public ReadCountAdapter(Context context, List<ClassReadBean.ClassRead> datas) {
        super(context, datas, new MultiItemTypeSupport<ClassReadBean.ClassRead>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_readcount;
            }

            @Override
            public int getItemViewType(int position, ClassReadBean.ClassRead classRead) {
                return 0;
            }
        });
    }

    @Override
    public void convert(final ViewHolderHelper helper, ClassReadBean.ClassRead classRead) {
        helper.setText(R.id.tv_name, classRead.username);
        helper.setText(R.id.tv_score, classRead.taskScore);
        helper.setText(R.id.tv_bean_count, classRead.aidou);
        final String voiceUrl = classRead.voiceUrl;
        // With no voice path, the play icon is hidden and tv_play is shown in its place. The click
        // listener below is still attached, but its view is invisible.
        if (StringUtil.isEmpty(voiceUrl)) {
            helper.setVisible(R.id.iv_play, false);
            helper.setVisible(R.id.tv_play, true);
        } else {
            helper.setVisible(R.id.iv_play, true);
            helper.setImageResource(R.id.iv_play, R.drawable.ic_broadcast);
            helper.setVisible(R.id.tv_play, false);
        }

        // The handler reuses the helper and voiceUrl captured here, so the icon it changes belongs
        // to this bound row.
        helper.setOnClickListener(R.id.iv_play, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playRecord(helper, voiceUrl);
            }
        });
    }

    private void playRecord(final ViewHolderHelper helper, String voiceUrl) {
        // If the shared player is busy, the tap only stops it and resets this row's icon, even
        // when a different row's clip was playing; it does not start this row's clip.
        if (MediaPlayUtil.getInstance().isPlaying()) {
            MediaPlayUtil.getInstance().stop();
            helper.setImageResource(R.id.iv_play, R.drawable.ic_broadcast);
        } else {
            // voiceUrl is a relative path appended to a fixed base URL. The icon switches to the
            // pause image right after the call is made.
            MediaPlayUtil.getInstance().playFromNet(mContext, "https://voice-files.example/" + voiceUrl);
            helper.setImageResource(R.id.iv_play, R.drawable.ic_broadcast_pause);
        }
    }
}
