/*
 * Pager adapter over a fragment list supplied by the caller, with no page titles.
 */
package com.brileto.www.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of fragments without titles.
 */
public class BaseFragmentAdapter1 extends FragmentPagerAdapter {
    /**
     * Held by reference. The page count and each page come straight from this list, so its size
     * sets how many pages there are.
     */
    private ArrayList<Fragment> fragments;

    public BaseFragmentAdapter1(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
