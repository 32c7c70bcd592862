/*
 * Shows one SimplifiedOrderStatus tab of domestic orders as a paged pull-to-refresh list. It
 * requests pages from MyOrderPresenter and gets them back through the DomesticOrderView callbacks.
 * Pull-down loads page 1 and pull-up the next page, and a failed load falls back to mLastPage.
 * shouldRefresh is never set back to true, so the automatic load on a resumed, visible tab happens
 * at most once per instance, and later loads come from pulls or the refresh button. Order details
 * are fetched through the presenter and opened in DomesticOrderMapFragment.
 */
package com.dalnora.laren.user.ui.fragment.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import app.mvp.view.DomesticOrderView;

import com.dalnora.laren.user.mode.adapter.OrderListAdapter;
import com.dalnora.laren.user.presenter.MyOrderPresenter;
import com.dalnora.laren.user.ui.activity.HomeActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.mode.bean.DomesticOrderDetails;
import com.telrobex.mode.bean.SimplifiedOrderStatus;
import com.telrobex.mode.order.DomesticOrder;
import com.tdft.user.R;

import java.util.List;

public class MyOrderSubFragment extends BaseFragment<MyOrderPresenter> implements DomesticOrderView {


    @BindView(R.id.listview)
    PullToRefreshListView listView;
    @BindView(R.id.ll_empty)
    View llEmpty;
    @BindView(R.id.ll_no_net)
    View llNoNet;

    private OrderListAdapter mAdapter;
    /**
     * Stays All when no status argument is given.
     */
    private SimplifiedOrderStatus mStatus = SimplifiedOrderStatus.All;
    private int mPage = 1;
    private int mLastPage = 1;
    /**
     * Page-size threshold: a page with fewer than 10 orders is treated as the last.
     */
    private int mLimit = 10;
    private boolean shouldRefresh = true;
    private boolean isFirstRefresh = true;
    private boolean isVisible;

    @Override
    public void getListCompleted() {
        listView.onRefreshComplete();
    }

    @Override
    public void getListFailure() {
        // Undoes the increment of a failed pull-up, e.g. mPage 3 back to 2.
        mPage = mLastPage;
        if (mAdapter.dataList.size() == 0) {
            llEmpty.setVisibility(View.GONE);
            llNoNet.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getListSuccess(List<DomesticOrder> data) {
        // Attached on first success so the empty layout cannot show before any page arrives.
        if (listView.getRefreshableView().getEmptyView() == null) {
            listView.setEmptyView(llEmpty);
        }
        mLastPage = mPage;
        llNoNet.setVisibility(View.GONE);

        if (mPage == 1)
            mAdapter.dataList.clear();
        mAdapter.dataList.addAll(data);
        mAdapter.notifyDataSetChanged();
        // Fewer than mLimit rows stops the animation and turns pull-up off; a full page allows
        // both directions.
        if (data.size() < mLimit) {
            listView.onRefreshComplete();
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            listView.setMode(PullToRefreshBase.Mode.BOTH);
        }
    }

    /**
     * The result comes back through getOrderDetailsResult, which opens DomesticOrderMapFragment
     * with it.
     */
    public void getOrderDetailsById(Activity activity, String id) {
        mvpPresenter.getOrderDetailsById(activity, id);
    }

    @Override
    public void getOrderDetailsResult(DomesticOrderDetails data) {
        FragmentLauncher.startFragment(mActivity, DomesticOrderMapFragment.class, new IFragmentParams<>(data));
    }



    @Override
    protected void initData() {

        if (getArguments() != null) {
            // Reads the int written by MyOrderMainFragment.getOrderTab; a missing key falls back
            // to All's code.
            mStatus = SimplifiedOrderStatus.getStatus(getArguments().getInt("status", SimplifiedOrderStatus.All.getStatus()));
        }

        mAdapter = new OrderListAdapter(this);
        listView.setAdapter(mAdapter);

    }

    @Override
    protected void initEvent() {

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                mPage++;
                mvpPresenter.getOrderList(mStatus, mPage);
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                mPage = 1;
                mvpPresenter.getOrderList(mStatus, mPage);
            }
        });

        // The empty layout's order button starts HomeActivity.
        llEmpty.findViewById(R.id.tv_place_an_order).setOnClickListener(view -> startActivity(new Intent(mActivity, HomeActivity.class)));
    }

    @Override
    protected void initView() {

        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

    }

    @Override
    @OnClick({R.id.tv_refresh})
    public void onClick(View v) {
        // Compares against com.telrobex.R.id, the same id the binding attaches this click to.
        if (v.getId() == com.telrobex.R.id.tv_refresh) {
            // Resetting isFirstRefresh makes the reload show the spinner; both placeholder views
            // are hidden first.
            isFirstRefresh = true;
            llEmpty.setVisibility(View.GONE);
            llNoNet.setVisibility(View.GONE);
            refreshOrderData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.zlr_fragment_myorder;
    }

    @Override
    public MyOrderPresenter createPresenter() {
        return new MyOrderPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both checks are needed, since the pager keeps off-screen tabs resumed too.
        if (shouldRefresh && isVisible) {
            refreshOrderData();
            shouldRefresh = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Skips hints that arrive before the presenter exists; onResume then loads once the tab is
        // visible.
        if (isVisibleToUser && shouldRefresh && mvpPresenter != null) {
            refreshOrderData();
            shouldRefresh = false;
        }
        isVisible = getUserVisibleHint();
    }

    public void refreshOrderData() {

        // The spinner path posts setRefreshing(true) 200 ms later and lets the pull-down listener
        // load page 1; later calls request page 1 directly.
        if (isFirstRefresh) {
            isFirstRefresh = false;
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            listView.postDelayed(() -> listView.setRefreshing(true), 200);
        } else {
            mPage = 1;
            mvpPresenter.getOrderList(mStatus, mPage);
        }
    }
}
