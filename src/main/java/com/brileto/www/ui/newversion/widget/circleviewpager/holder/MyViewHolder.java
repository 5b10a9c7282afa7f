/*
 * Builds one pager page from the item_hotpush layout and fills it from either of two data types:
 * hot-push book entries or carousel entries. createView caches the child views in fields and ties
 * a MediaPlayer to the view's window attachment, releasing it on detach and recreating it on
 * attach. onBind writes into those cached views, so it has to run after createView. For hot-push
 * entries, the guide button toggles playback through play on the shared player, and the read
 * button posts a read or download event over RxBus. Carousel entries use the fixed book id "1" and
 * play their guide track through MusicManager instead.
 */
package com.brileto.www.ui.newversion.widget.circleviewpager.holder;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jaydenxiao.common.baserx.RxBus;
import com.brileto.www.R;
import com.brileto.www.bean.HotBookList;
import com.brileto.www.ui.feature.hotpush.publishbook.PublishBookActivity;
import com.brileto.www.ui.feature.paybook.SettlementActivity;
import com.brileto.www.ui.newversion.widget.circleviewpager.DataBean;
import com.brileto.www.utils.imageloader.ImageLoaderUtil;
import com.lzx.starrysky.MusicManager;
import com.lzx.starrysky.provider.SongInfo;

import java.io.File;
import java.io.IOException;

public class MyViewHolder implements ViewHolder<Object> {
    private static final String TAG = "MyViewHolder";
    private ImageView iv_cover;
    private TextView tv_introduce;
    private ImageView iv_buy;
    private ImageView iv_daodu;
    private ImageView iv_publishtask;
    private ImageView iv_read;
    /**
     * Null from a detach until the next attach; the guide-button toggle dereferences it, so it
     * relies on the view being attached when clicked.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();

    @Override
    public View createView(Context context,int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hotpush,null);
        // Views are looked up once here and reused by every later onBind on this holder.
        iv_cover = view.findViewById(R.id.iv_cover);
        tv_introduce = view.findViewById(R.id.tv_introduce);
        iv_buy = view.findViewById(R.id.iv_buy);
        iv_daodu = view.findViewById(R.id.iv_daodu);
        iv_publishtask = view.findViewById(R.id.iv_publishtask);
        iv_read = view.findViewById(R.id.iv_read);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Recreates the player released by a previous detach, so a page scrolled back into
                // view can play again.
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (mediaPlayer != null) {
                    // Frees the native player; setting the field to null is what lets the attach
                    // callback know to build a new one.
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
        });
        return view;
    }

    @Override
    public void onBind(Context context,Object data, int position, int size) {
        Log.e(TAG, "热推-onBind = " + data.toString());
        //热推数据
        if (data instanceof HotBookList.Data) {
            final HotBookList.Data dataBean = (HotBookList.Data) data;
            tv_introduce.setText(dataBean.recommendContent);
            ImageLoaderUtil.loadImg(iv_cover, dataBean.imageUrl, R.drawable.book_pic);
            iv_daodu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If playing, stop and show the idle icon; otherwise show the stop icon and
                    // load the track. A stopped player can be played again because play resets it
                    // first.
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                        iv_daodu.setBackgroundResource(R.drawable.hotpush_reading_icon);
                    } else {
                        iv_daodu.setBackgroundResource(R.drawable.hotpush_reading_icon_stop);
                        play(dataBean);
                    }
                }
            });
            //加入购物车事件
            iv_buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, SettlementActivity.class).putExtra("bookId", dataBean.bookId));
                }
            });
            //有电子书时可阅读或下载
            if (dataBean.ebooksUrl == null || dataBean.ebooksUrl.equals("")) {
                iv_read.setBackgroundResource(R.drawable.hotpush_eread_unselect);
                iv_read.setClickable(false);
            } else {
                iv_read.setBackgroundResource(R.drawable.hotpush_eread);
                iv_read.setClickable(true);
                iv_read.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String path1 = dataBean.ebooksUrl;
                        // Keeps only the last path segment, slash included: a URL ending in
                        // "/abc.epub" gives "/abc.epub", and the local path becomes the
                        // external-storage root plus "/abc.epub".
                        String path2 = path1.substring(path1.lastIndexOf("/"));
                        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + path2;
                        File book = new File(path);
                        boolean exists = book.exists();
                        // A local copy sends the "read" event with the file path; otherwise the
                        // "download" event carries the remote URL.
                        if (exists) {
                            RxBus.getInstance().post("read", path);
                        } else {
                            RxBus.getInstance().post("download", dataBean.ebooksUrl);
                        }
                    }
                });
            }
            //发布任务事件
            iv_publishtask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, PublishBookActivity.class).putExtra("bookId", dataBean.bookId));
                }
            });
        }
        //轮播图数据
        if (data instanceof DataBean) {
            DataBean itemBean = (DataBean)data;
            ImageLoaderUtil.loadImg(iv_cover, itemBean.getUrl(),R.drawable.book_pic);
            tv_introduce.setText(itemBean.getDescribe());
            iv_cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            //加入购物车事件
            iv_buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(context, "添加购物车成功", Toast.LENGTH_SHORT).show();
                    // Every carousel entry opens checkout with the constant book id "1", not an id
                    // taken from the entry.
                    context.startActivity(new Intent(context, SettlementActivity.class).putExtra("bookId", "1"));
                }
            });
            //发布任务事件
            iv_publishtask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, PublishBookActivity.class).putExtra("bookId", "1"));
                }
            });
            //点击播放导读音频
            iv_daodu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Carousel audio plays through MusicManager, so it never touches this holder's
                    // MediaPlayer or the guide button's icon.
                    SongInfo songInfo = new SongInfo();
                    songInfo.setSongId("1");
                    songInfo.setSongUrl("http://audio.example/guide/20180502/1525233563439.mp3");
                    MusicManager.getInstance().playMusicByInfo(songInfo);
                }
            });
        }
    }

    private void play(HotBookList.Data dataBean){
        try {
            // Reset returns the player to idle, which setDataSource requires after a stop or an
            // earlier track.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(dataBean.guideReadUrl);
            // Returns immediately; playback starts only when the prepared callback below fires.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
        } catch (IOException e) {
            // A source that fails to load is logged, nothing plays, and the icon returns to idle.
            e.printStackTrace();
            iv_daodu.setBackgroundResource(R.drawable.hotpush_reading_icon);
        }
    }
}
