/*
 * Shows the detail of one reading task for a book and lets the user act on it. initView reads the
 * book id, read id and creation type from the launching Intent and the token from shared
 * preferences, then asks the presenter for the detail. The presenter answers through
 * returnBookDetial, which fills the header, sets the status badge and whether the end date can be
 * edited, and builds the three tab fragments on the first answer only. RxBus events keep the
 * screen current: a picked end date is checked and rebroadcast, and refresh or check events set
 * flag to 1 and request the detail again. Tapping the badge publishes the task, opens a test or
 * opens the wrong-answer view, depending on status.
 */
package com.brileto.www.ui.feature.bookdetail;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxBus;
import com.brileto.www.R;
import com.brileto.www.base.BaseFragmentAdapter;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.BookDetialBean;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.contract.BookDetialContract;
import com.brileto.www.ui.feature.bookdetail.fragment.BookBlieFragment;
import com.brileto.www.ui.feature.bookdetail.fragment.BookCheckFragment;
import com.brileto.www.ui.feature.bookdetail.fragment.ReadShareFragment;
import com.brileto.www.ui.feature.checkwrong.CheckWrongActivity;
import com.brileto.www.ui.feature.loveread.model.BookDetialModel;
import com.brileto.www.ui.feature.loveread.presenter.BookDetialPresenter;
import com.brileto.www.ui.feature.readtask.ReadTaskActivity;
import com.brileto.www.ui.feature.readtask.evaluation.basis.BasisTestActivity;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.utils.ToastUtil;
import com.brileto.www.widget.DatePickerWindow;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

/**
 * mPresenter, mModel, mContext and mRxManager come from BaseActivity; initPresenter connects the
 * presenter to this view and to the model before any request is made.
 */
public class BookDetailActivity extends BaseActivity<BookDetialPresenter, BookDetialModel> implements BookDetialContract.View, View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_createtype)
    ImageView iv_createtype;
    @BindView(R.id.iv_book)
    ImageView iv_book;
    @BindView(R.id.tv_bookname)
    TextView tv_bookname;
    @BindView(R.id.tv_type)
    TextView tv_type;

    @BindView(R.id.tv_starttime)
    TextView tv_starttime;
    @BindView(R.id.tv_endtime)
    TextView tv_endtime;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.vp_bookdetial)
    ViewPager vp_bookdetial;
    @BindView(R.id.iv_ability)
    ImageView iv_ability;

    /**
     * Both ids default to 0 when the Intent lacks the extra, and that 0 is then sent in every
     * detail request and passed on to child screens.
     */
    private int mBookId;
    private int mReadId;
    private String mToken;

    private FragmentPagerAdapter mFragmentPagerAdapter;
    private List<String> names = new ArrayList<>();
    private List<Fragment> mReadTaskFragmentList = new ArrayList<>();
    private BookBlieFragment mBookBlieFragment;
    private BookCheckFragment mBookCheckFragment;
    private ReadShareFragment mReadShareFragment;
    private DatePickerWindow mDatePickerWindow;
    private int mcreateType;
    /**
     * Holds the last date received through choose_time, stored before it is checked, so it also
     * keeps a date the check rejected.
     */
    private String end_time;
    /**
     * Null until the first returnBookDetial; the end-date check and the badge click handler read
     * it later.
     */
    private BookDetialBean mData;
    /**
     * 0 until a refresh or check event arrives; returnBookDetial creates the tabs and fragments
     * only while it is 0, so later responses update the header only.
     */
    private int flag = 0;
    int toolBarPositionY = 0;
    private int mScrollY = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bookdetial_old;

    }

    @Override
    public void initView() {
        iv_back.setOnClickListener(this);
        mBookId = getIntent().getIntExtra("BOOKID", 0);
        mReadId = getIntent().getIntExtra("READID", 0);
        mcreateType = getIntent().getIntExtra("CREATE_TYPE", 0);
        mToken = SPUtils.getSharedStringData(mContext, "TOKEN");
        // The first detail request; its result arrives asynchronously in returnBookDetial.
        mPresenter.BookDetialRequest(new GetBookDetialBean(mToken, mBookId, mReadId));
        tv_endtime.setOnClickListener(this);
        // The time string is expected as yyyy-MM-dd, because getCompareDateNum parses it with that
        // pattern.
        mRxManager.on("choose_time", new Action1<String>() {
            @Override
            public void call(String time) {
                end_time = time;
                LogUtils.loge("结束时间" + end_time);
                long differTime = 0;
                try {
                    // Uses mData from returnBookDetial once it has arrived. It compares the picked
                    // day with the task's start day, not with today. If mData is not loaded yet or
                    // either string fails to parse, differTime stays 0 and the picked time is accepted.
                    if (mData != null) {
                        differTime = getCompareDateNum(mData.startTime.split(" ")[0], time);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // A negative value means the picked day is before the start day; for example, a
                // pick three days before the start gives -3 and is refused with a toast.
                if (differTime < 0) {
                    ToastUtil.showShort("选择时间不能早于当前时间");
                } else {

                    // An accepted date is posted as choose_end_time for other subscribers and
                    // shown on the label; nothing is sent to the server here.
                    RxBus.getInstance().post("choose_end_time", end_time);
                    tv_endtime.setText(time + "结束时间");
                }
            }
        });
        // flag is set before the request so that the response refreshes the header but keeps the
        // existing tabs and fragments.
        mRxManager.on("refreshReadTask", new Action1<Boolean>() {
            @Override
            public void call(Boolean message) {
                flag = 1;
                mPresenter.BookDetialRequest(new GetBookDetialBean(mToken, mBookId, mReadId));
            }
        });
        mRxManager.on("check_succeed", new Action1<Boolean>() {
            @Override
            public void call(Boolean integer) {
                LogUtils.loge("收到");
                flag = 1;
                mPresenter.BookDetialRequest(new GetBookDetialBean(mToken, mBookId, mReadId));
                // Moves to the third tab (index 2) at once, without waiting for the reloaded
                // detail.
                vp_bookdetial.setCurrentItem(2);
            }
        });

    }


    /**
     * Returns whole days from startDate to endDate, both parsed as yyyy-MM-dd in the default time
     * zone, and throws ParseException if either string does not start in that form. The division
     * truncates toward zero, so midnight to the next midnight gives 1, while a 23-hour gap across
     * a daylight-saving change gives 0.
     */
    public static long getCompareDateNum(String startDate, String endDate) throws ParseException {
        long differTime = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date1 = sdf.parse(startDate);
        Date date2 = sdf.parse(endDate);
        differTime = (date2.getTime() - date1.getTime()) / 86400000;
        return differTime;
    }


    @Override
    public void showErrorTip(String msgCode) {
        // Shows the message in a dialog whose only button dismisses it; nothing is retried.
        new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Light_Dialog_Alert_Self)
                .setTitle("提示")
                .setMessage(msgCode)
                .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    @Override
    public void showLoading(String message) {
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void returnBookDetial(BaseResponse<BookDetialBean> response) {
        // Stored for later use by the choose_time listener and the badge click handler.
        this.mData = response.data;
        Log.e("test", "返回的图书详情数据 = " + this.mData);
        LogUtils.loge("返回的图书详情数据" + this.mData.toString());
        // The cover path is appended to a fixed host, the image is cached on disk, and book_pic is
        // shown until it loads.
        Glide.with(mContext).load("https://cdn-static.example/" + this.mData.coverUrl).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().placeholder(R.drawable.book_pic).crossFade().into(iv_book);
        // mcreateType comes from the Intent; only 1 and 2 choose an icon, and any other value
        // leaves the icon's background unchanged.
        if (mcreateType == 1) {
            iv_createtype.setBackgroundResource(R.drawable.student_create);
        } else if (mcreateType == 2) {
            iv_createtype.setBackgroundResource(R.drawable.teacher_create);
        }
        tv_bookname.setText(this.mData.bookName);
        // Any status outside 1–6 hides the badge.
        switch (this.mData.status) {
            case 1:
                tv_type.setVisibility(View.VISIBLE);
                tv_type.setText("发布");
                tv_type.setBackgroundResource(R.drawable.shape_bg_readtask);
                tv_type.setTextColor(getResources().getColor(R.color.main_color));
                break;
            case 2:
                tv_type.setVisibility(View.VISIBLE);
                tv_type.setText("正在出题");
                tv_type.setBackgroundResource(R.drawable.shape_bg_readtask2);
                tv_type.setTextColor(getResources().getColor(R.color.login_hint));
                break;
            case 3:
                tv_type.setVisibility(View.VISIBLE);
                tv_type.setText("待登记");
                tv_type.setBackgroundResource(R.drawable.shape_bg_readtask1);
                tv_type.setTextColor(getResources().getColor(R.color.purple));
                break;
            case 4:
                tv_type.setVisibility(View.VISIBLE);
                tv_type.setText("正在阅读");
                break;
            case 5:
            case 6:
                tv_type.setVisibility(View.VISIBLE);
                tv_type.setText(this.mData.status == 5 ? "测评" : "查看错题");
                tv_type.setBackgroundResource(R.drawable.shape_bg_readtask);
                tv_type.setTextColor(getResources().getColor(R.color.main_color));
                break;
            default:
                tv_type.setVisibility(View.GONE);
                break;
        }
        // Only the part before the first space is shown, so startTime and endTime are expected as
        // a date followed by a space and a time.
        tv_starttime.setText(this.mData.startTime.split(" ")[0] + " 开始时间");
        tv_endtime.setText(this.mData.endTime.split(" ")[0] + " 结束时间");

        // Uses the server's createdType, not the Intent's CREATE_TYPE: only a value of 1 lets the
        // end date be tapped to open the picker in onClick; otherwise the label is greyed out and
        // disabled.
        if (this.mData.createdType == 1) {
            tv_endtime.setTextColor(getResources().getColor(R.color.main_color));
            tv_endtime.setEnabled(true);
            tv_endtime.setClickable(true);
        } else {
            tv_endtime.setTextColor(getResources().getColor(R.color.login_hint));
            tv_endtime.setEnabled(false);
            tv_endtime.setClickable(false);
        }
        // Type 1 hides the ability icon and type 2 shows it; any other type leaves its visibility
        // as it was.
        switch (this.mData.type) {
            case 1:
                iv_ability.setVisibility(View.GONE);
                break;
            case 2:
                iv_ability.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        if (flag == 0) {
            names.add("内容简介");
            names.add("登记");
            names.add("阅读笔记");
            tab_layout.addTab(tab_layout.newTab().setText(names.get(0)));
            tab_layout.addTab(tab_layout.newTab().setText(names.get(1)));
            tab_layout.addTab(tab_layout.newTab().setText(names.get(2)));
            mBookBlieFragment = new BookBlieFragment();
            mBookCheckFragment = new BookCheckFragment();
            mReadShareFragment = new ReadShareFragment();
            // All three fragments share this one Bundle as their arguments, so each gets the same
            // ids, token, end time, status and the detail object as of this first response.
            Bundle bundle_blie = new Bundle();
            bundle_blie.putInt("READID", mReadId);
            bundle_blie.putInt("BOOKID", mBookId);
            bundle_blie.putString("TOKEN", mToken);
            bundle_blie.putString("endtime", this.mData.endTime);
            bundle_blie.putSerializable("bookdetial", this.mData);
            bundle_blie.putInt("bookstatus", this.mData.status);
            mBookBlieFragment.setArguments(bundle_blie);
            mReadShareFragment.setArguments(bundle_blie);
            mBookCheckFragment.setArguments(bundle_blie);
            mReadTaskFragmentList.add(mBookBlieFragment);
            mReadTaskFragmentList.add(mBookCheckFragment);
            mReadTaskFragmentList.add(mReadShareFragment);
            // names and mReadTaskFragmentList are filled in the same order, so tab i shows
            // fragment i: index 1 is the check fragment and index 2 is the share fragment.
            mFragmentPagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), mReadTaskFragmentList, names);
            vp_bookdetial.setAdapter(mFragmentPagerAdapter);
            tab_layout.setupWithViewPager(vp_bookdetial);
            // Any non-null Intent action opens the screen on the second tab (index 1) instead of
            // the first.
            if (getIntent().getAction() != null) {
                LogUtils.loge("跳转到登记");
                vp_bookdetial.setCurrentItem(1);
            }
        }
        // The listener is set again on every response and reads mData when tapped, so it acts on
        // the latest detail; statuses 2, 3 and 4 do nothing.
        tv_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (mData.status) {
                    case 1:
                        publish();
                        break;
                    case 5://进入测试
                        Intent intent1 = new Intent(mContext, BasisTestActivity.class);
                        intent1.putExtra("BOOKID", mBookId);
                        intent1.putExtra("READID", mReadId);
                        intent1.putExtra("READ_TYPE", mData.type);
                        startActivity(intent1);
                        break;
                    case 6://查看成绩
                        Bundle bundle=new Bundle();
                        bundle.putInt("BOOKID", mBookId);
                        bundle.putInt("READID", mReadId);
                        bundle.putInt("READ_TYPE", mData.type);
                        bundle.putInt("HARD",1);
                        // startActivity(Class, Bundle) comes from BaseActivity; HARD is always
                        // sent as 1 from here.
                        startActivity(CheckWrongActivity.class,bundle);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void returnPublishResult(BaseResponse<String> mData) {
        LogUtils.loge("返回结果为" + mData.rspCode);
        if (!mData.rspCode.equals("200")) {
            ToastUtil.showShort(mData.rspMsg);
        } else {
            // On success, the book list is told to refresh, this screen closes, and
            // ReadTaskActivity starts with the action "refresh".
            RxBus.getInstance().post("refreshbooklist", true);
            finish();
            Intent intent = new Intent(getApplicationContext(), ReadTaskActivity.class);
            intent.setAction("refresh");
            startActivity(intent);
        }
    }

    /**
     * The publish request carries only the token and the book id, not the read id.
     */
    private void publish() {
        //发布
        mPresenter.publishRequest(new GetBookDetialBean(mToken, mBookId));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_endtime:
                // A new picker is created on each tap and shown at the bottom of the window,
                // anchored to the tapped label.
                mDatePickerWindow = new DatePickerWindow(mContext, 1);
                mDatePickerWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                break;
            default:
                break;
        }
    }
}
