/*
 * Shows one shareholder's details from the CompanyInfo handed over by the list screen and lets the
 * user delete that shareholder. newInstance stores the record in the arguments under
 * "companyInfo". initData reads it back, fills the views and keeps the record's id in
 * mShareholderId. Once the user confirms the delete dialog, the presenter is asked to delete using
 * that id. deleteSuccess then posts a list-refresh event and closes the host activity.
 */
package com.dalnora.laren.user.ui.fragment.community;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalnora.laren.user.presenter.StockholderDetailPresenter;
import com.telrobex.base.dialog.MessageDialog;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.glide.GlideImageLoader;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.mode.bean.CompanyInfo;
import com.telrobex.mode.order.EventMessage;
import com.telrobex.mode.order.EventType;
import com.telrobex.ui.view.RoundImageView;
import com.tdft.user.R;

import androidx.core.content.ContextCompat;
import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 股东详情界面
 */
public class StockholderDetailFragment extends BaseFragment<StockholderDetailPresenter> implements StockholderDetailPresenter.DetailView {
    @BindView(2717)
    RoundImageView ivIcon;
    @BindView(3699)
    TextView tvName;
    @BindView(3731)
    TextView tvPhone;
    @BindView(3806)
    TextView tvState;
    @BindView(3441)
    TextView tvAddTime;
    @BindView(3169)
    RelativeLayout rlActivateTime;
    @BindView(3439)
    TextView tvActivateTime;
    @BindView(3566)
    TextView tvDelete;

    /**
     * Id of the shown shareholder, copied from the arguments in initData. With no arguments it
     * stays as initialised, and that is the id a delete request would send.
     */
    private String mShareholderId = "";

    /**
     * The key "companyInfo" must match the key initData reads. The record travels through
     * putSerializable, so CompanyInfo has to be Serializable.
     */
    public static StockholderDetailFragment newInstance(IFragmentParams<CompanyInfo> params) {
        StockholderDetailFragment fragment = new StockholderDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("companyInfo", params.params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        // Without arguments the views keep their layout defaults and mShareholderId is left
        // unchanged.
        if (getArguments() == null) {
            return;
        }
        CompanyInfo companyInfo = (CompanyInfo) getArguments().getSerializable("companyInfo");
        mShareholderId = companyInfo.getId();

        GlideImageLoader.loadWithPlaceholder(ivIcon, companyInfo.getHoldingSharesImg(), R.mipmap.icon_community_user);
        tvName.setText(companyInfo.getShareholderName());
        tvPhone.setText("(" + companyInfo.getShareholderPhone() + ")");
        //添加时间
        tvAddTime.setText("添加时间：" + companyInfo.getCreateDate());
        // Status "1" shows the activated label in dark text and reveals the activation-time row.
        // Status "0" shows the non-activated label in the highlight colour and hides that row. Any
        // other value leaves both the label and the row as the layout defines them.
        if ("1".equals(companyInfo.getShareholderStatus())) {
            tvState.setText(getString(R.string.activated));
            tvState.setTextColor(ContextCompat.getColor(mActivity, com.telrobex.R.color.color_333333));
            //激活时间
            rlActivateTime.setVisibility(View.VISIBLE);
            tvActivateTime.setText("激活时间：" + companyInfo.getActivationDate());
        } else if ("0".equals(companyInfo.getShareholderStatus())) {
            tvState.setText(getString(R.string.nonactivated));
            tvState.setTextColor(ContextCompat.getColor(mActivity, com.telrobex.R.color.color_00adef));
            rlActivateTime.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {
        // The delete button never calls the presenter directly; it always goes through the
        // confirmation dialog first.
        tvDelete.setOnClickListener(view -> showDeleteDialog());
    }

    private void showDeleteDialog() {
        new MessageDialog(getActivity()).setTitleRes(R.string.hint_text)
                .setContent("确定要删除该股东吗？")
                .setCallback((MessageDialog.ResultCallback<Boolean>) result -> {
                    if (result) {
                        Map<String, String> map = new HashMap<>();
                        map.put("isVerify", "0");
                        map.put("shareholderId", mShareholderId);
                        mvpPresenter.deleteShareholder(map);
                    }
                })
                .show();
    }

    /**
     * Called by the presenter after a successful delete. The event is posted before the activity
     * finishes so that StockholderInfoFragment, which reloads on UPDATE_STOCKHOLDER_LIST, shows
     * the list without the removed shareholder.
     */
    @Override
    public void deleteSuccess() {
        EventBus.getDefault().post(new EventMessage(EventType.UPDATE_STOCKHOLDER_LIST));
        mActivity.finish();
    }

    @Override
    public StockholderDetailPresenter createPresenter() {
        return new StockholderDetailPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_stockholder_detail;
    }
}
