/*
 * Shows a paged list of bill records filtered by the bill type passed in the fragment arguments.
 * initData reads the type and, 300 ms later, puts the list into its refreshing state, which runs
 * the pull-down listener and asks the presenter for the first page. The presenter answers through
 * refreshOrderListComplete, which replaces the rows, or loadMoreOrderComplete, which appends them.
 * mPage and the list's pull mode track paging: a full page of limit rows enables pull-up, and a
 * shorter page turns it off. Tapping a row opens BillingRecordFragment with the matching BillInfo.
 */
package com.dalnora.laren.user.ui.fragment.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import app.mvp.view.BillListView;
import app.common.helper.PageTracker;

import com.dalnora.laren.user.mode.adapter.WalletBillAdapter;
import com.dalnora.laren.user.presenter.WalletRestDtailPresenter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.BillInfo;
import com.tdft.user.R;
import com.tdft.user.R2;

import java.util.List;

/**
 * 按账单类型分页显示的交易明细
 */
public class WalletRestDtailFragment extends BaseFragment<WalletRestDtailPresenter> implements BillListView {


	@BindView(R2.id.listview)
	PullToRefreshListView listview;
	@BindView(R2.id.ll_empty)
	View ll_empty;

	private WalletBillAdapter adapter;
	@BindView(R2.id.mtb_title_bar)
	MulaTitleBar titleBar;
	/**
	 * Page last requested: pull-up increments it before asking, a failed load-more rolls it back,
	 * and a successful refresh resets it to 1.
	 */
	private int mPage = 1;
	/**
	 * Page size used to decide whether more pages exist, since a page with fewer rows than this is
	 * taken as the last one.
	 */
	private int limit = 20;
	private int billType;

	public static WalletRestDtailFragment newInstance() {
		return new WalletRestDtailFragment();
	}

	/**
	 * Expects jumpParams.params to hold an Integer bill type; any other type throws
	 * ClassCastException and null throws NullPointerException on unboxing. Storing it in the
	 * arguments Bundle lets initData read it back.
	 */
	public static WalletRestDtailFragment newInstance(IFragmentParams jumpParams) {
		WalletRestDtailFragment fragment = new WalletRestDtailFragment();
		int billType = (Integer) jumpParams.params;
		Bundle args = new Bundle();
		args.putInt("billType",billType);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getLayoutId() {
		return R.layout.zlr_fragment_walletrestdetail_layout;
	}

	@Override
	public WalletRestDtailPresenter createPresenter() {
		return new WalletRestDtailPresenter(this);
	}

	@Override
	protected void initData() {
		// Falls back to 1 when no "billType" argument was set, as with the no-argument
		// newInstance.
		billType = getArguments().getInt("billType",1);
		onRefresh();
	}

	@Override
	protected void initEvent() {

		listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {// 刷新监听设置
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Pre-increment: with mPage at 1 this requests page 2 and leaves mPage at 2.
				mvpPresenter.loadMoreOrder(getActivity(), ++mPage, billType);
			}

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				mvpPresenter.refreshOrderList(getActivity(), billType);
			}
		});

		listview.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position 0 is not treated as a data row, so list position n maps to mBillInfos
				// index n-1.
				if(position>0){
					FragmentLauncher.startFragment(mActivity, BillingRecordFragment.class,
							new IFragmentParams(mBillInfos.get(position-1)));
				}
			}
		});


	}

	private List<BillInfo> mBillInfos;

	private void onRefresh() {
		// Runs 300 ms later on the UI thread rather than inside initData; setRefreshing(true)
		// shows the header and fires onPullDownToRefresh, which loads the first page.
		listview.postDelayed(new Runnable() {
			@Override
			public void run() {
				listview.setRefreshing(true);
			}
		}, 300);
	}

	@Override
	protected void initView() {
		titleBar.setTitle(getString(R.string.transaction_detail));
		// Starts with pull-down only; pull-up is switched on once a page with limit rows arrives.
		listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		listview.setEmptyView(ll_empty);
		adapter = new WalletBillAdapter(getActivity());
		listview.setAdapter(adapter);
		if(adapter.dataList.size()>0)
			hiddenEmptyView();
		if (adapter.dataList.size() == limit) {
			listview.setMode(PullToRefreshBase.Mode.BOTH);
		}
	}

	@Override
	public void loadMoreOrderComplete(List<BillInfo> billInfos) {
		// Stops the refresh indicator before looking at the result, so it also stops when the load
		// failed.
		listview.onRefreshComplete();
		if (billInfos == null || billInfos.size() < 0) {
			// A null result rolls the page back so the next pull-up retries it: requesting page 3
			// and getting null sets mPage to 2, and the next pull asks for 3 again.
			mPage--;
		} else {
			// For example, 7 rows against a limit of 20 means the last page was reached, so
			// pull-up is turned off.
			if (billInfos.size() < limit) {
				// 全部加载完毕
				listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			}

			adapter.dataList.addAll(billInfos);
			adapter.notifyDataSetChanged();
			// Keeps mBillInfos pointing at the adapter's own list, so the click handler indexes
			// the rows actually shown.
			mBillInfos = adapter.dataList;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Ends the page-time record opened in onResume under the same label.
		PageTracker.endPage(mActivity,  "交易明细");
	}
	@Override
	public void onResume() {
		super.onResume();
		PageTracker.startPage(mActivity, "交易明细");
	}


	@Override
	public void refreshOrderListComplete(List<BillInfo> billInfos) {
		listview.onRefreshComplete();
		// A null result leaves the current rows and mPage untouched.
		if (null != billInfos) {
			// Resets paging so the next pull-up asks for page 2.
			mPage = 1;
			adapter.dataList.clear();
			if (billInfos.size() > 0) {
				adapter.dataList.addAll(billInfos);
				mBillInfos = adapter.dataList;
			}
			adapter.notifyDataSetChanged();
			if (adapter.dataList.size() == 0) {
				showEmptyView();
			} else {
				// For example, 12 rows keeps pull-down only, while exactly 20 rows enables both
				// directions.
				if (adapter.dataList.size() < limit) {
					// 全部加载完毕
					hiddenEmptyView();
					listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				} else {
					hiddenEmptyView();
					listview.setMode(PullToRefreshBase.Mode.BOTH);
				}
			}
		}
	}

	private void showEmptyView(){

	}
	private void hiddenEmptyView(){

	}


}
