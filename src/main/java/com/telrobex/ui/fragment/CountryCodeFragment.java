/*
 * Shows a searchable, letter-indexed list of countries with dial codes and returns the tapped one
 * to the calling activity. getCountryList builds mAllCountryList from a string-array resource,
 * sorts it with PinyinComparator and then puts nine fixed entries at the top. The adapter shows
 * either that full list or a filtered list from CountryChangeUtil. The search box, its clear icon
 * and the letter sidebar only change what the adapter shows. A tap rebuilds the same filtered list
 * to find the tapped country, then ends the activity with its name and number.
 */
package com.telrobex.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telrobex.R;
import com.telrobex.base.activity2.StatusBarUtils;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.base.view.MyLetterListView;
import com.telrobex.base.view.country.CharacterParserUtil;
import com.telrobex.base.view.country.CountryBean;
import com.telrobex.base.view.country.CountryChangeUtil;
import com.telrobex.base.view.country.CountryListAdapter;
import com.telrobex.base.view.country.PinyinComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CountryCodeFragment extends BaseFragment implements MyLetterListView.TouchingLetterListener {
    private EditText countryEtSearch;
    private ImageView countryIvCleartext;
    private ListView countryLvList;
    private TextView countryDialog;
    private MyLetterListView countrySidebar;


    private CountryListAdapter adapter;
    /**
     * Full list in display order: the nine fixed entries at index 0 to 8, then the sorted resource
     * entries. When the search box is empty, item positions index straight into it.
     */
    private List<CountryBean> mAllCountryList;
    /**
     * Posts the delayed hide of the letter bubble shown by showLetter.
     */
    private Handler mHandler = new Handler();
    private PinyinComparator pinyinComparator;
    private CountryChangeUtil countryChangeUtil;
    private CharacterParserUtil characterParserUtil;

    public static CountryCodeFragment newInstance() {
        return new CountryCodeFragment();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_countrycode;
    }

    @Override
    protected void initData() {
        // Relies on countryLvList already being found by initView, because the adapter is attached
        // here before the list is filled.
        mAllCountryList = new ArrayList<>();
        pinyinComparator = new PinyinComparator();
        countryChangeUtil = new CountryChangeUtil();
        characterParserUtil = new CharacterParserUtil();
        // 根据a-z进行排序源数据
        Collections.sort(mAllCountryList, pinyinComparator);
        adapter = new CountryListAdapter(getActivity(), mAllCountryList);
        countryLvList.setAdapter(adapter);
        // 获取国家列表
        getCountryList();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initEvent() {
    	// Any touch on the list hides the soft keyboard; returning false leaves the touch to the
    	// list, so scrolling and item clicks still work.
    	countryLvList.setOnTouchListener((v, event)->{
			StatusBarUtils.hideKeyboard(getActivity());
			return false;
		});
        countrySidebar.setOnTouchingLetterChangedListener(this);
        setListener();
    }

    @Override
    protected void initView() {
        final MulaTitleBar titleBar = mRootView.findViewById(R.id.mtb_title_bar);
        titleBar.setTitle(getString(R.string.select_countries_regions));
        countryEtSearch = (EditText) mRootView.findViewById(R.id.country_et_search);
        countryIvCleartext = (ImageView) mRootView.findViewById(R.id.country_iv_cleartext);
        countryLvList = (ListView) mRootView.findViewById(R.id.country_lv_list);
        countryDialog = (TextView) mRootView.findViewById(R.id.country_dialog);
        countrySidebar = (MyLetterListView) mRootView.findViewById(R.id.country_sidebar);
    }

    private void setListener() {
        // Setting empty text also triggers afterTextChanged, which hides this icon again.
        countryIvCleartext.setOnClickListener((view) -> {
            countryEtSearch.setText("");
            adapter.updateListView(mAllCountryList);
        });
        countryEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Spaces are removed before testing and filtering, so input made only of spaces
                // counts as empty: the icon is hidden and the full list shown.
                String inputStr = countryEtSearch.getText().toString().replace(" ", "");
                if (inputStr.equals("")) {
                    countryIvCleartext.setVisibility(View.INVISIBLE);
                } else {
                    countryIvCleartext.setVisibility(View.VISIBLE);
                }
                if (inputStr.length() > 0) {
                    ArrayList<CountryBean> filterCountryList = (ArrayList<CountryBean>) countryChangeUtil.filterCountries(inputStr, mAllCountryList);
                    adapter.updateListView(filterCountryList);
                } else {
                    adapter.updateListView(mAllCountryList);
                }
                // Jumps back to the first row after every change, so a shorter result list is
                // never shown scrolled past its end.
                countryLvList.setSelection(0);
            }
        });
        countryLvList.setOnItemClickListener((parent, view, position, id) -> {
            // position refers to whatever list the adapter currently shows, so the same
            // space-stripped input is filtered again to map it back. This depends on
            // filterCountries returning the same order for the same input, and on it returning an
            // ArrayList for the cast.
            String input = countryEtSearch.getText().toString().replace(" ", "");
            String countryName;
            String countryNumber;
            if (input.length() > 0) {
                ArrayList<CountryBean> list = (ArrayList<CountryBean>) countryChangeUtil.filterCountries(input, mAllCountryList);
                countryName = list.get(position).countryName;
                countryNumber = list.get(position).countryNumber;
            } else {
                countryName = mAllCountryList.get(position).countryName;
                countryNumber = mAllCountryList.get(position).countryNumber;
            }
            // The caller receives RESULT_OK with the extras "countryName" and "countryNumber", and
            // then the activity closes.
            Intent intent = new Intent();
            intent.putExtra("countryName", countryName);
            intent.putExtra("countryNumber", countryNumber);
            Intent broadIntent = new Intent("CHANE_RECEIVER");
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        });
    }


    private void showLetter(String s) {
        countryDialog.setText(s);
        countryDialog.setVisibility(View.VISIBLE);
        // Cancelling any pending hide first keeps the bubble visible while letters keep changing,
        // and hides it 800 ms after the last one; for example, touches at 0 and 500 ms hide it at
        // 1300 ms.
        mHandler.removeCallbacksAndMessages(null);
        //延时800毫秒后隐藏dialog
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                countryDialog.setVisibility(View.GONE);
            }
        }, 800);
    }

    /**
     * 描述：获取国家列表.
     */
    private void getCountryList() {
        String[] countryList = getResources().getStringArray(R.array.country_code_list_ch);
        for (String aCountryList : countryList) {
            // Each resource entry is a name and a dial code separated by "*", taken from
            // country[0] and country[1]. An entry without "*" throws
            // ArrayIndexOutOfBoundsException at country[1].
            String[] country = aCountryList.split("\\*");
            String pinyin = characterParserUtil.getPinyin(country[0]);
            CountryBean countryBean = new CountryBean(country[0], country[1], pinyin);
            // The sort letter comes from the pinyin; when getSortLetters returns null for it, the
            // Chinese name itself is tried instead.
            String sortString = countryChangeUtil.getSortLetters(pinyin);
            //处理没有拼音的问题，直接使用中文
            if (sortString == null) {
                sortString = countryChangeUtil.getSortLetters(country[0]);
            }
            countryBean.sortLetters = sortString;
            mAllCountryList.add(countryBean);
        }
        // Sorting must happen before addHotCity, or the fixed entries would be sorted in among the
        // others instead of staying at index 0 to 8.
        Collections.sort(mAllCountryList, pinyinComparator);
        addHotCity();
        adapter.updateListView(mAllCountryList);
    }

    /**
     * 添加热门国家，固定位置
     */
    private void addHotCity() {
        // Each fixed entry gets "#" as its sort letter rather than one derived from its name.
        CountryBean malysia = new CountryBean(getString(R.string.malaysia), "+60",
                characterParserUtil.getPinyin(getString(R.string.malaysia)));
        malysia.sortLetters = "#";

        CountryBean china = new CountryBean(getString(R.string.china), "+86",
                characterParserUtil.getPinyin(getString(R.string.china)));
        china.sortLetters = "#";

        CountryBean singapore = new CountryBean(getString(R.string.singapore), "+65",
                characterParserUtil.getPinyin(getString(R.string.singapore)));
        singapore.sortLetters = "#";

        CountryBean taibei = new CountryBean(getString(R.string.taiwan), "+886",
                characterParserUtil.getPinyin(getString(R.string.taiwan)));
        taibei.sortLetters = "#";

        CountryBean japan = new CountryBean(getString(R.string.japan), "+81",
                characterParserUtil.getPinyin(getString(R.string.japan)));
        japan.sortLetters = "#";

        CountryBean korea = new CountryBean(getString(R.string.south_korea), "+82",
                characterParserUtil.getPinyin(getString(R.string.south_korea)));
        korea.sortLetters = "#";

        CountryBean northkorea = new CountryBean(getString(R.string.north_korea), "+850",
                characterParserUtil.getPinyin(getString(R.string.north_korea)));
        northkorea.sortLetters = "#";

        CountryBean thailand = new CountryBean(getString(R.string.thailand), "+66",
                characterParserUtil.getPinyin(getString(R.string.thailand)));
        thailand.sortLetters = "#";

        CountryBean indonesia = new CountryBean(getString(R.string.indonesia), "+62",
                characterParserUtil.getPinyin(getString(R.string.indonesia)));
        indonesia.sortLetters = "#";


        // Inserted by index after sorting, so they appear in exactly this order above the
        // alphabetical list. A country that the resource also lists appears a second time in its
        // sorted place.
        mAllCountryList.add(0, china);
        mAllCountryList.add(1, malysia);
        mAllCountryList.add(2, singapore);
        mAllCountryList.add(3, taibei);
        mAllCountryList.add(4, japan);
        mAllCountryList.add(5, korea);
        mAllCountryList.add(6, northkorea);
        mAllCountryList.add(7, thailand);
        mAllCountryList.add(8, indonesia);
    }


    @Override
    public void onTouchingLetterChanged(String s) {
        showLetter(s);
        // Jumps to the first row of the touched letter's section; when the adapter reports -1 the
        // list stays put, but the bubble is still shown.
        int position = adapter.getPositionForSection(s.charAt(0));
        if (position != -1) {
            countryLvList.setSelection(position);
        }
    }
}
