/*
 * Shows an order list as five swipeable tabs, one per order status, each holding a
 * GoodsOrderListSubFragment that receives its status as an "orderStatus" argument. initData builds
 * the tabs, attaches an adapter that reads the shared mTabs list, and connects the TitleIndicator.
 * This class listens for page changes to keep the indicator scrolled and selected. onResume and
 * onPause start and end page tracking under one shared page name. The title bar's right button
 * opens a customer service dialog.
 */
package com.dalnora.laren.user.ui.fragment.order;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.helper.PageTracker;
import app.mvp.view.TripView;

import com.dalnora.laren.user.presenter.GoodsOrderListPresenter;
import com.telrobex.R;
import com.telrobex.base.bean.FragmentTab;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.JumpHelper;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.base.view.TitleIndicator;

import java.util.ArrayList;

public class GoodsOrderListFragment extends BaseFragment<GoodsOrderListPresenter> implements TripView, ViewPager.OnPageChangeListener {
  @BindView(com.tdft.user.R.id.mtb_title_bar)
  MulaTitleBar titleBar;
  @BindView(com.tdft.user.R.id.id_indicator)
  TitleIndicator mIndicator;
  @BindView(com.tdft.user.R.id.order_view_pager)
  ViewPager mViewPager;
  /**
   * Starts at the first tab and is updated in onPageSelected. initData uses it for the indicator
   * and the starting page.
   */
  private int mCurrentTab = 0;
  private ArrayList<FragmentTab> mTabs = new ArrayList<>();

  /**
   * Status codes 0, 10, 20, 30 and 40 each get a title. Any other code falls through the switch
   * and keeps "" as its title.
   */
  private FragmentTab getOrderTab(int orderStatus) {
    String tabTitle = "";
    switch (orderStatus) {
      case 0:
        tabTitle = "全部";
        break;
      case 10:
        tabTitle = "待付款";
        break;
      case 20:
        tabTitle = "待发货";
        break;
      case 30:
        tabTitle = "待收货";
        break;
      case 40:
        tabTitle = "待评价";
        break;

    }
    GoodsOrderListSubFragment subFragment = new GoodsOrderListSubFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("orderStatus", orderStatus);
    subFragment.setArguments(bundle);
    return new FragmentTab<>(orderStatus, tabTitle, subFragment);
  }

  /**
   * Reads mTabs directly. Its count and pages therefore reflect whatever the list holds when the
   * ViewPager queries it.
   */
  private class TabPagerAdapter extends FragmentPagerAdapter {

    public TabPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    // Returns the page fragment for the given position
    @Override
    public Fragment getItem(int position) {
      return mTabs.get(position).getFragment();
    }

    @Override
    public int getCount() {
      return mTabs.size();
    }
  }

  @Override
  protected void initData() {
    // The tabs are added before setAdapter because the pager reads getCount() as soon as the
    // adapter is attached.
    mTabs.add(getOrderTab(0));
    mTabs.add(getOrderTab(10));
    mTabs.add(getOrderTab(20));
    mTabs.add(getOrderTab(30));
    mTabs.add(getOrderTab(40));
    GoodsOrderListFragment.TabPagerAdapter adapter = new GoodsOrderListFragment.TabPagerAdapter(getChildFragmentManager());
    mViewPager.setAdapter(adapter);
    // registers this fragment for page change callbacks
    mViewPager.addOnPageChangeListener(this);
    // An offscreen limit equal to the tab count (5) keeps every sub-fragment alive instead of
    // letting distant pages be destroyed and recreated.
    mViewPager.setOffscreenPageLimit(mTabs.size());
    // Runs after setAdapter, so the indicator is set up against a pager that already has its
    // pages.
    mIndicator.setup(mCurrentTab, mTabs, mViewPager);
    mViewPager.setCurrentItem(mCurrentTab);
  }

  @Override
  protected void initView() {
    mIndicator.setFooterLineWidth(15);
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    // Converts the pager position to a pixel offset. With a width of 1080, a margin of 0, position
    // 1 and 540 offset pixels, the indicator scrolls to 1080 × 1 + 540 = 1620.
    mIndicator.scrollTo((mViewPager.getWidth() + mViewPager.getPageMargin()) * position + positionOffsetPixels);
  }

  @Override
  public void onPageSelected(int position) {
    mIndicator.setSelected(position);
    mCurrentTab = position;
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }

  /**
   * Creates the fragment with only an isBack flag set to true; it takes no order data.
   */
  public static GoodsOrderListFragment newInstance() {
    Bundle args = new Bundle();
    args.putBoolean("isBack", true);
    GoodsOrderListFragment fragment = new GoodsOrderListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onPause() {
    super.onPause();
    // Ends the tracking that onResume starts. The two calls must use the same page name for their
    // durations to pair up.
    PageTracker.endPage(mActivity, "签证列表");
  }

  @Override
  public void onResume() {
    super.onResume();
    PageTracker.startPage(mActivity, "签证列表");
  }

  @Override
  public int getLayoutId() {
    return com.tdft.user.R.layout.fragment_goods_order_list;
  }

  @Override
  public GoodsOrderListPresenter createPresenter() {
    return new GoodsOrderListPresenter(this);
  }

  /**
   * The annotation names the app's btn_right, but the check compares against
   * com.telrobex.R.id.btn_right from the imported R. That is the id the binding attaches this
   * listener to.
   */
  @OnClick(com.tdft.user.R.id.btn_right)
  public void onViewClicked(View view) {
    if (view.getId() == R.id.btn_right) {
      JumpHelper.showCustomerServiceDialogWithTheme(mActivity);
    }
  }
}
