/*
 * Fragment that fills a vertical IRecyclerView with ten placeholder items through CommonAdapter.
 * It registers itself for pull-to-refresh and load-more callbacks. FreeFragment_ViewBinding
 * assigns irecyclerView when ButterKnife.bind runs in onCreateView. initView uses that view to
 * attach the layout manager, the adapter and the listeners.
 */
package com.brileto.www.ui.newversion.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.jaydenxiao.common.base.BaseFragment;
import com.brileto.www.R;
import com.brileto.www.ui.feature.recite.chineseclass.common.CommonAdapter;
import com.brileto.www.ui.newversion.test.Item;

import java.util.ArrayList;
import java.util.List;

public class FreeFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    IRecyclerView irecyclerView;
    CommonAdapter commonAdapter;

    /**
     * The adapter is given this same list instance, so items appended here become the adapter's
     * rows.
     */
    private List<Item> datas = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_free;
    }
    @Override
    protected void initView() {
        addData();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        irecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is built after addData, so it starts with the ten sample items.
        commonAdapter = new CommonAdapter(getActivity() , datas);
        irecyclerView.setAdapter(commonAdapter);
        irecyclerView.setOnRefreshListener(this);
        irecyclerView.setOnLoadMoreListener(this);
    }
    /**
     * Appends ten items labelled 0:Hello World! through 9:Hello World!, each with the launcher
     * icon. It adds rather than replaces, so each call grows the list by ten.
     */
    private void addData() {
        for (int i = 0; i < 10; i++) {
            Item item = new Item(R.mipmap.ic_launcher, i + ":Hello World!");
            datas.add(item);
        }
    }


    @Override
    public void initPresenter() {

    }

    @Override
    public void onLoadMore(View loadMoreView) {

    }

    @Override
    public void onRefresh() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout. Binding afterwards lets the generated binding find
        // irecyclerView inside that inflated view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
