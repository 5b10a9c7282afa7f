/*
 * Shows a page per HotBookList.Data item in the item_hotpush layout, with cover image,
 * recommendation text and buttons to read, hear the guided reading, publish or buy the book.
 * Publish and buy clicks start PublishBookActivity or SettlementActivity with the bookId. Read
 * clicks post RxBus events to open a local e-book copy or to download it. Audio taps go through
 * playVoice, which drives the shared MediaPlayUtil player and updates playPosition and isPlaying.
 * Every change to that state calls notifyDataSetChanged, so onBindViewHolder redraws which row
 * shows the stop icon.
 */
package com.brileto.www.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.LogUtils;
import com.brileto.www.R;
import com.brileto.www.bean.HotBookList;
import com.brileto.www.ui.feature.hotpush.publishbook.PublishBookActivity;
import com.brileto.www.ui.feature.paybook.SettlementActivity;
import com.brileto.www.utils.MediaPlayUtil;
import com.brileto.www.utils.StringUtil;

import java.io.File;
import java.util.List;

public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.ViewHolder>{
    /**
     * Kept as passed in, not copied, so changes the caller makes to this list are what later binds
     * and counts read.
     */
    private List<HotBookList.Data> data;

    //播放按钮点击回调
    public interface OnItemPlayClickListener {
        void onItemPlayClick(int position, View v);
    }

    /**
     * Used for Glide loads, for starting activities and for playFromNet.
     */
    private Context context;


    public BannerAdapter(Context context, List<HotBookList.Data> data) {
        this.data = data;
        this.context = context;
}

    //选中位置
    private int selection = -1;
    //播放位置
    private int playPosition = -1;
    //是否正在播放
    private boolean isPlaying = false;
    private OnItemPlayClickListener onItemPlayClickListener;

    @Override
    public BannerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hotpush, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BannerAdapter.ViewHolder holder, final int position) {
        Log.e("onBindViewHolder刷新数据 = ",playPosition+", "+isPlaying);
        // getItemCount returns data.size(), so position is always below the size and the modulo
        // leaves it unchanged, e.g. 3 % 5 = 3.
        Glide.with(context).load(data.get(position % data.size()).imageUrl).into(holder.iv_cover);
        LogUtils.loge("banner_position = "+position);
        holder.tv_introduce.setText(data.get(position % data.size()).getRecommendContent());
        // A row with no e-book URL gets the greyed icon and a disabled button, so its read
        // listener gets no clicks.
        if (!StringUtil.isEmpty(data.get(position % data.size()).ebooksUrl)) {
            holder.iv_read.setImageResource(R.drawable.hotpush_eread);
            holder.iv_read.setEnabled(true);
        } else {
            holder.iv_read.setImageResource(R.drawable.hotpush_eread_unselect);
            holder.iv_read.setEnabled(false);
        }
        // While audio is playing, only the row at playPosition shows the stop icon.
        if (playPosition == position && isPlaying) {
            holder.iv_daodu.setImageResource(R.drawable.hotpush_reading_icon_stop);
        } else
            holder.iv_daodu.setImageResource(R.drawable.hotpush_reading_icon);
        holder.iv_daodu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.loge("播放音频url = "+data.get(position % data.size()).guideReadUrl);
                playVoice(holder, position, data.get(position % data.size()).guideReadUrl);
            }
        });
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, PublishBookActivity.class).putExtra("bookId", data.get(position % data.size()).bookId));
            }
        });
        holder.iv_publishtask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, PublishBookActivity.class).putExtra("bookId", data.get(position % data.size()).bookId));
            }
        });
        holder.iv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, SettlementActivity.class).putExtra("bookId", data.get(position % data.size()).bookId));
            }
        });
        holder.iv_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("电子书url = ",data.get(position % data.size()).ebooksUrl);
                // lastIndexOf keeps the slash, so a URL ending in "/books/a.epub" gives "/a.epub".
                // Appended below, that names a file directly under the external storage root.
                String ebookname = data.get(position % data.size()).ebooksUrl.substring(data.get(position % data.size()).ebooksUrl.lastIndexOf("/"));
                Log.e("获取到的文件名为 = ",ebookname);
                String path  = Environment.getExternalStorageDirectory().getAbsolutePath()+ebookname;
                File file = new File(path);
                if (file.exists()) {
                    RxBus.getInstance().post("read_book", path);
                } else {
                    RxBus.getInstance().post("download_book", data.get(position % data.size()).ebooksUrl);
                }
                // Posts a second event pair under the keys "read" and "download" with the same
                // path or URL, so subscribers to either pair of keys are notified.
                if (file.exists()) {
                    RxBus.getInstance().post("read", path);
                } else {
                    RxBus.getInstance().post("download", data.get(position % data.size()).ebooksUrl);
                }

            }
        });
        // setOnClickListener replaces the listener set earlier on iv_daodu, so a click runs this
        // one; both call playVoice with the same arguments.
        holder.iv_daodu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playVoice(holder, position, data.get(position % data.size()).guideReadUrl);
            }
        });
    }

    /**
     * Three cases, keyed on whether the player is busy and whether the tapped row is the playing
     * one. Row 2 playing and row 2 tapped: audio stops and playPosition goes back to -1. Row 2
     * playing and row 4 tapped: playPosition becomes 4 and row 4's URL is played. Nothing playing:
     * the tapped row starts.
     */
    private void playVoice(final ViewHolder holder, int position, String url) {
        selection = position;
            if (MediaPlayUtil.getInstance().isPlaying()) {
                if (playPosition == selection) {
                    MediaPlayUtil.getInstance().stop();
                    isPlaying = false;
                    playPosition = -1;
                    notifyDataSetChanged();
                } else {
                    playPosition = position;
                    MediaPlayUtil.getInstance().playFromNet(context, url);
                    isPlaying = true;
                    notifyDataSetChanged();
                }
            } else {
                playPosition = position;
                MediaPlayUtil.getInstance().playFromNet(context, url);
                isPlaying = true;
                notifyDataSetChanged();
                // Only the start-from-idle branch registers this listener. It clears isPlaying and
                // playPosition and refreshes the icons.
                MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        // holder is the row that started playback; its icon is reset at once, and
                        // the full refresh then redraws every row.
                        holder.iv_daodu.setImageResource(R.drawable.hotpush_reading_icon);
                        isPlaying = false;
                        playPosition = -1;
                        notifyDataSetChanged();
                    }
                });
            }
        }

        @Override
        public int getItemCount () {
            // One page per book; an empty list reports none, so nothing is bound and divided by
            // data.size().
            return data.size();
        }

        /**
         * Looks up each child view once when the holder is made, so binding reuses the references
         * for recycled rows.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            private ImageView iv_cover;
            private TextView tv_title;
            TextView tv_introduce;
            ImageView iv_buy;
            LinearLayout ll;
            ImageView iv_publishtask;
            ImageView iv_read;
            ImageView iv_daodu;


            public ViewHolder(View itemView) {
                super(itemView);
                iv_cover = (ImageView) itemView.findViewById(R.id.iv_cover);
                tv_title = (TextView) itemView.findViewById(R.id.tv_title);
                tv_introduce = (TextView) itemView.findViewById(R.id.tv_introduce);
                iv_buy = (ImageView) itemView.findViewById(R.id.iv_buy);
                ll = (LinearLayout) itemView.findViewById(R.id.ll);
                iv_publishtask = (ImageView) itemView.findViewById(R.id.iv_publishtask);
                iv_read = (ImageView) itemView.findViewById(R.id.iv_read);
                iv_daodu = (ImageView) itemView.findViewById(R.id.iv_daodu);
            }
        }


    /**
     * Only sets selection and refreshes; the icons depend on playPosition and isPlaying, which
     * stay unchanged.
     */
    public void setPlayPosition(int position) {
        selection = position;
        notifyDataSetChanged();
    }

    /**
     * With playPosition at -1 no row matches, so every row shows the play icon after the refresh;
     * isPlaying and the player are left as they are.
     */
    public void itemChange() {
        playPosition = -1;
        notifyDataSetChanged();
    }

    public void setOnItemPlayClickListener(OnItemPlayClickListener onItemPlayClickListener) {
        this.onItemPlayClickListener = onItemPlayClickListener;
    }
}
