/*
 * Lists records under a header row. getItemViewType marks position 0 as HEAD and every other
 * position as NORMAL, getLayoutId maps those types to two layouts, and convert dispatches on the
 * bound layout id. The header shows a count read from shared preferences, and each normal row
 * shows a record's content, time and signed amount, colored by its sign. The record at the
 * position reported as 0 is bound to the header layout, so its own fields are not shown.
 */
package com.brileto.www.ui.aidou.adapter;

import android.content.Context;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.www.R;
import com.brileto.www.bean.MyAidouBean;
import com.brileto.www.utils.SPUtils;

import java.util.List;

/**
 * 阿豆明细
 */
public class MyAidouAdapter extends MultiItemRecycleViewAdapter<MyAidouBean.MyAidou> {
    /**
     * Type codes returned by getItemViewType; only HEAD selects item_head_myaidou.
     */
    public static final int NORMAL = 0;
    public static final int HEAD = 1;

    public MyAidouAdapter(Context context, List<MyAidouBean.MyAidou> datas) {
        super(context, datas, new MultiItemTypeSupport<MyAidouBean.MyAidou>() {
            @Override
            public int getLayoutId(int itemType) {
                if (itemType == HEAD) {
                    return R.layout.item_head_myaidou;
                } else {
                    return R.layout.item_myaidou;
                }
            }

            @Override
            public int getItemViewType(int position, MyAidouBean.MyAidou data) {
                if (position == 0) {
                    return HEAD;
                } else {
                    return NORMAL;
                }
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, MyAidouBean.MyAidou data) {
        switch (helper.getLayoutId()) {
            case R.layout.item_head_myaidou:
                setHead(helper);
                break;
            case R.layout.item_myaidou:
                setItemValues(helper, data, getPosition(helper));
                break;
        }
    }

    private void setHead(ViewHolderHelper helper) {
        // The header value comes from the int stored under "aidounum" in shared preferences, not
        // from the list data.
        helper.setText(R.id.tv_num, SPUtils.getSharedIntData(mContext, "aidounum") + "");
    }

    private void setItemValues(ViewHolderHelper helper, MyAidouBean.MyAidou data, int position) {
        helper.setText(R.id.tv_title,data.content);
        helper.setText(R.id.tv_date,data.recordTime);
        helper.setText(R.id.tv_shouyi,data.integralPrice+"");
        // Negative amounts use aidou_decrease, and zero or positive amounts use aidou_plus: -50
        // shows in the decrease color, 0 in the plus color.
        if(data.integralPrice<0){
            helper.setTextColor(R.id.tv_shouyi,mContext.getResources().getColor(R.color.aidou_decrease));
        }else{
            helper.setTextColor(R.id.tv_shouyi,mContext.getResources().getColor(R.color.aidou_plus));
        }
    }
}
