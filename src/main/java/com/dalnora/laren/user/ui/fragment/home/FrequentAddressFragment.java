/*
 * Shows the user's home, company and collected addresses, and lets them be added through
 * SelectAddressFragment or removed with a swipe menu. initData asks the presenter to load
 * everything, and the presenter answers in showCollectionAddress, which caches the QuickAddress
 * and fills the list. Add taps start SelectAddressFragment for a result, and onActivityResult
 * passes the chosen place with its AddressType to presenter.addressCollection, which calls back
 * showAddress. Swipe-menu taps call presenter.addressCancel, answered by canceledPlaceAddress.
 * mQuickAddress and the adapter's dataList are kept in step by these callbacks.
 */
package com.dalnora.laren.user.ui.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import app.common.helper.PageTracker;
import app.location.CityManager;

import com.changf.pulltorefresh.PullToRefreshSwipeListView;
import com.changf.pulltorefresh.base.PullToRefreshBase;
import com.changf.pulltorefresh.swipe.SwipeDirection;
import com.changf.pulltorefresh.swipe.SwipeListView;
import com.changf.pulltorefresh.swipe.SwipeMenu;
import com.changf.pulltorefresh.swipe.SwipeMenuCreator;
import com.changf.pulltorefresh.swipe.SwipeMenuItem;
import com.changf.pulltorefresh.swipe.SwipeViews;
import com.dalnora.laren.user.mode.adapter.CollectionAddressAdapter;
import com.dalnora.laren.user.mode.bean.PlaceAddressBean;
import com.dalnora.laren.user.mode.bean.SearchCondition;
import com.dalnora.laren.user.presenter.FrequentAddressPresenter;
import com.telrobex.R;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.mode.bean.AddressType;
import com.telrobex.mode.bean.City;
import com.telrobex.mode.bean.CollectionAddress;
import com.telrobex.mode.bean.QuickAddress;
import com.tdft.user.R2;

public class FrequentAddressFragment extends BaseFragment<FrequentAddressPresenter>
	implements FrequentAddressPresenter.FrequentAddressView{
	/**
	 * Request codes for SelectAddressFragment; onActivityResult maps each one to an AddressType.
	 */
	public final static int ADD_COLLECTION_ADDRESS = 2001;
	public final static int ADD_COMPANY_ADDRESS = 2003;
	public final static int ADD_HOME_ADDRESS = 2002;
	@BindView(R2.id.tv_home_address) TextView tvHomeAddress;
	@BindView(R2.id.tv_company_address) TextView tvCompanyAddress;
	@BindView(R2.id.iv_company_tag) ImageView ivCompanyTag;
	@BindView(R2.id.iv_home_tag) ImageView ivHomeTag;
	/**
	 * Pull-to-refresh wrapper whose inner SwipeListView shows the collected addresses.
	 */
	@BindView(R2.id.lv_swipe_list) PullToRefreshSwipeListView lv_swipe_list;
	@BindView(R2.id.rl_home) SwipeViews rlHome;
	@BindView(R2.id.rl_company) SwipeViews rlCompany;
	@BindView(R2.id.rl_empty_view) LinearLayout rlEmptyView;
	@BindView(R2.id.mtb_title_bar) MulaTitleBar mtbTitleBar;
	private CollectionAddressAdapter mCollectionAdapter;
	private SwipeListView lvListview;
	/**
	 * Cached result of the last full load, read by the home and company swipe actions and updated
	 * by the add and remove callbacks.
	 */
	private QuickAddress mQuickAddress;

	@Override public int getLayoutId() {
		return com.tdft.user.R.layout.layout_frequent_address;
	}

	/**
	 * Builds a one-item red menu. Home and company share one label and collection uses another. A
	 * tap routes the matching address to the presenter. For home and company this relies on
	 * mQuickAddress having been set by showCollectionAddress. For collection, the row position
	 * indexes the adapter's dataList.
	 */
	private SwipeMenu getRightSwipeMenu(final SwipeType type) {
		String name = null;
		switch (type){
			case home:  name = "清除";break;
			case company: name = "清除";break;
			case collection: name = "删除";break;
		}
		SwipeMenu swipeMenu = new SwipeMenu(mActivity);
		swipeMenu.addMenuItem(getSwipeMenuItem(name, (ContextCompat.getColor(mActivity, R.color.red))));
		swipeMenu.setOnSwipeItemClickListener(new SwipeMenu.OnSwipeItemClickListener() {
			@Override public void onItemClick(int position) {
				switch (type){
					case home:
						mvpPresenter.addressCancel(mQuickAddress.getHome(), type);
						break;
					case company:
						mvpPresenter.addressCancel(mQuickAddress.getOffice(), type);
						break;
					case collection:
						mvpPresenter.addressCancel(mCollectionAdapter.dataList.get(position), type);
						break;
				}
			}
		});

		return swipeMenu;
	}

	@Override protected void initData() {
		mCollectionAdapter = new CollectionAddressAdapter(mActivity);
		// Each collected-address row gets its own collection-type swipe menu from this creator.
		lvListview = lv_swipe_list.getRefreshView();
		lvListview.setAdapter(mCollectionAdapter);
		lvListview.setSwipeMenuCreator(new SwipeMenuCreator() {
			@Override public SwipeMenu createRightMenu() {
				return getRightSwipeMenu(SwipeType.collection);
			}
		});

		// Starts the load that ends in showCollectionAddress.
		mvpPresenter.getHomeCompanyCollectionAddress();
	}

	@Override protected void initEvent() {
		// Home and company rows are separate swipe views, each with its own menu type.
		rlHome.setSwipeMenuCreator(new SwipeMenuCreator() {
			@Override public SwipeMenu createRightMenu() {
				return getRightSwipeMenu(SwipeType.home);
			}
		});

		rlCompany.setSwipeMenuCreator(new SwipeMenuCreator() {
			@Override public SwipeMenu createRightMenu() {
				return getRightSwipeMenu(SwipeType.company);
			}
		});

		rlHome.setOnClickListener(new View.OnClickListener() {
			// Closes any open swipe menu first, then opens the address search with a home hint and
			// no quick bar. The search is centred on the current city when one is known, and the
			// result comes back as ADD_HOME_ADDRESS.
			@Override public void onClick(View v) {
				rlHome.closeMenu();
				City currentCity = CityManager.getInstance().getCurrentCity();
				SearchCondition searchCondition = (
					new SearchCondition())
					.setType("start")
					.setSearchAlert(getString(com.tdft.user.R.string.input_home_address))
					.setShowQuickBar(false);
				if (searchCondition != null && currentCity != null) {
					searchCondition.setCityName(currentCity.getCityName());
					searchCondition.setLatlng(currentCity.getLat(), currentCity.getLng());
				}
				FragmentLauncher
							.startFragmentForResult(getActivity(), SelectAddressFragment.class, new IFragmentParams(searchCondition), ADD_HOME_ADDRESS);
			}
		});

		rlCompany.setOnClickListener(new View.OnClickListener() {
			// Same flow as the home row, but with the company hint and ADD_COMPANY_ADDRESS.
			@Override public void onClick(View v) {
				rlCompany.closeMenu();
				City currentCity = CityManager.getInstance().getCurrentCity();
				SearchCondition searchCondition = (new SearchCondition())
					.setType("start")
					.setSearchAlert(getString(com.tdft.user.R.string.input_company_address))
					.setShowQuickBar(false);
				if (searchCondition != null && currentCity != null) {
					searchCondition.setCityName(currentCity.getCityName());
					searchCondition.setLatlng(currentCity.getLat(), currentCity.getLng());
				}
				FragmentLauncher
							.startFragmentForResult(getActivity(), SelectAddressFragment.class, new IFragmentParams(searchCondition), ADD_COMPANY_ADDRESS);
			}
		});

	}

	@Override protected void initView() {
		mtbTitleBar.setTitle(getString(com.tdft.user.R.string.common_address));
		mtbTitleBar.setRightText(getString(com.tdft.user.R.string.add));
		mtbTitleBar.getRightText().setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				// A new collected address may be added only while fewer than 10 are listed; at 10
				// or more a toast is shown instead.
				if (mCollectionAdapter.dataList.size() < 10) {
					City currentCity = CityManager.getInstance().getCurrentCity();
					SearchCondition searchCondition = (new SearchCondition())
						.setType("start")
						.setSearchAlert(getString(com.tdft.user.R.string.input_add_address))
						.setShowQuickBar(false);
					if (currentCity != null) {
						searchCondition.setCityName(currentCity.getCityName());
						searchCondition.setLatlng(currentCity.getLat(), currentCity.getLng());
					}

					FragmentLauncher
						.startFragmentForResult(getActivity(), SelectAddressFragment.class,
							new IFragmentParams(searchCondition), ADD_COLLECTION_ADDRESS);
				} else {
					ToastUtils.showMessageRes(com.tdft.user.R.string.most_add_ten_address);
				}
			}
		});

		// Refresh gestures are turned off; the wrapper serves only as a swipe list.
		lv_swipe_list.setMode(PullToRefreshBase.Mode.DISABLED);
	}

	private SwipeMenuItem getSwipeMenuItem(String name, int color){
		// The item background is a plain colour drawable built from the given colour.
		SwipeMenuItem swipeMenuItem = new SwipeMenuItem(mActivity);
		swipeMenuItem.setBackground(new ColorDrawable(color));
		swipeMenuItem.setItemId(com.blankj.utilcode.util.SizeUtils.dp2px(90.0F));
		swipeMenuItem.setTitle(name);
		swipeMenuItem.setHeight(16);
		swipeMenuItem.setWidth(-1);
		return swipeMenuItem;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or other results are ignored.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		// Every case reads the "location" extra as a PlaceAddressBean and differs only in the
		// AddressType passed on.
		switch(requestCode) {
			case ADD_COLLECTION_ADDRESS:
				PlaceAddressBean placeAddressBean = (PlaceAddressBean)data.getSerializableExtra("location");
				mvpPresenter.addressCollection(placeAddressBean, AddressType.collection);
				break;
			case ADD_HOME_ADDRESS:
				PlaceAddressBean placeAddressBeans = (PlaceAddressBean)data.getSerializableExtra("location");
				mvpPresenter.addressCollection(placeAddressBeans, AddressType.home);
				break;
			case ADD_COMPANY_ADDRESS:
				PlaceAddressBean placeAddressBeanss = (PlaceAddressBean)data.getSerializableExtra("location");
				mvpPresenter.addressCollection(placeAddressBeanss, AddressType.company);
				break;
			default:break;
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override public FrequentAddressPresenter createPresenter() {
		return new FrequentAddressPresenter(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Ends the page timing begun in onResume, under the same page name.
		PageTracker.endPage(mActivity, "常用地址");
	}

	@Override
	public void onResume() {
		super.onResume();
		PageTracker.startPage(mActivity, "常用地址");
	}

	/**
	 * Tells getRightSwipeMenu which row a menu belongs to; the presenter passes it back to
	 * canceledPlaceAddress.
	 */
	public enum SwipeType{
		home,company, collection;
	}

	public static FrequentAddressFragment newInstance() {
		return new FrequentAddressFragment();
	}

	/**
	 * Updates the cached QuickAddress only if the load has finished, and enables left swipe so the
	 * new home or company entry can be cleared. A collected address is appended to the list. The
	 * success toast shows for every type.
	 */
	@Override public void showAddress(CollectionAddress place, AddressType type) {
		switch (type){
			case home:
				if (mQuickAddress != null) {
					mQuickAddress.setHome(place);
				}
				tvHomeAddress.setText(place.getAddressName());
				rlHome.setSwipeDirection(SwipeDirection.LEFT);
				break;
			case company:
				if (mQuickAddress != null) {
					mQuickAddress.setOffice(place);
				}
				tvCompanyAddress.setText(place.getAddressName());
				rlCompany.setSwipeDirection(SwipeDirection.LEFT);
				break;
			case collection:
				if (mQuickAddress != null) {
					mQuickAddress.getAddList().add(place);
				}
				mCollectionAdapter.dataList.add(place);
				mCollectionAdapter.notifyDataSetChanged();
				break;
		}
		ToastUtils.showMessage("添加成功!");
	}

	@Override public void showCollectionAddress(QuickAddress quickAddress) {
		mQuickAddress = quickAddress;
		// Swipe is enabled only for a home or company entry that exists and has a name; otherwise
		// NONE stops an empty row from being swiped.
		if (quickAddress.getHome() != null && quickAddress.getHome().getAddressName() != null){
			tvHomeAddress.setText(quickAddress.getHome().getAddressName());
			rlHome.setSwipeDirection(SwipeDirection.LEFT);
		}else {
			rlHome.setSwipeDirection(SwipeDirection.NONE);
		}
		if (quickAddress.getOffice() != null && quickAddress.getOffice().getAddressName() != null){
			tvCompanyAddress.setText(quickAddress.getOffice().getAddressName());
			rlCompany.setSwipeDirection(SwipeDirection.LEFT);
		}else {
			rlCompany.setSwipeDirection(SwipeDirection.NONE);
		}
		// The empty view is attached only once data arrives, and the list contents are replaced
		// rather than appended.
		lv_swipe_list.setEmptyView(rlEmptyView);
		mCollectionAdapter.dataList.clear();
		mCollectionAdapter.dataList.addAll(quickAddress.getAddList());
		mCollectionAdapter.notifyDataSetChanged();
	}

	@Override public void canceledPlaceAddress(CollectionAddress place, SwipeType type) {
		// Home and company close their menu, turn swipe off, clear the cached entry and show
		// placeholder text. A collected address is removed with List.remove(Object), so it relies
		// on equals matching the presenter's object.
		switch (type){
			case home:
				rlHome.closeMenu();
				rlHome.setSwipeDirection(SwipeDirection.NONE);
				mQuickAddress.setHome(null);
				tvHomeAddress.setText("未添加");
				ToastUtils.showMessage("已清空");
				break;
			case company:
				rlCompany.closeMenu();
				rlCompany.setSwipeDirection(SwipeDirection.NONE);
				mQuickAddress.setOffice(null);
				tvCompanyAddress.setText("未添加");
				ToastUtils.showMessage("已清空");
				break;
			case collection:
				mCollectionAdapter.dataList.remove(place);
				mCollectionAdapter.notifyDataSetChanged();
				ToastUtils.showMessage("已删除");
				break;
			default:
				break;
		}
	}
}
