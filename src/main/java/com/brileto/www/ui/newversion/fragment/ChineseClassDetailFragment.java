/*
 * Fragment that, while setting up its view, reads the saved user token from shared preferences and
 * the READ_TYPE value from its arguments.
 */
package com.brileto.www.ui.newversion.fragment;

import com.jaydenxiao.common.base.BaseFragment;
import com.brileto.www.R;
import com.brileto.www.ui.newversion.adapter.ChineseClassDetailAdapter;
import com.brileto.www.utils.SPUtils;

public class ChineseClassDetailFragment extends BaseFragment {

    private String mToken;
    private int mType;

    private ChineseClassDetailAdapter chineseClassDetailAdapter;



    @Override
    protected void initView() {
        //获取用户 token
        mToken = SPUtils.getSharedStringData(getActivity(), "TOKEN");
        // Without arguments, mType keeps its default of 0.
        if (getArguments() != null) {
            mType = getArguments().getInt("READ_TYPE");
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_chineseclassdetail;
    }

    @Override
    public void initPresenter() {

    }

}
