/*
 * Binds each pending reading task to the single item_readtask row, choosing which action buttons
 * appear from the task's type. Type 1 shows a greyed, inert tv_type03. Type 2 shows a clickable
 * tv_type03 that opens BookDetailActivity with action "check". Type 3 shows three test buttons
 * whose look and clickability follow the baseTest, challengeTest and extremeTest flags. Click
 * handlers re-read the same bean fields when tapped. An unfinished test posts a "go_ToJust" event
 * on RxBus carrying a ToJustBean with the stored TOKEN and a level of 1, 2 or 3. The delete icon
 * removes the item locally, refreshes the list and posts a "remove" event.
 */
package com.brileto.www.ui.feature.readtask.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.jaydenxiao.common.baserx.RxBus;
import com.brileto.www.R;
import com.brileto.www.bean.ReadTaskBean;
import com.brileto.www.bean.ToJustBean;
import com.brileto.www.ui.feature.bookdetail.BookDetailActivity;
import com.brileto.www.utils.SPUtils;

import java.util.List;

public class ReadTaskAdapter extends MultiItemRecycleViewAdapter<ReadTaskBean.ReadTask> {
    public static final int TYPE1 = 0;
    /**
     * getItemViewType returns this for every item, so every row uses item_readtask.
     */
    public static final int TYPE_LIST = 1;
    private static final String TAG = "ReadTaskAdapter";

    public ReadTaskAdapter(Context context, final List<ReadTaskBean.ReadTask> datas) {
        super(context, datas, new MultiItemTypeSupport<ReadTaskBean.ReadTask>() {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_readtask;
            }


            @Override
            public int getItemViewType(int position, ReadTaskBean.ReadTask readTask) {
                return TYPE_LIST;
            }
        });
    }

    @Override
    public void convert(final ViewHolderHelper viewHolderHelper, final ReadTaskBean.ReadTask readTask) {
        setItemValues(viewHolderHelper, readTask, getPosition(viewHolderHelper));
    }

    /**
     * 设置值
     */
    private void setItemValues(ViewHolderHelper viewHolderHelper, final ReadTaskBean.ReadTask readTask, final int position) {
        // The cover URL is the fixed prefix plus coverUrl; setImageUrl1 is the holder method used
        // here, while ReadScoreAdapter uses setImageUrl.
        viewHolderHelper.setImageUrl1(R.id.iv_book, "https://cdn.example/" + readTask.coverUrl);
        //书名
        viewHolderHelper.setText(R.id.tv_bookname, readTask.bookName);
        // Only values 1 and 2 change iv_ability; other values keep what a recycled holder last
        // showed.
        if (readTask.abilityBookType == 1) {
            viewHolderHelper.setVisible(R.id.iv_ability, false);
        } else if (readTask.abilityBookType == 2) {
            viewHolderHelper.setVisible(R.id.iv_ability, true);
        }
        //删除按钮
        if (readTask.type == 2 && readTask.createdType == 1) {
            viewHolderHelper.setVisible(R.id.iv_delete, true);
        } else {
            viewHolderHelper.setVisible(R.id.iv_delete, false);

        }
        // A type outside 1 to 3 matches no case, so no button styling runs and the recycled holder
        // keeps its earlier buttons.
        switch (readTask.type) {
            case 1:
                viewHolderHelper.setText(R.id.tv_type03, "正在出题");
                viewHolderHelper.setViewClickable(R.id.tv_type03, false);
                setTestType1(readTask, viewHolderHelper);
                break;
            case 2:
                viewHolderHelper.setText(R.id.tv_type03, "登记");
                viewHolderHelper.setViewClickable(R.id.tv_type03, true);
                setTestType2(readTask, viewHolderHelper);
                break;
            case 3:
                // The colour and background set here are overwritten by setTestType from baseTest;
                // only the "基础测评" text set here survives.
                viewHolderHelper.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.main_color));
                viewHolderHelper.setBackgroundRes(R.id.tv_type, R.drawable.shape_bg_readtask);
                viewHolderHelper.setText(R.id.tv_type, "基础测评");
                viewHolderHelper.setViewClickable(R.id.tv_type, true);
                setTestType(readTask, viewHolderHelper);
                break;

        }
        if (readTask.createdType == 1) {
            viewHolderHelper.setImageResource(R.id.iv_createtype, R.drawable.student_create);
        } else if (readTask.createdType == 2) {
            viewHolderHelper.setImageResource(R.id.iv_createtype, R.drawable.teacher_create);
        }

        viewHolderHelper.setOnClickListener(R.id.tv_type, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The type is read at click time. Type 1 does nothing. Type 2 opens the detail
                // screen with action "check". Type 3 posts a level-1 event only while baseTest is
                // 0.
                switch (readTask.type) {
                    case 1:

                        break;
                    case 2:
                        Intent intent = new Intent(mContext, BookDetailActivity.class);
                        intent.putExtra("BOOKID", readTask.bookId);//书籍id
                        intent.putExtra("READID", readTask.readId);
                        intent.putExtra("READ_TYPE", readTask.createdType);
                        intent.setAction("check");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                        break;
                    case 3:
                        if (readTask.baseTest == 0) {//0为未完成
                            // The last ToJustBean argument is the level, and each button has its
                            // own value: 1 here, 2 for tv_type02 and 3 for tv_type03. The token is
                            // read from shared preferences under "TOKEN" at each click.
                            RxBus.getInstance().post("go_ToJust", new ToJustBean(SPUtils.getSharedStringData(mContext, "TOKEN"), readTask.readId, readTask.abilityBookType, readTask.bookId, 1));
                        } else {
                            Log.e(TAG, "onClick: 不可点击");
                        }
                        break;

                }

            }
        });
        viewHolderHelper.setOnClickListener(R.id.tv_type02, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Checks only challengeTest and not type, so whether this fires for other types
                // depends on tv_type02's visibility and clickability set during binding.
                if (readTask.challengeTest == 0) {//0为未完成
                    RxBus.getInstance().post("go_ToJust", new ToJustBean(SPUtils.getSharedStringData(mContext, "TOKEN"), readTask.readId, readTask.abilityBookType, readTask.bookId, 2));
                } else {
                    Log.e(TAG, "onClick: 不可点击");
                }

            }
        });
        viewHolderHelper.setOnClickListener(R.id.tv_type03, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // tv_type03 is shared by all types: type 2 uses it for the registration action,
                // and type 3 uses it for the extreme test, guarded by extremeTest.
                switch (readTask.type) {
                    case 1:

                        break;
                    case 2:
                        Intent intent = new Intent(mContext, BookDetailActivity.class);
                        intent.putExtra("BOOKID", readTask.bookId);//书籍id
                        intent.putExtra("READID", readTask.readId);
                        intent.putExtra("READ_TYPE", readTask.createdType);
                        intent.setAction("check");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                        break;
                    case 3:
                        if (readTask.extremeTest == 0) {//0为未完成
                            RxBus.getInstance().post("go_ToJust", new ToJustBean(SPUtils.getSharedStringData(mContext, "TOKEN"), readTask.readId, readTask.abilityBookType, readTask.bookId, 3));
                        } else {
                            Log.e(TAG, "onClick: 不可点击");
                        }
                        break;


                }
            }
        });
        viewHolderHelper.setOnClickListener(R.id.rl_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the type-2 buttons, this sets no action and sends createdType under
                // CREATE_TYPE rather than READ_TYPE.
                Intent intent = new Intent(mContext, BookDetailActivity.class);
                intent.putExtra("BOOKID", readTask.bookId);//书籍id
                intent.putExtra("READID", readTask.readId);
                intent.putExtra("CREATE_TYPE", readTask.createdType);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
        viewHolderHelper.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing changes until the positive button is pressed; the negative button only
                // dismisses.
                new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Light_Dialog_Alert_Self).setTitle("温馨提示")
                        .setMessage("确定删除该条阅读任务吗?删除后相关记录将不再保存")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                removeAt(position - 2);
                                // notifyDataSetChanged rebinds every row.
                                notifyDataSetChanged();
                                // The payload joins bookId and readId with one space, e.g. bookId
                                // 12 and readId 34 give "12 34", so a receiver must split on the
                                // space.
                                RxBus.getInstance().post("remove", readTask.bookId + " " + readTask.readId);

                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
            }
        });
    }


    /**
     * Type 2 styling: tv_type03 is purple and is the only action left, while tv_type and tv_type02
     * are hidden through setVisible1.
     */
    private void setTestType2(ReadTaskBean.ReadTask readTask, ViewHolderHelper viewHolderHelper) {
        viewHolderHelper.setVisible(R.id.tv_type03, true);
        viewHolderHelper.setTextColor(R.id.tv_type03, mContext.getResources().getColor(R.color.purple));
        viewHolderHelper.setBackgroundRes(R.id.tv_type03, R.drawable.shape_bg_readtask1);
        viewHolderHelper.setVisible1(R.id.tv_type, false);
        viewHolderHelper.setVisible1(R.id.tv_type02, false);
    }

    /**
     * Type 1 styling: it matches setTestType2 but uses the grey hint colour and readtask2
     * background, which signals that tv_type03 is inert.
     */
    private void setTestType1(ReadTaskBean.ReadTask readTask, ViewHolderHelper viewHolderHelper) {
        viewHolderHelper.setVisible(R.id.tv_type03, true);
        viewHolderHelper.setTextColor(R.id.tv_type03, mContext.getResources().getColor(R.color.login_hint));
        viewHolderHelper.setBackgroundRes(R.id.tv_type03, R.drawable.shape_bg_readtask2);
        viewHolderHelper.setVisible1(R.id.tv_type, false);
        viewHolderHelper.setVisible1(R.id.tv_type02, false);
    }

    /**
     * Each level follows one rule: a flag of 0 gives the main colour, the active background and a
     * clickable button. Any other flag value gives the grey background, the hint colour and no
     * clicks. All three buttons stay visible either way, and the click handlers re-check the same
     * flags.
     */
    private void setTestType(ReadTaskBean.ReadTask readTask, ViewHolderHelper viewHolderHelper) {
        //baseTest  //0未完成（可点击） 1完成 challengeTest extremeTest
        if (readTask.baseTest == 0) {
            viewHolderHelper.setVisible(R.id.tv_type, true);
            viewHolderHelper.setViewClickable(R.id.tv_type, true);
            viewHolderHelper.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.main_color));
            viewHolderHelper.setBackgroundRes(R.id.tv_type, R.drawable.shape_bg_readtask);
        } else {
            viewHolderHelper.setVisible(R.id.tv_type, true);
            viewHolderHelper.setBackgroundRes(R.id.tv_type, R.drawable.shape_bg_readtask_gray);
            viewHolderHelper.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.login_hint));
            viewHolderHelper.setViewClickable(R.id.tv_type, false);
        }
        if (readTask.challengeTest == 0) {
            viewHolderHelper.setVisible(R.id.tv_type02, true);
            viewHolderHelper.setViewClickable(R.id.tv_type02, true);
            viewHolderHelper.setTextColor(R.id.tv_type02, mContext.getResources().getColor(R.color.main_color));
            viewHolderHelper.setBackgroundRes(R.id.tv_type02, R.drawable.shape_bg_readtask);
        } else {
            viewHolderHelper.setVisible(R.id.tv_type02, true);
            viewHolderHelper.setBackgroundRes(R.id.tv_type02, R.drawable.shape_bg_readtask_gray);
            viewHolderHelper.setTextColor(R.id.tv_type02, mContext.getResources().getColor(R.color.login_hint));
            viewHolderHelper.setViewClickable(R.id.tv_type02, false);
        }
        // The text is set in both branches because types 1 and 2 put other text into tv_type03,
        // and a recycled holder would otherwise keep it.
        if (readTask.extremeTest == 0) {
            viewHolderHelper.setText(R.id.tv_type03, "极限测评");
            viewHolderHelper.setVisible(R.id.tv_type03, true);
            viewHolderHelper.setBackgroundRes(R.id.tv_type03, R.drawable.shape_bg_readtask);
            viewHolderHelper.setTextColor(R.id.tv_type03, mContext.getResources().getColor(R.color.main_color));
            viewHolderHelper.setViewClickable(R.id.tv_type03, true);
        } else {
            viewHolderHelper.setText(R.id.tv_type03, "极限测评");
            viewHolderHelper.setVisible(R.id.tv_type03, true);
            viewHolderHelper.setBackgroundRes(R.id.tv_type03, R.drawable.shape_bg_readtask_gray);
            viewHolderHelper.setTextColor(R.id.tv_type03, mContext.getResources().getColor(R.color.login_hint));
            viewHolderHelper.setViewClickable(R.id.tv_type03, false);
        }
    }

}
