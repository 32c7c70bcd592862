/*
 * Shows a company's message list. newInstance stores the company id in the fragment arguments, and
 * initView reads it back. initData wires an adapter to the list, sets the no-message layout as the
 * list's empty view and asks the presenter to load messages. The presenter answers through
 * showEnterpriseMsg, which adds the results to the adapter's list and refreshes it, so the rows
 * and the empty view both follow the adapter's data.
 */
package com.dalnora.laren.user.ui.fragment.community;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.common.helper.ViewVisibilityUtils;

import butterknife.BindView;

import com.dalnora.laren.user.presenter.EnterpriseMsgPresenter;
import com.telrobex.base.adapter.BaseListAdapter;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.EnterpriseMsg;
import com.tdft.user.R;

import java.util.List;

/**
 * description: 企业消息
 */
public class EnterpriseMsgFragment extends BaseFragment<EnterpriseMsgPresenter> implements EnterpriseMsgPresenter.EnterpriseMsgView {

    @BindView(R.id.mtb_title_bar)
    MulaTitleBar mtbTitleBar;
    @BindView(R.id.lv_msg)
    ListView listView;
    @BindView(R.id.no_message_ll)
    LinearLayout llNoMessage;

    private EnterpriseMsgAdapter mAdapter;
    private String companyId;

    public static EnterpriseMsgFragment newInstance(IFragmentParams<String> params) {
        EnterpriseMsgFragment enterpriseMsgFragment = new EnterpriseMsgFragment();
        Bundle args = new Bundle();
        // The "companyId" key must match the one initView reads back; params.params is stored as
        // it is.
        args.putString("companyId", params.params);
        enterpriseMsgFragment.setArguments(args);
        return enterpriseMsgFragment;
    }

    @Override
    protected void initView() {
        ViewVisibilityUtils.updateParentVisibility(mRootView);
        companyId = getArguments().getString("companyId");
    }

    @Override
    protected void initData() {
        // Relies on companyId having already been read in initView. The empty view shows the
        // no-message layout for as long as the adapter holds no rows.
        mAdapter = new EnterpriseMsgAdapter();
        listView.setAdapter(mAdapter);
        listView.setEmptyView(llNoMessage);
        mvpPresenter.loadEnterpriseMsg(companyId);
    }

    @Override
    public void showEnterpriseMsg(List<EnterpriseMsg> enterpriseMsgList) {
        ViewVisibilityUtils.setViewsHidden(mRootView);
        // Appends rather than replaces, so each call adds its messages after those already shown.
        // notifyDataSetChanged is what makes the list redraw with them.
        mAdapter.dataList.addAll(enterpriseMsgList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public EnterpriseMsgPresenter createPresenter() {
        return new EnterpriseMsgPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_enterprise_msg;
    }

    private class EnterpriseMsgAdapter extends BaseListAdapter<EnterpriseMsg> {

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // The item layout is inflated only when no row is handed back for reuse. Passing false
            // lets the list attach the row itself. Recycled rows carry their holder in the tag,
            // which skips the view lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.layout_enterprise_msg_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // All three texts are set on every call, because a recycled row still shows the
            // previous message.
            holder.tvMsgDate.setText(dataList.get(position).getCreateDate());
            holder.tvMsgTitle.setText(dataList.get(position).getTitle());
            holder.tvMsgContent.setText(dataList.get(position).getContent());

            return convertView;
        }

        private class ViewHolder {
            TextView tvMsgDate;
            TextView tvMsgTitle;
            TextView tvMsgContent;

            ViewHolder(View view) {
                tvMsgDate = view.findViewById(R.id.tv_msg_date);
                tvMsgTitle = view.findViewById(R.id.tv_msg_title);
                tvMsgContent = view.findViewById(R.id.tv_msg_content);
            }
        }
    }
}
