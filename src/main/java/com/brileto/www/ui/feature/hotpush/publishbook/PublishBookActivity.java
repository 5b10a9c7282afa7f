/*
 * Loads a recommended book's details using the "bookId" extra, lets the user change its start and
 * end dates, and publishes the book with those dates. Dates picked in DatePickerWindow come back
 * on the "choose_time" event, and mChooseStart decides which of the two dates the event fills.
 * After a successful publish the activity posts "refreshbooklist", finishes and opens
 * ReadTaskActivity with action "refresh".
 */
package com.brileto.www.ui.feature.hotpush.publishbook;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxBus;
import com.brileto.www.R;
import com.brileto.www.bean.BookDetailBean;
import com.brileto.www.bean.PublishBean;
import com.brileto.www.bean.PublishBook;
import com.brileto.www.bean.PublishTask;
import com.brileto.www.ui.feature.readtask.ReadTaskActivity;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.utils.ToastUtil;
import com.brileto.www.widget.DatePickerWindow;

import rx.functions.Action1;

/**
 * 热推图书发布页：显示图书信息，选择开始、结束时间后发布为阅读任务
 */
public class PublishBookActivity extends BaseActivity<PublishBookPresenter, PublishBookModel> implements PublishBookContract.View {

    ImageView ivBack;
    TextView tvAuthor;
    TextView tvPublisher;
    TextView tvIsbn;
    Button btPublish;
    TextView tvBookName;
    TextView tvStarttime;
    TextView tvEndtime;
    WebView webView;
    ImageView ivCover;

    private String mBookId;
    /**
     * Filled first from the server's book detail, then replaced by any date the user picks. It is
     * sent as it stands when the book is published.
     */
    private String mStartTime;
    private String mEndTime;
    private boolean mChooseStart;//正在选择开始时间

    @Override
    public int getLayoutId() {
        return R.layout.activity_publishbook;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mBookId = getIntent().getStringExtra("bookId");
        mPresenter.bookDetail(new BookDetailBean(SPUtils.getSharedStringData(mContext, "TOKEN"), mBookId));
        // One subscription through mRxManager serves both date rows. Each pick goes to whichever
        // row was tapped last.
        mRxManager.on("choose_time", new Action1<String>() {
            @Override
            public void call(String time) {
                if (mChooseStart) {
                    mStartTime = time;
                    tvStarttime.setText(time + " 开始时间");
                } else {
                    mEndTime = time;
                    tvEndtime.setText(time + " 结束时间");
                }
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_starttime:
            case R.id.tv_endtime:
                // The row is recorded before the picker opens, because the chosen time arrives
                // later, on the event.
                mChooseStart = view.getId() == R.id.tv_starttime;
                // The second argument tells the picker whether it is choosing the start (0) or the
                // end (1).
                new DatePickerWindow(mContext, mChooseStart ? 0 : 1).showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.bt_publish:
                // Sends the dates held now. These are the server's dates unless the user picked
                // new ones.
                mPresenter.publishBook(new PublishBean(SPUtils.getSharedStringData(mContext, "TOKEN"), mBookId, mStartTime, mEndTime));
                break;
        }
    }

    @Override
    public void returnBookDetail(PublishTask publishTask) {
        // A reply code other than "200", or a missing data part, only shows the server's message
        // and leaves the page unfilled.
        if (!"200".equals(publishTask.rspCode) || publishTask.data == null) {
            ToastUtil.showShort(publishTask.rspMsg);
            return;
        }
        PublishTask.Data data = publishTask.data;
        // The server's cover path is appended to a fixed base address, and the placeholder shows
        // until the image loads.
        Glide.with(mContext).load("https://cdn-static.example/" + data.coverUrl).placeholder(R.drawable.book_pic).into(ivCover);
        tvBookName.setText(data.name);
        tvAuthor.setText("作者：" + data.author);
        tvPublisher.setText("出版社：" + data.publisher);
        tvIsbn.setText("ISBN：" + data.isbn);
        // The server's dates become the defaults, so publishing without picking still sends them.
        mStartTime = data.startDate;
        mEndTime = data.endDate;
        tvStarttime.setText(mStartTime + " 开始时间");
        tvEndtime.setText(mEndTime + " 结束时间");
        // The introduction is HTML text, rendered with a null base URL.
        webView.loadDataWithBaseURL(null, data.introduction, "text/html", "utf-8", null);
    }

    @Override
    public void returnPublishBook(PublishBook publishBook) {
        ToastUtil.showShort(publishBook.rspMsg);
        if ("200".equals(publishBook.rspCode)) {
            // The book list is told to reload before this page closes.
            RxBus.getInstance().post("refreshbooklist", true);
            finish();
            Intent intent = new Intent(mContext, ReadTaskActivity.class);
            intent.setAction("refresh");
            startActivity(intent);
        }
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {
    }
}
