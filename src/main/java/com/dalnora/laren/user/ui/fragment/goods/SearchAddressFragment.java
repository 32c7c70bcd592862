/*
 * Lets the user search for an address inside one city and returns the picked result to the calling
 * activity. initView reads a SelectAddress argument. If it has no city, the city picker opens
 * first, and onActivityResult either fills in the city or finishes the activity when the user
 * backs out. Typing keeps mKeyWords current, and the Enter key or a history row starts a search
 * through the presenter. showSearchResult displays results only if they still match mKeyWords, and
 * the stored search history is shown as tappable rows when there is no text or no result.
 */
package com.dalnora.laren.user.ui.fragment.goods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.helper.LocalStorage;
import app.mvp.view.SearchResultView;

import com.dalnora.laren.user.mode.adapter.SearchedAddressAdapter;
import com.dalnora.laren.user.presenter.SearchAddressPresenter;
import com.dalnora.laren.user.ui.fragment.home.SelectCityFragment;
import com.telrobex.R;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.mode.bean.City;
import com.telrobex.mode.bean.SearchParam;
import com.telrobex.mode.bean.SearchedAddress;
import com.telrobex.mode.bean.SelectAddress;
import com.telrobex.mode.bean.ServiceType;

import java.io.Serializable;
import java.util.List;

public class SearchAddressFragment extends BaseFragment<SearchAddressPresenter> implements SearchResultView {


    /**
     * Request code for the city picker, matched in onActivityResult.
     */
    private static final int SELECT_CITY = 10002;
    @BindView(2510)
    EditText etSearch;
    @BindView(2866)
    LinearLayout llSearchHistory;
    @BindView(2919)
    ListView lvList;
    @BindView(2829)
    LinearLayout ll_empty_view;
    @BindView(3567)
    TextView tvDepartureCity;
    @BindView(2691)
    ImageView ivClearText;
    @BindView(3588)
    TextView tvEmptyAlert;
    private SearchedAddressAdapter addressSearchAdapter;
    /**
     * Trimmed text of the search box, updated on every edit; showSearchResult compares incoming
     * keywords against it to drop stale responses.
     */
    private String mKeyWords;
    /**
     * Search settings from the arguments. Its city supplies the location, id and name for every
     * search and is attached to the picked result.
     */
    private SelectAddress selectAddress;

    public static SearchAddressFragment newInstance() {
        return new SearchAddressFragment();
    }


    /**
     * Blank or whitespace-only input starts no search. The city must be set, and its id is sent as
     * a string by appending it to an empty string.
     */
    private void search() {
        String input = etSearch.getText().toString().trim();
        if (!"".equals(input)) {
            mKeyWords = input;
            mvpPresenter.searchAddress(mActivity, selectAddress.getCity().getCityLocation(), input, selectAddress.getCity().getCityId() + "", selectAddress.getCity().getCityName());
        }
    }


    private void showSearchHistory() {
        lvList.setVisibility(View.GONE);
        // When the history is empty, the method returns after hiding the result list, leaving the
        // history container and empty view as they were.
        List<SearchedAddress> overseasSearchHistory = LocalStorage.getOverseasSearchHistory();

        if (overseasSearchHistory.size() == 0) {
            return;
        }

        //清空已有子view，保留第一个子view
        for (int i = llSearchHistory.getChildCount() - 1; i > 0; i--) {
            // Walking down from the last child to index 1 removes old rows and dividers but keeps
            // the first child; removing from the end keeps the remaining indexes valid.
            llSearchHistory.removeViewAt(i);
        }

        llSearchHistory.setVisibility(View.VISIBLE);
        ll_empty_view.setVisibility(View.GONE);

        // Row height is three margins, so rows are 45dp tall with 15dp left padding and 0.5dp
        // dividers, each converted to pixels for the current screen.
        int margin = com.blankj.utilcode.util.SizeUtils.dp2px(15.0F);
        int divideHeight = com.blankj.utilcode.util.SizeUtils.dp2px(0.5F);

        for (final SearchedAddress address : overseasSearchHistory) {

            TextView textView = new TextView(mActivity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.height = margin * 3;
            textView.setLayoutParams(params);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setPadding(margin, 0, 0, 0);
            textView.setTextColor(mActivity.getResources().getColor(R.color.color_0a0a0a));
            textView.setBackgroundColor(mActivity.getResources().getColor(R.color.color_ffffff));
            textView.setText(address.getName());
            textView.setTextSize(16);

            View viewVertical = new View(mActivity);
            viewVertical.setBackgroundColor(mActivity.getResources().getColor(R.color.color_d9d9d9));
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            viewVertical.setLayoutParams(params2);
            params2.height = divideHeight;

            // Tapping an entry puts its name in the box and searches it; search() sets mKeyWords
            // to the same text, so the reply passes the stale check.
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    etSearch.setText(address.getName());
                    search();
                }
            });

            // Each entry adds a row and a divider, so n entries leave 1 + 2n children; e.g. three
            // entries give seven.
            llSearchHistory.addView(textView);
            llSearchHistory.addView(viewVertical);
        }

    }

    @Override
    protected void initEvent() {

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including text set by history rows and by the clear button.
                mKeyWords = s.toString().trim();
                if (TextUtils.isEmpty(mKeyWords)) {
                    ivClearText.setVisibility(View.GONE);
                } else {
                    ivClearText.setVisibility(View.VISIBLE);
                }
            }
        });

        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on key release makes one Enter press search once, since onKey also
                // receives the press. Unlike search(), this path also saves the keyword to the
                // overseas search history, and it returns true to consume the key.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    mvpPresenter.searchAddress(mActivity, selectAddress.getCity().getCityLocation(), mKeyWords,
                            selectAddress.getCity().getCityId() + "", selectAddress.getCity().getCityName());
                    LocalStorage.saveOverseasSearch(new SearchedAddress(mKeyWords));
                    return true;
                }
                return false;
            }
        });

        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The current city is attached to the chosen address before it is returned under
                // the "address" extra.
                SearchedAddress address = addressSearchAdapter.dataList.get(position);
                address.setCity(selectAddress.getCity());
                Intent intent = new Intent();
                intent.putExtra("address", address);
                mActivity.setResult(Activity.RESULT_OK, intent);
                mActivity.finish();
            }
        });

    }

    @Override
    protected void initView() {

        Bundle arguments = getArguments();
        // Arguments must hold a SelectAddress under "selectAddress", as
        // newInstance(IFragmentParams) stores it; it is read with no null check.
        selectAddress = (SelectAddress) arguments.getSerializable("selectAddress");

        // The picker is opened with the same SearchParam fields as the overseas branch of onClick,
        // and its answer arrives in onActivityResult under SELECT_CITY.
        if (selectAddress.getCity() == null) {
            //当前城市为null,不能进行搜索动作，此时，先进入到城市选择，再回填，使用startFragmentForResult

            FragmentLauncher.startFragmentForResult(mActivity, SelectCityFragment.class, new IFragmentParams(
                    new SearchParam(selectAddress.getLimitCountry(), selectAddress.isStartPoint(), selectAddress.getServiceType())), SELECT_CITY);

        } else {
            //有默认城市
            tvDepartureCity.setText(selectAddress.getCity().getCityName());
        }

        // The hint asks for a start address or an end address, depending on the start-point flag.
        if (selectAddress.isStartPoint()) {
            etSearch.setHint(com.tdft.user.R.string.please_input_start_address);
        } else {
            etSearch.setHint(com.tdft.user.R.string.please_input_end_address);
        }

        // When the city may not be changed, the city label stops responding to taps and loses its
        // drawables.
        if (!selectAddress.isCanSelectCity()) {
            tvDepartureCity.setClickable(false);
            tvDepartureCity.setCompoundDrawables(null, null, null, null);
        }

        showSearchHistory();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // If any non-OK result arrives while the city is still missing, the activity finishes,
        // because this screen cannot search without a city; with a city already set, the method
        // just returns.
        if (resultCode != Activity.RESULT_OK) {
            if (selectAddress.getCity() == null) {
                mActivity.finish();
            }
            return;
        }

        switch (requestCode) {
            case SELECT_CITY:
                // The picker returns the City under "city", and the label is refreshed to that
                // city's name.
                selectAddress.setCity((City) data.getSerializableExtra("city"));
                tvDepartureCity.setText(selectAddress.getCity().getCityName());
                break;

            default:
                break;
        }

    }




    @Override
    @OnClick({3567, 3508, 2691})
    public void onClick(View v){
        if (v.getId() == com.tdft.user.R.id.tv_departure_city) {
            // Overseas searches limit the picker by the configured limit country. Other service
            // types pass the current city's country name, which requires the city to be set.
            if (selectAddress.getServiceType() == ServiceType.OVERSEASE) {
                FragmentLauncher.startFragmentForResult(mActivity, SelectCityFragment.class, new IFragmentParams(
                        new SearchParam(selectAddress.getLimitCountry(), selectAddress.isStartPoint(), selectAddress.getServiceType())), SELECT_CITY);
            } else {

                FragmentLauncher.startFragmentForResult(mActivity, SelectCityFragment.class, new IFragmentParams(
                        new SearchParam(selectAddress.getCity().getCountryName(), selectAddress.isStartPoint(), selectAddress.getServiceType())), SELECT_CITY);
            }
        } else if(v.getId() == com.tdft.user.R.id.tv_cancle){
            mActivity.finish();
        } else if(v.getId() == com.tdft.user.R.id.iv_cleartext){
            // Clearing the text also hides the clear icon through the text watcher, and the
            // history comes back.
            etSearch.setText("");
            showSearchHistory();
        } else {
            super.onClick(v);
        }
    }


    @Override
    public void showSearchResult(String keywords, final List<SearchedAddress> result) {

        // A null result falls back to the history view; an empty list is handled below as a search
        // that found nothing.
        if (result == null) {
            showSearchHistory();
            return;
        }

        // Results for keywords other than the current box text are dropped; e.g. a reply for
        // "park" that arrives after the user typed "parks" is ignored.
        if (!keywords.equals(mKeyWords)) {
            return;
        }

        llSearchHistory.setVisibility(View.GONE);

        // The first response's list becomes the adapter's dataList itself, and later responses are
        // copied into that same list.
        if (addressSearchAdapter == null) {
            addressSearchAdapter = new SearchedAddressAdapter(mActivity);
            addressSearchAdapter.dataList = result;
            lvList.setAdapter(addressSearchAdapter);

        } else {
            addressSearchAdapter.dataList.clear();
            addressSearchAdapter.dataList.addAll(result);
            addressSearchAdapter.notifyDataSetChanged();

        }

        if (result.size() > 0) {
            lvList.setVisibility(View.VISIBLE);
            ll_empty_view.setVisibility(View.GONE);
        } else {
            lvList.setVisibility(View.GONE);
            ll_empty_view.setVisibility(View.VISIBLE);
        }

        // The failure message is a format string filled in with the keywords that found nothing.
        if (result.size() == 0) {

            String string = mActivity.getString(com.tdft.user.R.string.search_address_failture);
            tvEmptyAlert.setText(String.format(string, keywords));
        }
        // Focus leaves the search box once results are shown.
        etSearch.clearFocus();
    }

    @Override
    public SearchAddressPresenter createPresenter() {
        return new SearchAddressPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return com.tdft.user.R.layout.layout_search_address;
    }

    public static SearchAddressFragment newInstance(IFragmentParams iFragmentParams) {
        SearchAddressFragment fragment = new SearchAddressFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectAddress", (Serializable) iFragmentParams.params);
        fragment.setArguments(bundle);
        return fragment;
    }
}
