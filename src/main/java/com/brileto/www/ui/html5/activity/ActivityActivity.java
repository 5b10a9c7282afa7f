package com.brileto.www.ui.html5.activity;

/**
 * 活动详情 opened from the extracurricular-reading banner: the same web page screen as
 * ActivityNewActivity (extra "bannerUrl").
 */
public class ActivityActivity extends ActivityNewActivity {
}
