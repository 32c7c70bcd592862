/*
 * Shows the user's invalid coupons in a pull-to-refresh list. CouponInvalidPresenter loads them
 * once in initData and again on each pull-down, passing them back through updateAdapter. The
 * presenter then calls completeRequest to stop the indicator and show or hide the empty layout.
 */
package com.dalnora.laren.user.ui.fragment.menu;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import app.mvp.view.CouponListView;

import com.dalnora.laren.user.mode.adapter.CouponAdapter;
import com.dalnora.laren.user.presenter.CouponInvalidPresenter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.CouponBean;
import com.tdft.user.R;

import java.util.List;

public class CouponInvalidFragment extends BaseFragment<CouponInvalidPresenter> implements CouponListView {

    @BindView(R.id.coupon_listview)
    PullToRefreshListView mListView;
    @BindView(R.id.no_coupon_ll)
    LinearLayout llNoCoupon;
    @BindView(R.id.mtb_title_bar)
    MulaTitleBar titleBar;

    private CouponAdapter mAdapter;

    public static CouponInvalidFragment newInstance() {
        return new CouponInvalidFragment();
    }

    /**
     * The empty layout is toggled by hand here rather than through setEmptyView. For example, 0
     * items shows it and 3 items hides it.
     */
    @Override
    public void completeRequest() {
        if (mListView != null) {
            mListView.onRefreshComplete();
        }
        // The decision depends on updateAdapter having already filled the list for the current
        // request.
        llNoCoupon.setVisibility(mAdapter.dataList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initData() {
        mAdapter = new CouponAdapter(getActivity());
        mListView.setAdapter(mAdapter);
        // The initial load passes the activity, while the pull-down reload passes null.
        mvpPresenter.findCouponByUserId(mActivity);
    }

    @Override
    protected void initEvent() {
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                mvpPresenter.findCouponByUserId(null);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
    }

    @Override
    protected void initView() {
        titleBar.setTitle(getResources().getString(R.string.invalid_coupon));
    }


    @Override
    public void updateAdapter(List<CouponBean.ItemBean> items) {
        // Replaces the entire list on each load.
        mAdapter.dataList.clear();
        mAdapter.dataList.addAll(items);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public CouponInvalidPresenter createPresenter() {
        return new CouponInvalidPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.zlr_fragment_coupon_invalid;
    }

}
