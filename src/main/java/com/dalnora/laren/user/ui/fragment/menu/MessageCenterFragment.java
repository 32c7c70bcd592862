/*
 * Shows the user's paged message list in a pull-to-refresh list, lets a tap mark a message read
 * and open it, and lets a long press delete it after confirmation. The refresh gestures and the
 * presenter callbacks share mPage: pull-down and a successful delete reset it to 1, pull-up
 * advances it, and getMessageListSuccess clears the adapter's list only when mPage is 1. The first
 * load starts 200 ms after initEvent by putting the list into its refreshing state, so initView's
 * PULL_FROM_START mode and initData's adapter must already be in place by then.
 */
package com.dalnora.laren.user.ui.fragment.menu;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import app.mvp.view.MessageDeleteView;
import app.common.helper.PageTracker;

import com.dalnora.laren.user.mode.adapter.MessageCenterAdapter;
import com.dalnora.laren.user.presenter.MessageCenterPresenter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.dialog.MessageDialog;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.MessageBean;
import com.telrobex.mode.bean.RequestParam;
import com.telrobex.ui.fragment.CommonWebFragment;
import com.tdft.user.R;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterFragment extends BaseFragment<MessageCenterPresenter> implements MessageDeleteView {

    @BindView(R.id.lv_message)
    PullToRefreshListView lvMessage;
    @BindView(R.id.no_message_ll)
    LinearLayout llNoMessage;

    @BindView(R.id.mtb_title_bar)
    MulaTitleBar titleBar;

    /**
     * Page number of the last request; starts at 1 and is shared by the refresh listeners and the
     * success handler.
     */
    private int mPage = 1;

    private MessageCenterAdapter mAdapter;
    /**
     * Backing list handed to the adapter; both click handlers read messages from it by row
     * position.
     */
    private List<MessageBean> mListBean;

    public static MessageCenterFragment newInstance() {
        return new MessageCenterFragment();
    }

    @Override
    public void deleteMessageSuccess() {
        // Reloads from page 1, which replaces the list.
        mPage = 1;
        mvpPresenter.getMessageList(mPage);
    }

    @Override
    public void getMessageListCompleted() {
        // The binding nulls lvMessage on unbind, so a callback that arrives after teardown must
        // check it first.
        if (null != lvMessage) {
            lvMessage.onRefreshComplete();
        }

    }

    @Override
    public void getMessageListSuccess(List<MessageBean> list) {
        // Page 1 means a fresh load, so old rows are dropped before the new page is appended;
        // later pages only append.
        if (mPage == 1) {
            mAdapter.dataList.clear();
        }
        // A page with fewer than 10 items is treated as the last one: 7 items stops the refresh
        // and allows only pull-down, while 10 items turns pull-up on for the next page.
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
        mAdapter = new MessageCenterAdapter(getActivity(), mListBean);
        lvMessage.setAdapter(mAdapter);

        // The list shows the no-message layout whenever the adapter is empty.
        lvMessage.setEmptyView(llNoMessage);
    }

    @Override
    protected void initEvent() {
        lvMessage.setOnItemClickListener((parent, view, position, id) -> {

            // Drops rapid repeat taps so one message isn't opened twice.
            if (ClickUtils.isFastClick()) {
                return;
            }
            // The row position runs one ahead of the message index, so position 1 maps to the
            // first message.
            MessageBean bean = mListBean.get(position - 1);
            mvpPresenter.setMessageRead(bean.getId());
            // Marks the row read locally right away, without waiting for the server call above,
            // then redraws it.
            bean.setMessageSign(2);
            mAdapter.notifyDataSetChanged();
            // A message without a URL opens the detail screen with its title and content; any
            // other opens a web page built from its URL.
            if (TextUtils.isEmpty(bean.getMessageUrl())) {
                FragmentLauncher.startFragment(mActivity,
                        MessageDetailFragment.class,
                        new IFragmentParams(new String[]{bean.getTitle(), bean.getContent()})
                );
            } else {
                FragmentLauncher.startFragment(mActivity,
                        CommonWebFragment.class,
                        new IFragmentParams(new RequestParam("http://api.ridehail.example/" + bean.getMessageUrl())));
            }

        });

        // Long press is set on the inner ListView; returning true consumes the press so no item
        // click follows.
        lvMessage.getRefreshableView().setOnItemLongClickListener((parent, view, position, id) -> {
            final MessageBean bean = mListBean.get(position - 1);
            MessageDialog dialog = new MessageDialog(mActivity);
            dialog.setContent(getString(R.string.is_delete_message));
            dialog.setCallback((Boolean result) -> {
                // Deletes only on confirm; success then calls deleteMessageSuccess, which reloads
                // page 1.
                if (result) {
                    mvpPresenter.deleteMessage(mActivity, bean.getId());
                }

            });
            dialog.show();
            return true;
        });

        lvMessage.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                mPage++;
                mvpPresenter.getMessageList(mPage);
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                mPage = 1;
                mvpPresenter.getMessageList(mPage);
            }
        });

        // After a short delay, shows the refresh indicator, which fires the pull-down listener and
        // so requests page 1.
        lvMessage.postDelayed(new Runnable() {
            @Override
            public void run() {
                lvMessage.setRefreshing(true);
            }
        }, 200);
    }

    @Override
    protected void initView() {
        titleBar.setTitle(getString(R.string.my_message));
        // Pull-down only at first; pull-up is turned on once a full page arrives.
        lvMessage.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.endPage(mActivity, "我的消息");
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.startPage(mActivity, "我的消息");
    }

    @Override
    public MessageCenterPresenter createPresenter() {
        return new MessageCenterPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.zlr_fragment_message_center;
    }
}
