/*
 * Lets the user pick a place for a trip. Typing, the Enter key and city changes ask the presenter
 * to search in the current city around a known point. The presenter's callbacks store saved places
 * and search results, and updateAdapter merges them into the list. Tapping a row, a saved home or
 * office address, a nested result or a bus event ends in getLocationComplete, which hands the
 * place to the activity and finishes it. The city name, the search point and the keywords are
 * shared by every search call and are reused whenever one of them changes.
 */
package com.dalnora.laren.user.ui.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.mvp.view.AddressView;
import app.common.helper.LocalStorage;
import app.common.helper.PageTracker;

import com.amap.api.services.core.LatLonPoint;
import com.dalnora.laren.user.mode.adapter.PlaceAddressAdapter;
import com.dalnora.laren.user.mode.bean.PlaceAddressBean;
import com.dalnora.laren.user.mode.bean.SearchCondition;
import com.dalnora.laren.user.presenter.SelectAddressPresenter;
import com.dalnora.laren.user.ui.dialog.AddressCollectionListDialog;
import com.telrobex.base.text.InputValidator;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.mode.bean.AddressType;
import com.telrobex.mode.bean.City;
import com.telrobex.mode.bean.CollectionAddress;
import com.telrobex.mode.bean.QuickAddress;
import com.tdft.user.R;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class SelectAddressFragment extends BaseFragment<SelectAddressPresenter> implements AddressView, View.OnClickListener {
    public static final int ADD_COLLECTION_ADDRESS = 3001;
    /**
     * The home and company codes are used when onClick launches a nested selector, and
     * onActivityResult matches them again when the result comes back.
     */
    public static final int ADD_COMPANY_ADDRESS = 3003;
    public static final int ADD_HOME_ADDRESS = 3002;
    /**
     * Created on the first collect tap and reused after that, so it keeps the address list of the
     * mQuickAddress it was built with.
     */
    private AddressCollectionListDialog dialog;
    @BindView(2225)
    EditText etSearch;
    /**
     * Set only from a SearchCondition; when true, initData shows the home, company and collect
     * bar.
     */
    private boolean isShowQuickBar;
    @BindView(2962)
    LinearLayout llNoAddress;
    private PlaceAddressAdapter mAdapter;
    /**
     * Empty until a SearchCondition, a city pick, the first browse result or the current address
     * supplies a city; the two result callbacks fill it only while it is still empty.
     */
    private String mCityName = "";
    private PlaceAddressBean mCurrentAddress;
    /**
     * Search centre. It stays null until a SearchCondition with both coordinates nonzero or the
     * first location event sets it, so searches may run with null before then.
     */
    private LatLonPoint mLatLonPoint;
    @BindView(2221)
    ListView mListView;
    /**
     * Saved home, office and collection list. Until showCollectionAddress sets it, home and
     * company taps always open a nested selector and the collect tap does nothing.
     */
    private QuickAddress mQuickAddress;
    /**
     * Custom hint supplied by the launcher; onResume and onPause also use it to pick the analytics
     * page name.
     */
    private String mSearchAlert;
    @BindView(3521)
    TextView tvCity;
    /**
     * Compared with "start" and "end": it picks the default hint and decides whether browse mode
     * lists search results or address history.
     */
    private String mType = "start";
    @BindView(2224)
    ImageView tvClose;
    @BindView(3532)
    TextView tvCompanyAddress;
    @BindView(3636)
    TextView tvHomeAddress;
    @BindView(3931)
    View vQuickAddress;

    /**
     * A String parameter is stored under "type" and a SearchCondition under "SearchCondition"; any
     * other value leaves the bundle empty. initData reads only the SearchCondition key.
     */
    public static SelectAddressFragment newInstance(IFragmentParams<Object> params) {
        Bundle args = new Bundle();
        Object value = params.params;
        if (value instanceof String) {
            args.putString("type", (String) value);
        } else if (value instanceof SearchCondition) {
            args.putSerializable("SearchCondition", (SearchCondition) value);
        }
        SelectAddressFragment fragment = new SelectAddressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Has no arguments, so initData skips the SearchCondition setup and only requests the saved
     * addresses.
     */
    public static SelectAddressFragment newInstance() {
        return new SelectAddressFragment();
    }

    /**
     * The two source lists that updateAdapter merges: saved places from getCollectionResult and
     * results from searchPlacesResult. Both are refilled in place and never replaced.
     */
    private List<PlaceAddressBean> mCollectionPlaceList = new ArrayList<>();
    private List<PlaceAddressBean> mSearchPlaceList = new ArrayList<>();
    /**
     * Trimmed search text. Empty means browse mode in updateAdapter and searchPlacesResult.
     */
    private String mKeyWords = "";

    @Override // com.telrobex.base.fragment.BaseFragment
    public int getLayoutId() {
        return R.layout.zlr_fragment_select_address;
    }

    @Override // com.telrobex.base.fragment.BaseFragment
    public SelectAddressPresenter createPresenter() {
        return new SelectAddressPresenter(this);
    }

    @Override // com.telrobex.base.fragment.BaseFragment
    protected void initView() {
        // The keyboard is raised 200 ms later, after the view is shown. The null and finishing
        // checks cover the bindings being cleared or the activity closing within that delay.
        this.etSearch.postDelayed(() -> {
            EditText editText = this.etSearch;
            if (editText != null && !this.mActivity.isFinishing()) {
                this.etSearch.setFocusable(true);
                this.etSearch.setFocusableInTouchMode(true);
                this.etSearch.requestFocus();
                ((InputMethodManager) this.mActivity.getSystemService("input_method")).showSoftInput(this.etSearch, 2);
            }
        }, 200L);
        // The adapter's dataList is the single list that every updateAdapter call rebuilds and
        // that item clicks index into.
        this.mAdapter = new PlaceAddressAdapter(getContext());
        this.mListView.setAdapter(this.mAdapter);
    }

    @Override // com.telrobex.base.fragment.BaseFragment
    protected void initData() {
        SearchCondition searchCondition;
        // With no arguments or no SearchCondition, the type stays "start", the city stays empty
        // and no search runs here.
        Bundle arguments = getArguments();
        if (arguments != null) {
            searchCondition = (SearchCondition) arguments.getSerializable("SearchCondition");
        } else {
            searchCondition = null;
        }
        if (searchCondition != null) {
            this.mType = searchCondition.getType();
            this.mCityName = searchCondition.getCityName();
            this.isShowQuickBar = searchCondition.isShowQuickBar();
            // If either coordinate is exactly 0.0 the point is skipped. For example, latitude 5.3
            // with longitude 0.0 leaves mLatLonPoint null, so the point comes from the first
            // location event instead.
            if (!(searchCondition.getLatitude() == 0.0d || searchCondition.getLongitude() == 0.0d)) {
                this.mLatLonPoint = new LatLonPoint(searchCondition.getLatitude(), searchCondition.getLongitude());
                this.mvpPresenter.getCurrentAddress(this.mActivity, this.mLatLonPoint);
            }
            if (this.isShowQuickBar) {
                this.vQuickAddress.setVisibility(View.VISIBLE);
            }
            this.mSearchAlert = searchCondition.getSearchAlert();
            // The hint comes from the custom alert first, then from the start or end default; any
            // other type keeps the layout's hint.
            if (!InputValidator.anyEmpty(this.mSearchAlert)) {
                this.etSearch.setHint(this.mSearchAlert);
            } else if (this.mType.equals("start")) {
                this.etSearch.setHint(getString(R.string.select_start_address));
            } else if (this.mType.equals("end")) {
                this.etSearch.setHint(getString(R.string.select_end_address));
            }
            this.tvCity.setText(this.mCityName);
            // This first search runs with empty keywords, so its results fill the browse list.
            this.mvpPresenter.search(this.mActivity, this.mCityName, this.mLatLonPoint, this.mKeyWords);
        }
        // Runs whether or not a SearchCondition was given.
        this.mvpPresenter.getHomeCompanyCollectionAddress();
    }

    @Override // com.telrobex.base.fragment.BaseFragment
    protected void initEvent() {
        this.etSearch.addTextChangedListener(new TextWatcher() {
            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable text) {
                // Every edit starts a search, including clearing the text. The close icon shows
                // only while there are keywords.
                SelectAddressFragment.this.mKeyWords = text.toString().trim();
                SelectAddressFragment.this.mvpPresenter.search(SelectAddressFragment.this.mActivity, SelectAddressFragment.this.mCityName, SelectAddressFragment.this.mLatLonPoint, SelectAddressFragment.this.mKeyWords);
                if (TextUtils.isEmpty(SelectAddressFragment.this.mKeyWords)) {
                    SelectAddressFragment.this.tvClose.setVisibility(View.GONE);
                } else {
                    SelectAddressFragment.this.tvClose.setVisibility(View.VISIBLE);
                }
            }
        });
        this.etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override // android.view.View.OnKeyListener
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter is consumed on both its down and up events, and each one runs a search with
                // the current keywords.
                if (keyCode != KeyEvent.KEYCODE_ENTER) {
                    return false;
                }
                SelectAddressFragment.this.mvpPresenter.search(SelectAddressFragment.this.mActivity, SelectAddressFragment.this.mCityName, SelectAddressFragment.this.mLatLonPoint, SelectAddressFragment.this.mKeyWords);
                return true;
            }
        });
        // Any touch on the list hides the keyboard; returning false lets scrolling and item clicks
        // go on as usual.
        this.mListView.setOnTouchListener((v, event) -> {
            hideSoftInput();
            return false;
        });
        this.mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override // android.widget.AdapterView.OnItemClickListener
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                SelectAddressFragment.this.mType.equals("end");
                SelectAddressFragment selectAddressFragment = SelectAddressFragment.this;
                // The position indexes the adapter's current dataList, so the row matches what
                // updateAdapter last built.
                selectAddressFragment.getLocationComplete(selectAddressFragment.mAdapter.dataList.get(position));
            }
        });
        this.mAdapter.setListener(new PlaceAddressAdapter.AddressListener() {
        });
    }

    /**
     * An empty city name is filled from the current city before returning. The whole activity
     * finishes, not just this fragment.
     */
    public void getLocationComplete(PlaceAddressBean placeAddress) {
        if (TextUtils.isEmpty(placeAddress.cityName)) {
            placeAddress.cityName = this.mCityName;
        }
        // This place id always resolves to these fixed coordinates
        if ("ChIJb27SAeS_SjARUoo9S2zdOys".equals(placeAddress.placeId)) {
            placeAddress.latitude = 5.29265d;
            placeAddress.longitude = 100.26572d;
        }
        // The caller reads the place from the "location" extra. onActivityResult reads the same
        // extra when a nested instance of this fragment returns under 3002 or 3003.
        Intent intent = new Intent();
        intent.putExtra("location", placeAddress);
        this.mActivity.setResult(Activity.RESULT_OK, intent);
        this.mActivity.finish();
    }

    @Override // com.telrobex.base.fragment.BaseFragment, android.support.v4.app.Fragment
    public void onResume() {
        super.onResume();
        // Tracking starts only when the alert equals one of three known prompts. onPause ends the
        // same page name, so each start has a matching end.
        if (!InputValidator.anyEmpty(this.mSearchAlert)) {
            if (this.mSearchAlert.equals(getString(R.string.input_add_address))) {
                PageTracker.startPage(this.mActivity, "\u6dfb\u52a0\u5e38\u7528\u5730\u5740");
            } else if (this.mSearchAlert.equals(getString(R.string.input_home_address))) {
                PageTracker.startPage(this.mActivity, "\u4fee\u6539\u5bb6\u5730\u5740");
            } else if (this.mSearchAlert.equals(getString(R.string.input_company_address))) {
                PageTracker.startPage(this.mActivity, "\u4fee\u6539\u516c\u53f8\u5730\u5740");
            }
        }
    }

    @Override // com.telrobex.base.fragment.BaseFragment, android.support.v4.app.Fragment
    public void onPause() {
        super.onPause();
        if (!InputValidator.anyEmpty(this.mSearchAlert)) {
            if (this.mSearchAlert.equals(getString(R.string.input_add_address))) {
                PageTracker.endPage(this.mActivity, "\u6dfb\u52a0\u5e38\u7528\u5730\u5740");
            } else if (this.mSearchAlert.equals(getString(R.string.input_home_address))) {
                PageTracker.endPage(this.mActivity, "\u4fee\u6539\u5bb6\u5730\u5740");
            } else if (this.mSearchAlert.equals(getString(R.string.input_company_address))) {
                PageTracker.endPage(this.mActivity, "\u4fee\u6539\u516c\u53f8\u5730\u5740");
            }
        }
        // The keyboard is hidden on every pause so it does not stay open over the next screen.
        hideSoftInput();
    }

    private void hideSoftInput() {
        ((InputMethodManager) this.mActivity.getSystemService("input_method")).hideSoftInputFromWindow(this.etSearch.getWindowToken(), 0);
    }

    @Override // android.view.View.OnClickListener
    @OnClick({2224, 2223, 3521, 3201, 3187, 3184})
    public void onClick(View v) {
        // The keyboard is hidden before any branch runs, including branches that then finish the
        // activity.
        hideSoftInput();
        if (v.getId() == R.id.address_search_close) {
            // Clearing the text fires afterTextChanged, which searches with empty keywords and
            // hides this close icon.
            this.etSearch.setText("");
        } else if (v.getId() == R.id.address_search_cancel) {
            MobclickAgent.onEvent(this.mActivity, "cancel");
            // With an empty fragment back stack there is nothing to pop, so the activity is
            // finished instead.
            if (this.mActivity.getSupportFragmentManager().getBackStackEntryCount() == 0) {
                this.mActivity.finish();
            } else {
                this.mActivity.getSupportFragmentManager().popBackStack();
            }
        } else if (v.getId() == R.id.tv_city) {
            MobclickAgent.onEvent(this.mActivity, "switchCity");
            // The chosen city returns under 2002 and is handled in onActivityResult.
            FragmentLauncher.startFragmentForResult(this.mActivity, SelectCityFragment.class, new IFragmentParams(this.mType), 2002);
        } else if (v.getId() == R.id.rl_home) {
            MobclickAgent.onEvent(this.mActivity, "selectHomeAddressPage");
            QuickAddress quickAddress = this.mQuickAddress;
            // A saved home with a name is returned at once. Otherwise a nested selector opens with
            // the home prompt, no quick bar, the same type and city and the current point if one
            // is known.
            if (quickAddress != null && quickAddress.getHome() != null && this.mQuickAddress.getHome().getAddressName() != null) {
                getLocationComplete(getPlaceAddressBean(this.mQuickAddress.getHome()));
                return;
            }
            SearchCondition searchCondition = new SearchCondition().setType(this.mType).setCityName(this.mCityName).setSearchAlert(getString(R.string.input_home_address)).setShowQuickBar(false);
            LatLonPoint latLonPoint = this.mLatLonPoint;
            if (latLonPoint != null) {
                searchCondition.setLatlng(latLonPoint.getLatitude(), this.mLatLonPoint.getLongitude());
            }
            FragmentLauncher.startFragmentForResult(this.mActivity, SelectAddressFragment.class, new IFragmentParams(searchCondition), ADD_HOME_ADDRESS);
        } else if (v.getId() == R.id.rl_company) {
            MobclickAgent.onEvent(this.mActivity, "SelectNumber");
            QuickAddress quickAddress = this.mQuickAddress;
            // Same flow as home, for the office address and ADD_COMPANY_ADDRESS.
            if (!(quickAddress == null || quickAddress.getOffice() == null || this.mQuickAddress.getOffice().getAddressName() == null)) {
                getLocationComplete(getPlaceAddressBean(this.mQuickAddress.getOffice()));
                return;
            }
            SearchCondition searchCondition = new SearchCondition().setType(this.mType).setCityName(this.mCityName).setSearchAlert(getString(R.string.input_company_address)).setShowQuickBar(false);
            LatLonPoint latLonPoint = this.mLatLonPoint;
            if (latLonPoint != null) {
                searchCondition.setLatlng(latLonPoint.getLatitude(), this.mLatLonPoint.getLongitude());
            }
            FragmentLauncher.startFragmentForResult(this.mActivity, SelectAddressFragment.class, new IFragmentParams(searchCondition), ADD_COMPANY_ADDRESS);
        } else if (v.getId() == R.id.rl_collect) {
            MobclickAgent.onEvent(this.mActivity, "enshrine");
            // Nothing happens until the saved addresses have loaded.
            if (this.mQuickAddress == null) {
                return;
            }
            if (this.dialog == null) {
                this.dialog = new AddressCollectionListDialog(this.mActivity, this.mQuickAddress.getAddList());
            }
            this.dialog.show();
        }
    }

    @Override // android.support.v4.app.Fragment
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A non-OK result returns before super.onActivityResult runs.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Code 2001 passes the place straight to getLocationComplete. Code 2002 switches the city
        // and searches again. Codes 3002 and 3003 show and save a home or company address. Any
        // other code only reaches super.
        if (requestCode != 2001) {
            if (requestCode != 2002) {
                if (requestCode == ADD_HOME_ADDRESS) {
                    PlaceAddressBean homeAddress = (PlaceAddressBean) data.getSerializableExtra("location");
                    this.tvHomeAddress.setText(homeAddress.name);
                    // The label is updated before the presenter saves the address as the home
                    // entry.
                    this.mvpPresenter.addressCollection(homeAddress, AddressType.home);
                } else if (requestCode == ADD_COMPANY_ADDRESS) {
                    PlaceAddressBean companyAddress = (PlaceAddressBean) data.getSerializableExtra("location");
                    this.tvCompanyAddress.setText(companyAddress.name);
                    this.mvpPresenter.addressCollection(companyAddress, AddressType.company);
                }
            } else {
                // Setting the city from a picker overrides any city adopted earlier, and the
                // search reruns with the same keywords and point.
                this.mCityName = ((City) data.getSerializableExtra("city")).getCityName();
                this.tvCity.setText(this.mCityName);
                this.mvpPresenter.search(this.mActivity, this.mCityName, this.mLatLonPoint, this.mKeyWords);
            }
        } else {
            getLocationComplete((PlaceAddressBean) data.getSerializableExtra("location"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override // app.mvp.view.AddressView
    public void searchPlacesResult(List<PlaceAddressBean> placeAddressBean) {
        // All three branches replace the search list and rebuild the list, but only the last one
        // adopts a city. That happens only when the keywords are empty, there are results, no city
        // is set and the first result has a city. For example, if the empty-keyword results start
        // with city "X", the label becomes "X".
        if (!TextUtils.isEmpty(this.mKeyWords) || placeAddressBean.size() <= 0) {
            this.mSearchPlaceList.clear();
            this.mSearchPlaceList.addAll(placeAddressBean);
            updateAdapter();
        } else if (!TextUtils.isEmpty(this.mCityName) || TextUtils.isEmpty(placeAddressBean.get(0).cityName)) {
            this.mSearchPlaceList.clear();
            this.mSearchPlaceList.addAll(placeAddressBean);
            updateAdapter();
        } else {
            this.mCityName = placeAddressBean.get(0).cityName;
            this.tvCity.setText(this.mCityName);
            this.mSearchPlaceList.clear();
            this.mSearchPlaceList.addAll(placeAddressBean);
            updateAdapter();
        }
    }

    @Override // app.mvp.view.AddressView
    public void getCurrentAddressResult(PlaceAddressBean placeAddress) {
        // The reverse-geocoded city is adopted only when none is set yet, and a new search then
        // runs in that city; the place itself is always stored.
        if (TextUtils.isEmpty(this.mCityName) && !TextUtils.isEmpty(placeAddress.cityName)) {
            this.mCityName = placeAddress.cityName;
            this.tvCity.setText(this.mCityName);
            this.mvpPresenter.search(this.mActivity, this.mCityName, this.mLatLonPoint, this.mKeyWords);
        }
        this.mCurrentAddress = placeAddress;
        // The empty view is attached only here, so the no-address panel can appear only after the
        // first current-address result.
        this.mListView.setEmptyView(this.llNoAddress);
        updateAdapter();
    }

    public void getCollectionResult(List<PlaceAddressBean> placeAddressBeans) {
        this.mCollectionPlaceList.clear();
        this.mCollectionPlaceList.addAll(placeAddressBeans);
        updateAdapter();
    }

    public void updateAdapter() {
        // Browse mode lists saved places first, then address history for "end" or search results
        // for "start", and the presenter removes duplicates. For example, type "end" with two
        // saved places and three history entries gives at most five rows. With keywords, the list
        // becomes the presenter's merge of the search results with the saved places.
        this.mAdapter.dataList.clear();
        if (TextUtils.isEmpty(this.mKeyWords)) {
            this.mAdapter.dataList.addAll(this.mCollectionPlaceList);
            if ("end".equals(this.mType)) {
                this.mAdapter.dataList.addAll(LocalStorage.getAddressHistory());
            }
            if ("start".equals(this.mType)) {
                this.mAdapter.dataList.addAll(this.mSearchPlaceList);
            }
            this.mAdapter.dataList = this.mvpPresenter.fixRepeatAddress(this.mAdapter.dataList);
        } else {
            this.mAdapter.dataList.addAll(this.mSearchPlaceList);
            this.mAdapter.dataList = this.mvpPresenter.fixSearchAddress(this.mSearchPlaceList, this.mCollectionPlaceList);
        }
        this.mAdapter.notifyDataSetChanged();
        // Focus returns to the search box after every rebuild, including rebuilds started by
        // presenter callbacks.
        this.etSearch.requestFocus();
    }

    @Override // app.mvp.view.AddressView
    public void showCollectionAddress(QuickAddress quickAddress) {
        this.mQuickAddress = quickAddress;
        // A label changes only for a named address, so a missing home or office leaves the current
        // text in place.
        if (quickAddress.getHome() != null && quickAddress.getHome().getAddressName() != null) {
            this.tvHomeAddress.setText(quickAddress.getHome().getAddressName());
        }
        if (quickAddress.getOffice() != null && quickAddress.getOffice().getAddressName() != null) {
            this.tvCompanyAddress.setText(quickAddress.getOffice().getAddressName());
        }
    }

    @Override // app.mvp.view.AddressView
    public void showAddress(CollectionAddress collectionAddress, AddressType addressType) {
        // mQuickAddress is updated only once showCollectionAddress has set it. Other address types
        // change nothing.
        switch (addressType) {
            case home:
                if (this.mQuickAddress != null) {
                    this.mQuickAddress.setHome(collectionAddress);
                }
                this.tvHomeAddress.setText(collectionAddress.getAddressName());
                break;
            case company:
                if (this.mQuickAddress != null) {
                    this.mQuickAddress.setOffice(collectionAddress);
                }
                this.tvCompanyAddress.setText(collectionAddress.getAddressName());
                break;
            default:
                break;
        }
    }

    /**
     * Copies a saved address into the bean form that getLocationComplete returns;
     * collectionAddressId carries the saved record's id.
     */
    private PlaceAddressBean getPlaceAddressBean(CollectionAddress collectionAddress) {
        PlaceAddressBean placeAddressBean = new PlaceAddressBean();
        placeAddressBean.name = collectionAddress.getAddressName();
        placeAddressBean.collectionAddressId = collectionAddress.getId();
        placeAddressBean.placeId = collectionAddress.getPlaceId();
        placeAddressBean.address = collectionAddress.getDetailedAddressName();
        placeAddressBean.latitude = collectionAddress.getLatitude();
        placeAddressBean.longitude = collectionAddress.getLongitude();
        placeAddressBean.cityName = collectionAddress.getCityName();
        return placeAddressBean;
    }

    /**
     * Only the first location is used. Once mLatLonPoint is set, by a SearchCondition or an
     * earlier event, later locations are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void handleLocationChanged(Location location) {
        if (this.mLatLonPoint == null) {
            this.mLatLonPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
            this.mvpPresenter.getCurrentAddress(this.mActivity, this.mLatLonPoint);
        }
    }

    /**
     * A CollectionAddress posted on the event bus is returned as the selection at once, and the
     * activity finishes.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void handleSelectedAddress(CollectionAddress event) {
        getLocationComplete(getPlaceAddressBean(event));
    }
}
