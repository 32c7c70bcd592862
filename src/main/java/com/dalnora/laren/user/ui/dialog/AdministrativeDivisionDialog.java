/*
 * A non-cancelable bottom-sheet picker with three linked wheels for province, city and district,
 * fed from AddressLoader. The constructor sets up the window and calls unsubscribeAll, which turns
 * defaultRegion into starting indices and loads all three wheels. About 500 ms after show, the
 * wheel selections are set and the selection listeners are attached. After that, a province change
 * reloads cities and districts, and a city change reloads districts. The three index fields always
 * hold the current choice, which confirm passes to the OnRegionSelectedListener.
 */
package com.dalnora.laren.user.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.common.helper.AddressLoader;
import app.ui.adapter.TextViewAdapter;
import app.ui.adapter.TextViewListAdapter;
import app.ui.adapter.TextViewSpinnerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.telrobex.base.dialog.IDialog;
import com.telrobex.base.view.wheelview.widget.WheelView;
import com.tdft.user.R;

import java.util.List;

public class AdministrativeDivisionDialog extends IDialog {

    private WheelView.WheelStyle wheelStyle;
    private List<String> provinces;
    private List<String> cities;
    private List<String> districts;
    /**
     * Indices into the current provinces, cities and districts lists; a value of 0 in all three
     * means no saved region was found or given.
     */
    private int provinceIndex = 0;
    private int cityIndex = 0;
    private int districtIndex = 0;
    private String defaultRegion;
    private OnRegionSelectedListener callback;
    /**
     * Count the selection callbacks on the province and city wheels, used to skip the first one;
     * see show.
     */
    private long provinceChangeCount;
    private long cityChangeCount;
    private Context context2;


    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.time_header)
    LinearLayout timeHeader;
    @BindView(R.id.time_list_sheng)
    WheelView timeListSheng;
    @BindView(R.id.time_list_shi)
    WheelView timeListShi;
    @BindView(R.id.time_list_qu)
    WheelView timeListQu;
    public AdministrativeDivisionDialog(FragmentActivity context ,String defaultRegion,OnRegionSelectedListener callback) {
        super(context, R.layout.zlr_administrative_division);
        this.defaultRegion = defaultRegion;
        this.callback = callback;
        this.context2 = context;
        // Back presses and outside taps do not close the dialog; the cancel and confirm buttons
        // call dismiss.
        setCancelable(false);
        getWindow().setWindowAnimations(com.telrobex.R.style.ActionSheetDialogAnimation);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Uses the full screen width in pixels which, together with BOTTOM gravity, lays the sheet
        // along the bottom edge.
        params.width = ScreenUtils.getScreenWidth();
        getWindow().setAttributes(params);
        unsubscribeAll();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (view.getId() == R.id.tv_confirm) {
            // Each list is checked for emptiness, so a province without cities or a city without
            // districts gives an empty part instead of an index error.
            String province = provinces.size() > 0 ? provinces.get(provinceIndex) : "";
            String city = cities.size() > 0 ? cities.get(cityIndex) : "";
            String district = districts.size() > 0 ? districts.get(districtIndex) : "";
            // When no callback is set, confirm leaves the dialog open.
            if (callback != null) {
                callback.onSelected(province, city, district);
                dismiss();
            }
        }
    }



    @Override
    public void show() {
        //避免重复绑定
        if (timeListSheng.getOnWheelItemSelectedListener() == null) {
            // Until this deferred block runs, the wheels have no listeners and the index fields
            // keep the values set by unsubscribeAll.
            contentView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Starting from 0,0,0, both counters are pre-incremented to 1, so the first
                    // real callback makes them 2 and is handled. With restored indices the
                    // counters stay 0, so the callback fired by the restored selection makes them
                    // 1 and is skipped, and the restored city and district are not reset to 0.
                    if (provinceIndex == 0 && cityIndex == 0 && districtIndex == 0) {
                        timeListSheng.setSelection(0);
                        timeListShi.setSelection(0);
                        timeListQu.setSelection(0);
                        provinceChangeCount++;
                        cityChangeCount++;
                    } else {
                        timeListSheng.setSelection(provinceIndex);
                        timeListShi.setSelection(cityIndex);
                        timeListQu.setSelection(districtIndex);
                    }
                    timeListSheng.setOnWheelItemSelectedListener(new WheelView.OnItemSelectedListener<String>() {
                        @Override
                        public void onItemSelected(int wheelId, String item) {
                            provinceChangeCount++;
                            // For example, with a saved region, count 1 is ignored, and the user's
                            // first scroll gives count 2, which reloads the cities.
                            if (provinceChangeCount != 1) {
                                provinceIndex = wheelId;
                                // cityIndex is reset before reloading so that confirm never reads
                                // a city index from the previous province's list.
                                cityIndex = 0;
                                updateCities(provinceIndex);
                            }
                        }
                    });
                    timeListShi.setOnWheelItemSelectedListener(new WheelView.OnItemSelectedListener<String>() {
                        @Override
                        public void onItemSelected(int wheelId, String item) {
                            cityChangeCount++;
                            if (cityChangeCount != 1) {
                                cityIndex = wheelId;
                                // districtIndex is reset for the same reason before the district
                                // list for the new city is loaded.
                                districtIndex = 0;
                                updateDistricts(provinceIndex, cityIndex);
                            }
                        }
                    });
                    timeListQu.setOnWheelItemSelectedListener(new WheelView.OnItemSelectedListener<String>() {
                        @Override
                        public void onItemSelected(int wheelId, String item) {
                            districtIndex = wheelId;
                        }
                    });
                }
            }, 500);
        }
        super.show();
    }

    private void unsubscribeAll() {

        if(defaultRegion!=null){
            // The lookups are chained: the city index needs the province index, and the district
            // index needs both. With a null defaultRegion all three indices stay 0.
            provinceIndex = AddressLoader.findProvinceIndex(defaultRegion);
            cityIndex = AddressLoader.findCityIndex(provinceIndex, defaultRegion);
            districtIndex = AddressLoader.findCountyIndex(provinceIndex, cityIndex, defaultRegion);
        }


        wheelStyle = new WheelView.WheelStyle();
        // One style object is shared by all three wheels.
        wheelStyle.textColor = ContextCompat.getColor(context2, com.telrobex.base.R.color.color_666666);
        wheelStyle.selectedTextColor = ContextCompat.getColor(context2, com.telrobex.R.color.black);
        wheelStyle.textSize = 15;

        //省市区数据适配器  start
        provinces = AddressLoader.getProvinceNames();
        timeListSheng.setWheelAdapter(new TextViewSpinnerAdapter(context2)); // 文本数据源
        timeListSheng.setWheelData(provinces);  // 数据集合
        // Five rows are visible on each wheel.
        timeListSheng.setWheelSize(5);
        timeListSheng.setStyle(wheelStyle);//样式

        cities = AddressLoader.getCityNames(provinceIndex);
        timeListShi.setWheelAdapter(new TextViewAdapter(context2));
        timeListShi.setWheelData(cities);
        timeListShi.setWheelSize(5);
        timeListShi.setStyle(wheelStyle);

        districts = AddressLoader.getCountyNames(provinceIndex, cityIndex);
        timeListQu.setWheelAdapter(new TextViewListAdapter(context2));
        timeListQu.setWheelData(districts);
        timeListQu.setWheelSize(5);
        timeListQu.setStyle(wheelStyle);
        //省市区数据适配器  end
    }

    private void updateCities(int provinceIndex) {
        cities = AddressLoader.getCityNames(provinceIndex);
        // A wheel without an adapter gets one, and its data is set without moving the selection.
        // Otherwise the data is replaced, and the selection returns to the first entry when the
        // list is not empty.
        if (timeListShi.getAdapter() == null) {
            timeListShi.setWheelAdapter(new TextViewAdapter(context2));
            timeListShi.setWheelData(cities);
        } else {
            if (cities.size() > 0) {
                timeListShi.setWheelData(cities);
                timeListShi.setSelection(0);
            } else {
                timeListShi.setWheelData(cities);
            }
        }
        // When the province has no cities, -1 is passed as the city index instead of 0.
        if (cities.size() > 0) {
            updateDistricts(provinceIndex, 0);
        } else {
            updateDistricts(provinceIndex, -1);
        }
    }

    private void updateDistricts(int provinceIndex, int cityIndex) {
        districts = AddressLoader.getCountyNames(provinceIndex, cityIndex);
        if (timeListQu.getAdapter() == null) {
            timeListQu.setWheelAdapter(new TextViewListAdapter(context2));
            timeListQu.setWheelData(districts);
        } else {
            if (districts.size() > 0) {
                timeListQu.setWheelData(districts);
                timeListQu.setSelection(0);
            } else {
                timeListQu.setWheelData(districts);
            }
        }
    }

    /**
     * Receives the chosen names, any of which may be empty when its list had no entries.
     */
    public interface OnRegionSelectedListener {
        void onSelected(String province, String city, String district);
    }

}
