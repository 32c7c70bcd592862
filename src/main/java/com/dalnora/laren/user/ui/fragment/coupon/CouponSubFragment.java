/*
 * Shows one list of coupons: initData takes the parcelable list stored under "couponBean" in the
 * arguments, adds it to a new CouponAdapter's dataList and sets that adapter on the ListView, with
 * the no-coupon layout as its empty view.
 */
package com.dalnora.laren.user.ui.fragment.coupon;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.dalnora.laren.user.mode.adapter.CouponAdapter;
import com.telrobex.base.fragment.BaseFragment;
import com.tdft.user.R;
import com.tdft.user.R2;

import java.util.ArrayList;

public class CouponSubFragment extends BaseFragment {

    @BindView(R2.id.listview)
    ListView listview;
    @BindView(R2.id.no_coupon_ll)
    LinearLayout llNoCoupon;

    private CouponAdapter mAdapter;


    @Override
    protected void initData() {

        Bundle extras = getArguments();
        // Without arguments no adapter is set and the list stays blank.
        if (extras != null) {
            ArrayList couponBean = extras.getParcelableArrayList("couponBean");
            mAdapter = new CouponAdapter(getActivity());
            mAdapter.dataList.addAll(couponBean);
            listview.setAdapter(mAdapter);
            listview.setEmptyView(llNoCoupon);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_coupon_sub;
    }
}
