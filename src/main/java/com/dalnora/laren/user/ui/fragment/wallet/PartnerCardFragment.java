/*
 * Shows a paged list of partner cards fetched through PartnerCardPresenter, with pull-down to
 * reload and pull-up to load the next page. initData requests page 1, and the refresh listener
 * changes mPage before asking for a page. The presenter's callbacks then either append or replace
 * the rows, or roll mPage back. After each success the pull mode is set again: both directions
 * when a full page of 10 arrived, pull-down only otherwise.
 */
package com.dalnora.laren.user.ui.fragment.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.dalnora.laren.user.mode.adapter.PartnerCardAdapter;
import com.dalnora.laren.user.presenter.PartnerCardPresenter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.PartnerNewCarBean;
import com.tdft.user.R;
import com.tdft.user.R2;

public class PartnerCardFragment extends BaseFragment<PartnerCardPresenter>
        implements PartnerCardPresenter.PartnerCardView {

    /**
     * mPage is the page most recently requested; mLastPage is the last one that loaded, used to
     * undo the increment when a request fails.
     */
    private int mPage = 1;
    private int mLastPage = 1;


    @BindView(R2.id.mtb_title_bar)
    MulaTitleBar titleBar;
    @BindView(R2.id.partner_list)
    PullToRefreshListView listView;
    @BindView(R2.id.partner_no_data_ll)
    LinearLayout llNoData;

    private PartnerCardAdapter mAdapter;
    private PartnerNewCarBean mBean;
    private String mCode;

    public static PartnerCardFragment newInstance() {
        return new PartnerCardFragment();
    }

    @Override
    protected void initView() {
        titleBar.setTitle("会员卡");
        titleBar.setRightText("赠送记录");
    }

    @Override
    protected void initData() {
        mAdapter = new PartnerCardAdapter(mActivity);
        listView.setAdapter(mAdapter);
        // Pulling stays off until the first page arrives; getDataSuccess then chooses the mode.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        listView.setEmptyView(llNoData);

        mvpPresenter.getCardNewList(mActivity, mPage);
    }

    @Override
    protected void initEvent() {
        titleBar.setOnRightTxtClickListener(v -> {
            FragmentLauncher.startFragment(mActivity, PartnerRecordFragment.class, null);
        });
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                mPage = 1;
                mvpPresenter.getCardNewList(mActivity, mPage);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                mPage++;
                mvpPresenter.getCardNewList(mActivity, mPage);
            }
        });
    }

    @Override
    public void getDataSuccess(PartnerNewCarBean bean) {
        mBean = bean;

        mLastPage = mPage;
        // Page 1 replaces the rows and later pages append, so a pull-down reload doesn't show a
        // second copy of the list.
        if (mPage == 1) {
            mAdapter.dataList.clear();
            mAdapter.notifyDataSetChanged();
        }

        mAdapter.setCardBean(mBean);
        mAdapter.dataList.addAll(bean.getList());
        mAdapter.notifyDataSetChanged();

        // A page under 10 rows is taken as the last one: with 7 rows pull-up is switched off,
        // while exactly 10 keeps both directions and the next pull-up requests another page.
        if (bean.getList().size() < 10) {
            listView.onRefreshComplete();
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            listView.setMode(PullToRefreshBase.Mode.BOTH);
        }

        llNoData.setVisibility(mAdapter.dataList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void getDataFailure() {
        // Undoes a pull-up's increment: after page 2 loaded, a failed request for 3 resets mPage
        // to 2, so the next pull asks for 3 again.
        mPage = mLastPage;
    }

    @Override
    public void getDataCompleted() {
        // Stops the pull-to-refresh indicator once the request has ended.
        listView.onRefreshComplete();
    }

    @Override
    public PartnerCardPresenter createPresenter() {
        return new PartnerCardPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_partner_card;
    }
}
