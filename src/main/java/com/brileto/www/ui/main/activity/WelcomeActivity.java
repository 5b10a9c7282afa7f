/*
 * Shows a paged introduction of four images with a dot indicator and reveals an enter button only
 * on the last page. RollPagerAdapter builds one full-size ImageView per page from the drawable
 * array and loads each image through Glide. Pressing enter saves the FIRST_ENTER flag, which the
 * splash screen checks on later launches, and opens the login screen.
 */
package com.brileto.www.ui.main.activity;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.brileto.www.R;
import com.brileto.www.base.BaseActivity;
import com.brileto.www.utils.SPUtils;

/**
 * 欢迎界面
 */
public class WelcomeActivity extends BaseActivity {

    @Bind(R.id.roll_welcome)
    RollPagerView roll_welcome;
    @Bind(R.id.bt_enter)
    Button bt_enter;
    /**
     * Sets the page order. The last index decides when the enter button appears, so adding or
     * removing images moves that trigger without other changes.
     */
    private int[] imgs=new int[]{
        R.drawable.one,
        R.drawable.two,
        R.drawable.new_three,
        R.drawable.new_four};
    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }
    @Override
    public void initPresenter() {
    }
    @Override
    public void initView() {
        //设置播放指示器
        roll_welcome.setHintView(new ColorPointHintView(mContext, getResources().getColor(R.color.main_color), getResources().getColor(R.color.white)));
        roll_welcome.setAdapter(new RollPagerAdapter(imgs));
        // Attached to the inner ViewPager, and only onPageSelected does anything.
        roll_welcome.getViewPager().setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                  // With four images, position 3 shows the button and every other position hides
                  // it, so swiping back from the last page hides it again.
                  if(position==imgs.length-1){
                      bt_enter.setVisibility(View.VISIBLE);
                      bt_enter.setOnClickListener(new View.OnClickListener() {
                          @Override
                          public void onClick(View v) {
                              // The flag is written before leaving, so the splash sends later
                              // launches straight to login and skips this introduction.
                              SPUtils.setSharedBooleanData(mContext,"FIRST_ENTER",true);
                              startActivity(LoginActivity.class);
                          }
                      });
                  }else{
                      bt_enter.setVisibility(View.GONE);
                  }
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private class RollPagerAdapter extends StaticPagerAdapter{
        private int[] imgs;
        public RollPagerAdapter(int[] imgs) {
            this.imgs=imgs;
        }
        @Override
        public View getView(ViewGroup container, int position) {
            ImageView imageView= new ImageView(container.getContext());
            // Glide is given the activity context, so loading follows the activity's lifecycle.
            // The image array holds drawable resource IDs, indexed by page position.
            Glide.with((Context) mContext).load(imgs[position]).into(imageView);
            // FIT_XY stretches each image to fill the page, ignoring its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }
        @Override
        public int getCount() {
            return imgs.length;
        }
    }
}
