/*
 * Shows a course introduction passed in the fragment arguments as HTML in a WebView, or an
 * empty-state layout when there is no text. initView reads the "introduction" string and chooses
 * which of the two views is visible. onCreateView calls ButterKnife.bind on the view returned by
 * the base class, whose layout is fragment_eagleintroduce.
 */
package com.brileto.www.ui.feature.eagle.detail.introduce;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.jaydenxiao.common.base.BaseFragment;
import com.brileto.www.R;
import com.brileto.www.utils.HtmlUtil;
import com.brileto.www.utils.StringUtil;

public class EagleIntroduceFragment extends BaseFragment {

    RelativeLayout rlEmpty;
    WebView webView;


    private String content;
    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        if (getArguments() != null){
            content = getArguments().getString("introduction");
        }
     // Exactly one of the two views stays visible, and the HTML is loaded only when there is text
     // to show.
     if (!StringUtil.isEmpty(content)){
         webView.setVisibility(View.VISIBLE);
         rlEmpty.setVisibility(View.GONE);
         HtmlUtil.setWebView(getActivity(), content, webView);
     }else {
         webView.setVisibility(View.GONE);
         rlEmpty.setVisibility(View.VISIBLE);
     }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
         View mView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_eagleintroduce;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
