/*
 * Study screen fragment that only supplies the fragment_studybase layout to BaseFragment and has
 * no presenter or view setup.
 */
package com.brileto.www.ui.newversion.fragment.study;

import com.jaydenxiao.common.base.BaseFragment;
import com.brileto.www.R;

/**
 * @描述 学习界面
 */

public class StudyBaseFragment extends BaseFragment {
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_studybase;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
    }
}
