/*
 * Shows a menu of three order categories and opens the matching page when one is tapped. An
 * optional link template arrives through newInstance(IFragmentParams) and is kept in the fragment
 * arguments under "link". Only the travel entry reads that link back, filling in the current
 * user's id before handing it to a web page. The generated binding wires the three rows to
 * onClick, which picks the page by view id.
 */
package com.dalnora.laren.user.ui.fragment.menu;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnora.laren.user.ui.fragment.CommonStatusBarWebFragment;
import com.dalnora.laren.user.ui.fragment.order.GoodsOrderListFragment;
import com.dalnora.laren.user.ui.fragment.order.MyOrderMainFragment;
import com.telrobex.account.store.UserManager;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.RequestParam;
import com.tdft.user.R;
import com.tdft.user.R2;

public class MyOrderListFragment extends BaseFragment {
    @BindView(R2.id.mtb_title_bar)
    MulaTitleBar mtbTitleBar;
    @BindView(R2.id.ll_usercar_item)
    LinearLayout llUsercarItem;
    @BindView(R2.id.ll_goods_item)
    LinearLayout llGoodsItem;
    @BindView(R2.id.ll_travel_item)
    LinearLayout llTravelItem;

    public static MyOrderListFragment newInstance() {
        return new MyOrderListFragment();
    }

    /**
     * Stores params.params under "link". Without this overload the travel entry later finds no
     * arguments and falls back to an empty link.
     */
    public static MyOrderListFragment newInstance(IFragmentParams<String> params) {
        MyOrderListFragment fragment = new MyOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("link", params.params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_my_order_list;
    }

    @Override
    protected void initView() {
        mtbTitleBar.setTitle(getString(R.string.my_order));
    }

    @Override
    @OnClick({R2.id.ll_usercar_item, R2.id.ll_goods_item,R2.id.ll_travel_item})
    public void onClick(View v) {
        // Taps that ClickUtils reports as a fast repeat are dropped, so the same page is not
        // pushed twice.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }

        if (v.getId() == R.id.ll_usercar_item) {
            // The order page gets an IFragmentParams built from 0, while the goods page is started
            // with null params.
            FragmentLauncher.startFragment(mActivity, MyOrderMainFragment.class, new IFragmentParams(0));
        } else if (v.getId() == R.id.ll_goods_item) {
            FragmentLauncher.startFragment(mActivity, GoodsOrderListFragment.class, null);
        } else if (v.getId() == R.id.ll_travel_item) {
            // Example: a stored link "orders/{userId}" with current user id "42" becomes
            // "orders/42"; String.replace swaps every occurrence of the placeholder.
            String link = getArguments() != null ? getArguments().getString("link", "") : "";
            link = link.replace("{userId}", UserManager.getCurrentUser().getId());
            FragmentLauncher.startFragment(mActivity, CommonStatusBarWebFragment.class, new IFragmentParams(new RequestParam(link, "旅行订单列表")));
        }else {
            // Ids not handled here go to the base class handler.
            super.onClick(v);
        }
    }
}
