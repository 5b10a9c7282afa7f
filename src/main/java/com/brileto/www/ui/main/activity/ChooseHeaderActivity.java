/*
 * Shows the image URLs passed in the intent as a horizontal carousel, tracks which item is
 * centered, and uploads a header path built from that choice. initView reads the intent action,
 * the saved token and the URL list, then wires up the layout manager, adapter, selection listener
 * and upload button. The selection listener writes position, and getImageFolderName reads it when
 * the button is pressed. The presenter returns the upload result through returnUpdateImgResult,
 * which only logs it. With the "change" action, upload opens PersonInfoActivity and back just
 * finishes; with any other action, upload opens MainActivity and back restarts at LoginActivity.
 */
package com.brileto.www.ui.main.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.azoft.carousellayoutmanager.CarouselZoomPostLayoutListener;
import com.azoft.carousellayoutmanager.CenterScrollListener;
import com.azoft.carousellayoutmanager.DefaultChildSelectionListener;
import com.jaydenxiao.common.commonutils.ImageLoaderUtils;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.brileto.www.R;
import com.brileto.www.base.BaseActivity;
import com.brileto.www.baseapp.AppManager;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.baserx.RxBus;
import com.brileto.www.bean.UpdateImgBean;
import com.brileto.www.bean.UserInfoBean;
import com.brileto.www.ui.loveread.activity.PersonInfoActivity;
import com.brileto.www.ui.loveread.contract.PersonInfoContract;
import com.brileto.www.ui.loveread.model.PersonInfoModel;
import com.brileto.www.ui.loveread.presenter.PersonInfoPresenter;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseHeaderActivity extends BaseActivity<PersonInfoPresenter, PersonInfoModel> implements PersonInfoContract.View {
    @Bind(R.id.bt_upload)
    Button bt_upload;
    /**
     * The adapter's own copy of the intent's URLs; the adapter keeps this same list reference.
     */
    private ArrayList<String> mImgUrls = new ArrayList<>();
    private List<String> list = new ArrayList<>();
    @Bind(R.id.irc)
    RecyclerView mIRecyclerView;
    private MyAdapter mMyAdapter;
    private Handler mHandler = new Handler();
    private String mToken;
    private String mAction;
    private List<Integer> ints = new ArrayList<>();
    /**
     * Adapter position of the item currently centered in the carousel. It starts at 0, the
     * selection listener updates it, and it becomes the 1-based number at the end of the upload
     * file name.
     */
    private int position;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chooseheader;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // The action is compared against "change" both when uploading and on the back key.
        mAction=getIntent().getAction();
        ints.add(0);
        ints.add(1);
        ints.add(2);
        //拿到token
        mToken = SPUtils.getSharedStringData(mContext, "TOKEN");
        // The URLs come from the "imgUrl" string-list extra and are copied one by one into
        // mImgUrls, which backs the adapter.
        list= getIntent().getStringArrayListExtra("imgUrl");
        LogUtils.loge("图片路径1为" + list.toString());
        for (String str:list) {
            mImgUrls.add(str);
        }
        final CarouselLayoutManager layoutManager = new CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL, true);
        layoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        // At most three items are laid out at once; the selection listener below restyles only
        // adapter positions 0 to 2.
        layoutManager.setMaxVisibleItems(3);
        mIRecyclerView.setLayoutManager(layoutManager);

        // we expect only fixed sized item for now
        mIRecyclerView.setHasFixedSize(true);

        // create our simple Adapter
        mMyAdapter = new MyAdapter(mImgUrls);
        mIRecyclerView.setAdapter(mMyAdapter);

        // enable center post scrolling
        mIRecyclerView.addOnScrollListener(new CenterScrollListener());

        // center item click listener
        DefaultChildSelectionListener.initCenterItemListener(new DefaultChildSelectionListener.OnCenterItemClickListener() {
            @Override
            public void onCenterItemClicked(@NonNull final RecyclerView recyclerView, @NonNull final CarouselLayoutManager carouselLayoutManager, @NonNull final View v) {
            }
        }, mIRecyclerView, layoutManager);

        layoutManager.addOnItemSelectionListener(new CarouselLayoutManager.OnCenterItemSelectionListener() {

            @Override
            public void onCenterItemChanged(final int adapterPosition) {
                // INVALID_POSITION means no item is centered; the previous position and
                // backgrounds are then kept.
                if (CarouselLayoutManager.INVALID_POSITION != adapterPosition) {
                    position=adapterPosition;
                    // Gives the centered item the green_cir background and the others big_cir,
                    // finding each view by adapter position through the layout manager. Example:
                    // adapterPosition 1 makes item 1 green and items 0 and 2 big_cir.
                    for(int i=0;i<3;i++){
                        if(i==position){
                            View viewByPosition = layoutManager.findViewByPosition(i);
                            RelativeLayout rl_out = (RelativeLayout)viewByPosition.findViewById(R.id.rl_out);
                            rl_out.setBackgroundResource(R.drawable.green_cir);
                        }else{
                            View viewByPosition = layoutManager.findViewByPosition(i);
                            RelativeLayout rl_out = (RelativeLayout)viewByPosition.findViewById(R.id.rl_out);
                            rl_out.setBackgroundResource(R.drawable.big_cir);

                        }
                    }
                }
            }
        });

        bt_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request carries the saved token and a freshly built path, so the timestamp
                // in the path is the moment of the click.
                mPresenter.updateImgRequest(new UpdateImgBean(mToken,getImageFolderName()));

                // Navigation starts right after the request is issued; it does not wait for
                // returnUpdateImgResult.
                if(!mAction.equals("change")){
                    startActivity(MainActivity.class);
                }else{
                    startActivity(PersonInfoActivity.class);
                }

            }
        });


    }

    //生成头像上传路径
    private String getImageFolderName() {

        // MD5 is the value LoginActivity stores from the login response; here it becomes a folder
        // segment of the path.
        String md5 = SPUtils.getSharedStringData(mContext, "MD5");
        long currentTimeMillis = System.currentTimeMillis();
        String ymd = TimeUtil.formatData(TimeUtil.dateFormatYMD2, currentTimeMillis);
        String ymd_d = TimeUtil.formatData(TimeUtil.dateFormatYMDHMS_d, currentTimeMillis);
        // Builds header/<date>/<md5>/<timestamp>2002A<n>.png, with both date parts formatted from
        // the same millisecond value. Example: with the second item centered, position 1 gives n =
        // 2, so the name ends in 2002A2.png.
        String url = "header/" + ymd + "/" + md5 + "/" + ymd_d + "2002A" + (position + 1) + ".png";
        return url;
    }

    //取url最后一段
    public String proceedUrl(String url) {
        // Returns the text after the last slash: "a/b/c.png" gives "c.png", and a string with no
        // slash comes back whole.
        String[] split = url.split("/");
        return split[split.length - 1];
    }

    /**
     * Loads each URL as a rounded image into the item layout's iv_choose view through
     * ImageLoaderUtils; the item count is the list's size.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {
        private List<String> list;

        public MyAdapter(List<String> urls) {
            this.list = urls;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item, parent, false));
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            ImageLoaderUtils.displayRound(mContext, holder.iv, list.get(position));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView iv;

            public MyViewHolder(View itemView) {
                super(itemView);
                iv = (ImageView) itemView.findViewById(R.id.iv_choose);
            }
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

    @Override
    public void returnUserInfo(UserInfoBean userInfoBean) {

    }

    @Override
    public void returnUpdateImgResult(BaseResponse response) {
        LogUtils.loge("修改头像返回结果"+response.toString());
    }

    @Override
    public void returnUpdateBirthResult(BaseResponse response) {

    }

    @Override
    public void returnUpdateGenderResult(BaseResponse response) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b = true;
        // The back key is always consumed here (the method returns true), so the default back
        // handling never runs; other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Outside the "change" flow, every activity tracked by AppManager is closed and the
            // "finish_fromcamera" tag that LoginActivity listens for is posted. LoginActivity
            // clears hasUser on that tag, and a fresh LoginActivity is then started.
            if(!mAction.equals("change")){
                AppManager.getAppManager().finishAllActivity();
                RxBus.getInstance().post("finish_fromcamera", true);
                Intent intent = new Intent(mContext, LoginActivity.class);
                startActivity(intent);
            }else{
                finish();
            }


        } else {
            b = super.onKeyDown(keyCode, event);
        }
        return b;

    }

}
