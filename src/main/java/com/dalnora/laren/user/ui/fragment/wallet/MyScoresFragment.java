/*
 * Shows the user's score balance and a paged list of score bills, switched between income (bill
 * type 3) and outcome (bill type 4). Balances come either from a WalletHomeInfo passed in the
 * arguments or from a presenter request, and both paths end in getWalletInfoResult. Bill pages are
 * requested with mPage and mBillType. The presenter reports back through getDataSuccess or
 * getDataFailure, while getDataCompleted ends the pull-to-refresh animation. mLastPage keeps the
 * last page that loaded, so a failed load can roll mPage back. The give button opens the give page
 * for a result, and a successful give reloads both the balances and page 1.
 */
package com.dalnora.laren.user.ui.fragment.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnora.laren.user.mode.adapter.BillListAdapter;
import com.dalnora.laren.user.presenter.MyScoresPresenter;
import com.dalnora.laren.user.ui.fragment.order.MyOrderMainFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.util.FormatUtils;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.BillBean;
import com.telrobex.mode.bean.WalletHomeInfo;
import com.tdft.user.R;

public class MyScoresFragment extends BaseFragment<MyScoresPresenter> implements MyScoresPresenter.MyScoresView {

    @BindView(R.id.mtb_title_bar)
    MulaTitleBar titleBar;

    @BindView(R.id.scores_balance)
    TextView tvBalance;//积分余额

    @BindView(R.id.scores_tips)
    TextView tvTips;//积分提示

    @BindView(R.id.scores_balance_usable)
    TextView tvBalanceUsable;//可用积分

    @BindView(R.id.scores_frozen)
    TextView tvFrozen;//被冻结积分

    @BindView(R.id.scores_income)
    TextView tvIncome;//积分收入

    @BindView(R.id.scores_outcome)
    TextView tvOutcome;//积分支出

    @BindView(R.id.scores_list)
    PullToRefreshListView listView;//listview

    @BindView(R.id.scores_no_data_ll)
    LinearLayout llNoData;

    /**
     * Adapter whose dataList holds all loaded rows; page 1 replaces it and later pages append to
     * it.
     */
    private BillListAdapter mAdapter;
    /**
     * Page to request; advanced on pull-up, and reset to 1 on pull-down, on a tab change and after
     * a give.
     */
    private int mPage = 1;
    /**
     * Page of the last successful load, copied back into mPage when a load fails.
     */
    private int mLastPage = 1;
    private int mBillType = 3;//3:积分收入 4:积分支出

    /**
     * Latest balances, also passed to the give page; the give button does nothing while this is
     * null.
     */
    private WalletHomeInfo mWalletHomeInfo;

    public static MyScoresFragment newInstance() {
        return new MyScoresFragment();
    }

    /**
     * Stores the wallet info under the key WalletHomeInfo, which initData reads back so it can
     * skip the balance request.
     */
    public static MyScoresFragment newInstance(IFragmentParams<WalletHomeInfo> walletHomeInfo) {
        Bundle args = new Bundle();
        args.putSerializable("WalletHomeInfo", walletHomeInfo.params);
        MyScoresFragment fragment = new MyScoresFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_scores;
    }

    @Override
    public MyScoresPresenter createPresenter() {
        return new MyScoresPresenter(this);
    }

    @Override
    protected void initView() {
        titleBar.setTitle("我的积分");
        tvIncome.setSelected(true);
    }

    @Override
    protected void initData() {
        if (getArguments() != null){
            mWalletHomeInfo = (WalletHomeInfo) getArguments().getSerializable("WalletHomeInfo");
        }

        mAdapter = new BillListAdapter(mActivity);// 列表适配器
        listView.setAdapter(mAdapter);
        // Starts with pull-down only; getDataSuccess enables pull-up once a full page arrives.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // The list shows this layout itself whenever the adapter is empty.
        listView.setEmptyView(llNoData);// 空页面

        // Passed-in balances are shown directly; otherwise the presenter is asked for them.
        if (mWalletHomeInfo != null){
            getWalletInfoResult(mWalletHomeInfo);
        }else {
            mvpPresenter.getWalletHomeInfo();//钱包首页金额
        }

        mvpPresenter.getData(mActivity, mPage, mBillType);
    }

    @Override
    protected void initEvent() {
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // mPage is advanced before the request and is restored from mLastPage if the load
                // fails.
                mPage++;
                mvpPresenter.getData(null, mPage, mBillType);
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                mPage = 1;
                mvpPresenter.getData(null, mPage, mBillType);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK return early and never reach the base handler.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_GIVE://转赠成功后的回调
                mvpPresenter.getWalletHomeInfo();//钱包首页金额
                // Reloads from page 1 after a successful give.
                mPage = 1;
                mvpPresenter.getData(mActivity, mPage, mBillType);
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Request code used to open the give page and matched in onActivityResult.
     */
    public static final int REQUEST_GIVE = 1001;

    @OnClick({R.id.scores_give, R.id.scores_income, R.id.scores_outcome,R.id.scores_frozen_ll})
    @Override
    public void onClick(View v) {

        // Tab switches run before the fast-click check. Picking the other type resets paging to
        // page 1, returns to pull-down only and requests with the extra true argument. Tab clicks
        // also reach the base onClick through the final else.
        if (v.getId() == R.id.scores_income){
            if (mBillType != 3){
                tvIncome.setSelected(true);
                tvOutcome.setSelected(false);
                mBillType = 3;
                mPage = 1;
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                mvpPresenter.getData(null, mPage, mBillType,true);
            }
        } else if (v.getId() == R.id.scores_outcome){
            if (mBillType != 4){
                tvIncome.setSelected(false);
                tvOutcome.setSelected(true);
                mBillType = 4;
                mPage = 1;
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                mvpPresenter.getData(null, mPage, mBillType,true);
            }
        }

        // This fast-click check covers the give button, the frozen row and the base handling.
        if (ClickUtils.isFastClick()) return;

        if (v.getId() == R.id.scores_give) {
            // Give opens only once balances have loaded, and the page is opened for a result so
            // onActivityResult can reload.
            if (mWalletHomeInfo != null) {
                FragmentLauncher.startFragmentForResult(mActivity, MyScoresGiveFragment.class, new IFragmentParams(mWalletHomeInfo), REQUEST_GIVE);
            }
        } else if (v.getId() == R.id.scores_frozen_ll) {
            FragmentLauncher.startFragment(mActivity, MyOrderMainFragment.class, new IFragmentParams(1));
        }else {
            super.onClick(v);
        }
    }

    /**
     * 获取账单信息成功。
     * @param billBean 账单信息
     */
    @Override
    public void getDataSuccess(BillBean billBean) {
        // Records the page that loaded. On page 1 the old rows are cleared first, so a refresh or
        // tab switch replaces the list instead of adding to it.
        mLastPage = mPage;
        if (mLastPage == 1) {
            mAdapter.dataList.clear();
            mAdapter.notifyDataSetChanged();
        }

        if (billBean != null) {
            mAdapter.dataList.addAll(billBean.getBillList());
            mAdapter.notifyDataSetChanged();
            // Fewer than 10 rows is treated as the last page, which turns pull-up off. For
            // example, page 2 with 7 rows ends paging, while 10 rows sets BOTH so a pull-up can
            // fetch page 3.
            if (billBean.getBillList().size() < 10) {
                listView.onRefreshComplete();
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);//改成单下拉模式
            } else {
                listView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }

        // The no-data layout follows the adapter size after each load, including a null result on
        // page 1.
        llNoData.setVisibility(mAdapter.dataList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 获取账单信息失败。
     */
    @Override
    public void getDataFailure() {
        // For example, with mLastPage 2 a pull-up sets mPage to 3; if that load fails, mPage
        // returns to 2 and the next pull-up asks for 3 again.
        mPage = mLastPage;//页数还原
    }

    /**
     * 获取账单信息完成。
     */
    @Override
    public void getDataCompleted() {
        listView.onRefreshComplete();
    }

    @Override
    public void getWalletInfoResult(WalletHomeInfo walletHomeInfo) {
        mWalletHomeInfo = walletHomeInfo;
        // A missing score counts as zero. Balance is usable plus frozen, so 80 + 20 shows 100, and
        // the frozen amount is shown with a leading minus sign.
        double member = walletHomeInfo.getMemberScore()==null?0.00:walletHomeInfo.getMemberScore().doubleValue();
        double frozenF = walletHomeInfo.getFreezeScore()==null?0.00:walletHomeInfo.getFreezeScore().doubleValue();
        double balance = member + frozenF;
        tvBalance.setText(FormatUtils.format(balance));
        tvBalanceUsable.setText(FormatUtils.format(member));
        tvFrozen.setText("-" + FormatUtils.format(frozenF));
        // The tips keep their layout text unless the server sends non-empty text.
        if (!TextUtils.isEmpty(walletHomeInfo.getScoreTxt()))
            tvTips.setText(walletHomeInfo.getScoreTxt());
    }
}
