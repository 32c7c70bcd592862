/*
 * Lists records page by page through PartnerRecordPresenter and opens PartnerDetailFragment for a
 * tapped row. The refresh listener sets mPage before each request. A success stores that page in
 * mLastPage and appends or replaces rows, and a failure restores mPage from mLastPage. A response
 * with fewer than 10 rows switches pull-up off, and a full page of 10 turns it back on.
 */
package com.dalnora.laren.user.ui.fragment.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.dalnora.laren.user.mode.adapter.PartnerRecordAdapter;
import com.dalnora.laren.user.presenter.PartnerRecordPresenter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.PartnerRecordBean;
import com.tdft.user.R;
import com.tdft.user.R2;

public class PartnerRecordFragment extends BaseFragment<PartnerRecordPresenter>
        implements PartnerRecordPresenter.PartnerRecordView {

    /**
     * mPage is the page being requested and mLastPage the last one that loaded.
     */
    private int mPage = 1;
    private int mLastPage = 1;


    @BindView(R2.id.mtb_title_bar)
    MulaTitleBar titleBar;
    @BindView(R2.id.partner_list)
    PullToRefreshListView listView;
    @BindView(R2.id.partner_no_data_ll)
    LinearLayout llNoData;

    private PartnerRecordAdapter mAdapter;

    public static PartnerRecordFragment newInstance() {
        return new PartnerRecordFragment();
    }

    @Override
    protected void initView() {
        titleBar.setTitle("赠送记录");
    }

    @Override
    protected void initData() {
        mAdapter = new PartnerRecordAdapter(mActivity);
        listView.setAdapter(mAdapter);
        // Unlike the card list, pull-down is available before the first response arrives.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listView.setEmptyView(llNoData);

        mvpPresenter.getData(mActivity, mPage);
    }

    @Override
    protected void initEvent() {
        listView.setOnItemClickListener(((parent, view, position, id) -> {
            // position counts the pull-to-refresh header row ahead of the data, so the first data
            // row arrives as 1 and maps to index 0.
            PartnerRecordBean.ListBean bean = mAdapter.dataList.get(position - 1);
            FragmentLauncher.startFragment(mActivity,
                    PartnerDetailFragment.class, new IFragmentParams(bean));
        }));

        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                mPage++;
                mvpPresenter.getData(null, mPage);
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                mPage = 1;
                mvpPresenter.getData(null, mPage);
            }
        });
    }

    @Override
    public void getDataSuccess(PartnerRecordBean bean) {
        mLastPage = mPage;
        // Page 1 clears the rows first, so a pull-down reload replaces the list rather than
        // appending a second copy.
        if (mPage == 1) {
            mAdapter.dataList.clear();
            mAdapter.notifyDataSetChanged();
        }

        mAdapter.dataList.addAll(bean.getList());
        mAdapter.notifyDataSetChanged();

        // For example, 4 rows end paging and leave only pull-down, while 10 rows keep pull-up for
        // the next page.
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
        // After pages 1 and 2 loaded, a failed request for page 3 puts mPage back to 2, so the
        // next pull-up retries page 3.
        mPage = mLastPage;
    }

    @Override
    public void getDataCompleted() {
        listView.onRefreshComplete();
    }

    @Override
    public PartnerRecordPresenter createPresenter() {
        return new PartnerRecordPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_partner_record;
    }
}
