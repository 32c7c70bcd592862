/*
 * Lists share rewards in three tabs and pages through them with pull-to-refresh; the invite,
 * acquire and lose tabs send status codes 1, 2 and 3. mAwardStatus and mPage are the request state
 * passed to getAwardHistory. Each tab switch resets the page to 1, shows that tab's cached first
 * page at once and then refetches it. getAwardHistorySuccess fills the header totals and tab
 * counts on page 1, passes the rows to changeData and refreshes the tab cache. The tab listeners
 * use the adapter and caches that initData creates.
 */
package com.dalnora.laren.user.ui.fragment.share;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.mvp.view.AwardHistoryView;

import com.dalnora.laren.user.mode.adapter.ShareRewardAdapter;
import com.dalnora.laren.user.presenter.ShareRewardPresenter;
import com.dalnora.laren.user.ui.fragment.menu.CouponAvailableFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.mode.bean.ShareRewardBean;
import com.tdft.user.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：分享奖励明细
 */
public class ShareRewardFragment extends BaseFragment<ShareRewardPresenter> implements AwardHistoryView {
    public static ShareRewardFragment newInstance() {
        return new ShareRewardFragment();
    }

    @BindView(R.id.listView)
    PullToRefreshListView           listView;
    @BindView(R.id.ll_no_data)
    LinearLayout             llNoReward;
    @BindView(R.id.tv_title)
    TextView                 tvTitle;
    @BindView(R.id.share_money_tv)
    TextView                 tvMoney;
    @BindView(R.id.share_coupon_tv)
    TextView                 tvCouponNum;
    @BindView(R.id.share_tab_invite_tv)
    RadioButton              tvTabInvite;
    @BindView(R.id.share_tab_acquire_tv)
    RadioButton              tvTabAcquire;
    @BindView(R.id.share_tab_lose_tv)
    RadioButton              tvTabLose;
    private ShareRewardAdapter     mAdapter;

    /**
     * One-based; while it is 1, the next result replaces the list instead of being appended.
     */
    private int mPage = 1;
    /**
     * Starts at 1, the invite tab's code, matching the first request made in initData.
     */
    private int mAwardStatus = 1;

    /**
     * First page of each tab, kept so a tab switch can show rows before its new request returns;
     * later pages are never cached.
     */
    private List<ShareRewardBean.RewardBean> mInviteList;
    private List<ShareRewardBean.RewardBean> mAcquireList;
    private List<ShareRewardBean.RewardBean> mLoseList;

    @Override
    protected void initView() {
        tvTitle.setText(getString(R.string.have_rewarded));
    }

    @Override
    protected void initEvent() {
        tvTabInvite.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mAwardStatus = 1;
                    mPage = 1;
                    mAdapter.setType(mAwardStatus);
                    // changeData runs with mPage already reset to 1, so it clears the list before
                    // showing the cached rows.
                    changeData(mInviteList);
                    mvpPresenter.getAwardHistory(mAwardStatus, mPage);
                }
            }
        });
        tvTabAcquire.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mAwardStatus = 2;
                    mPage = 1;
                    mAdapter.setType(mAwardStatus);
                    changeData(mAcquireList);
                    mvpPresenter.getAwardHistory(mAwardStatus, mPage);
                }
            }
        });
        tvTabLose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mAwardStatus = 3;
                    mPage = 1;
                    mAdapter.setType(mAwardStatus);
                    changeData(mLoseList);
                    mvpPresenter.getAwardHistory(mAwardStatus, mPage);
                }
            }
        });

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                //上拉加载
                mPage++;
                // mPage was just advanced, e.g. from 1 to 2, so the reply is appended instead of
                // replacing the list.
                mvpPresenter.getAwardHistory(mAwardStatus, mPage);
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //下拉刷新
                mPage = 1;
                // Back to page 1, so the reply replaces the list and rewrites the totals.
                mvpPresenter.getAwardHistory(mAwardStatus, mPage);
            }
        });
    }

    @Override
    protected void initData() {
        mInviteList = new ArrayList<>();
        mAcquireList = new ArrayList<>();
        mLoseList = new ArrayList<>();
        mAdapter = new ShareRewardAdapter(mActivity);
        listView.setAdapter(mAdapter);
        // First request: invite tab, page 1.
        mvpPresenter.getAwardHistory(mAwardStatus, mPage);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_share_reward;
    }

    @OnClick({R.id.share_coupon_ll})
    public void onClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (view.getId() == R.id.share_coupon_ll) {
            FragmentLauncher.startFragment(mActivity, CouponAvailableFragment.class);
        } else {
            super.onClick(view);
        }
    }

    @Override
    public ShareRewardPresenter createPresenter() {
        return new ShareRewardPresenter(this);
    }

    @Override
    public void getAwardHistoryCompleted() {
        // The null check lets this callback arrive after the view field has been cleared.
        if (null != listView) {
            listView.onRefreshComplete();
        }
    }

    /**
     * Page 1 replaces the adapter's rows and later pages append. A batch of fewer than 10 rows
     * counts as the last page: the refresh indicator stops and only pull-down stays enabled, while
     * 10 or more keeps both directions. For example, 10 rows and then 3 rows: page 1 shows 10 with
     * pull-up on, and page 2 brings the total to 13 and turns pull-up off. The empty view shows
     * only when the adapter holds no rows.
     */
    public void changeData(List<ShareRewardBean.RewardBean> list) {
        if (mPage == 1) {
            mAdapter.dataList.clear();
        }
        if (list.size() < 10) {
            listView.onRefreshComplete();
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            listView.setMode(PullToRefreshBase.Mode.BOTH);
        }
        mAdapter.dataList.addAll(list);
        mAdapter.notifyDataSetChanged();
        llNoReward.setVisibility((mAdapter.dataList.size() > 0) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void getAwardHistorySuccess(int awardStatus, ShareRewardBean shareRewardBean) {
        // Totals and tab labels are set only from page 1, so loading more pages does not rewrite
        // them; each label is the tab text with its count on a second line.
        if (mPage == 1) {
            tvMoney.setText(shareRewardBean.getModianTotal());
            tvCouponNum.setText(shareRewardBean.getCouponTotal());
            tvTabInvite.setText(getString(R.string.already_invite) + "\n" + shareRewardBean.getAlreadyInviteNum());
            tvTabAcquire.setText(getString(R.string.already_acquire) + "\n" + shareRewardBean.getAlreadyAcquireNum());
            tvTabLose.setText(getString(R.string.already_lose) + "\n" + shareRewardBean.getAlreadyLoseNum());
        }

        List<ShareRewardBean.RewardBean> listData = shareRewardBean.getShareAwardList();
        changeData(listData);
        // The cache is refreshed only from page 1, and the list chosen depends on the awardStatus
        // the reply carries, not on mAwardStatus.
        if (mPage == 1) {
            if (awardStatus == 1) {
                mInviteList.clear();
                mInviteList.addAll(listData);
            } else if (awardStatus == 2) {
                mAcquireList.clear();
                mAcquireList.addAll(listData);
            } else if (awardStatus == 3) {
                mLoseList.clear();
                mLoseList.addAll(listData);
            }
        }
    }
}
