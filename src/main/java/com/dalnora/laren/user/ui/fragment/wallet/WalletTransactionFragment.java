/*
 * Lists wallet transactions page by page, using the same paging pattern as the bill list but with
 * no type filter. A delayed programmatic refresh loads page one through the presenter, pull-up
 * loads further pages, and the presenter's callbacks replace or append rows in the adapter. The
 * pull mode switches between pull-down only and both directions depending on whether a full page
 * of limit rows came back. Tapping a row opens TransactionDetailFragment with the transaction
 * taken directly from adapter.dataList.
 */
package com.dalnora.laren.user.ui.fragment.wallet;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import app.mvp.view.WalletTransactionView;

import com.dalnora.laren.user.mode.adapter.WalletTransactionAdapter;
import com.dalnora.laren.user.presenter.WalletTransactionPresenter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.WalletTransaction;
import com.tdft.user.R;
import com.tdft.user.R2;

import java.util.List;

/**
 * 交易明细
 */
public class WalletTransactionFragment extends BaseFragment<WalletTransactionPresenter> implements WalletTransactionView {


	@BindView(R2.id.listview)
	PullToRefreshListView listview;
	@BindView(R2.id.ll_empty)
	View ll_empty;

	private WalletTransactionAdapter adapter;
	@BindView(R2.id.mtb_title_bar)
	MulaTitleBar titleBar;
	/**
	 * Page last requested; incremented on pull-up, decremented on a failed load-more and reset to
	 * 1 by a refresh.
	 */
	private int mPage = 1;
	private int limit = 20;

	public static WalletTransactionFragment newInstance() {
		return new WalletTransactionFragment();
	}

	@Override
	public int getLayoutId() {
		// Shares the bill list's layout, so that layout must provide the listview, ll_empty and
		// mtb_title_bar IDs bound here.
		return R.layout.zlr_fragment_walletrestdetail_layout;
	}

	@Override
	public WalletTransactionPresenter createPresenter() {
		return new WalletTransactionPresenter(this);
	}

	@Override
	protected void initData() {
		onRefresh();
	}

	@Override
	protected void initEvent() {

		listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {// 刷新监听设置
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Pre-increment: from page 1 this asks for page 2.
				mvpPresenter.loadMoreOrder(getActivity(), ++mPage);
			}

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				mvpPresenter.refreshOrderList(getActivity());
			}
		});

		listview.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position 0 is skipped and position n reads adapter.dataList index n-1.
				if(position>0){
					FragmentLauncher.startFragment(mActivity, TransactionDetailFragment.class,
							new IFragmentParams(adapter.dataList.get(position-1)));
				}
			}
		});
	}

	private void onRefresh() {
		// Delayed 300 ms; entering the refreshing state fires onPullDownToRefresh and so the first
		// page load.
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
		listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		listview.setEmptyView(ll_empty);
		adapter = new WalletTransactionAdapter(getActivity());
		listview.setAdapter(adapter);
		if (adapter.dataList.size() == limit) {
			listview.setMode(PullToRefreshBase.Mode.BOTH);
		}
	}


	@Override
	public void loadMoreOrderComplete(List<WalletTransaction> walletTransactions) {
		listview.onRefreshComplete();
		if (walletTransactions == null || walletTransactions.size() < 0) {
			// A null result undoes the pre-increment so the same page is requested on the next
			// pull-up.
			mPage--;
		} else {
			// A short page, such as 5 of 20 rows, marks the end and disables pull-up.
			if (walletTransactions.size() < limit) {
				// 全部加载完毕
				listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			}

			adapter.dataList.addAll(walletTransactions);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void refreshOrderListComplete(List<WalletTransaction> walletTransactions) {
		listview.onRefreshComplete();
		// Only a non-null result replaces the rows; null keeps the current list and page.
		if (null != walletTransactions) {
			mPage = 1;
			adapter.dataList.clear();
			if (walletTransactions.size() > 0) {
				adapter.dataList.addAll(walletTransactions);
			}
			adapter.notifyDataSetChanged();
			// An empty result leaves the pull mode unchanged; otherwise fewer than limit rows
			// means pull-down only and a full page enables both directions.
			if (adapter.dataList.size() != 0) {
				if (adapter.dataList.size() < limit) {
					// 全部加载完毕
					listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				} else {
					listview.setMode(PullToRefreshBase.Mode.BOTH);
				}
			}
		}
	}


}
