/*
 * Shows a paged income record list with pull-to-refresh and a tab filter, asking
 * IncomeRecordPresenter for one page at a time and getting results back through the IncomeListView
 * callbacks. mPage, mLastPage and mTab are shared by the refresh listener, the filter popup and
 * those callbacks. A pull down or a new tab restarts at page 1, and a pull up advances one page. A
 * success adds or replaces rows, and a failure rolls the page back. initData creates the adapter
 * before the first load starts, and tapping a row opens a detail screen chosen by the row's type.
 */
package com.dalnora.laren.user.ui.fragment.income;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import app.mvp.view.IncomeListView;
import app.client.common.base.widget.popup.TabFilterPopup;

import com.dalnora.laren.user.mode.adapter.IncomeRecordAdapter;
import com.dalnora.laren.user.mode.bean.WithdrawalsInfo;
import com.dalnora.laren.user.mode.bean.WithdrawalsType;
import com.dalnora.laren.user.presenter.IncomeRecordPresenter;
import com.dalnora.laren.user.ui.fragment.wallet.BillingRecordFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.BillInfo;
import com.telrobex.mode.bean.IncomeInfoItem;
import com.tdft.user.R;

import java.util.List;

public class IncomeRecordFragment extends BaseFragment<IncomeRecordPresenter> implements IncomeListView {

    @BindView(R.id.mtb_title_bar)
    MulaTitleBar mtbTitleBar;
    @BindView(R.id.listview)
    PullToRefreshListView listView;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.ll_no_net)
    LinearLayout llNoNet;

    public static IncomeRecordFragment newInstance() {
        return new IncomeRecordFragment();
    }

    /**
     * Its public dataList is cleared, filled and indexed directly by the callbacks and the item
     * click handler.
     */
    private IncomeRecordAdapter mAdapter;
    private int mPage = 1;
    private int mLastPage = 1;//mPage的上一次的值--避免请求失败，mPage和实际的页码不同步
    /**
     * True until the first load starts, and set back by the retry button, so those loads go
     * through the refresh header instead of a direct request.
     */
    private boolean isFirstRefresh = true;
    /**
     * Treated as the page size: a reply with fewer rows is taken as the last page. It is not sent
     * with the request here.
     */
    private int limit = 20;
    /**
     * Current filter tab, passed with every request and used as the popup's initial selection.
     */
    private int mTab = 0;

    @Override
    public IncomeRecordPresenter createPresenter() {
        return new IncomeRecordPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_withdrawals_record;
    }

    @Override
    public void getListSuccess(List<IncomeInfoItem> list) {
        // Only a successful reply commits the page number that a failure falls back to.
        mLastPage = mPage;
        llNoNet.setVisibility(View.GONE);
        // Page 1 replaces the list, as after a pull down or a new tab; later pages are appended.
        if (mPage == 1) {
            mAdapter.dataList.clear();
        }
        mAdapter.dataList.addAll(list);
        mAdapter.notifyDataSetChanged();

        // A short page ends paging: with 13 rows and a limit of 20, pull-up is switched off and
        // only pull-down stays, while a full page of 20 enables both directions.
        if (list.size() < limit) {
            listView.onRefreshComplete();
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            listView.setMode(PullToRefreshBase.Mode.BOTH);
        }
    }

    @Override
    public void getListCompleted() {
        // The no-data panel is attached only after the first reply, so it does not show while the
        // first page is still loading.
        if (listView.getRefreshableView().getEmptyView() == null) {
            listView.setEmptyView(llNoData);
        }
        listView.onRefreshComplete();
    }

    @Override
    public void getListFailure() {
        // Undoes the pull-up increment: after page 2 loads, a pull up sets mPage to 3, and if that
        // fails mPage returns to 2, so the next pull up asks for page 3 again rather than 4.
        mPage = mLastPage;
        // Rows already shown stay visible, and the no-network panel appears only when the list is
        // empty.
        if (mAdapter.dataList.size() == 0) {
            llNoNet.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initView() {
        mtbTitleBar.setTitle(getString(R.string.detail));
        mtbTitleBar.setRightText(getString(R.string.filtrate));
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    @Override
    protected void initEvent() {
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                mPage += 1;
                mvpPresenter.getIncomeRecord(null, mTab, mPage);
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull down always reloads from the first page, and getListSuccess then clears the
                // old rows.
                mPage = 1;
                mvpPresenter.getIncomeRecord(null, mTab, mPage);
            }
        });

        listView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Position 0 is a header row of the inner ListView, so data row i sits at position
                // i + 1 and a tap at position 0 is ignored.
                if (position > 0) {
                    IncomeInfoItem data = mAdapter.dataList.get(position - 1);
                    // Types 2, 3 and 4 open the training, withdrawal and billing detail screens,
                    // and any other type does nothing.
                    if (data.getType() == 2) {
                        FragmentLauncher.startFragment(mActivity, TrainingDetailFragment.class, new IFragmentParams<>(data.getId()));
                    } else if (data.getType() == 3) {//提现
                        // The withdrawal screen gets the row id as forward id, with action "list"
                        // and the personal withdrawal type.
                        WithdrawalsInfo withdrawalsInfo = new WithdrawalsInfo();
                        withdrawalsInfo.setAction("list");
                        withdrawalsInfo.setForwardId(data.getId());
                        withdrawalsInfo.setWithdrawalsType(WithdrawalsType.PERSONAL);
                        FragmentLauncher.startFragment(mActivity, WithdrawalsDetailFragment.class, new IFragmentParams<>(withdrawalsInfo));
                    } else if (data.getType() == 4) {//账单
                        BillInfo billInfo = new BillInfo(1, data.getAmount(), data.getCreateDate(), data.getTitle(), data.getId(), data.getRemarks(),data.getPrefix());
                        FragmentLauncher.startFragment(mActivity, BillingRecordFragment.class, new IFragmentParams<>(billInfo));
                    }
                }
            }
        });

        mtbTitleBar.setOnRightTxtClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TabFilterPopup tabFilterPopup = new TabFilterPopup(getActivity(), mTab, new TabFilterPopup.OnTabSelectedListener() {

                    @Override
                    public void onTabSelected(int tab) {
                        mTab = tab;
                        // A new filter restarts from page 1 and drops the old tab's rows, so a
                        // failed first page does not leave them under the new tab.
                        mPage = 1;
                        mLastPage = 1;
                        mAdapter.dataList.clear();
                        mAdapter.notifyDataSetChanged();
                        // Pull-up stays off until the new tab's first page shows whether more
                        // pages exist.
                        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        mvpPresenter.getIncomeRecord(mActivity,mTab,mPage);
                    }
                });
                tabFilterPopup.show(mtbTitleBar);
            }
        });
    }

    @Override
    protected void initData() {
        // The adapter must exist before refreshOrderData, because the load callbacks write into
        // its dataList.
        mAdapter = new IncomeRecordAdapter(getActivity());
        listView.setAdapter(mAdapter);
        refreshOrderData();
    }

    @Override
    @OnClick({R.id.tv_retry})
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_retry) {
            // Resetting the flag makes the retry show the refresh header again, as on the first
            // load.
            isFirstRefresh = true;
            llNoData.setVisibility(View.GONE);
            llNoNet.setVisibility(View.GONE);
            refreshOrderData();
        } else {
            super.onClick(v);
        }
    }

    public void refreshOrderData() {
        // The first call only starts the refresh header, and with the mode set to pull-from-start
        // that refresh is reported through onPullDownToRefresh, which loads page 1. Later calls
        // request page 1 directly.
        if (isFirstRefresh) {
            isFirstRefresh = false;
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            listView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.setRefreshing(true);
                }
            }, 200);
        } else {
            mPage = 1;
            mvpPresenter.getIncomeRecord(null, mTab, mPage);
        }
    }
}
