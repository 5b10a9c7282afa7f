/*
 * Lists point-change records under a header row that shows the stored point total. Position 0
 * always takes the header layout, so the element at index 0 is never drawn as a record, and every
 * later position is a record row. convert picks the fill method by the holder's layout id, which
 * getLayoutId derives from the view type.
 */
package com.brileto.www.ui.adapter;

import android.content.Context;
import android.util.Log;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.www.R;
import com.brileto.www.bean.MyAidouBean;
import com.brileto.www.utils.SPUtils;

import java.util.List;

public class MyAiDouAdapter extends MultiItemRecycleViewAdapter<MyAidouBean.MyAidou> {
    public MyAiDouAdapter(Context context, List<MyAidouBean.MyAidou> data) {
        super(context, data, new MultiItemTypeSupport<MyAidouBean.MyAidou>() {
            @Override
            public int getLayoutId(int itemType) {

                // Only HEAD has its own layout; NORMAL and any other type fall through to the
                // record layout.
                switch (itemType) {
                    case HEAD:
                        return R.layout.item_head_myaidou;
                }
                return R.layout.item_myaidou;
            }

            @Override
            public int getItemViewType(int position, MyAidouBean.MyAidou myAidou) {
                if (position == 0) {
                    return HEAD;
                } else {
                    return NORMAL;
                }

            }

        });
    }

    @Override
    public void convert(ViewHolderHelper holder, MyAidouBean.MyAidou myAidou) {
        // Dispatch on the layout id keeps header and record filling apart without checking
        // positions a second time.
        switch (holder.getLayoutId()) {
            case R.layout.item_head_myaidou:
                setHead(holder);
                break;

            case R.layout.item_myaidou:
                setItemValues(holder, myAidou, getPosition(holder));
                break;
        }
    }

    public static final int HEAD = 1;
    public static final int NORMAL = 0;

    private static final String TAG = "TestCheckAdapter";

    private void setHead(ViewHolderHelper holder) {
        // The total comes from shared preferences under "aidounum", not from the list element
        // bound to this row.
        holder.setText(R.id.tv_num, "" + SPUtils.getSharedIntData(mContext, "aidounum"));
    }

    private void setItemValues(ViewHolderHelper holder, MyAidouBean.MyAidou myAidou, int position) {
        Log.e(TAG, "myAidou = " + myAidou);
        Log.e(TAG, "myAidou.content = " + myAidou.content);

        holder.setText(R.id.tv_title, myAidou.content);
        holder.setText(R.id.tv_date, myAidou.recordTime);
        holder.setText(R.id.tv_shouyi, "" + myAidou.integralPrice);
        // Negative amounts keep their own minus sign and get the decrease color. Zero and positive
        // amounts get the plus color and an explicit "+", so 3 shows as "+3" and 0 as "+0".
        if (myAidou.integralPrice < 0) {
            holder.setTextColor(R.id.tv_shouyi, mContext.getResources().getColor(R.color.aidou_decrease));
        } else {
            holder.setTextColor(R.id.tv_shouyi, mContext.getResources().getColor(R.color.aidou_plus));
            holder.setText(R.id.tv_shouyi, "+" + myAidou.integralPrice);
        }
    }
}
