/*
 * Lists grade types by name and logs each name as it is bound. Tapping a name posts that
 * GradeTypeBean on RxBus under "change_type", so any reaction happens in subscribers to that tag.
 * A single view type and layout are used.
 */
package com.brileto.www.ui.adapter;

import android.content.Context;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jaydenxiao.common.baserx.RxBus;
import com.brileto.www.R;
import com.brileto.www.bean.GradeTypeBean;
import com.brileto.www.utils.LogUtils;

import java.util.List;

public class GradeTypeAdapter1 extends MultiItemRecycleViewAdapter<GradeTypeBean> {
    public GradeTypeAdapter1(Context context, List<GradeTypeBean> datas) {
        super(context, datas, new MultiItemTypeSupport<GradeTypeBean>() {
            @Override
            public int getLayoutId(int viewtype) {
                return R.layout.item_booktype;
            }

            @Override
            public int getItemViewType(int position, GradeTypeBean s) {
                return 0;
            }
        });

    }

    @Override
    public void convert(ViewHolderHelper helper, final GradeTypeBean gradeType) {
        // Runs on every bind, including rebinds during scrolling, so the same name can be logged
        // many times.
        LogUtils.loge("班级名" + gradeType.getGradeTypeName());
        helper.setText(R.id.tv_typename, gradeType.getGradeTypeName());
        // The listener sits on the name text view, not the whole row, so only taps on the text
        // post the event.
        helper.setOnClickListener(R.id.tv_typename, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxBus.getInstance().post("change_type", gradeType);
            }
        });
    }
}
