/*
 * Shows one status tab of goods orders as a paged pull-to-refresh list. It asks
 * GoodsOrderListSubPresenter for pages and gets them back through the GoodsOrderListView
 * callbacks. Pull-down reloads page 1 and pull-up asks for the next page, and a failed load falls
 * back to the last page that arrived. Resume, tab visibility and push messages set shouldRefresh
 * so the list reloads when the tab is visible, and the first or retried refresh goes through the
 * spinner.
 */
package com.dalnora.laren.user.ui.fragment.order;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import app.mvp.view.GoodsOrderListView;

import com.dalnora.laren.user.mode.adapter.GoodsOrderAdapter;
import com.dalnora.laren.user.presenter.GoodsOrderListSubPresenter;
import com.dalnora.laren.user.ui.fragment.goods.GoodsOrderDetailFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.mode.bean.GoodsOrderBean;
import com.telrobex.mode.push.PushType;
import com.telrobex.mode.push.PushTypeParser;
import com.telrobex.push.PushDispatcher;
import com.telrobex.push.PushListener;
import com.telrobex.push.PushMessage;
import com.tdft.user.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsOrderListSubFragment extends BaseFragment<GoodsOrderListSubPresenter> implements GoodsOrderListView, PushListener {


    @BindView(R.id.listview)
    PullToRefreshListView listView;
    @BindView(R.id.order_no_data_ll)
    LinearLayout llNoData;
    @BindView(R.id.order_no_net_ll)
    LinearLayout llNoNet;

    private GoodsOrderAdapter mAdapter;
    /**
     * Status code sent with every page request; stays 0 unless newInstance(IFragmentParams)
     * supplied an orderStatus argument.
     */
    private int mOrderStatus = 0;

    //订单状态  0，全部  10 待支付 20待发货 30待收货 40待评价
    public static final int All = 0;
    public static final int PAYING = 10;
    public static final int FAHUO = 20;
    public static final int SHOUHUO = 30;
    public static final int EVALUATE = 40;

    /**
     * mPage is the page being requested and mLastPage the last one that loaded; e.g. with page 2
     * shown a pull-up sets mPage to 3, and if that fails it drops back to 2.
     */
    private int mPage = 1;
    private int mLastPage = 1;
    /**
     * shouldRefresh marks the data stale until refreshOrderData runs; isFirstRefresh selects the
     * spinner path there; isVisible holds the last visibility hint for onResume and push handling.
     */
    private boolean shouldRefresh = true;
    private boolean isFirstRefresh = true;
    private boolean isVisible;

    @Override
    public void getOrderListCompleted() {
        listView.onRefreshComplete();
    }

    @Override
    public void getOrderListFailure() {
        mPage = mLastPage;
        // The no-network view replaces the list only when nothing has loaded; rows already shown
        // stay on failure.
        if (mAdapter.dataList.size() == 0) {
            llNoData.setVisibility(View.GONE);
            llNoNet.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getOrderListSuccess(List<GoodsOrderBean> data) {
        // The empty view is attached on the first success, so the no-data layout cannot show
        // before any page arrives.
        if (listView.getRefreshableView().getEmptyView() == null) {
            listView.setEmptyView(llNoData);
        }
        mLastPage = mPage;
        llNoNet.setVisibility(View.GONE);

        // Page 1 replaces the rows, later pages append.
        if (mPage == 1)
            mAdapter.dataList.clear();
        mAdapter.dataList.addAll(data);
        mAdapter.notifyDataSetChanged();
        // A page of fewer than 5 orders is taken as the last: the animation stops and pull-up is
        // turned off, while a fuller page turns it back on with Mode.BOTH.
        if (data.size() < 5) {
            listView.onRefreshComplete();
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            listView.setMode(PullToRefreshBase.Mode.BOTH);
        }
    }

    @Override
    protected void initData() {

        if (getArguments() != null) {
            mOrderStatus = getArguments().getInt("orderStatus", 0);
        }


        mAdapter = new GoodsOrderAdapter(this);
        listView.setAdapter(mAdapter);

    }

    @Override
    protected void initEvent() {

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions count the pull-to-refresh header row, so position 1 is the order at
                // index 0.
                GoodsOrderBean bean = mAdapter.dataList.get(position - 1);
                Map<String, Object> params = new HashMap<>();
                params.put("orderId", bean.getId());
                params.put("orderNo", bean.getSn());
                FragmentLauncher.startFragment(mActivity, GoodsOrderDetailFragment.class, new IFragmentParams<>(params));
            }
        });

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page advances before the request; getOrderListFailure rolls it back if the
                // load fails.
                mPage++;
                mvpPresenter.getOrderList(mOrderStatus, mPage);
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                mPage = 1;
                mvpPresenter.getOrderList(mOrderStatus, mPage);
            }
        });
    }

    @Override
    protected void initView() {

        // Removed again in onDestroy.
        PushDispatcher.getInstance().addListener(this);
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

    }

    @Override
    @OnClick(R.id.tv_retry)
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.tv_retry) {
            // Resetting isFirstRefresh sends the retry through the spinner path of
            // refreshOrderData.
            isFirstRefresh = true;
            llNoData.setVisibility(View.GONE);
            llNoNet.setVisibility(View.GONE);
            refreshOrderData();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_order_list_sub;
    }

    @Override
    public GoodsOrderListSubPresenter createPresenter() {
        return new GoodsOrderListSubPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PushDispatcher.getInstance().removeListener(this);
    }

    @Override
    public void receiveMessage(PushMessage message) {
        PushType pushType = PushTypeParser.parse(message.getType());

        // Only these two push types mark the list stale; it reloads at once if visible and the
        // presenter exists, otherwise onResume or setUserVisibleHint reloads it later.
        if (pushType == PushType.TYPE_5 || pushType == PushType.TYPE_213) {

            shouldRefresh = true;

            if (isVisible && mvpPresenter != null) {
                refreshOrderData();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each pause marks the data stale, so returning to a visible tab reloads it.
        shouldRefresh = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (shouldRefresh && isVisible) {
            refreshOrderData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The presenter check skips hints that arrive before it exists; shouldRefresh stays true,
        // so a later visible onResume still loads.
        if (isVisibleToUser && shouldRefresh && mvpPresenter != null) {
            refreshOrderData();
        }
        isVisible = getUserVisibleHint();
    }

    public void refreshOrderData() {

        // Cleared here so onResume and setUserVisibleHint skip reloading until onPause or a push
        // marks the data stale again.
        shouldRefresh = false;
        if (isFirstRefresh) {
            isFirstRefresh = false;
            // setRefreshing(true) is posted 200 ms later in pull-from-start mode, and the library
            // then calls onPullDownToRefresh, which loads page 1.
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            listView.postDelayed(() -> listView.setRefreshing(true), 200);
        } else {
            mPage = 1;
            mvpPresenter.getOrderList(mOrderStatus, mPage);
        }
    }

    /**
     * 获取页面实例
     */
    public static GoodsOrderListSubFragment newInstance(IFragmentParams<Integer> fragmentParams) {
        Bundle bundle = new Bundle();
        // params must be non-null, since intValue() unboxes it.
        bundle.putInt("orderStatus", fragmentParams.params.intValue());
        GoodsOrderListSubFragment fragment = new GoodsOrderListSubFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    public static GoodsOrderListSubFragment newInstance() {
        return new GoodsOrderListSubFragment();
    }

}
