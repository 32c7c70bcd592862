package com.dalnora.laren.user.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.common.helper.AddressLoader;

import com.blankj.utilcode.util.SizeUtils;
import com.telrobex.mode.bean.County;
import com.telrobex.mode.bean.Province;
import com.telrobex.mode.bean.ReceiveCity;
import com.tdft.user.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Province → city → county picker over the bundled address tree (AddressLoader). A row of tabs
 * shows what is chosen so far and the level being chosen ("请选择"); the list below shows that
 * level. Picking a county, or a province or city that has nothing below it, reports the choice.
 * Tapping a tab goes back to that level. It starts on the province list; setData followed by
 * loadData opens it on a saved region instead.
 */
public class AddressSelectWidget {

    private static final int LEVEL_PROVINCE = 0;
    private static final int LEVEL_CITY = 1;
    private static final int LEVEL_COUNTY = 2;

    private Context context;
    private LinearLayout rootView;
    private TextView[] tabViews = new TextView[3];
    private ListView listView;
    private ArrayAdapter<String> adapter;
    private ItemSelectListener itemSelectListener;

    private List<Province> provinces;
    private List<ReceiveCity> cities = new ArrayList<>();
    private List<County> counties = new ArrayList<>();
    private int provinceIndex = -1;
    private int cityIndex = -1;
    private int countyIndex = -1;
    private int level = LEVEL_PROVINCE;

    /**
     * Set by setData: the whole region text and its three parts.
     */
    private String region, provinceName, cityName, countyName;

    public AddressSelectWidget(Context context) {
        this.context = context;
        initView();
        provinces = AddressLoader.getProvinces();
        showLevel(LEVEL_PROVINCE);
    }

    private void initView() {
        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(LinearLayout.HORIZONTAL);
        int padding = SizeUtils.dp2px(12.0F);
        for (int i = 0; i < tabViews.length; i++) {
            final int tabLevel = i;
            TextView tab = new TextView(context);
            tab.setTextSize(15);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLevel(tabLevel);
                }
            });
            tabLayout.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tabViews[i] = tab;
        }
        rootView.addView(tabLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(ContextCompat.getColor(context, R.color.color_e5e5e5));
        rootView.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        listView = new ListView(context);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_activated_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onItemPicked(position);
            }
        });
        rootView.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    }

    public View getRootView() {
        return rootView;
    }

    public void setItemSelectListener(ItemSelectListener listener) {
        this.itemSelectListener = listener;
    }

    /**
     * Remembers a saved region to open on; loadData applies it. Each part is matched by name at
     * its level, and an empty part falls back to the whole region text.
     */
    public void setData(String region, String province, String city, String county) {
        this.region = region;
        this.provinceName = province;
        this.cityName = city;
        this.countyName = county;
    }

    /**
     * Selects the saved region as far as it matches the address tree and shows the deepest
     * matched level, so the user can change the last part directly.
     */
    public void loadData() {
        provinces = AddressLoader.getProvinces();
        provinceIndex = AddressLoader.findProvinceIndex(nameOrRegion(provinceName));
        cityIndex = -1;
        countyIndex = -1;
        cities = new ArrayList<>();
        counties = new ArrayList<>();
        int showLevel = LEVEL_PROVINCE;
        if (provinceIndex >= 0) {
            cities = AddressLoader.getCities(provinceIndex);
            cityIndex = AddressLoader.findCityIndex(provinceIndex, nameOrRegion(cityName));
            showLevel = cities.isEmpty() ? LEVEL_PROVINCE : LEVEL_CITY;
        }
        if (cityIndex >= 0) {
            counties = AddressLoader.getCounties(provinceIndex, cityIndex);
            countyIndex = AddressLoader.findCountyIndex(provinceIndex, cityIndex, nameOrRegion(countyName));
            if (!counties.isEmpty()) {
                showLevel = LEVEL_COUNTY;
            }
        }
        showLevel(showLevel);
    }

    private String nameOrRegion(String name) {
        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        return region != null ? region : "";
    }

    private void onItemPicked(int position) {
        if (level == LEVEL_PROVINCE) {
            provinceIndex = position;
            cityIndex = -1;
            countyIndex = -1;
            cities = AddressLoader.getCities(provinceIndex);
            counties = new ArrayList<>();
            if (cities.isEmpty()) {
                notifySelected();
            } else {
                showLevel(LEVEL_CITY);
            }
        } else if (level == LEVEL_CITY) {
            cityIndex = position;
            countyIndex = -1;
            counties = AddressLoader.getCounties(provinceIndex, cityIndex);
            if (counties.isEmpty()) {
                notifySelected();
            } else {
                showLevel(LEVEL_COUNTY);
            }
        } else {
            countyIndex = position;
            notifySelected();
        }
    }

    private void notifySelected() {
        showLevel(level);
        if (itemSelectListener != null) {
            Province province = provinceIndex >= 0 ? provinces.get(provinceIndex) : null;
            ReceiveCity city = cityIndex >= 0 ? cities.get(cityIndex) : null;
            County county = countyIndex >= 0 ? counties.get(countyIndex) : null;
            itemSelectListener.onAddressSelected(province, city, county);
        }
    }

    /**
     * Fills the list with the given level and redraws the tabs: one tab per chosen part up to
     * that level, the current one highlighted, "请选择" where nothing is chosen yet.
     */
    private void showLevel(int newLevel) {
        level = newLevel;
        List<String> names = new ArrayList<>();
        int checked;
        if (level == LEVEL_PROVINCE) {
            for (Province item : provinces) {
                names.add(item.name);
            }
            checked = provinceIndex;
        } else if (level == LEVEL_CITY) {
            for (ReceiveCity item : cities) {
                names.add(item.name);
            }
            checked = cityIndex;
        } else {
            for (County item : counties) {
                names.add(item.name);
            }
            checked = countyIndex;
        }
        adapter.clear();
        adapter.addAll(names);
        adapter.notifyDataSetChanged();
        listView.clearChoices();
        if (checked >= 0) {
            listView.setItemChecked(checked, true);
            listView.setSelection(checked);
        } else {
            listView.setSelection(0);
        }

        String[] tabTexts = {
                provinceIndex >= 0 ? provinces.get(provinceIndex).name : null,
                cityIndex >= 0 ? cities.get(cityIndex).name : null,
                countyIndex >= 0 ? counties.get(countyIndex).name : null};
        for (int i = 0; i < tabViews.length; i++) {
            TextView tab = tabViews[i];
            // Tabs after the current level stay visible only while they hold a choice.
            boolean visible = i <= level || tabTexts[i] != null;
            tab.setVisibility(visible ? View.VISIBLE : View.GONE);
            tab.setText(tabTexts[i] != null ? tabTexts[i] : "请选择");
            tab.setTextColor(ContextCompat.getColor(context, i == level ? R.color.color_00aeef : R.color.color_333333));
        }
    }

    public interface ItemSelectListener {
        void onAddressSelected(Province province, ReceiveCity city, County county);
    }
}
