/*
 * Shows the user's saved receive addresses and hands one back to the calling activity as an OK
 * result under RECEIVEINFO, then finishes that activity. The presenter loads the list and calls
 * getListSuccess, which moves the address passed in through the arguments to the top. Tapping a
 * row, pressing back, or an event reporting a saved address all end the activity with a chosen
 * address. The adapter's dataList is the one list that every path reads and changes, so initView
 * must create the adapter before any list callback or event arrives.
 */
package com.dalnora.laren.user.ui.fragment.goods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import app.mvp.view.ReceiveInfoListView;

import com.dalnora.laren.user.mode.adapter.ReceiveInfoAdapter;
import com.dalnora.laren.user.presenter.ReceiveAddressListPresenter;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.ReceiveInfo;
import com.tdft.user.R;

import de.greenrobot.event.Subscribe;

import java.io.Serializable;
import java.util.List;

public class ReceiveAddressListFragment extends BaseFragment<ReceiveAddressListPresenter> implements ReceiveInfoListView {

    /**
     * Extra key under which every chosen ReceiveInfo is put into the result intent.
     */
    public static final String RECEIVEINFO = "ReceiveInfo";
    @BindView(2953)
    MulaTitleBar mtbTitleBar;
    @BindView(2787)
    ListView listView;
    @BindView(2829)
    LinearLayout llEmptyView;
    private ReceiveInfoAdapter mAdapter;
    /**
     * Address selected before this screen opened, read from the selectedReceiveInfo argument; it
     * stays null when none was passed.
     */
    private ReceiveInfo mReceiveInfo;

    public static ReceiveAddressListFragment newInstance() {
        return new ReceiveAddressListFragment();
    }

    @Override
    public void getListSuccess(List<ReceiveInfo> list) {

        // Membership and removal use ReceiveInfo's equals, so the address is moved only when an
        // equal entry is in the new list; e.g. for [A, B, C] with C selected the list becomes [C,
        // A, B].
        if (mReceiveInfo != null && list.contains(mReceiveInfo)) {
            list.remove(mReceiveInfo);
            list.add(0, mReceiveInfo);
        }

        // Clearing and refilling keeps the adapter's existing list object, which the click, back
        // and delete paths index by position.
        mAdapter.dataList.clear();
        mAdapter.dataList.addAll(list);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    protected void initData() {
        mvpPresenter.getReceiveAddressList();
        // Arguments exist only when the fragment was built through newInstance(IFragmentParams).
        Bundle arguments = getArguments();
        if (arguments != null) {
            mReceiveInfo = (ReceiveInfo) arguments.getSerializable("selectedReceiveInfo");
        }

    }

    @Override
    protected void initView() {
        mtbTitleBar.setTitle(getString(R.string.receive_address));
        mAdapter = new ReceiveInfoAdapter(mActivity);
        listView.setAdapter(mAdapter);
        // The ListView shows this view whenever the adapter has no rows, including after the last
        // address is deleted.
        listView.setEmptyView(llEmptyView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ReceiveInfo receiveInfo = mAdapter.dataList.get(position);
                Intent intent = new Intent();
                intent.putExtra(RECEIVEINFO, receiveInfo);
                mActivity.setResult(Activity.RESULT_OK, intent);
                mActivity.finish();
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // With rows present, the first one is returned; it is the previously selected address
        // whenever getListSuccess moved that to the top. With no rows the activity finishes
        // without a result being set here. Returning true marks the back press as handled.
        if (mAdapter.dataList.size() > 0) {
            //默认选中的为第一个地址
            ReceiveInfo receiveInfo = mAdapter.dataList.get(0);

            Intent intent = new Intent();
            intent.putExtra(RECEIVEINFO, receiveInfo);
            mActivity.setResult(Activity.RESULT_OK, intent);
        }

        mActivity.finish();
        return true;
    }

    @Override
    @OnClick({2533, 2687})
    public void onClick(View v) {
        // A second tap that ClickUtils judges too soon after the previous one is ignored.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        if (v.getId() == R.id.fl_add) {
            FragmentLauncher.startFragment(mActivity, EditReceiveAddressFragment.class, null);

        } else if (v.getId() == R.id.iv_back) {
            onBackPressed();

        } else {
            super.onClick(v);
        }

    }

    /**
     * Subscribed to event-bus intents, and the actionType extra picks the case. A saved address is
     * returned at once as the result, bypassing the list. A deleted address is removed only if an
     * equal entry is shown. Events with a missing payload or another action type do nothing.
     */
    @Subscribe
    @Override
    public void onEventMainThread(Intent paramIntent) {
        String actionType = paramIntent.getStringExtra("actionType");
        if ("saveReceiveInfo".equals(actionType)) {
            if (paramIntent.getSerializableExtra("saveReceive") == null) {
                return;
            }
            ReceiveInfo receiveInfo = (ReceiveInfo) paramIntent.getSerializableExtra("saveReceive");
            Intent intent = new Intent();
            intent.putExtra(RECEIVEINFO, receiveInfo);
            mActivity.setResult(Activity.RESULT_OK, intent);
            mActivity.finish();
        } else if ("deleteAddressItem".equals(actionType)) {
            if (paramIntent.getSerializableExtra("deleteReceive") == null) {
                return;
            }
            ReceiveInfo receiveInfo = (ReceiveInfo) paramIntent.getSerializableExtra("deleteReceive");
            if (mAdapter.dataList.contains(receiveInfo)) {
                mAdapter.dataList.remove(receiveInfo);
                mAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public ReceiveAddressListPresenter createPresenter() {
        return new ReceiveAddressListPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_receive_address_list;
    }

    public static ReceiveAddressListFragment newInstance(IFragmentParams iFragmentParams) {
        ReceiveAddressListFragment fragment = new ReceiveAddressListFragment();
        Bundle bundle = new Bundle();
        // The params object is cast to Serializable, so a non-serializable value throws
        // ClassCastException here; a null value is stored as null and leaves mReceiveInfo null.
        bundle.putSerializable("selectedReceiveInfo", (Serializable) iFragmentParams.params);
        fragment.setArguments(bundle);
        return fragment;
    }
}
