/*
 * Shows a paged, pull-to-refresh list of trip orders that can be invoiced. The user can tick
 * orders one at a time or all at once, and the chosen order ids, their summed invoiceable amount
 * and their count are handed to BillingInformationFragment. The presenter loads pages and calls
 * back refreshOrderListComplete or loadMoreOrderComplete, which fill the adapter's dataList and
 * turn on pull-up paging only after a full page. Selection is held in three places that must stay
 * in step: the adapter's selected ids, progressNums and allMoney.
 */
package com.dalnora.laren.user.ui.fragment.invoice;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.helper.PageTracker;
import app.mvp.view.OrderListView;

import com.blankj.utilcode.util.SizeUtils;
import com.dalnora.laren.user.mode.adapter.ReceiptAdapter;
import com.dalnora.laren.user.presenter.TripReceiptPresenter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.TripInvoiceInfo;
import com.telrobex.mode.order.DomesticOrder;
import com.telrobex.mode.order.EventMessage;
import com.telrobex.mode.order.EventType;
import com.tdft.user.R;

import de.greenrobot.event.ThreadMode;
import de.greenrobot.event.Subscribe;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 描述 行程开票 -> Fragment
 */
public class TripReceiptFragment extends BaseFragment<TripReceiptPresenter> implements OrderListView, 
		AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener{

	@BindView(R.id.listview)
	PullToRefreshListView listView;
	@BindView(R.id.cb_selecte_all)
	CheckBox cbSelecteAll;
	@BindView(R.id.tv_progress_num)
	TextView tvProgressNum;
	@BindView(R.id.tv_select_money)
	TextView tvSelectMoney;
	@BindView(R.id.tv_invoice_amount)
	TextView tvInvoiceAmount;
	@BindView(R.id.tv_no_data)
	View tvNoData;
	@BindView(R.id.tv_next_step)
	TextView tvNextStep;
	@BindView(R.id.mtb_title_bar)
	MulaTitleBar titleBar;

	/**
	 * 临时变量，已选中的行程数
	 */
	private int progressNums;
	/**
	 * 临时变量，已选中行程能开票的总金额 单位 元
	 */
	private double allMoney;
	/**
	 * 实际开票金额 单位 元
	 */
	private String actualMoney;
	/**
	 * 加载的页数
	 */
	private int mPage = 1;
	/**
	 * Page size: a result with fewer rows than this is treated as the last page.
	 */
	private int limit = 30;

	/**
	 * False only while dataChanged sets the select-all box itself, so onCheckedChanged ignores
	 * that change instead of reselecting or clearing every row.
	 */
	private boolean userClick = true;
	private ReceiptAdapter adapter;

	/**
	 * 标记FooterView是否被添加了
	 */
	private boolean isAddFooterView;

	/**
	 * 没有更多数据时显示的FooterView
	 */
	private TextView mFooterView;

	/**
	 * Guarded by isAddFooterView, so repeated calls after each load never attach the footer twice;
	 * removeFooterView uses the same flag to skip a footer that is not attached.
	 */
	public void addFooterView() {
		if (!isAddFooterView) {
			listView.getRefreshableView().addFooterView(mFooterView);
			isAddFooterView = true;
		}
	}

	public void removeFooterView() {
		if (isAddFooterView) {
			listView.getRefreshableView().removeFooterView(mFooterView);
			isAddFooterView = false;
		}
	}

	public static TripReceiptFragment newInstance() {
		return new TripReceiptFragment();
	}

	/**
	 * Called by EventBus on the main thread; a REFRESH_TRAVEL_BILLING_LIST event reloads from the
	 * first page, which also clears the current selection, and other event types are ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MainThread)
	public void handleEventBusCmd(EventMessage event) {
		EventType type = event.getEventType();
		switch (type) {
			case REFRESH_TRAVEL_BILLING_LIST: // 刷新行程开票
				mvpPresenter.refreshOrderList();
				break;
			default:
				break;
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.zlr_trip_receipt_layout;
	}

	@Override
	protected void initView() {
		titleBar.setTitle(getString(R.string.travel_invoice));
		// Pull-up loading stays off until a load returns a full page.
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		adapter = new ReceiptAdapter(mActivity);
		listView.setAdapter(adapter);
		tvNextStep.setSelected(false);
		cbSelecteAll.setChecked(false);
		// Footer shown under the list once the last page has loaded; it is built here but attached
		// only through addFooterView.
		mFooterView = new TextView(mActivity);
		mFooterView.setText(R.string.no_more_data);
		mFooterView.setTextColor(ContextCompat.getColor(mActivity, com.telrobex.R.color.color_999999));
		mFooterView.setTextSize(15f);
		mFooterView.setGravity(Gravity.CENTER);
		// 高度为40dp
		AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(-1, SizeUtils.dp2px(40.0F));
		mFooterView.setLayoutParams(layoutParams);
	}

	@Override
	protected void initEvent() {
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// mPage is raised before the request; loadMoreOrderComplete lowers it again when
				// the result is null, so the same page is requested on the next pull-up.
				mvpPresenter.loadMoreOrder(++mPage);
			}

			@Override public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				mvpPresenter.refreshOrderList();
			}
		});
		startRequest();
		listView.setOnItemClickListener(this);
		cbSelecteAll.setOnCheckedChangeListener(this);
	}

	@Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (!userClick) {
			return;
		}
		// Select all rebuilds the selection from scratch with the ids and the summed
		// getCanOpenPrice of every loaded row. For example, prices "12.5" and "3" give allMoney
		// 15.5, shown as "15.50". A price that is not a number throws NumberFormatException.
		if (isChecked) {
			adapter.clearSelected();
			allMoney = 0d;
			for (DomesticOrder item : adapter.dataList) {
				adapter.addSelectedId(item.getId());
				allMoney += Double.valueOf(item.getCanOpenPrice());
			}
			progressNums = adapter.dataList.size();
		} else {
			adapter.clearSelected();
			progressNums = 0;
			allMoney = 0d;
		}
		adapter.notifyDataSetChanged();
		tvProgressNum.setText(String.valueOf(progressNums));
		// 显示实际开票金额,保留2位小数
		actualMoney = new DecimalFormat("0.00").format(allMoney);
		tvSelectMoney.setText(String.valueOf(actualMoney));
		// The selected state of the next-step view serves as its enabled flag and is read back in
		// onClick.
		if (progressNums > 0) {
			tvNextStep.setSelected(true);
		} else {
			tvNextStep.setSelected(false);
		}
	}

	@OnClick({ R.id.ll_selecte_all, R.id.tv_next_step }) @Override public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_selecte_all:
				cbSelecteAll.toggle();
				break;
			case R.id.tv_next_step:
				// Passes the adapter's selected ids together with the two-decimal amount string
				// and the selected count.
				if (tvNextStep.isSelected()) {
					TripInvoiceInfo info = new TripInvoiceInfo(adapter.selectedIds, actualMoney, progressNums);
					FragmentLauncher.startFragment(mActivity, BillingInformationFragment.class,
							new IFragmentParams(info));
				}
				break;
			default:
				super.onClick(v);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ReceiptAdapter.ReceiptHolder holder = (ReceiptAdapter.ReceiptHolder) view.getTag();
		// List positions are one ahead of dataList indexes, so position 3 maps to index 2, while
		// position 0 and positions past the last row, such as the footer, change nothing. The
		// row's checkbox is toggled first, and its new state decides whether the price is added or
		// subtracted.
		if (position > 0 && position <= adapter.dataList.size()) {
			holder.selectBox.toggle();
			if (holder.selectBox.isChecked()) {
				adapter.addSelectedId(adapter.dataList.get(position - 1).getId());
				progressNums = progressNums + 1;
				allMoney += Double.valueOf(adapter.dataList.get(position - 1).getCanOpenPrice());
			} else {
				adapter.removeSelectedId(adapter.dataList.get(position - 1).getId());
				progressNums = progressNums - 1;
				allMoney -= Double.valueOf(adapter.dataList.get(position - 1).getCanOpenPrice());
			}
		}
		dataChanged();
	}

	@Override
	public TripReceiptPresenter createPresenter() {
		return new TripReceiptPresenter(this);
	}

	@Override
	public void refreshOrderListComplete(List<DomesticOrder> items, String totalPrice) {
		listView.onRefreshComplete();
		// The total is shown only when supplied; an empty or null value keeps the previous text.
		if (!TextUtils.isEmpty(totalPrice)) {
			tvInvoiceAmount.setText(" \u00A5" + " " + totalPrice);
		}
		// A refresh restarts paging at page 1 and replaces the rows rather than appending them.
		mPage = 1;
		adapter.dataList.clear();
		if (items != null && items.size() > 0) {
			adapter.dataList.addAll(items);
		}
		adapter.notifyDataSetChanged();
		// With limit 30: 0 rows shows the empty view; 12 rows is a last page with the footer and
		// pull-down only; 30 rows enables pull-up for page 2.
		if (adapter.dataList.size() == 0) {
			tvNoData.setVisibility(View.VISIBLE);
			removeFooterView();
		} else if (adapter.dataList.size() < limit){
			listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			tvNoData.setVisibility(View.GONE);
			addFooterView();
		}else {
			listView.setMode(PullToRefreshBase.Mode.BOTH);
			tvNoData.setVisibility(View.GONE);
			removeFooterView();
		}
		// Old selections may name rows that are no longer listed, so every refresh clears the
		// selection.
		adapter.clearSelected();
		progressNums = 0;
		allMoney = 0d;
		dataChanged();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with startPage in onResume under the same page name, so tracking covers only the
		// time the fragment is resumed.
		PageTracker.endPage(mActivity, "按行程开票");
	}

	@Override
	public void onResume() {
		super.onResume();
		PageTracker.startPage(mActivity, "按行程开票");
	}

	private void dataChanged() {
		adapter.notifyDataSetChanged();
		tvProgressNum.setText(String.valueOf(progressNums));
		// 显示实际开票金额,保留2位小数
		actualMoney = new DecimalFormat("0.00").format(allMoney);
		tvSelectMoney.setText(String.valueOf(actualMoney));
		if (progressNums > 0) {
			tvNextStep.setSelected(true);
		} else {
			tvNextStep.setSelected(false);
		}
		// 程序设置全选状态时不触发onCheckedChanged的处理
		userClick = false;
		// The box is ticked only when every loaded row is selected; an empty list keeps it
		// unticked even though both counts are 0.
		if (adapter.dataList.size() > 0 && progressNums == adapter.dataList.size()) {
			cbSelecteAll.setChecked(true);
		} else {
			cbSelecteAll.setChecked(false);
		}
		userClick = true;
	}

	@Override
	public void loadMoreOrderComplete(List<DomesticOrder> orders,String travelCost) {
		listView.onRefreshComplete();
		// A null result undoes the page increment made before the request. Any other list, even an
		// empty one, is appended and sets the paging mode by comparing its size against limit.
		if (orders != null && orders.size() >= 0) {
			if (orders.size() < limit){
				listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
				addFooterView();
			}else {
				listView.setMode(PullToRefreshBase.Mode.BOTH);
				removeFooterView();
			}
			adapter.dataList.addAll(orders);
			adapter.notifyDataSetChanged();
		} else {
			mPage--;
		}
		// Selection is kept across pages; when new unselected rows arrive, dataChanged unticks
		// select-all.
		dataChanged();
	}

	public void startRequest() {
		// Waits 500 ms before showing the refreshing state; the null check skips the call if the
		// bound view has been cleared by then.
		listView.postDelayed(new Runnable() {
			@Override public void run() {
				if (listView != null) {
					listView.setRefreshing(true);
				}
			}
		}, 500);
	}
}
