/*
 * Hosts the order screen: a title bar and a ViewPager of four MyOrderSubFragment tabs, one per
 * SimplifiedOrderStatus value, with a TitleIndicator that follows the pager. initData reads the
 * starting tab, and initTab then inflates the pager from a ViewStub and wires up the adapter, the
 * page listener and the indicator. Page callbacks move the indicator and keep mCurrentTab current,
 * and onResume and onPause bracket page tracking.
 */
package com.dalnora.laren.user.ui.fragment.order;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.common.helper.PageTracker;

import com.dalnora.laren.user.ui.fragment.invoice.InvoiceFragment;
import com.telrobex.base.bean.FragmentTab;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.base.view.TitleIndicator;
import com.telrobex.mode.bean.SimplifiedOrderStatus;
import com.tdft.user.R;

import java.util.ArrayList;

public class MyOrderMainFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    @BindView(R.id.vt_order)
    ViewStub vtOrder;
    @BindView(R.id.mtb_title_bar)
    MulaTitleBar titleBar;
    @BindView(R.id.ll_root_view)
    LinearLayout llRootView;

    private ViewPager mViewPager;
    private TitleIndicator mIndicator;
    private int mCurrentTab = 0;
    /**
     * Filled by initTab; the pager adapter reads tab count and fragments from it.
     */
    private ArrayList<FragmentTab<SimplifiedOrderStatus>> mTabs = new ArrayList<>();

    /*获取tab的对象*/
    private FragmentTab<SimplifiedOrderStatus> getOrderTab(SimplifiedOrderStatus key) {
        String name = null;
        // Any key outside these four cases leaves the tab name null.
        switch (key) {
            case All:
                name = getString(R.string.order_all);
                break;
            case Running:
                name = getString(R.string.order_In_Progress);
                break;
            case Completed:
                name = getString(R.string.order_Completed);
                break;
            case Cancelled:
                name = getString(R.string.order_Cancelled);
                break;

        }
        Fragment fragment = new MyOrderSubFragment();
        Bundle args = new Bundle();
        // MyOrderSubFragment.initData maps this int back to a SimplifiedOrderStatus.
        args.putInt("status", key.getStatus());
        fragment.setArguments(args);
        return new FragmentTab<>(key, name, fragment);
    }

    /*初始化tab*/
    private void initTab() {
        mTabs.add(getOrderTab(SimplifiedOrderStatus.All));
        mTabs.add(getOrderTab(SimplifiedOrderStatus.Running));
        mTabs.add(getOrderTab(SimplifiedOrderStatus.Completed));
        mTabs.add(getOrderTab(SimplifiedOrderStatus.Cancelled));
        // A ViewStub can inflate only once, so initTab must not run twice for one view.
        View view = vtOrder.inflate();
        mViewPager = view.findViewById(R.id.order_view_pager);
        mIndicator = view.findViewById(R.id.id_indicator);
        MyOrderPagerAdapter pagerAdapter = new MyOrderPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(this);
        // A limit equal to the tab count keeps every tab's fragment alive off screen, so swiping
        // never rebuilds one.
        mViewPager.setOffscreenPageLimit(mTabs.size());
        // Set up before setCurrentItem, since page changes call back into mIndicator.
        mIndicator.init(mCurrentTab, mTabs, mViewPager);
        mViewPager.setCurrentItem(mCurrentTab);
        llRootView.setBackgroundResource(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.zlr_activity_myorder;
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            mCurrentTab = getArguments().getInt("currentTab");
        }
        // The invoice text appears only when starting on the first tab, including when no
        // arguments were given; initEvent attaches its click listener in every case.
        if (mCurrentTab == 0) {
            titleBar.setRightText(getString(R.string.get_invoice));
        }
        initTab();
    }

    @Override
    protected void initEvent() {
        titleBar.setOnRightTxtClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentLauncher.startFragment(mActivity, InvoiceFragment.class, null);
            }
        });
    }

    @Override
    protected void initView() {
        titleBar.setTitle(getResources().getString(R.string.my_order));
        titleBar.getRightText().setTextSize(18);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Turns page index plus offset into an absolute scroll distance; e.g. a 1080 px pager with
        // no margin at position 1 and 540 px offset gives 1620.
        mIndicator.onScrolled((mViewPager.getWidth() + mViewPager.getPageMargin()) * position + positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        mIndicator.onSwitched(position);
        mCurrentTab = position;

    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same page name as onResume so each start is paired with an end.
        PageTracker.endPage(mActivity, "我的订单列表");
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.startPage(mActivity, "我的订单列表");
    }

    public static MyOrderMainFragment newInstance(IFragmentParams fragmentParams) {
        MyOrderMainFragment fragment = new MyOrderMainFragment();
        // params must be a non-null Integer, or the cast and unboxing throw.
        int index = (Integer) fragmentParams.params;
        Bundle args = new Bundle();
        args.putInt("currentTab", index);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public static MyOrderMainFragment newInstance() {
        return new MyOrderMainFragment();
    }


    /**
     * The single-argument constructor keeps setUserVisibleHint calls on the pages, which
     * MyOrderSubFragment uses to load when its tab is shown.
     */
    private class MyOrderPagerAdapter extends FragmentPagerAdapter {
        public MyOrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mTabs.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragments built in getOrderTab; the adapter asks only when the manager
            // holds no fragment for that position.
            return mTabs.get(position).getFragment();
        }
    }


}
