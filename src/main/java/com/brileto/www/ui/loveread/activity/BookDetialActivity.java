/*
 * Shows one reading task's book. It reads the book id, read id and creator type from the launching
 * intent, asks the presenter for details, and fills the header in returnBookDetial when the answer
 * arrives. The first answer also builds three tabs (intro, registration, reading share) whose
 * fragments share one argument bundle; answers requested by the refreshReadTask or check_succeed
 * events only refresh the header and badge. An end date arriving on the choose_time event is
 * checked against the start date before it is broadcast. The status badge also acts as a button
 * that publishes the task, opens a test or opens wrong answers.
 */
package com.brileto.www.ui.loveread.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brileto.www.R;
import com.brileto.www.base.BaseActivity;
import com.brileto.www.base.BaseFragmentAdapter;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.baserx.RxBus;
import com.brileto.www.bean.BookDetialBean;
import com.brileto.www.bean.GetBookDetialBean;
import com.brileto.www.ui.aidou.activity.MyCheckWrongActivity;
import com.brileto.www.ui.loveread.contract.BookDetialContract;
import com.brileto.www.ui.loveread.fragment.BookBlieFragment;
import com.brileto.www.ui.loveread.fragment.BookCheckFragment;
import com.brileto.www.ui.loveread.fragment.ReadShareFragment;
import com.brileto.www.ui.loveread.model.BookDetialModel;
import com.brileto.www.ui.loveread.presenter.BookDetialPresenter;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.utils.ToastUitl;
import com.brileto.www.widget.DatePickerWindow;
import com.brileto.www.widget.WrapContentHeightViewPager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

/**
 * 图书详情页
 */

public class BookDetialActivity extends BaseActivity<BookDetialPresenter, BookDetialModel> implements BookDetialContract.View, View.OnClickListener {
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.iv_createtype)
    ImageView iv_createtype;
    @Bind(R.id.iv_book)
    ImageView iv_book;
    @Bind(R.id.tv_bookname)
    TextView tv_bookname;
    @Bind(R.id.tv_type)
    TextView tv_type;
    @Bind(R.id.tv_starttime)
    TextView tv_starttime;
    @Bind(R.id.tv_endtime)
    TextView tv_endtime;
    @Bind(R.id.tab_layout)
    TabLayout tab_layout;
    @Bind(R.id.vp_bookdetial)
    WrapContentHeightViewPager vp_bookdetial;
    @Bind(R.id.iv_ability)
    ImageView iv_ability;

    /**
     * Created once, on the first detail answer, and kept for the activity's life.
     */
    private FragmentPagerAdapter mFragmentPagerAdapter;
    /**
     * Tab titles, filled once; index i names the fragment at index i of mReadTaskFragmentList, and
     * BaseFragmentAdapter receives both lists together.
     */
    private List<String> names = new ArrayList<>();
    /**
     * Order matters: 0 is intro, 1 is registration and 2 is reading share, and the
     * setCurrentItem(1) and setCurrentItem(2) calls depend on it.
     */
    private List<Fragment> mReadTaskFragmentList = new ArrayList<>();
    private BookBlieFragment mBookBlieFragment;
    private ReadShareFragment mReadShareFragment;
    private BookCheckFragment mBookCheckFragment;
    //阅读任务bookID
    private int mBookId;
    //阅读任务readID
    private int mReadId;
    private String mToken;
    /**
     * Taken from the intent's CREATE_TYPE and used only to pick the creator badge; whether the end
     * date can be tapped follows mData.createdType from the server instead.
     */
    private int mcreateType;
    /**
     * Replaced with a new picker on every tap of tv_endtime.
     */
    private DatePickerWindow mDatePickerWindow;
    /**
     * Last date string received on choose_time; it must be in the yyyy-MM-dd form that
     * getCompareDateNum parses.
     */
    private String end_time;
    /**
     * Latest detail payload. It is null until the first answer, which is why the choose_time
     * handler checks it before use.
     */
    private BookDetialBean mData;
    /**
     * Once a refresh event sets it to 1, returnBookDetial skips building the tabs, so the
     * fragments keep the arguments taken from the first payload.
     */
    private int flag = 0;//判断是否第一次请求数据

    @Override
    public int getLayoutId() {
        return R.layout.activity_bookdetial;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        iv_back.setOnClickListener(this);
        // Missing extras default to 0 and are sent to the server unchanged.
        mBookId = getIntent().getIntExtra("BOOKID", 0);
        mReadId = getIntent().getIntExtra("READID", 0);
        //1--学生创建；2--老师创建
        mcreateType = getIntent().getIntExtra("CREATE_TYPE", 0);
        mToken = SPUtils.getSharedStringData(mContext, "TOKEN");
        // First detail request; its answer reaches returnBookDetial while flag is still 0, so the
        // tabs get built.
        mPresenter.BookDetialRequest(new GetBookDetialBean(mToken, mBookId, mReadId));
        tv_endtime.setOnClickListener(this);
        // end_time is stored even when the date is rejected. Only accepted dates are forwarded on
        // choose_end_time and shown. Dates chosen before a response has arrived are not forwarded
        // or shown.
        mRxManager.on("choose_time", new Action1<String>() {
            @Override
            public void call(String s) {
                end_time = s;
                LogUtils.loge("结束时间" + end_time);
                if (mData == null) {
                    return;
                }
                long compareDateNum = 0;
                try {
                    // Only the text before the first space in startTime, its date part, is
                    // compared. If either string fails to parse, compareDateNum stays 0 and the
                    // date is accepted.
                    compareDateNum = getCompareDateNum(mData.startTime.split(" ")[0], s);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Example: a chosen date two days before the start date gives -2 and shows the
                // toast; the same day gives 0 and is accepted.
                if (compareDateNum < 0) {
                    ToastUitl.showShort("选择时间不能早于当前时间");
                } else {
                    RxBus.getInstance().post("choose_end_time", end_time);
                    tv_endtime.setText(s + "结束时间");
                }
            }
        });
        //阅读任务刷新数据
        mRxManager.on("refreshReadTask", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // flag is set before the request so the answer does not add a second set of tabs
                // and fragments.
                flag = 1;
                mPresenter.BookDetialRequest(new GetBookDetialBean(mToken, mBookId, mReadId));
            }
        });
        //登记成功后刷新数据并跳转到阅读分享
        mRxManager.on("check_succeed", new Action1<Boolean>() {
            @Override
            public void call(Boolean b) {
                LogUtils.loge("收到");
                flag = 1;
                mPresenter.BookDetialRequest(new GetBookDetialBean(mToken, mBookId, mReadId));
                //跳转到阅读分享页
                vp_bookdetial.setCurrentItem(2);
            }
        });
    }

    /**
     * Returns the whole days from sDateValue1 to sDateValue2, both parsed as yyyy-MM-dd in the
     * default time zone. The millisecond gap is divided by DAY (86,400,000) and truncated toward
     * zero, so a second date one day later gives 1 and one day earlier gives -1. Throws
     * ParseException if a string does not start with that pattern.
     */
    public static long getCompareDateNum(String sDateValue1, String sDateValue2) throws ParseException {
        //DAY为1天的毫秒数
        long DAY = 24 * 60 * 60 * 1000;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date d1 = df.parse(sDateValue1);
        Date d2 = df.parse(sDateValue2);
        //返回d2与d1相差的天数，d1晚于d2时为负数
        return (d2.getTime() - d1.getTime()) / DAY;
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Shows msg in a dialog whose single button only dismisses it.
     */
    @Override
    public void showErrorTip(String msg) {
        new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Light_Dialog_Alert_Self).setTitle("提示").setMessage(msg)
                .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                }).create().show();
    }

    /**
     * Runs for every detail answer: the header widgets are refreshed each time, while the tabs and
     * fragments are built only while flag is 0.
     */
    @Override
    public void returnBookDetial(BaseResponse<BookDetialBean> bookDetialBeanBaseResponse) {
        mData = bookDetialBeanBaseResponse.data;
        LogUtils.loge("返回的图书详情数据" + mData.toString());
        Glide.with(mContext).load("https://static-assets.example/" + mData.coverUrl).diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop().placeholder(R.drawable.book_pic).crossFade().into(iv_book);
        // A mcreateType other than 1 or 2 leaves the creator badge background as it was.
        if (mcreateType == 1) {
            iv_createtype.setBackgroundResource(R.drawable.student_create);
        } else if (mcreateType == 2) {
            iv_createtype.setBackgroundResource(R.drawable.teacher_create);
        }
        tv_bookname.setText(mData.bookName);
        // Status sets the badge text and style. Status 4 changes only the text, and an unlisted
        // value leaves the badge unchanged.
        switch (mData.status) {
            case 1:
                tv_type.setText("发布");
                tv_type.setBackgroundResource(R.drawable.shape_bg_readtask);
                tv_type.setTextColor(getResources().getColor(R.color.main_color));
                break;
            case 2:
                tv_type.setText("正在出题");
                tv_type.setBackgroundResource(R.drawable.shape_bg_readtask2);
                tv_type.setTextColor(getResources().getColor(R.color.login_hint));
                break;
            case 3:
                tv_type.setText("待登记");
                tv_type.setBackgroundResource(R.drawable.shape_bg_readtask1);
                tv_type.setTextColor(getResources().getColor(R.color.purple));
                break;
            case 4:
                tv_type.setText("正在阅读");
                break;
            case 5:
                tv_type.setText("测评");
                tv_type.setBackgroundResource(R.drawable.shape_bg_readtask);
                tv_type.setTextColor(getResources().getColor(R.color.main_color));
                break;
            case 6:
                tv_type.setText("查看错题");
                tv_type.setBackgroundResource(R.drawable.shape_bg_readtask);
                tv_type.setTextColor(getResources().getColor(R.color.main_color));
                break;
        }
        tv_starttime.setText(mData.startTime.split(" ")[0] + " 开始时间");
        // Only tasks with createdType 1 keep the end date tappable; any other value greys it out
        // and turns off clicks.
        if (mData.createdType == 1) {
            tv_endtime.setTextColor(getResources().getColor(R.color.main_color));
            tv_endtime.setEnabled(true);
            tv_endtime.setClickable(true);
        } else {
            tv_endtime.setTextColor(getResources().getColor(R.color.login_hint));
            tv_endtime.setEnabled(false);
            tv_endtime.setClickable(false);
        }
        // Each answer overwrites the shown end date with the server's date, replacing any date
        // picked on screen.
        tv_endtime.setText(mData.endTime.split(" ")[0] + " 结束时间");
        //根据阅读类型显示能力图标
        switch (mData.type){
            case 1:
                iv_ability.setVisibility(View.GONE);
                break;
            case 2:
                iv_ability.setVisibility(View.VISIBLE);
                break;
        }

        if (flag == 0) {
            names.add("内容简介");
            names.add("登记");
            names.add("阅读分享");
            tab_layout.addTab(tab_layout.newTab().setText(names.get(0)));
            tab_layout.addTab(tab_layout.newTab().setText(names.get(1)));
            tab_layout.addTab(tab_layout.newTab().setText(names.get(2)));
            mBookBlieFragment = new BookBlieFragment();
            mBookCheckFragment = new BookCheckFragment();
            mReadShareFragment = new ReadShareFragment();
            // All three fragments receive this single Bundle, with the ids, token, end time,
            // status and the serialized payload.
            Bundle bundle = new Bundle();
            bundle.putInt("READID", mReadId);
            bundle.putInt("BOOKID", mBookId);
            bundle.putString("TOKEN", mToken);
            bundle.putString("endtime", mData.endTime);
            //传递数据在fragment中显示
            bundle.putSerializable("bookdetial", mData);
            bundle.putInt("bookstatus", mData.status);
            mBookBlieFragment.setArguments(bundle);
            mReadShareFragment.setArguments(bundle);
            mBookCheckFragment.setArguments(bundle);
            mReadTaskFragmentList.add(mBookBlieFragment);
            mReadTaskFragmentList.add(mBookCheckFragment);
            mReadTaskFragmentList.add(mReadShareFragment);
            mFragmentPagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), mReadTaskFragmentList, names);
            vp_bookdetial.setAdapter(mFragmentPagerAdapter);
            tab_layout.setupWithViewPager(vp_bookdetial);
            //intent带有action时跳转到登记页
            if (getIntent().getAction() != null) {
                LogUtils.loge("跳转到登记");
                vp_bookdetial.setCurrentItem(1);
            }
        }

        // The listener is replaced on every answer and reads mData when tapped, so it acts on the
        // newest status. Statuses other than 1, 5 and 6 do nothing.
        tv_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (mData.status) {
                    case 1:
                        //发布
                        publish();
                        break;
                    case 5:
                        //测评
                        Intent intent = new Intent(mContext, MyReadTestActivity.class);
                        intent.putExtra("BOOKID", mBookId);
                        intent.putExtra("READID", mReadId);
                        intent.putExtra("READ_TYPE", mData.type);
                        startActivity(intent);
                        break;
                    case 6:
                        //查看错题
                        Bundle bundle = new Bundle();
                        bundle.putInt("BOOKID", mBookId);
                        bundle.putInt("READID", mReadId);
                        bundle.putInt("READ_TYPE", mData.type);
                startActivity(MyCheckWrongActivity.class,bundle);
                        break;
                }
            }
        });

    }

    /**
     * rspCode is compared as the string "200". Any other code shows rspMsg and keeps this screen
     * open. Success broadcasts refreshboolist, closes this screen and opens ReadTaskActivity with
     * the action refresh.
     */
    @Override
    public void returnPublishResult(BaseResponse<String> stringBaseResponse) {
        LogUtils.loge("返回结果为" + stringBaseResponse.rspCode);
        if (!stringBaseResponse.rspCode.equals("200")) {
            ToastUitl.showShort(stringBaseResponse.rspMsg);
        } else {
            RxBus.getInstance().post("refreshboolist", true);
            finish();
            Intent intent = new Intent(getApplicationContext(), ReadTaskActivity.class);
            intent.setAction("refresh");
            startActivity(intent);
        }
    }

    //发布
    private void publish() {
        // Sends only the token and book id; the answer arrives in returnPublishResult.
        mPresenter.publishRequest(new GetBookDetialBean(mToken, mBookId));
    }

    /**
     * Handles the back arrow and the end-date text. tv_endtime only gets clicks while
     * returnBookDetial leaves it enabled.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_endtime:
                // Each tap builds a new picker and shows it at the bottom of the window, using the
                // tapped view as its anchor.
                mDatePickerWindow = new DatePickerWindow(mContext, 1);
                mDatePickerWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                break;
        }
    }
}
