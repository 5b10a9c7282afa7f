/*
 * Lists grade types in a RecyclerView with one layout. Tapping an item posts that GradeTypeBean on
 * RxBus under "change_type", so subscribers to that tag learn which type was picked.
 */
package com.brileto.www.ui.loveread.adapter;

import android.content.Context;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.www.R;
import com.brileto.www.baserx.RxBus;
import com.brileto.www.bean.GradeTypeBean;
import com.brileto.www.utils.LogUtils;

import java.util.List;

public class GradeTypeAdapter1 extends MultiItemRecycleViewAdapter<GradeTypeBean> {

    public GradeTypeAdapter1(Context context, List<GradeTypeBean> datas) {
        super(context, datas, new MultiItemTypeSupport<GradeTypeBean>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_booktype;
            }

            @Override
            public int getItemViewType(int position, GradeTypeBean typeBean) {
                // Every item reports type 0, so item_booktype is the only layout used.
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, final GradeTypeBean gradeType) {
        LogUtils.loge("班级名" + gradeType.getGradeTypeName());
        helper.setText(R.id.tv_typename, gradeType.getGradeTypeName());
        /**
         * 点击后通过RxBus发送类型变更通知
         */
        helper.setOnClickListener(R.id.tv_typename, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is captured per bind, so each tap posts the item that was last bound to
                // this view.
                RxBus.getInstance().post("change_type",gradeType);
            }
        });
    }
}
