/*
 * Shows the subsidiary companies of one company in a list. newInstance stores the company id in
 * the arguments, and initView reads it back. initData then attaches the adapter and the empty view
 * and asks the presenter to load the list for that id. The presenter answers through
 * showSubsidiaryList, which replaces the adapter's rows, and the nested adapter fills one recycled
 * row per company.
 */
package com.dalnora.laren.user.ui.fragment.community;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import app.common.helper.ViewVisibilityUtils;

import com.dalnora.laren.user.presenter.EnterpriseListPresenter;
import com.telrobex.base.adapter.BaseListAdapter;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.glide.GlideImageLoader;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.CompanyInfo;
import com.tdft.user.R;

import java.util.List;

public class EnterpriseListFragment extends BaseFragment<EnterpriseListPresenter> implements EnterpriseListPresenter.SubsidiaryView {
    @BindView(2953)
    MulaTitleBar mtbTitleBar;
    @BindView(2915)
    ListView listView;
    @BindView(2828)
    LinearLayout llEmpty;

    /**
     * Read from the arguments in initView and passed to the presenter in initData, so initView
     * must already have run or null is sent.
     */
    private String companyId;
    private CompanyInfoAdapter mAdapter;

    public static EnterpriseListFragment newInstance(IFragmentParams<String> params) {
        EnterpriseListFragment fragment = new EnterpriseListFragment();
        Bundle bundle = new Bundle();
        // The id is stored under the key that initView reads, so the two strings must stay
        // identical.
        bundle.putString("companyId", params.params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        mAdapter = new CompanyInfoAdapter();
        listView.setAdapter(mAdapter);
        // The list shows llEmpty instead of rows whenever the adapter reports no items, including
        // before the first load finishes.
        listView.setEmptyView(llEmpty);
        mvpPresenter.loadSubsidiaryList(companyId);
    }

    @Override
    protected void initView() {
        ViewVisibilityUtils.updateParentVisibility(mRootView);
        companyId = getArguments().getString("companyId");
    }

    @Override
    public EnterpriseListPresenter createPresenter() {
        return new EnterpriseListPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_enterprise_list;
    }

    @Override
    public void showSubsidiaryList(List<CompanyInfo> list) {
        ViewVisibilityUtils.setViewsHidden(mRootView);
        // Clearing before adding replaces the previous result rather than appending to it. An
        // empty list leaves the empty view showing, while a null list makes addAll throw.
        mAdapter.dataList.clear();
        mAdapter.dataList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    private class CompanyInfoAdapter extends BaseListAdapter<CompanyInfo> {

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated only when there is no recycled view. Its holder is stored in
            // the tag so that later reuses skip the findViewById lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.layout_enterprice_info_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Every field is set on each call because a recycled row still shows the previous
            // company's values. The logo falls back to the default image resource.
            GlideImageLoader.loadWithTransform(holder.logoView, dataList.get(position).getLogoImage(), R.mipmap.icon_enterprice_default4);
            holder.nameView.setText(dataList.get(position).getEnterpriseName());
            holder.legalPersonView.setText(dataList.get(position).getLegalName());
            holder.legalPhoneView.setText(dataList.get(position).getLegalPhone());
            // The fan count is converted with String.valueOf so that setText receives text.
            holder.fansNumView.setText(String.valueOf(dataList.get(position).getCompanyFansNum()));

            return convertView;
        }

        private class ViewHolder {

            ImageView logoView;
            TextView nameView, legalPersonView, legalPhoneView, fansNumView;

            ViewHolder(View view) {
                logoView = view.findViewById(R.id.iv_icon);
                nameView = view.findViewById(R.id.tv_enterprise_name);
                legalPersonView = view.findViewById(R.id.tv_legal_person);
                legalPhoneView = view.findViewById(R.id.tv_legal_phone);
                fansNumView = view.findViewById(R.id.tv_fans_num);
            }
        }
    }
}
