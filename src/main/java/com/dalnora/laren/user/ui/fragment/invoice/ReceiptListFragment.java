/*
 * Lists the user's invoice records in a pull-to-refresh list with paged loading. initView sets up
 * the adapter, the empty view and a "no more data" footer. initEvent wires pull-down to a full
 * refresh and pull-up to loading the next page, then sets the list refreshing after a short delay.
 * The presenter reports back through refreshReceiptListComplete and loadMoreReceiptComplete. These
 * fill the adapter and use the page size to decide whether pull-up stays enabled and whether the
 * footer shows. Tapping a row opens its detail fragment.
 */
package com.dalnora.laren.user.ui.fragment.invoice;

import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import app.mvp.view.ReceiptListView;
import app.common.helper.PageTracker;

import com.dalnora.laren.user.mode.adapter.ReceiptDetailAdapter;
import com.dalnora.laren.user.presenter.ReceiptListPresenter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.order.ReceiptDetail;
import com.tdft.user.R;

import java.util.List;

public class ReceiptListFragment extends BaseFragment<ReceiptListPresenter> implements ReceiptListView {

    @BindView(R.id.listview)
    PullToRefreshListView listView;
    @BindView(R.id.ll_empty)
    View llEmpty;
    @BindView(R.id.tv_date_empty)
    TextView tvDateEmpty;
    @BindView(R.id.image_empty)
    ImageView imageEmpty;
    @BindView(R.id.mtb_title_bar)
    MulaTitleBar titleBar;
    /**
     * One-based page number: reset to 1 on refresh, raised before each load-more request, and
     * lowered again if that request returns null.
     */
    private int mPage = 1;
    /**
     * Page size, used only to judge whether more pages may exist; a page shorter than this ends
     * paging.
     */
    private int limit = 10;
    private ReceiptDetailAdapter adapter;
    private TextView mFooterView;
    /**
     * Tracks whether mFooterView is attached, so the add and remove methods never act twice in a
     * row.
     */
    private boolean isAddFooterView;

    public static ReceiptListFragment newInstance() {
        return new ReceiptListFragment();
    }

    /**
     * The flag guard keeps repeated short pages from attaching the same footer twice.
     */
    public void addFooterView() {
        if (!isAddFooterView) {
            listView.getRefreshableView().addFooterView(mFooterView);
            isAddFooterView = true;
        }
    }

    @Override
    public ReceiptListPresenter createPresenter() {
        return new ReceiptListPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.zlr_receipt_list_layout;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is raised before the request, so the presenter gets the page being
                // asked for; after the first page, a pull-up asks for page 2.
                ++mPage;
                mvpPresenter.loadMoreOrder(mPage);
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Refresh sends no page number; refreshReceiptListComplete resets mPage to 1 when
                // the result arrives.
                mvpPresenter.refreshOrderList();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions are offset by one from dataList. Position 0 and anything past the
                // data, such as the footer, are ignored, so position 3 opens dataList index 2.
                if (position <= 0 || position > adapter.dataList.size()) {
                    return;
                }
                FragmentLauncher.startFragment(mActivity, ReceiptDetailFragment.class, new IFragmentParams(adapter.dataList.get(position - 1)));
            }
        });
        // Runs after both listeners are set, so the delayed refresh starts with the pull-down
        // handler already in place.
        startRequest();
    }

    @Override
    protected void initView() {
        titleBar.setTitle(getString(R.string.invoice_record));
        // Starts in pull-down-only mode; pull-up is enabled only after a full page arrives.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        adapter = new ReceiptDetailAdapter(mActivity);
        listView.setAdapter(adapter);
        // Hides the tv_place_an_order child of the empty view on this screen.
        llEmpty.findViewById(R.id.tv_place_an_order).setVisibility(View.GONE);
        tvDateEmpty.setText(R.string.date_empty_hint);
        imageEmpty.setImageResource(R.mipmap.icon_record_empty);
        // The list shows llEmpty whenever the adapter has no rows.
        listView.setEmptyView(llEmpty);
        // The footer is built once here; the completion callbacks attach or detach it later.
        mFooterView = new TextView(mActivity);
        mFooterView.setText(R.string.no_more_data);
        mFooterView.setTextColor(ContextCompat.getColor(mActivity,com.telrobex.R.color.color_999999));
        mFooterView.setTextSize(15);
        mFooterView.setGravity(Gravity.CENTER);
        // The 40 dp height is converted to pixels for the current screen density.
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, com.blankj.utilcode.util.SizeUtils.dp2px(40.0F));
        mFooterView.setLayoutParams(layoutParams);
    }

    @Override
    public void loadMoreReceiptComplete(List<ReceiptDetail> list) {
        // Ends the spinner before the result is applied, whatever it holds.
        listView.onRefreshComplete();
        if (list != null && list.size() >= 0) {
            // A short page is taken as the last one: 7 records with limit 10 turn pull-up off and
            // show the footer. Exactly 10 keep pull-up on, so one more request may return fewer or
            // none.
            if (list.size() < limit) {
                listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                addFooterView();
            } else {
                listView.setMode(PullToRefreshBase.Mode.BOTH);
                removeFooterView();
            }
            // Load-more appends to the existing rows rather than replacing them.
            adapter.dataList.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            // A null result undoes the increment from onPullUpToRefresh, so the next pull-up asks
            // for the same page again.
            mPage = mPage - 1;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.endPage(mActivity,"开票历史");
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.startPage(mActivity,"开票历史");
    }

    @Override
    public void refreshReceiptListComplete(List<ReceiptDetail> list) {
        listView.onRefreshComplete();
        // Refresh restarts paging at page 1 and replaces all rows; a null or empty result leaves
        // the list empty.
        mPage = 1;
        adapter.dataList.clear();
        if (list != null && list.size() > 0) {
            adapter.dataList.addAll(list);
        }
        adapter.notifyDataSetChanged();
        // On an empty result the footer is removed so only the empty view shows, and the mode is
        // left as it was.
        if (adapter.dataList.size() == 0) {
            removeFooterView();
        } else if (adapter.dataList.size() < limit) {
            listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            addFooterView();
        } else {
            listView.setMode(PullToRefreshBase.Mode.BOTH);
            removeFooterView();
        }
    }

    public void removeFooterView() {
        if (isAddFooterView) {
            listView.getRefreshableView().removeFooterView(mFooterView);
            isAddFooterView = false;
        }
    }

    public void startRequest() {
        // Posted with a 500 ms delay, so the refreshing state begins half a second after initEvent
        // runs.
        listView.postDelayed(new Runnable() {
            @Override
            public void run() {
                listView.setRefreshing(true);
            }
        }, 500);
    }
}
