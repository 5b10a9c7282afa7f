/*
 * Fragment that only supplies the fragment_studycourse layout, with empty presenter and view setup
 * hooks.
 */
package com.brileto.www.ui.newversion.fragment.study;

import com.jaydenxiao.common.base.BaseFragment;
import com.brileto.www.R;

public class StudyCourseFragment extends BaseFragment{
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_studycourse;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {

    }
}
