/*
 * Lets the user choose one of the photos CameraActivity took as their header image. The index of
 * the centred carousel item selects which stored name the upload button sends. The presenter's
 * reply arrives in returnUpdateImgResult, which shows its message and, on success, opens the main
 * screen or the profile screen depending on whether the launching action was "change". Back
 * applies the same action test and either restarts at the login screen or simply closes.
 */
package com.brileto.www.ui.feature.camera;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.azoft.carousellayoutmanager.CarouselZoomPostLayoutListener;
import com.azoft.carousellayoutmanager.CenterScrollListener;
import com.azoft.carousellayoutmanager.DefaultChildSelectionListener;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.ImageLoaderUtils;
import com.brileto.www.R;
import com.brileto.www.baseapp.AppManager;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.UpdateImgBean;
import com.brileto.www.bean.UserInfoBean;
import com.brileto.www.contract.PersonInfoContract;
import com.brileto.www.ui.feature.login.LoginActivity;
import com.brileto.www.ui.feature.loveread.model.PersonInfoModel;
import com.brileto.www.ui.feature.loveread.presenter.PersonInfoPresenter;
import com.brileto.www.ui.feature.mine.PersonInfoActivity;
import com.brileto.www.ui.newversion.MainActivity_new;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the photos from CameraActivity in a carousel and highlights the centred one. Upload sends
 * the name that template's photo was uploaded under through the presenter.
 */
public class ChooseHeaderActivity extends BaseActivity<PersonInfoPresenter, PersonInfoModel> implements PersonInfoContract.View {

    Button bt_upload;
    RecyclerView mIRecyclerView;

    /**
     * Copy of the intent's path list; the adapter reads from this list.
     */
    private ArrayList<String> mImgUrls = new ArrayList<>();
    private String mToken;
    private List<String> list = new ArrayList<>();
    private MyAdapter mMyAdapter;
    private Handler mHandler = new Handler();
    /**
     * Adapter index of the centred item, 0 until the first selection. 0 picks "HEADER_IMG1".
     */
    private int position;
    private List<Integer> ints = new ArrayList<>();

    private String mAction;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chooseheader;
    }

    @Override
    public void initPresenter() {
        // Connects the presenter to this view and model; the upload click relies on this
        // connection.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mAction=getIntent().getAction();
        ints.add(0);
        ints.add(1);
        ints.add(2);
        // Read once here and sent with every upload request.
        mToken = SPUtils.getSharedStringData(mContext, "TOKEN");
        // Paths in capture order, one for each confirmed template, so index i holds template i+1.
        list = getIntent().getStringArrayListExtra("imgUrl");
        LogUtils.loge("图片路径1为" +list.toString());
        for (String s :
                list) {
            mImgUrls.add(s);
        }

        final CarouselLayoutManager layoutManager = new CarouselLayoutManager(0, true);
        layoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        // At most three items are laid out at once, and the zoom listener scales each item by its
        // distance from the centre.
        layoutManager.setMaxVisibleItems(3);

        mIRecyclerView.setLayoutManager(layoutManager);
        mIRecyclerView.setHasFixedSize(true);
        mMyAdapter = new MyAdapter(mImgUrls);
        mIRecyclerView.setAdapter(mMyAdapter);

        mIRecyclerView.addOnScrollListener(new CenterScrollListener());

        DefaultChildSelectionListener.initCenterItemListener(new DefaultChildSelectionListener.OnCenterItemClickListener() {
            @Override
            public void onCenterItemClicked(RecyclerView recyclerView, CarouselLayoutManager carouselLayoutManager, View v) {
            }
        }, mIRecyclerView, layoutManager);

        layoutManager.addOnItemSelectionListener(new CarouselLayoutManager.OnCenterItemSelectionListener() {
            @Override
            public void onCenterItemChanged(int adapterPosition) {
                // adapterPosition为被选中项在recyclerView中的位置
                if (-1 != adapterPosition) {
                    position = adapterPosition;
                    // Repaints the rings for indices 0 to 2, giving green_cir to the selected item
                    // and big_cir to the rest. For example, centring index 1 turns ring 1 green
                    // and leaves 0 and 2 plain.
                    for (int i = 0; i < 3; i++) {
                        if (i == position) {
                            RelativeLayout rl_out = (RelativeLayout) layoutManager.findViewByPosition(i).findViewById(R.id.rl_out);
                            rl_out.setBackgroundResource(R.drawable.green_cir);
                        } else {
                            RelativeLayout rl_out = (RelativeLayout) layoutManager.findViewByPosition(i).findViewById(R.id.rl_out);
                            rl_out.setBackgroundResource(R.drawable.big_cir);
                        }
                    }
                }
            }
        });
        bt_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name the centred photo's template (position+1, 1 to 3) was uploaded under.
                mPresenter.updateImgRequest(new UpdateImgBean(mToken,getImageFolderName()));
            }
        });
    }

    private String getImageFolderName() {
        // Adding 1 turns the 0-based carousel index into the 1-based template number that
        // CameraActivity stored under.
        return SPUtils.getSharedStringData(mContext, "HEADER_IMG" + (position+1));
    }

    public String proceedUrl(String url) {
        // Returns the text after the last '/', so "a/b/c.jpg" gives "c.jpg". split drops trailing
        // empty parts, so "a/b/" gives "b".
        String[] spilt = url.split("/");
        String newUrl = spilt[spilt.length - 1];
        return newUrl;
    }

    @Override
    public void returnUserInfo(UserInfoBean userInfoBean) {

    }

    @Override
    public void returnUpdateImgResult(BaseResponse baseBean) {
        Log.e("test","修改头像返回结果"+baseBean.toString());
        // The reply's own message is shown whether or not success() holds.
        if (baseBean.success()) {
            ToastUtil.showShort(baseBean.rspMsg);
            // Calling equals on the literal means a null action counts as not "change" instead of
            // throwing.
            if(!"change".equals(mAction)){
                startActivity(MainActivity_new.class);
            }else{
                startActivity(PersonInfoActivity.class);
            }
        } else {
            ToastUtil.showShort(baseBean.rspMsg);
        }
    }

    @Override
    public void returnUpdateBirthResult(BaseResponse baseBean) {

    }

    @Override
    public void returnUpdateGenderResult(BaseResponse baseBean) {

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

    class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {
        private List<String> list;

        public MyAdapter(List<String> list) {
            this.list = list;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            MyViewHolder holder = new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item, parent, false));
            return holder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // Loads the path at this position as a rounded image into the item's ImageView.
            ImageLoaderUtils.displayRound(mContext, holder.iv, list.get(position));
        }

        @Override
        public int getItemCount() {
            // A null list is treated as empty, so the carousel shows no items.
            return null == list ? 0 : list.size();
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Unless the action is "change", every activity is finished, "finish_fromcamera" is
            // posted on RxBus and the login screen is started; with "change" only this screen
            // closes.
            if(!"change".equals(mAction)){
                AppManager.getAppManager().finishAllActivity();
                RxBus.getInstance().post("finish_fromcamera",true);
                startActivity(new Intent(mContext,LoginActivity.class));
            }else{
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
