/*
 * Runs a timed reading-evaluation screen. On setup it reads the token, book, read, type and
 * difficulty values, stores them in a result bean, and asks the presenter for the question set.
 * When returnReadTestNew gets the questions, it starts the countdown, fills a RollPagerView
 * through BasisTestAdapter, and keeps the index label and the previous/next/submit buttons in step
 * with the current page. Voice playback is driven by RxBus "playVoice" and "stopVoice" events and
 * goes to a speech synthesizer built in initialTts, whose log messages come back through
 * mainHandler. Submitting, or the "CountDownFinish" event, writes the elapsed time into the bean
 * and sends it. A successful reply opens EvaluationResultActivity and finishes this screen.
 */
package com.brileto.www.ui.feature.readtask.evaluation.basis;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.tts.chainofresponsibility.logger.LoggerProxy;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.TtsMode;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.google.gson.Gson;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.jaydenxiao.common.commonwidget.LoadingDialog;
import com.jude.rollviewpager.RollPagerView;
import com.brileto.www.R;
import com.brileto.www.baidutts.control.InitConfig;
import com.brileto.www.baidutts.control.MySyntherizer;
import com.brileto.www.baidutts.control.NonBlockSyntherizer;
import com.brileto.www.baidutts.listener.UiMessageListener;
import com.brileto.www.baidutts.util.AutoCheck;
import com.brileto.www.baidutts.util.OfflineResource;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.GetEvaluationBean;
import com.brileto.www.bean.GetTestResultBean;
import com.brileto.www.bean.ReadTestBean;
import com.brileto.www.bean.StringTransBean;
import com.brileto.www.bean.TestResultBean;
import com.brileto.www.ui.feature.readtask.evaluation.ReadTestContract;
import com.brileto.www.ui.feature.readtask.evaluation.ReadTestModel;
import com.brileto.www.ui.feature.readtask.evaluation.ReadTestPresenter;
import com.brileto.www.ui.feature.readtask.evaluationresult.EvaluationResultActivity;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.widget.EvaluationExitDialog;
import com.brileto.www.widget.countdownview.CountdownView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

/**
 * 描述：测评的界面
 */
public class BasisTestActivity extends BaseActivity<ReadTestPresenter, ReadTestModel>
        implements ReadTestContract.View, View.OnClickListener {
    private static final String TAG = "BasisTestActivity";
    protected static String DESC = "请先看完说明。之后点击“合成并播放”按钮即可正常测试。\n"
            + "测试离线合成功能需要首次联网。\n"
            + "纯在线请修改代码里ttsMode为TtsMode.ONLINE， 没有纯离线。\n"
            + "本Demo的默认参数设置为wifi情况下在线合成, 其它网络（包括4G）使用离线合成。 在线普通女声发音，离线男声发音.\n"
            + "合成可以多次调用，SDK内部有缓存队列，会依次完成。\n\n";

    /**
     * These view fields are package-visible so BasisTestActivity_ViewBinding can assign them from
     * the layout ids; after unbind they are all null again.
     */
    CountdownView mCountdownView;//倒计时
    ImageView iv_back;
    TextView tv_index;
    RollPagerView roll_test;
    Button bt_latest;
    Button bt_next;
    Button bt_submit;
    TextView tv_title;

    private ViewPager mViewPager;
    private int index = 0;

    /**
     * Only read when the adapter is constructed; nothing in this class sets it to true.
     */
    private boolean isChecked = false;//是否核对一遍

    /**
     * Set from the server's timeCost in returnReadTestNew and multiplied by 1000 wherever it is
     * compared with countdown values, both when starting the countdown and in the two elapsed-time
     * calculations.
     */
    long time;//总时长
    BasisTestAdapter basisTestAdapter;
    private ReadTestBean.ReadTest data;
    private String mToken;
    private int mBookId;
    private int mReadId;
    private int mType;//评测
    int hard;
    /**
     * Holds the request identity plus the answers list. The same reference is handed to the
     * adapter, sent on submit with the time cost, and passed on to the result screen.
     */
    private GetTestResultBean mGetTestResultBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_myreadtest;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    ImageView iv_sound;//点击播放的图标
    /**
     * Static, so it is shared by every instance. It is set by the "playVoice" handler, cleared by
     * stop(), and checked by the page listener to cut speech off when the user swipes.
     */
    public static boolean isPlayVoice = false;

    @Override
    public void initView() {
        // Must be assigned before initialTts runs, because the UI listener and the synthesizer are
        // both given mainHandler there and would otherwise get null.
        mainHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                handle(msg);
            }
        };
        initialTts();

        // Missing intent extras fall back to 0, and those zeros are sent unchanged in both the
        // evaluation request and the result bean.
        mToken = SPUtils.getSharedStringData(mContext, "TOKEN");
        mBookId = getIntent().getIntExtra("BOOKID", 0);
        mReadId = getIntent().getIntExtra("READID", 0);
        mType = getIntent().getIntExtra("READ_TYPE", 0);//评测任务列表
        hard = getIntent().getIntExtra("HARD", 0);
        Log.e(TAG, "评测列表_mType = " + mType);
        LogUtils.loge("发起请求" + mBookId + " " + mReadId + " " + mType);

        mGetTestResultBean = new GetTestResultBean();
        // The bean starts with an empty list rather than null.
        mGetTestResultBean.data = new ArrayList<>();
        mGetTestResultBean.setToken(mToken);
        mGetTestResultBean.setBookId(mBookId);
        mGetTestResultBean.setReadId(mReadId);
        mGetTestResultBean.setType(mType);
        mGetTestResultBean.setHard(hard);
        Log.e(TAG, "测评页面mGetTestResultBean: " + mGetTestResultBean);
        //拿到总的测评内容
        mPresenter.readTestRequestNew(new GetEvaluationBean(mToken, mBookId, mReadId, mType, hard));

        // The buttons can be pressed before the questions arrive, so the bt_latest and bt_next
        // branches check mViewPager for null; it is only set in returnReadTestNew.
        iv_back.setOnClickListener(this);
        bt_latest.setOnClickListener(this);
        bt_next.setOnClickListener(this);
        bt_submit.setOnClickListener(this);

        //播放语音
        mRxManager.on("playVoice", new Action1<StringTransBean>() {
            @Override
            public void call(StringTransBean str) {
                // The sender's icon view is kept so that stop() and scrollLog can later reset it
                // to the static horn image.
                iv_sound = str.image;

                speak(str.str);
                // The animated horn gif is loaded from assets into the same icon while speech
                // plays.
                Glide.with(mContext).load("file:///android_asset/horn_play.gif")
                        .into(new GlideDrawableImageViewTarget(iv_sound));
                isPlayVoice = true;
            }
        });
        //停止播放
        mRxManager.on("stopVoice", new Action1<StringTransBean>() {
            @Override
            public void call(StringTransBean str) {
                iv_sound = str.image;
                // stop() also clears isPlayVoice and resets the icon, so the assignment below
                // repeats what it already did.
                stop();
                isPlayVoice = false;
            }
        });
        //用时时长
        mRxManager.on("CountDownFinish", new Action1<Boolean>() {
            @Override
            public void call(Boolean isFinish) {
                // The countdown started at (time + 1) * 1000, so that value minus what remains is
                // the time used. Example: time = 300 and remainTime = 0 gives usedTime = 301000,
                // so usedS = 301.
                long remainTime = mCountdownView.getRemainTime();
                Log.e(TAG, "用时时长: " + remainTime);
                long usedTime = (time + 1) * 1000 - remainTime;
                long usedS = usedTime / 1000;
                // usedS / 60 and usedS % 60 split the seconds. For usedS = 301 this gives 5 and 1,
                // padded to "05" and "01", so the cost string is "05:01".
                int hour = (int) (usedS / 60);
                int sec = (int) (usedS % 60);
                String h;
                if (hour <= 9) {
                    h = "0" + hour;
                } else {
                    h = hour + "";
                }
                String s;
                if (sec <= 9) {
                    s = "0" + sec;
                } else {
                    s = sec + "";
                }
                mGetTestResultBean.setTimeCost(h + ":" + s);
                // Sending the bean leads to returnTestResultNew, which decides whether to move to
                // the result screen.
                mPresenter.testResultRequestNew(mGetTestResultBean);
            }
        });
    }

    protected String appId = "YOUR_APP_ID";
    protected String appKey = "YOUR_APP_KEY";
    protected String secretKey = "YOUR_SECRET_KEY";

    protected Handler mainHandler;
    protected TtsMode ttsMode = TtsMode.MIX;
    protected String offlineVoice = "F";
    protected MySyntherizer synthesizer;

    /**
     * Builds the synthesizer parameters, wraps them in an InitConfig whose listener posts to
     * mainHandler, runs AutoCheck on that config, and then creates the non-blocking synthesizer
     * used by speak, pause and stop.
     */
    protected void initialTts() {
        LoggerProxy.printable(true); // 日志打印在logcat中
        // 日志更新在UI中，可以换成MessageListener，在logcat中查看日志
        UiMessageListener listener = new UiMessageListener(mainHandler);
        Map<String, String> params = getParams_2();

        // appId appKey secretKey 网站上您申请的应用获取。注意使用离线合成功能的话，需要应用中填写您app的包名。包名在build.gradle中获取。
        InitConfig initConfig = new InitConfig(appId, appKey, secretKey, ttsMode, params, listener);
        // Only messages with what equal to 100 are handled. Their obj is an AutoCheck, read under
        // a lock on that object, and its debug text goes through toPrint.
        AutoCheck.getInstance(getApplicationContext()).check(initConfig, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 100) {
                    AutoCheck autoCheck = (AutoCheck) msg.obj;
                    synchronized (autoCheck) {
                        String message = autoCheck.obtainDebugMessage();
                        toPrint(message);
                    }
                }
            }
        });
        // 此处可以改为 含有您业务逻辑的SpeechSynthesizerListener的实现类
        this.synthesizer = new NonBlockSyntherizer(this, initConfig, mainHandler);
        Log.e(TAG,"initialTts 初始化成功");
    }

    protected Map<String, String> getParams_2() {
        Map<String, String> params = new HashMap<String, String>();
        // 以下参数均为选填
        // 设置在线发声音人： 0 普通女声（默认） 1 普通男声 2 特别男声 3 情感男声<度逍遥> 4 情感儿童声<度丫丫>
        params.put(SpeechSynthesizer.PARAM_SPEAKER, "0");
        // 设置合成的音量，0-9 ，默认 5
        params.put(SpeechSynthesizer.PARAM_VOLUME, "9");
        // 设置合成的语速，0-9 ，默认 5
        params.put(SpeechSynthesizer.PARAM_SPEED, "5");
        // 设置合成的语调，0-9 ，默认 5
        params.put(SpeechSynthesizer.PARAM_PITCH, "5");
        // Selects the library's default mix mode, which applies because ttsMode is MIX.
        params.put(SpeechSynthesizer.PARAM_MIX_MODE, SpeechSynthesizer.MIX_MODE_DEFAULT);
        // 离线资源文件， 从assets目录中复制到临时目录，需要在initTTs方法前完成
        OfflineResource offlineResource = createOfflineResource(offlineVoice);
        // 声学模型文件路径 (离线引擎使用), 请确认下面两个文件存在
        if (offlineResource != null) {
            params.put(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, offlineResource.getTextFilename());
            params.put(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, offlineResource.getModelFilename());
        }
        return params;
    }

    /**
     * Returns null when copying from assets throws IOException, after reporting the failure
     * through toPrint; callers must check for null.
     */
    protected OfflineResource createOfflineResource(String voiceType) {
        OfflineResource offlineResource = null;
        try {
            offlineResource = new OfflineResource(this, voiceType);
        } catch (IOException e) {
            e.printStackTrace();
            toPrint("【error】:copy files from assets failed." + e.getMessage());
        }
        return offlineResource;
    }


    /**
     * toPrint sends messages built with Message.obtain(), whose what is 0, so those are the
     * messages that reach print; other codes are ignored here.
     */
    protected void handle(Message msg) {
        if (msg.what == 0) {
            print(msg);
        }
    }

    private void print(Message msg) {
        String message = (String) msg.obj;
        if (message != null) {
            scrollLog(message);
        }
    }

    /**
     * The blue span is only written to logcat. The one visible effect is resetting the horn icon
     * when a message contains the playback-finished text checked below.
     */
    private void scrollLog(String message) {
        Spannable spannable = new SpannableString(message + "\n");
        spannable.setSpan(new ForegroundColorSpan(Color.BLUE), 0, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        Log.e("百度语音合成回调结果", "colorMessage = " + spannable);
        if (spannable.toString().contains("播放结束回调")) {
            iv_sound.setImageResource(R.drawable.horn_icon);
        }
    }

    private void speak(String text) {
        // A nonzero return code from the synthesizer is turned into a printed error by
        // checkResult.
        int result = synthesizer.speak(text);
        checkResult(result, "speak");
    }

    private void pause() {
        int result = synthesizer.pause();
        checkResult(result, "pause");
    }

    private void stop() {
        isPlayVoice = false;
        if (null != iv_sound) {
            iv_sound.setImageResource(R.drawable.horn_icon);
        }
        int result = synthesizer.stop();
        checkResult(result, "stop");
    }

    /**
     * Nonzero codes are not thrown. They become text posted through toPrint, which loops back into
     * handle and scrollLog.
     */
    private void checkResult(int result, String method) {
        if (result != 0) {
            toPrint("error code :" + result + " method:" + method + ", 错误码文档:http://yuyin.baidu.com/docs/tts/122 ");
        }
    }

    protected void toPrint(String str) {
        Message msg = Message.obtain();
        msg.obj = str;
        mainHandler.sendMessage(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the synthesizer created in initialTts; every synthesizer call after this point
        // is invalid.
        synthesizer.release();
        Log.e(TAG, "onDestroy: 释放资源成功");
        LogUtils.loge("释放资源成功");
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://退出
                alertDialog();
                break;
            case R.id.bt_latest://上一题
                // Moves back only when not on the first page, then updates the label directly.
                // Example: with 5 questions on page 1, it moves to page 0, shows "1/5", and grays
                // the previous button.
                if (mViewPager != null) {
                    if (mViewPager.getCurrentItem() != 0) {
                        mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, false);
                        tv_index.setText((mViewPager.getCurrentItem() + 1) + "/" + data.question.size());
                    }
                    if (mViewPager.getCurrentItem() == 0) bt_latest.setBackgroundResource(R.drawable.up_gray1);
                    if (mViewPager.getCurrentItem() == data.question.size() - 1) {
                        bt_next.setVisibility(View.GONE);
                        bt_submit.setVisibility(View.VISIBLE);
                    } else {
                        bt_next.setVisibility(View.VISIBLE);
                        bt_submit.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.bt_next://下一题
                if (mViewPager != null) {
                    // Unlike the previous-button branch, this one does not set the index label;
                    // onPageSelected updates it when the page changes.
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, false);
                    if (mViewPager.getCurrentItem() == data.question.size() - 1) {
                        bt_next.setVisibility(View.GONE);
                        bt_submit.setVisibility(View.VISIBLE);
                    } else {
                        bt_next.setVisibility(View.VISIBLE);
                        bt_submit.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.bt_submit://提交测评
                // Same elapsed-time formula as the "CountDownFinish" handler, with remainTime
                // still nonzero. Example: time = 300 and remainTime = 181000 gives 120 s, so the
                // cost is "02:00".
                long remainTime = mCountdownView.getRemainTime();
                long usedTime = (time + 1) * 1000 - remainTime;
                long usedS = usedTime / 1000;
                int hour = (int) (usedS / 60);
                int sec = (int) (usedS % 60);
                String h;
                if (hour <= 9) {
                    h = "0" + hour;
                } else {
                    h = hour + "";
                }
                String s;
                if (sec <= 9) {
                    s = "0" + sec;
                } else {
                    s = sec + "";
                }
                mGetTestResultBean.setTimeCost(h + ":" + s);
                mPresenter.testResultRequestNew(mGetTestResultBean);
                // The countdown is stopped only after the request has been sent.
                mCountdownView.stop();
                break;
        }
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String message) {


    }

    @Override
    public void stopLoading() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void returnReadTest(ReadTestBean readTestBean) {

    }

    @Override
    public void returnReadTestNew(BaseResponse response) {
        Log.e(TAG, "readTestBean.toString() = " + response.toString());
        // response.data is untyped, so it is serialized back to JSON with Gson and then parsed as
        // ReadTest to obtain the question list and timeCost.
        if (response.success()) {
            Gson g = new Gson();
            data = g.fromJson(g.toJson(response.data), ReadTestBean.ReadTest.class);
            time = data.timeCost;
            // Starts the countdown at (time + 1) * 1000; both elapsed-time calculations subtract
            // from this same value.
            mCountdownView.start((time + 1) * 1000);//开始计时
            tv_index.setText("1/" + data.question.size());

            //Viewpager适配器
            basisTestAdapter = new BasisTestAdapter(mContext, data, mType, mGetTestResultBean, isChecked);
            roll_test.setHintView(null);
            roll_test.setAdapter(basisTestAdapter);
            //监听事件
            mViewPager = roll_test.getViewPager();
            // The page-change listener can only be attached after the adapter is set, because the
            // ViewPager is taken from the roll view at that point.
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Any scroll movement while speech is playing stops it and clears the
                    // adapter's static isPlaying flag, so audio never carries over to another
                    // question.
                    if (isPlayVoice == true) {
                        stop();
                        BasisTestAdapter.isPlaying = false;
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    LogUtils.loge("onPageSelected");
                    tv_index.setText((position + 1) + "/" + data.question.size());

                    // The first page grays the previous button, the last page swaps next for
                    // submit, and every page in between shows next with a lit previous button.
                    if (position == 0) {
                        bt_latest.setBackgroundResource(R.drawable.up_gray1);
                        bt_next.setVisibility(View.VISIBLE);
                        bt_submit.setVisibility(View.GONE);
                    } else if (position == data.question.size() - 1) {
                        bt_latest.setBackgroundResource(R.drawable.up_light);
                        bt_next.setVisibility(View.GONE);
                        bt_submit.setVisibility(View.VISIBLE);
                    } else {
                        bt_latest.setBackgroundResource(R.drawable.up_light);
                        bt_next.setVisibility(View.VISIBLE);
                        bt_submit.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });


        } else {
            ToastUitl.showShort(response.rspMsg);
        }
    }

    @Override
    public void returnTestResultNew(BaseResponse response) {
        // On success, the type, the parsed result and the submitted bean go to
        // EvaluationResultActivity, and this screen finishes so going back does not return to the
        // test.
        if (response.success()) {
            Gson g = new Gson();
            TestResultBean testResultBean = g.fromJson(g.toJson(response.data), TestResultBean.class);
            Log.e(TAG, "提交测评返回的结果: " + testResultBean);
            Intent intent = new Intent(mContext, EvaluationResultActivity.class);
            intent.putExtra("READ_TYPE", mType);
            intent.putExtra("testResultBean", testResultBean);
            intent.putExtra("GetTestResultBean", mGetTestResultBean);
            startActivity(intent);
            finish();
        } else {
            ToastUitl.showShort(response.rspMsg);
            // On failure, a toast is shown and true is posted to the "ReadTaskFragment" RxBus
            // channel.
            RxBus.getInstance().post("ReadTaskFragment", true);
        }
    }

    private void alertDialog() {
        // The dialog is built from the exit layout with three clickable ids. Only bt_ok finishes
        // the activity; cancel and the cover just dismiss it.
        final EvaluationExitDialog evaluationExitDialog = new EvaluationExitDialog(mContext, R.layout.dialog_exit_test, new int[]{R.id.iv_cover, R.id.bt_ok, R.id.bt_cancel});
        evaluationExitDialog.setListener(new EvaluationExitDialog.OnItemClickListener() {
            @Override
            public void OnItemClick(EvaluationExitDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.bt_ok://退出
                        finish();
                        break;
                    case R.id.bt_cancel:
                        evaluationExitDialog.dismiss();
                        break;
                    case R.id.iv_cover:
                        evaluationExitDialog.dismiss();
                        break;
                }
            }
        });
        evaluationExitDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and shows the exit confirmation instead of closing the screen
        // directly; all other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            alertDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
