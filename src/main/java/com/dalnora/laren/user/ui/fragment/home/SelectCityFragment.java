/*
 * Shows a searchable city list for picking a city, loaded by the presenter for the requested type
 * and refreshed when the current city is found from the first location fix. Each city gets a
 * sortLetters section key: the first letter of its spell, "#" for hot cities and "*" for the
 * current city. updateAdapter rebuilds the adapter's list from mCityList and then puts copies of
 * five hot cities and the current city at the top, while typing in the search box replaces that
 * list with a filtered subset. The letter sidebar and the scroll listener both use those section
 * keys, one to jump to a section and the other to keep a pinned header in step with the first
 * visible row.
 */
package com.dalnora.laren.user.ui.fragment.home;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import app.mvp.view.CityView;

import com.amap.api.services.core.LatLonPoint;
import com.dalnora.laren.user.mode.adapter.CitySelectAdapter;
import com.dalnora.laren.user.presenter.SelectCityPresenter;
import com.telrobex.account.store.UserManager;
import com.telrobex.base.fragment.BaseFragment;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.base.view.MyLetterListView;
import com.telrobex.mode.bean.City;
import com.telrobex.push.chat.ChatActivity;
import com.tdft.user.R;
import com.tdft.user.R2;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * @Desc 选择城市界面
 */
public class SelectCityFragment extends BaseFragment<SelectCityPresenter> implements CityView {

    @BindView(R2.id.mtb_title_bar)
    MulaTitleBar titleBar;
    @BindView(R2.id.select_city_listview)
    ListView cityListView;
    @BindView(R2.id.select_city_sidebar)
    MyLetterListView letterListView;
    @BindView(R2.id.select_city_dialog)
    TextView tvDialog;
    @BindView(R2.id.select_city_et_search)
    EditText etSearch;
    @BindView(R2.id.select_city_iv_cleartext)
    ImageView ivClear;
    @BindView(R2.id.select_city_type)
    TextView tvType;

    /**
     * Adapter whose public dataList is rewritten in place by updateAdapter and by the search
     * filter; both then call notifyDataSetChanged.
     */
    private CitySelectAdapter adapter;
    /**
     * Full city list from the presenter, never filtered; searches always run against it, so hot
     * and current-city copies never show in search results.
     */
    private List<City> mCityList = new ArrayList<>();
    /**
     * Current city from the presenter's location lookup; while it is null no "*" entry is added.
     */
    private City mCity;
    /**
     * City-list type sent to the presenter; "start" unless the arguments carry a "type" value.
     */
    private String mType = "start";
    /**
     * First location received; once it is set, later location events are ignored.
     */
    private LatLonPoint mLatLonPoint;
    /**
     * Posts the delayed hide of the letter dialog; a no-argument Handler uses the looper of the
     * thread that builds the fragment.
     */
    private Handler mHandler = new Handler();

    public static SelectCityFragment newInstance() {
        return new SelectCityFragment();
    }

    public static SelectCityFragment newInstance(IFragmentParams<String> params) {
        // The params value is stored under "type" and read back in initData.
        Bundle args = new Bundle();
        args.putString("type", params.params);
        SelectCityFragment fragment = new SelectCityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.zlr_fragment_select_city;
    }

    @Override
    public SelectCityPresenter createPresenter() {
        return new SelectCityPresenter(this);
    }

    @Override
    protected void initView() {
        titleBar.setTitle(getString(R.string.select_city));
    }

    @Override
    protected void initEvent() {
        // Clearing the text also brings back the full list with the hot and current-city entries
        // at the top.
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etSearch.setText("");
                updateAdapter();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Spaces are stripped, so text made only of spaces counts as empty: the clear
                // button hides and the full list returns.
                String s = etSearch.getText().toString();
                s = s.replace(" ", "");
                if (s.equals("")) {
                    ivClear.setVisibility(View.INVISIBLE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
                if (s.length() > 0) {
                    List<City> cityList = new ArrayList<>();
                    // A city matches when its name contains the text or its spell starts with it,
                    // compared case-sensitively; for example "hang" matches a city whose spell
                    // begins with "hang".
                    for (City vo : mCityList) {
                        if (vo.getCityName().contains(s) || vo.getCitySpell().startsWith(s)) {
                            cityList.add(vo);
                        }
                    }
                    // The filtered cities replace the adapter contents directly, without the hot
                    // or current-city copies.
                    adapter.dataList.clear();
                    adapter.dataList.addAll(cityList);
                    adapter.notifyDataSetChanged();
                } else {
                    updateAdapter();
                }
                // Every edit scrolls back to the first row.
                cityListView.setSelection(0);
                // 输入 mqtt.test 时打开聊天界面
                if ("mqtt.test".equals(s)) {
                    ChatActivity.start(mActivity, UserManager.getCurrentUser().getPhone(), "_USER");
                }
            }
        });
        letterListView.setOnTouchingLetterChangedListener(new MyLetterListView.TouchingLetterListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                showLetter(s);
                // The letter's char is passed as the section; -1 means no row has that section, so
                // the list stays where it is.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    cityListView.setSelection(position);
                }
            }
        });
        cityListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // When the list is empty or shorter than the first visible index, the pinned
                // header is hidden.
                if (adapter.dataList.size() > firstVisibleItem) {
                    tvType.setVisibility(View.VISIBLE);
                    int section = adapter.getSectionForPosition(firstVisibleItem);
                    // 42 and 35 are the char codes of '*' and '#', the section keys this class
                    // gives the current city and hot cities; any other section shows its own
                    // letter.
                    if (section == 42) {
                        tvType.setText(R.string.current_city);
                    } else if (section == 35) {
                        tvType.setText(R.string.hot_city);
                    } else {
                        tvType.setText(adapter.dataList.get(firstVisibleItem).sortLetters);
                    }
                    // When the next row starts a new section, the header slides up by as much as
                    // that row's top sits above the header's bottom: with the next row's top at 20
                    // px and a 48 px header, translationY is -28, so the incoming section pushes
                    // the header out.
                    if (adapter.dataList.size() > firstVisibleItem + 1) {
                        if (section != adapter.getSectionForPosition(firstVisibleItem + 1)) {
                            // getChildAt(1) is the second visible child, the row at
                            // firstVisibleItem + 1.
                            View itemView = cityListView.getChildAt(1);
                            int itemTop = itemView.getTop();
                            int title = tvType.getHeight();
                            if (itemTop < title) {
                                tvType.setTranslationY(itemTop - title);
                            } else {
                                tvType.setTranslationY(0);
                            }
                        } else {
                            tvType.setTranslationY(0);
                        }
                    }
                } else {
                    tvType.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            mType = getArguments().getString("type", "start");
        }
        // The adapter must exist before any presenter callback reaches updateAdapter, which writes
        // into it.
        adapter = new CitySelectAdapter(mActivity);
        cityListView.setAdapter(adapter);

        mvpPresenter.getCityList(mType);
    }

    /**
     * Rebuilds from mCityList each time; each addHotCity inserts at index 0, so this call order
     * leaves Beijing first, then Shanghai, Guangzhou, Shenzhen and Hangzhou, and addCurrentCity,
     * called last, puts the "*" entry above them all.
     */
    private void updateAdapter() {
        adapter.dataList.clear();
        adapter.dataList.addAll(mCityList);
        addHotCity("杭州");
        addHotCity("深圳");
        addHotCity("广州");
        addHotCity("上海");
        addHotCity("北京");
        addCurrentCity();
        adapter.notifyDataSetChanged();
    }

    /**
     * Copies the first entry with exactly that name, so the original keeps its letter section
     * while the copy goes under "#"; if no entry matches, nothing is added.
     */
    private void addHotCity(String city) {
        City mHotCity = null;
        for (City vo : adapter.dataList) {
            if (vo.getCityName().equals(city)) {
                mHotCity = new City();
                mHotCity.setCityId(vo.getCityId());
                mHotCity.setCityName(vo.getCityName());
                mHotCity.setCitySpell(vo.getCitySpell());
                break;
            }
        }
        if (mHotCity != null) {
            mHotCity.sortLetters = "#";
            adapter.dataList.add(0, mHotCity);
        }
    }

    /**
     * If the current city's name is in the list, a copy with the list's id and spell is used;
     * otherwise mCity itself is inserted. Either way the entry gets "*" and goes to index 0.
     */
    private void addCurrentCity() {
        City cityVo = mCity;
        if (mCity != null) {
            for (City vo : adapter.dataList) {
                if (vo.getCityName().equals(mCity.getCityName())) {
                    cityVo = new City();
                    cityVo.setCityId(vo.getCityId());
                    cityVo.setCityName(vo.getCityName());
                    cityVo.setCitySpell(vo.getCitySpell());
                    break;
                }
            }
        }
        if (cityVo != null) {
            cityVo.sortLetters = "*";
            adapter.dataList.add(0, cityVo);
        }
    }

    private void showLetter(String s) {
        tvDialog.setText(s);
        tvDialog.setVisibility(View.VISIBLE);
        // Dropping pending hides first keeps the dialog up during quick letter changes; it hides
        // 800 ms after the last one.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // unbind sets tvDialog to null, so a hide that fires after the view is released is
                // skipped.
                if (tvDialog != null) {
                    tvDialog.setVisibility(View.GONE);
                }
            }
        }, 800);
    }

    /**
     * Delivered on the main thread; only the first location starts a current-city lookup, since
     * mLatLonPoint is non-null after that.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void handleLocationChanged(Location location) {
        if (mLatLonPoint == null) {
            mLatLonPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
            mvpPresenter.getCurrentCity(mActivity, mLatLonPoint);
        }
    }

    @Override
    public void getCityListSuccess(List<City> cityList) {
        mCityList = cityList;
        for (City mCityVo : mCityList) {
            if (mCityVo.isIsHot()) {
                // 标识为热点城市
                mCityVo.sortLetters = "#";
            } else {
                // The key is the first non-space character of the spell, upper-cased, so "
                // hangzhou" gives "H"; each spell needs at least one non-space character.
                mCityVo.sortLetters = mCityVo.getCitySpell()
                        .trim().substring(0, 1).toUpperCase(Locale.CHINESE);
            }
        }
        updateAdapter();
    }

    @Override
    public void getCurrentCityResult(City cityVo) {
        // Stores the city and marks it "*", then rebuilds so addCurrentCity can place it at the
        // top.
        mCity = cityVo;
        mCity.sortLetters = "*";
        updateAdapter();
    }
}
