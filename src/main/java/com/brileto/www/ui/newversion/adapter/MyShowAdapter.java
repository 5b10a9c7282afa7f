/*
 * Shows a list of audio chapters as rows in a RecyclerView. setData turns each
 * SinologyInfo.ChapterList into a SongInfo and stores it in mSongInfoList. Binding and the item
 * count read only that list; the chapter list passed to the constructor is kept in datas and is
 * not displayed. Each row shows the title, publish date, play count and formatted duration.
 * Tapping a row passes that row's SongInfo and position to the registered OnItemClickListener.
 * Until setData runs, the adapter reports zero items.
 */
package com.brileto.www.ui.newversion.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brileto.www.R;
import com.brileto.www.bean.SinologyInfo;
import com.brileto.www.utils.FormatUtil;
import com.lzx.starrysky.provider.SongInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MyShowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SinologyInfo.ChapterList> datas = new ArrayList<>();
    private static final String TAG = "MyShowAdapter";

    private Context context;
    int Length;

    public MyShowAdapter(Context context, List<SinologyInfo.ChapterList> datas) {
        this.context = context;
        this.datas = datas;
        // Starts empty, so getItemCount returns 0 and nothing is bound until setData fills the
        // list.
        mSongInfoList = new ArrayList<>();
    }

    /**
     * Callback for row taps. It receives the SongInfo that setData built and the position captured
     * when the row was bound.
     */
    public interface OnItemClickListener {
        void onItemClickListener(SongInfo songInfo, int position);
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_show, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Backing list for display. getSongInfoList returns this same instance, so callers see later
     * setData changes in place.
     */
    public List<SongInfo> mSongInfoList;


    public List<SongInfo> getSongInfoList() {
        return mSongInfoList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates MyViewHolder.
        MyViewHolder viewHolder = (MyViewHolder) holder;

        final SongInfo songInfo = mSongInfoList.get(position);

        viewHolder.tv_title.setText(songInfo.getSongName());
        viewHolder.tv_date.setText(songInfo.getPublishTime());
        viewHolder.tv_play_count.setText(songInfo.getPlayCount() + "");
        // The duration is in milliseconds, as set in setData. For example, a 90-second chapter
        // arrives here as 90000.
        viewHolder.tv_total_time.setText(FormatUtil.formatMusicTime(songInfo.getDuration()));

        // The listener field is read at tap time, so a listener set after binding still gets the
        // click; the position is the one captured in this bind call.
        viewHolder.ll_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(songInfo, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mSongInfoList.size();
    }

    private class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title;
        private TextView tv_total_time;
        private LinearLayout ll_layout;
        private TextView tv_date;
        private TextView tv_play_count;


        public MyViewHolder(View itemView) {
            super(itemView);

            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_total_time = (TextView) itemView.findViewById(R.id.tv_total_time);
            ll_layout = (LinearLayout) itemView.findViewById(R.id.ll_layout);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            tv_play_count = (TextView) itemView.findViewById(R.id.tv_play_count);
        }
    }

    /**
     * Replaces the displayed rows. It clears the list, builds one SongInfo per chapter in input
     * order, then refreshes the view. An empty input leaves the adapter with zero rows.
     */
    public void setData(List<SinologyInfo.ChapterList> list) {
        mSongInfoList.clear();
        for (int i = 0; i < list.size(); i++) {
            SongInfo songInfo = new SongInfo();
            songInfo.setSongId(String.valueOf(list.get(i).chapterId));
            songInfo.setSongName(list.get(i).chapterTitle);
            songInfo.setPlayCount(Integer.valueOf(list.get(i).getViewCount()));
            songInfo.setPublishTime(list.get(i).createDate);
            Log.e(TAG, "setData_downloadUrl = " + list.get(i).downloadUrl);

            // chapter time is in seconds, duration in milliseconds
            songInfo.setDuration(list.get(i).getTime() * 1000);


            songInfo.setSongUrl(list.get(i).downloadUrl);
            mSongInfoList.add(songInfo);

        }
        Log.e(TAG, "mSongInfoList = " + mSongInfoList);
        // Needed because the list is changed in place; without this call RecyclerView keeps its
        // old count and rows.
        notifyDataSetChanged();
    }

    private void getTime(String downloadUrl) {

        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(downloadUrl);
            player.prepare();

            Length = player.getDuration();
            Log.e(TAG, "Length = " + Length);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            player.release();
        }
    }

}
