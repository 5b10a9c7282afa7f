/*
 * Renders ClassRankInfo rows through the library's multi-type adapter. The constructor supplies a
 * MultiItemTypeSupport that picks the layout and view type from the position, and convert fills
 * five text views of each row from one info object.
 */
package com.brileto.www.ui.newversion.activity.classlist;

import android.content.Context;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.www.R;
import com.brileto.www.bean.ClassList;

import java.util.List;

public class ClassListAdapter extends MultiItemRecycleViewAdapter<ClassList.ClassRankInfo> {

    private static final String TAG = "AddressListAdapter";
    private static int Type_Two = 1;
    public static int Type_One = 0;

    /**
     * Constructor
     *
     * @param context
     * @param datas
     */
    public ClassListAdapter(Context context, List<ClassList.ClassRankInfo> datas) {
        super(context, datas, new MultiItemTypeSupport<ClassList.ClassRankInfo>() {

            @Override
            public int getLayoutId(int positon) {
                if (positon == 0) {
                    return R.layout.item_classlist1;
                } else {
                    return R.layout.item_classlist2;
                }
            }

            @Override
            public int getItemViewType(int positon, ClassList.ClassRankInfo data) {
                // The view type follows position parity: positions 0 and 2 give Type_One (0), and
                // position 3 gives 3 % 2 = 1, so Type_Two (1).
                if (positon % 2 == 0) {
                    return Type_One;
                } else {
                    return Type_Two;
                }
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, ClassList.ClassRankInfo info) {
        // getPosition reads the row's position from the holder and passes it on to setItemValues.
        setItemValues(helper, info, getPosition(helper));
    }

    private void setItemValues(ViewHolderHelper helper, ClassList.ClassRankInfo info, int position) {

        helper.setText(R.id.tv_name, info.studentName);
        // Counts are turned into strings with String.valueOf before they are set as text.
        helper.setText(R.id.tv_aidou, String.valueOf(info.beanCount));
        helper.setText(R.id.tv_login, String.valueOf(info.loginCount));
        helper.setText(R.id.tv_read, String.valueOf(info.publishCount));
        helper.setText(R.id.tv_zan, String.valueOf(info.praiseCount));
    }
}
