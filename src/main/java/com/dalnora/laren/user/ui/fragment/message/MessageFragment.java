/*
 * Lists the user's messages page by page from MessagePresenter in a pull-to-refresh list, opens a
 * message on tap, and reports the page's visible time to PageTracker. Setup runs in initData for
 * the adapter and in initEvent for the listeners and a delayed first refresh. Results come back
 * through getMessageListSuccess and getMessageListCompleted. mPage links the refresh listener,
 * which picks the page to request, to the success callback, which replaces the list for page 1 and
 * appends for any later page.
 */
package com.dalnora.laren.user.ui.fragment.message;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import app.common.helper.PageTracker;
import app.mvp.view.MessageView;

import com.dalnora.laren.user.mode.adapter.MessageAdapter2;
import com.dalnora.laren.user.presenter.MessagePresenter;
import com.dalnora.laren.user.ui.fragment.menu.MessageDetailFragment;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.mode.bean.MessageBean;
import com.telrobex.mode.bean.RequestParam;
import com.telrobex.ui.fragment.CommonWebFragment;
import com.tdft.user.R;
import com.tdft.user.R2;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseFragment<MessagePresenter> implements MessageView {

    @BindView(R2.id.lv_message)
    PullToRefreshListView lvMessage;
    @BindView(R2.id.no_message_ll)
    LinearLayout llNoMessage;

    /**
     * Page of the latest request. Pull-down resets it to 1 and pull-up increments it.
     */
    private int mPage = 1;
    private List<MessageBean> mListBean;
    private MessageAdapter2 mAdapter;

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    public void getMessageListCompleted() {
        // The refresh header is closed on every completion, and the empty-state view shows only
        // while the adapter list is empty.
        if (lvMessage != null) {
            lvMessage.onRefreshComplete();
        }
        llNoMessage.setVisibility(mAdapter.dataList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void getMessageListSuccess(List<MessageBean> list) {
        // Page 1 starts over, so stale entries are removed before the new ones are added.
        if (mPage == 1) {
            mAdapter.dataList.clear();
        }
        // Fewer than 10 items means no more pages, so pull-up is turned off. Example: a second
        // page of 4 items leaves pull-down only, while a full 10 keeps loading possible.
        if (list.size() < 10) {
            lvMessage.onRefreshComplete();
            lvMessage.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            lvMessage.setMode(PullToRefreshBase.Mode.BOTH);
        }
        mAdapter.dataList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {
        mListBean = new ArrayList<>();
        // The list passed here is the one the click handler reads by position.
        mAdapter = new MessageAdapter2(getActivity(), mListBean);
        lvMessage.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (ClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Position is one ahead of the data index: tapping position 3 reads element 2.
                MessageBean bean = mListBean.get(position - 1);
                mvpPresenter.setMessageRead(bean.getId());
                // Setting messageSign to 2 and redrawing updates the row immediately, alongside
                // the setMessageRead call to the presenter.
                bean.setMessageSign(2);
                mAdapter.notifyDataSetChanged();
                // An empty URL opens a detail page with title and content. A non-empty one is
                // joined to a fixed base address and shown in a web page.
                if (TextUtils.isEmpty(bean.getMessageUrl())) {
                    FragmentLauncher.startFragment(mActivity, MessageDetailFragment.class,
                            new IFragmentParams(new String[]{bean.getTitle(), bean.getContent()}));
                } else {
                    FragmentLauncher.startFragment(mActivity, CommonWebFragment.class,
                            new IFragmentParams(new RequestParam("http://api.app.example/" + bean.getMessageUrl())));
                }
            }
        });
        lvMessage.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                mPage = 1;
                mvpPresenter.getMessageList(mPage);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page counter is incremented before the request, so the success callback sees
                // a page above 1 and appends.
                mPage++;
                mvpPresenter.getMessageList(mPage);
            }
        });
        // setRefreshing(true) after 200 ms shows the header and triggers the pull-down listener,
        // giving the initial page-1 load.
        lvMessage.postDelayed(new Runnable() {
            @Override
            public void run() {
                lvMessage.setRefreshing(true);
            }
        }, 200);
    }

    @Override
    protected void initView() {
        // Pull-up stays off until a full page arrives in getMessageListSuccess.
        lvMessage.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    @Override
    public MessagePresenter createPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.zlr_fragment_message;
    }

    @Override
    public void onPause() {
        // The end of the page is recorded after the base pause and its start after the base
        // resume, under the same name, so each visible period is bracketed by a matching pair.
        super.onPause();
        PageTracker.endPage(mActivity, "我的消息");
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.startPage(mActivity, "我的消息");
    }
}
