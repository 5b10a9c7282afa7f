package com.brileto.www.ui;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.brileto.www.AppTestBase;
import com.brileto.www.R;
import com.brileto.www.ui.feature.login.LoginActivity;
import com.brileto.www.ui.home.activity.ShowHeaderActivity;
import com.brileto.www.ui.home.activity.WelcomeActivity;
import com.brileto.www.ui.newversion.MainActivity_new;
import com.jude.rollviewpager.RollPagerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The splash's three ways, the welcome pages and logging in. */
public class StartLoginTest extends AppTestBase {

    @Test
    public void firstRunGoesThroughWelcomeToLogin() throws Exception {
        launch();
        idleFor(1000);
        Activity welcome = follow();
        assertTrue(welcome instanceof WelcomeActivity);
        View enter = welcome.findViewById(R.id.bt_enter);
        assertEquals(View.GONE, enter.getVisibility());
        RollPagerView pager = (RollPagerView) welcome.findViewById(R.id.roll_welcome);
        int last = pager.getViewPager().getAdapter().getCount() - 1;
        pager.getViewPager().setCurrentItem(last);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        assertTrue(follow() instanceof LoginActivity);
        // Once the welcome pages were finished, the next start goes straight to login.
        assertTrue(openLogin() instanceof LoginActivity);
    }

    @Test
    public void knownUserSeesTheStars() throws Exception {
        app().getSharedPreferences("config", 0).edit().putString("USERNAME", USER).commit();
        launch();
        Activity stars = follow();
        assertTrue(stars instanceof ShowHeaderActivity);
        ViewPager pager = ((RollPagerView) stars.findViewById(R.id.vp_show_star)).getViewPager();
        assertEquals(2, pager.getAdapter().getCount());
    }

    @Test
    public void rightPasswordOpensTheMainScreen() throws Exception {
        assertTrue(loginToMain() instanceof MainActivity_new);
        assertEquals("tok-" + USER, app().getSharedPreferences("config", 0).getString("TOKEN", ""));
        assertFalse(app().getSharedPreferences("config", 0).getAll().containsValue(PASSWORD));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        submitLogin(openLogin(), USER, "000000");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void emptyPasswordIsRefused() throws Exception {
        Activity login = openLogin();
        submitLogin(login, USER, "");
        assertFalse(login.findViewById(R.id.bt_login).isEnabled());
        idleFor(500);
        assertNull(nextStarted());
    }
}
