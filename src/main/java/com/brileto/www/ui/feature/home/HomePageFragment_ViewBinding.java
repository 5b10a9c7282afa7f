/*
 * Binds the home page fragment's views and wires eight of them to the fragment's single
 * onViewClicked handler. For each clickable view, the constructor finds it by id, casts it into
 * the fragment field, keeps the raw view in a private field and sets a debouncing listener that
 * forwards the clicked view. onViewClicked therefore has to tell the sources apart by view id. The
 * other views are only looked up and assigned. unbind must run after the constructor and only
 * once: it nulls every fragment field, detaches the eight listeners through the kept views, and
 * drops the target.
 */
package com.brileto.www.ui.feature.home;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.brileto.www.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomePageFragment_ViewBinding<T extends HomePageFragment> implements Unbinder {
    protected T target;
    /**
     * These fields exist only so unbind can remove the listeners. The fragment fields are nulled
     * first, so these are the last references this binder holds to the clickable views.
     */
    private View rlReadtaskClickView;
    private View rlChineseclassClickView;
    private View tvThisweekClickView;
    private View tvThismonthClickView;
    private View ivClasslistClickView;
    private View rlChineseHomeworkClickView;
    private View rlCampusClickView;
    private View ivEagleClickView;

    /**
     * target is declared final so the anonymous listeners can capture it. They call back through
     * this captured reference, not through this.target, so clearing this.target alone would not
     * stop them; that is why unbind also removes each listener.
     */
    public HomePageFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.rp_activity = Utils.findRequiredViewAsType(source, R.id.rp_activity, "field 'rp_activity'", RollPagerView.class);
        View view;
        // The description names both the field and the handler, so a missing id reports which
        // binding failed. The view is first found untyped, then castView checks that it is a
        // RelativeLayout, so the same object serves as both listener host and typed field.
        view = Utils.findRequiredView(source, R.id.rl_readtask, "field 'rl_readtask' and method 'onViewClicked'");
        target.rl_readtask = Utils.castView(view, R.id.rl_readtask, "field 'rl_readtask'", RelativeLayout.class);
        rlReadtaskClickView = view;
        // A DebouncingOnClickListener ignores a further click that arrives before the first has
        // been handled on the main thread, so a fast double tap yields one onViewClicked call.
        // doClick hands over the tapped view p0 so the fragment can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_chineseclass, "field 'rl_chineseclass' and method 'onViewClicked'");
        target.rl_chineseclass = Utils.castView(view, R.id.rl_chineseclass, "field 'rl_chineseclass'", RelativeLayout.class);
        rlChineseclassClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The resource id viewFlipper differs from the field name mViewFlipper. The quoted
        // description uses the field name, because that is what an error message should point to.
        target.mViewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'mViewFlipper'", ViewFlipper.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        // tvThisweek and tvThismonth share onViewClicked with every other clickable view here. The
        // fragment can tell them apart only by R.id.tv_thisweek versus R.id.tv_thismonth.
        view = Utils.findRequiredView(source, R.id.tv_thisweek, "field 'tvThisweek' and method 'onViewClicked'");
        target.tvThisweek = Utils.castView(view, R.id.tv_thisweek, "field 'tvThisweek'", TextView.class);
        tvThisweekClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_thismonth, "field 'tvThismonth' and method 'onViewClicked'");
        target.tvThismonth = Utils.castView(view, R.id.tv_thismonth, "field 'tvThismonth'", TextView.class);
        tvThismonthClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_classlist, "field 'ivClasslist' and method 'onViewClicked'");
        target.ivClasslist = Utils.castView(view, R.id.iv_classlist, "field 'ivClasslist'", ImageView.class);
        ivClasslistClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here through tvNoHotPush, the views are display-only: they are looked up and
        // type-checked but get no listener, so unbind only nulls them.
        target.rvTeachertask = Utils.findRequiredViewAsType(source, R.id.rv_teachertask, "field 'rvTeachertask'", RecyclerView.class);
        target.rvSystemtask = Utils.findRequiredViewAsType(source, R.id.rv_systemtask, "field 'rvSystemtask'", RecyclerView.class);
        target.rvSystemnewproducts = Utils.findRequiredViewAsType(source, R.id.rv_systemnewproducts, "field 'rvSystemnewproducts'", RecyclerView.class);
        target.rvExchangerecord = Utils.findRequiredViewAsType(source, R.id.rv_exchangerecord, "field 'rvExchangerecord'", RecyclerView.class);
        target.tvList01 = Utils.findRequiredViewAsType(source, R.id.tv_list_01, "field 'tvList01'", TextView.class);
        // flListHead is typed RelativeLayout, while flListMiddle, flListEnding and flListMiddle1
        // are FrameLayout. Each cast follows the class passed here, so the layout must hold a
        // RelativeLayout at this id or binding throws.
        target.flListHead = Utils.findRequiredViewAsType(source, R.id.fl_list_head, "field 'flListHead'", RelativeLayout.class);
        target.tvList02 = Utils.findRequiredViewAsType(source, R.id.tv_list_02, "field 'tvList02'", TextView.class);
        target.flListMiddle = Utils.findRequiredViewAsType(source, R.id.fl_list_middle, "field 'flListMiddle'", FrameLayout.class);
        target.tvList03 = Utils.findRequiredViewAsType(source, R.id.tv_list_03, "field 'tvList03'", TextView.class);
        target.flListEnding = Utils.findRequiredViewAsType(source, R.id.fl_list_ending, "field 'flListEnding'", FrameLayout.class);
        target.tvStar1 = Utils.findRequiredViewAsType(source, R.id.tv_star1, "field 'tvStar1'", TextView.class);
        target.flRead = Utils.findRequiredViewAsType(source, R.id.fl_read, "field 'flRead'", RelativeLayout.class);
        target.tvStar2 = Utils.findRequiredViewAsType(source, R.id.tv_star2, "field 'tvStar2'", TextView.class);
        target.rlReadstar = Utils.findRequiredViewAsType(source, R.id.rl_readstar, "field 'rlReadstar'", RelativeLayout.class);
        target.llBangdan = Utils.findRequiredViewAsType(source, R.id.ll_bangdan, "field 'llBangdan'", LinearLayout.class);
        target.flListMiddle1 = Utils.findRequiredViewAsType(source, R.id.fl_list_middle1, "field 'flListMiddle1'", FrameLayout.class);
        target.tvNoHotPush = Utils.findRequiredViewAsType(source, R.id.tv_no_hotPush, "field 'tvNoHotPush'", TextView.class);
        // Homework, campus and eagle views repeat the find, cast, keep and listen pattern used
        // above, and all three end in the same onViewClicked.
        view = Utils.findRequiredView(source, R.id.rl_chinese_homework, "field 'rlChineseHomework' and method 'onViewClicked'");
        target.rlChineseHomework = Utils.castView(view, R.id.rl_chinese_homework, "field 'rlChineseHomework'", RelativeLayout.class);
        rlChineseHomeworkClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_campus, "field 'rlCampus' and method 'onViewClicked'");
        target.rlCampus = Utils.castView(view, R.id.rl_campus, "field 'rlCampus'", RelativeLayout.class);
        rlCampusClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_eagle, "field 'ivEagle' and method 'onViewClicked'");
        target.ivEagle = Utils.castView(view, R.id.iv_eagle, "field 'ivEagle'", ImageView.class);
        ivEagleClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // recyclerView is bound after the last clickable view and has no listener.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here. Without this check, the listener views, which are already
        // nulled by the first call, would throw NullPointerException at the first
        // setOnClickListener below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Every view field bound in the constructor is nulled, so the fragment keeps no view
        // references after unbinding.
        target.rp_activity = null;
        target.rl_readtask = null;
        target.rl_chineseclass = null;
        target.mViewFlipper = null;
        target.viewpager = null;
        target.tvThisweek = null;
        target.tvThismonth = null;
        target.ivClasslist = null;
        target.rvTeachertask = null;
        target.rvSystemtask = null;
        target.rvSystemnewproducts = null;
        target.rvExchangerecord = null;
        target.tvList01 = null;
        target.flListHead = null;
        target.tvList02 = null;
        target.flListMiddle = null;
        target.tvList03 = null;
        target.flListEnding = null;
        target.tvStar1 = null;
        target.flRead = null;
        target.tvStar2 = null;
        target.rlReadstar = null;
        target.llBangdan = null;
        target.flListMiddle1 = null;
        target.tvNoHotPush = null;
        target.rlChineseHomework = null;
        target.refreshLayout = null;
        target.rlCampus = null;
        target.ivEagle = null;
        target.recyclerView = null;

        // Removing each listener breaks the link from the view back to the captured target. Each
        // kept view is nulled right after, so this binder also stops holding it.
        rlReadtaskClickView.setOnClickListener(null);
        rlReadtaskClickView = null;
        rlChineseclassClickView.setOnClickListener(null);
        rlChineseclassClickView = null;
        tvThisweekClickView.setOnClickListener(null);
        tvThisweekClickView = null;
        tvThismonthClickView.setOnClickListener(null);
        tvThismonthClickView = null;
        ivClasslistClickView.setOnClickListener(null);
        ivClasslistClickView = null;
        rlChineseHomeworkClickView.setOnClickListener(null);
        rlChineseHomeworkClickView = null;
        rlCampusClickView.setOnClickListener(null);
        rlCampusClickView = null;
        ivEagleClickView.setOnClickListener(null);
        ivEagleClickView = null;

        // This is cleared last, which arms the already-cleared check for any later call.
        this.target = null;
    }
}
