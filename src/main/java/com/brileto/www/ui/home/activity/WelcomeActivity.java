/*
 * Shows a pager of four fixed welcome images, and shows an enter button only on the last page.
 * initView sets up the dot indicator colours, the adapter and a page listener. Selecting the last
 * page shows the button and attaches its click handler, while any other page hides the button.
 * Pressing enter saves the FIRST_ENTER preference as true and starts LoginActivity.
 * RollPagerAdapter loads each page's drawable into a full-size ImageView with Glide.
 */
package com.brileto.www.ui.home.activity;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jaydenxiao.common.base.BaseActivity;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.brileto.www.R;
import com.brileto.www.ui.feature.login.LoginActivity;
import com.brileto.www.utils.SPUtils;

public class WelcomeActivity extends BaseActivity {

    RollPagerView roll_welcome;
    Button bt_enter;
    /**
     * The pages follow this array's order, and the enter button is tied to its last index, so
     * adding or removing images moves the button with it.
     */
    private int[] imgs = {R.drawable.one,R.drawable.two,R.drawable.new_three,R.drawable.new_four};

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        roll_welcome.setHintView(new ColorPointHintView(mContext, getResources().getColor(R.color.main_color), getResources().getColor(R.color.white)));
        roll_welcome.setAdapter(new RollPagerAdapter(imgs));
        roll_welcome.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With four images only position 3 shows the button; each time that page is
                // selected a new click listener replaces the previous one.
                if(position==imgs.length-1) {
                    bt_enter.setVisibility(View.VISIBLE);
                    bt_enter.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The flag is written before LoginActivity starts, and this activity
                            // is not finished here.
                            SPUtils.setSharedBooleanData(mContext, "FIRST_ENTER",true);
                            startActivity(LoginActivity.class);
                        }
                    });
                }else {
                    bt_enter.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private class RollPagerAdapter extends StaticPagerAdapter {
        /**
         * This field shadows the outer imgs and holds the array passed to the constructor, which
         * here is the same one.
         */
        private int[] imgs;

        public RollPagerAdapter(int[] imgs) {
            this.imgs = imgs;
        }

        @Override
        public View getView(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            // Glide is tied to the activity context, not to the container's context.
            Glide.with((Context) mContext).load(imgs[position]).into(imageView);
            // FIT_XY stretches each image to fill the page without keeping its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public int getCount() {
            return imgs.length;
        }
    }

}
