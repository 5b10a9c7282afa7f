/*
 * Binds each reading task to one row showing the book cover, ability marker, creator badge and a
 * status label built from the task type. Type 1 is a quiz being prepared, type 2 is registration
 * and type 3 is assessment. The status label's click depends on the same type: type 2 opens the
 * book detail screen in "check" mode, type 3 opens the reading test, and type 1 does nothing. The
 * delete icon asks for confirmation, then removes the item locally and posts a "remove" event on
 * RxBus carrying the book and read ids. The position used for removal is the one captured in
 * convert when the row was bound.
 */
package com.brileto.www.ui.loveread.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.brileto.www.R;
import com.brileto.www.baserx.RxBus;
import com.brileto.www.bean.ReadTaskBean;
import com.brileto.www.ui.loveread.activity.BookDetialActivity;
import com.brileto.www.ui.loveread.activity.MyReadTestActivity;

import java.util.List;

public class ReadTaskAdapter extends MultiItemRecycleViewAdapter<ReadTaskBean.ReadTask> {
    public static final int TYPE1 = 0;
    /**
     * getItemViewType returns this value for every item, so only the single item_readtask layout
     * is used.
     */
    public static final int TYPE_LIST = 1;

    public ReadTaskAdapter(Context context, List<ReadTaskBean.ReadTask> datas) {
        super(context, datas, new MultiItemTypeSupport<ReadTaskBean.ReadTask>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_readtask;
            }

            @Override
            public int getItemViewType(int position, ReadTaskBean.ReadTask readTask) {
                return TYPE_LIST;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, ReadTaskBean.ReadTask readTask) {
        // Captured here and kept by the delete handler's closure. It stays current only because
        // deleting calls notifyDataSetChanged, which rebinds every row.
        int position = getPosition(helper);
        setItemValues(helper, readTask, position);
    }

    private void setItemValues(final ViewHolderHelper helper, final ReadTaskBean.ReadTask readTask, final int position) {
        helper.setImageUrl1(R.id.iv_book, "https://static-files.example/" + readTask.coverUrl);
        if (readTask.abilityBookType == 1) {
            helper.setVisible(R.id.iv_ability, false);
        } else if (readTask.abilityBookType == 2) {
            helper.setVisible(R.id.iv_ability, true);
        }

        // The delete icon appears only for type 2 (registration) tasks with createdType 1 (the
        // student badge); every other combination hides it.
        if (readTask.type == 2 && readTask.createdType == 1) {
            helper.setVisible(R.id.iv_delete, true);
        } else {
            helper.setVisible(R.id.iv_delete, false);
        }
        helper.setText(R.id.tv_bookname, readTask.bookName);

        // The label text, color and background follow the type. Type values outside 1 to 3 leave
        // the recycled view's earlier styling.
        switch (readTask.type) {
            case 1:
                helper.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.login_hint));
                helper.setBackgroundRes(R.id.tv_type, R.drawable.shape_bg_readtask2);
                helper.setText(R.id.tv_type, "正在出题");
                break;
            case 2:
                helper.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.purple));
                helper.setBackgroundRes(R.id.tv_type, R.drawable.shape_bg_readtask1);
                helper.setText(R.id.tv_type, "登记");
                break;
            case 3:
                helper.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.main_color));
                helper.setBackgroundRes(R.id.tv_type, R.drawable.shape_bg_readtask);
                helper.setText(R.id.tv_type, "测评");
                break;
        }
        if (readTask.createdType == 1) {
            helper.setImageResource(R.id.iv_createtype, R.drawable.student_create);
        } else if (readTask.createdType == 2) {
            helper.setImageResource(R.id.iv_createtype, R.drawable.teacher_create);
        }
        helper.setOnClickListener(R.id.tv_type, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 and any other value fall through without opening anything.
                switch (readTask.type) {
                    case 2:
                        Intent intent = new Intent(mContext, BookDetialActivity.class);
                        intent.putExtra("BOOKID", readTask.bookId);
                        intent.putExtra("READID", readTask.readId);
                        // For type 2 the creator type travels as READ_TYPE, while the type 3
                        // branch below sends abilityBookType under the same key.
                        intent.putExtra("READ_TYPE", readTask.createdType);
                        // The "check" action tells this launch apart from the plain row tap below,
                        // which opens the same activity without an action.
                        intent.setAction("check");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                        break;
                    case 3:
                        Intent intent2 = new Intent(mContext, MyReadTestActivity.class);
                        intent2.putExtra("BOOKID", readTask.bookId);
                        intent2.putExtra("READID", readTask.readId);
                        intent2.putExtra("READ_TYPE", readTask.abilityBookType);
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent2);
                        break;
                }
            }
        });
        helper.setOnClickListener(R.id.rl_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BookDetialActivity.class);
                intent.putExtra("BOOKID", readTask.bookId);
                intent.putExtra("READID", readTask.readId);
                intent.putExtra("CREATE_TYPE", readTask.createdType);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });

        helper.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Light_Dialog_Alert_Self)
                        .setTitle("温馨提示")
                        .setMessage("确定删除该条阅读任务吗?删除后相关记录将不再保存")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Removes the data item at the bound position minus 2. For
                                // example, a row bound at position 5 removes item 3. A full
                                // refresh follows, so every row rebinds and captures fresh
                                // positions.
                                removeAt(position - 2);
                                notifyDataSetChanged();
                                // The ids are joined with one space, for example "12 34", for
                                // subscribers to split apart.
                                RxBus.getInstance().post("remove", readTask.bookId + " " + readTask.readId);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
            }
        });
    }


}
