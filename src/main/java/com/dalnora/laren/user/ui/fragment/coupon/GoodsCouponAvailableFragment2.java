/*
 * Shows a two-tab coupon screen of usable and unusable coupons, each tab a CouponSubFragment fed
 * from the CouponBean found under "couponBean" in the arguments. initData builds the tabs into
 * mTabs and hands them to the inner pager adapter and to the TitleIndicator. The page-change
 * callbacks keep the indicator and mCurrentTab in step with swipes. The right title-bar button
 * finishes the host activity, first setting a RESULT_OK result when mCouponOperate is 2 or 3.
 */
package com.dalnora.laren.user.ui.fragment.coupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.mvp.view.UserView;

import com.dalnora.laren.user.presenter.GoodsCouponAvailablePresenter;
import com.telrobex.R;
import com.telrobex.base.bean.FragmentTab;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.base.view.TitleIndicator;
import com.telrobex.mode.bean.CouponBean;
import com.telrobex.mode.bean.CouponItemBean;
import com.telrobex.mode.bean.GoodsCouponBean;
import com.tdft.user.R2;

import java.util.ArrayList;

public class GoodsCouponAvailableFragment2 extends BaseFragment<GoodsCouponAvailablePresenter>
        implements UserView, ViewPager.OnPageChangeListener {

    @BindView(R2.id.mtb_title_bar)
    MulaTitleBar titleBar;
    @BindView(R2.id.tl_tab)
    TitleIndicator mIndicator;
    @BindView(R2.id.vp_coupon)
    ViewPager mViewPager;

    private ArrayList<FragmentTab> mTabs = new ArrayList<>();
    private int mCouponOperate = 1;//1.只看优惠券，2.使用商城优惠券，3.不使用优惠券

    /**
     * Returned under "couponItemBean" when mCouponOperate is 2.
     */
    private CouponItemBean mCouponItemBean;
    /**
     * Page index: initData opens the pager and indicator at it, and onPageSelected updates it.
     */
    private int mCurrentTab = 0;

    //不可用优惠券
    private FragmentTab getInvalidOrderTab(CouponBean couponBean) {
        ArrayList couponList = couponBean.getAllInvalid();
        CouponSubFragment fragment = new CouponSubFragment();
        Bundle extras = new Bundle();
        // Same key that CouponSubFragment.initData reads its list from.
        extras.putParcelableArrayList("couponBean", couponList);
        fragment.setArguments(extras);
        // The title carries the count, e.g. a list of 3 gives "不可用优惠券(3)".
        return new FragmentTab<>(null, "不可用优惠券" + "(" + couponList.size() + ")", fragment);
    }

    //可用优惠券
    private FragmentTab getValidOrderTab(CouponBean couponBean) {
        ArrayList couponList = couponBean.getNotUse();
        CouponSubFragment fragment = new CouponSubFragment();
        Bundle extras = new Bundle();
        extras.putParcelableArrayList("couponBean", couponList);
        fragment.setArguments(extras);
        return new FragmentTab<>(null, "可用优惠券" + "(" + couponList.size() + ")", fragment);
    }

    public static GoodsCouponAvailableFragment2 newInstance() {
        return new GoodsCouponAvailableFragment2();
    }

    /**
     * Stores params.params under "couponBean", the key initData reads back.
     */
    public static GoodsCouponAvailableFragment2 newInstance(IFragmentParams<GoodsCouponBean> params) {
        GoodsCouponAvailableFragment2 fragment = new GoodsCouponAvailableFragment2();
        Bundle bundle = new Bundle();
        bundle.putSerializable("couponBean", params.params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public GoodsCouponAvailablePresenter createPresenter() {
        return new GoodsCouponAvailablePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return com.tdft.user.R.layout.fragment_available_coupon;
    }

    @Override
    protected void initData() {

        Bundle extras = getArguments();
        // With no arguments or no bean, no tabs or adapter are set and the pager stays empty.
        if (extras != null) {
            CouponBean couponBean = (CouponBean) extras.getSerializable("couponBean");
            if (couponBean != null) {
                // The usable tab is added first, so index 0, mCurrentTab's start value, opens on
                // usable coupons.
                mTabs.add(getValidOrderTab(couponBean));
                mTabs.add(getInvalidOrderTab(couponBean));

                mIndicator.setFooterLineWidth(53);
                mViewPager.addOnPageChangeListener(this);
                // A limit equal to the page count (2) keeps both sub-fragments alive while
                // switching tabs.
                mViewPager.setOffscreenPageLimit(mTabs.size());
                mViewPager.setAdapter(new CouponPagerAdapter(getChildFragmentManager()));

                mViewPager.addOnPageChangeListener(this);
                mViewPager.setOffscreenPageLimit(mTabs.size());
                mIndicator.setup(mCurrentTab, mTabs, mViewPager);
                mViewPager.setCurrentItem(mCurrentTab);
            }
        }


    }

    @OnClick(R2.id.tv_right)
    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.tv_right) {
            if (mCouponOperate == 2) {
                Intent intent = new Intent();
                intent.putExtra("couponItemBean", mCouponItemBean);
                mActivity.setResult(Activity.RESULT_OK, intent);
                mActivity.finish();
            } else if (mCouponOperate == 3) {
                Intent intent = new Intent();
                // Mode 3 puts an empty String under the same key, so the caller gets a String
                // there instead of a coupon bean.
                intent.putExtra("couponItemBean", "");
                mActivity.setResult(Activity.RESULT_OK, intent);
                mActivity.finish();
            } else {
                mActivity.finish();
            }
        } else {
            // Other ids go to BaseFragment's own handler.
            super.onClick(v);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The indicator needs the absolute scroll in pixels: page width plus margin, times the
        // page index, plus the offset. For example, width 1080, margin 0, position 1 and offset
        // 200 give 1280.
        mIndicator.onScrolled((mViewPager.getWidth() + mViewPager.getPageMargin()) * position + positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        mIndicator.onSwitched(position);
        mCurrentTab = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Serves the fragments pre-built in mTabs, so tabs must be added before setAdapter; getItem
     * returns the same instance each time.
     */
    private class CouponPagerAdapter extends FragmentPagerAdapter {

        private CouponPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mTabs.get(position).getFragment();
        }

        @Override
        public int getCount() {
            return mTabs.size();
        }
    }
}
