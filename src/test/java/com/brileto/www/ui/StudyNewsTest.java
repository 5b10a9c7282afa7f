package com.brileto.www.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.brileto.www.R;
import com.brileto.www.ui.newversion.activity.NewsDetailActivity;
import com.brileto.www.ui.newversion.activity.studytravel.StudyActivity;
import com.brileto.www.ui.newversion.fragment.study.detail.NewsDetailFragment;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The study pages' news list and a news page (nothing opens them, so they are opened directly). */
public class StudyNewsTest extends AreaTestBase {

    /** The news list page of one type ("3" latest, "4" hot), among the study pages' fragments. */
    private static Fragment page(FragmentManager fm, String type) {
        for (Fragment f : fm.getFragments()) {
            Fragment found = f instanceof NewsDetailFragment && type.equals(f.getArguments().getString("type"))
                    ? f : page(f.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void newsListShowsLatestAndHottestAndOpensANewsPage() throws Exception {
        loginToMain();
        final Activity study = start(new Intent(app(), StudyActivity.class));
        waitForText(screen(study), "资讯");
        final Fragment latest = page(((FragmentActivity) study).getSupportFragmentManager(), "3");
        final Fragment hot = page(((FragmentActivity) study).getSupportFragmentManager(), "4");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return visibleText(latest.getView()).contains("如何培养孩子的阅读习惯")
                        && visibleText(hot.getView()).contains("春季研学活动报名开始");
            }
        });
        String byDate = visibleText(latest.getView());
        String byViews = visibleText(hot.getView());
        assertTrue(byDate.indexOf("春季研学活动报名开始") < byDate.indexOf("教育部：推进全民阅读进校园"));
        assertTrue(byViews.indexOf("如何培养孩子的阅读习惯") < byViews.indexOf("教育部：推进全民阅读进校园"));

        tapView(study.findViewById(R.id.tv_hot));
        assertEquals(1, ((ViewPager) study.findViewById(R.id.vp_detail)).getCurrentItem());
        tap(hot.getView(), "如何培养孩子的阅读习惯");
        Activity news = follow();
        assertTrue(news instanceof NewsDetailActivity);
        assertEquals("https://www.app.example/news/2", shadowOf((WebView) news.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void aReloadOrNextPageThatFailsStopsTheListsIndicators() throws Exception {
        loginToMain();
        Activity study = start(new Intent(app(), StudyActivity.class));
        final NewsDetailFragment latest = (NewsDetailFragment) page(((FragmentActivity) study).getSupportFragmentManager(), "3");
        waitForText(latest.getView(), "如何培养孩子的阅读习惯");
        server.StubServer.stop();
        latest.onRefresh();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return visibleText(latest.getView()).contains("下拉刷新");
            }
        });
        latest.onLoadMore(null);
        final RecyclerView list = (RecyclerView) latest.getView().findViewById(R.id.irc_news_detail);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !visibleText(list).contains("正在加载...");
            }
        });
    }
}
