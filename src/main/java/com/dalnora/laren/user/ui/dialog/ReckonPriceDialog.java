/*
 * Shows a fare estimate for a ride in a bottom sheet, built from the CarPriceBean passed to the
 * constructor. A caller uses one of two methods. showAllCarPrices lists one estimated price per
 * platform for a joint call. showCarGroup picks one car group of one platform ("sq", "sz" or "dd")
 * and fills the payable total, the deduction, the discount and an itemised fee list. The payType
 * stored by showCarGroup and the pickup address later shape the parameters sent when the
 * fare-charges link is tapped. Every amount in the fee list is multiplied by the bean's float
 * coefficient.
 */
package com.dalnora.laren.user.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.location.CityManager;
import app.common.helper.CallCarHelper;
import app.common.helper.SpanBuilder;

import com.dalnora.laren.user.mode.adapter.PriceAdapter;
import com.dalnora.laren.user.mode.bean.CallCarBean;
import com.dalnora.laren.user.mode.bean.PlaceAddressBean;
import com.telrobex.base.utils.NumberFormatter;
import com.telrobex.base.dialog.IDialog;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.mode.bean.CarPriceBean;
import com.telrobex.mode.bean.City;
import com.telrobex.mode.bean.RequestParam;
import com.telrobex.mode.bean.RequestType;
import com.telrobex.ui.fragment.CommonWebFragment;
import com.tdft.user.R;

import java.util.HashMap;
import java.util.List;

public class ReckonPriceDialog extends IDialog {

    @BindView(3083)
    LinearLayout llAllCarPrice;
    @BindView(3089)
    TextView tvCharges;
    @BindView(3086)
    TextView tvAllTip;
    @BindView(3108)
    LinearLayout llLayoutAll;

    /**
     * 实际支付对应扣款类型名称
     */
    @BindView(2272)
    TextView tvDikouName;
    /**
     * 实际支付对应扣款金额
     */
    @BindView(2270)
    TextView tvDikou;
    /**
     * 实际支付对应扣款类型ll
     */
    @BindView(2271)
    LinearLayout llDikou;
    /**
     * 实支需付线
     */
    @BindView(2274)
    View lineDiscount;
    /**
     * 实际支付需付
     */
    @BindView(3112)
    TextView tvTotalPrice;
    /**
     * 优惠金额布局
     */
    @BindView(2275)
    LinearLayout llDiscount;
    /**
     * 优惠金额
     */
    @BindView(2273)
    TextView tvDiscount;

    /**
     * 详细费用说明内容
     */
    @BindView(3107)
    LinearLayout llLayout;
    /**
     * 价格浮动extText
     */
    @BindView(3091)
    TextView tvFloatFactor;
    /**
     * 提示文字
     */
    @BindView(3111)
    TextView tvTips;
    /**
     * 详细费用说明
     */
    @BindView(3109)
    ListView listView;
    /**
     * The source of all prices, and of the float coefficient, score and modou values read while
     * filling rows.
     */
    private CarPriceBean carPrice;
    /**
     * Set by showCarGroup and null until then. While it is null, the fare-charges link sends
     * threePartyType 1.
     */
    private String payType;
    private String serviceId;
    private PriceAdapter priceAdapter;
    /**
     * A value of 3 hides tvTips and selects the hours-based package title in the Shenzhou list.
     * Values 1 and 4 use the plain base-fare titles.
     */
    private int rideType = 1;

    //上车点与目的地数据
    private PlaceAddressBean placeAddress;

    public ReckonPriceDialog(Context context, CarPriceBean carPrices, int rideType, String serviceId, PlaceAddressBean placeAddress) {
        super(context, R.layout.zlr_dialog_reckon_price);
        this.carPrice = carPrices;
        this.rideType = rideType;
        this.serviceId = serviceId;
        this.placeAddress = placeAddress;
        if (getWindow() != null) {
            getWindow().getAttributes().gravity = Gravity.BOTTOM;
            getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        // tvTips is used right after super(...), so this relies on the views already being bound
        // by then.
        tvTips.setVisibility(this.rideType == 3 ? View.GONE : View.VISIBLE);
    }

    public void showAllCarPrices(List<CallCarBean.Price> prices) {
        // Switches to the joint-call layout: the per-platform list is shown, and the single-group
        // fee list and the charges link are hidden.
        tvCharges.setVisibility(View.GONE);
        llLayoutAll.setVisibility(View.VISIBLE);
        llLayout.setVisibility(View.GONE);

        TextView tv = tvAllTip;
        SpanBuilder allPrice = SpanBuilder.create("【同时呼叫】");
        allPrice.setColor(ContextCompat.getColor(context, R.color.color_00aeef));
        allPrice.append("可同时呼叫神州、首汽、滴滴车型，且系统在最短时间内为你匹配到最优车辆接驾。");
        tv.setText(allPrice.build());

        // Rows are appended to llAllCarPrice without removing earlier ones, so calling this twice
        // lists every platform twice. Each row shows, between 约 and 元, the first value from
        // calcModouParts, which is the same value showDiscounts shows as the payable total.
        for (CallCarBean.Price p : prices) {
            double prices2[] = CallCarHelper.calcModouParts(p.getCarPriceBean(), p.getOfferTotalPrice(), p.getPlatform());
            double resultMoney = prices2[0];
            SpanBuilder price = SpanBuilder.create("约");
            price.append(NumberFormatter.format(resultMoney));
            price.setColor(ContextCompat.getColor(context, com.telrobex.R.color.color_ff0000));
            price.append("元");

            View view = LayoutInflater.from(context).inflate(R.layout.zlr_dialog_reckon_price_all_item, llAllCarPrice, false);
            llAllCarPrice.addView(view);
            TextView carName = view.findViewById(R.id.price_all_car_name);
            // Inside the loop, this local carPrice is the row's price TextView and hides the
            // CarPriceBean field of the same name.
            TextView carPrice = view.findViewById(R.id.price_all_car_price);
            carName.setText(p.getName());
            carPrice.setText(price.build());
        }


    }

    @OnClick({3087, 3089})
    public void onClick(View v) {
        if (v.getId() == R.id.price_cancel) {
            dismiss();
        } else if (v.getId() == R.id.price_fare_charges) {
            HashMap<String, Object> map = new HashMap<>();
            if ("dd".equals(payType)) {
                map.put("threePartyType", 3);
            } else if ("sq".equals(payType)) {
                map.put("threePartyType", 2);
            } else {
                map.put("threePartyType", 1);
            }

            map.put("serviceId", serviceId);
            // placeAddress must be non-null here. A city name that does not match sends an empty
            // cityId instead of failing.
            City city = CityManager.getInstance().matchCity(placeAddress.cityName);
            map.put("cityId", city != null ? city.getCityId() : "");
            map.put("slat", placeAddress.latitude);
            map.put("slng", placeAddress.longitude);
            FragmentLauncher.startFragment(context, CommonWebFragment.class, new IFragmentParams(new RequestParam(RequestType.ChinaChargingStandard).setParams(map)));
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (getWindow() != null) {
            // The sheet animation is set only when focus arrives and no animation is set yet; in
            // every other case, including losing focus, it is cleared to 0. For example, the first
            // focus gain sets it, a focus loss clears it, and the next gain sets it again.
            if (hasFocus && getWindow().getAttributes().windowAnimations == 0) {
                getWindow().setWindowAnimations(com.telrobex.R.style.ActionSheetDialogAnimation);
            } else {
                getWindow().setWindowAnimations(0);
            }
        }
    }

    public void showCarGroup(String payType, String groupId) {
        this.payType = payType;
        llLayoutAll.setVisibility(View.GONE);
        llLayout.setVisibility(View.VISIBLE);

        // A new adapter is made on each call, so rows from an earlier group are dropped.
        priceAdapter = new PriceAdapter(context);
        listView.setAdapter(priceAdapter);
        // groupId must be non-null. Only the first entry whose group id matches is used. If none
        // matches, or payType is none of the three codes, the fee list stays empty and the total,
        // deduction and discount views are left as they were.
        if ("sq".equals(payType)) {//首汽
            for (CarPriceBean.ShouqiBean shouqi : carPrice.getShouqi()) {
                if (groupId.equals(shouqi.getGroupId())) {
                    showDiscounts(shouqi.getAmount(), payType);
                    addShouqiItems(shouqi);
                    break;
                }
            }
        } else if ("sz".equals(payType)) {//神州
            for (CarPriceBean.ShenzhouBean.PricesBean price : carPrice.getShenzhou().getPrices()) {
                if (groupId.equals(price.getCarGroupId())) {
                    showDiscounts(price.getPrice(), payType);
                    addShenzhouItems(price);
                    break;
                }
            }
        } else if ("dd".equals(payType)) {//滴滴
            // Didi prices are kept in a map, so the first match depends on the order in which the
            // map returns its keys.
            for (String key : carPrice.getDidi().keySet()) {
                CarPriceBean.DidiBean dd = carPrice.getDidi().get(key);
                if (groupId.equals(dd.getCode())) {
                    showDiscounts(dd.getPrice(), payType);
                    addDidiItems(dd);
                    break;
                }
            }
        }
    }

    /**
     * The fee first goes through calcPriceParts, and its result 0 then goes through
     * calcModouParts. The deduction amount from the second call replaces the one from the
     * first.
     */
    private void showDiscounts(double fee, String payType) {
        double[] values = CallCarHelper.calcPriceParts(carPrice, fee);
        double price = values[0];
        double modouAmount = values[1];
        // values[2] is shown in tvDiscount only when it is positive.
        double discount = values[2];

        double[] modou = CallCarHelper.calcModouParts(carPrice, price, payType);
        // This becomes the payable total shown in tvTotalPrice.
        double payNum = modou[0];
        modouAmount = modou[1];
        // 魔豆或者积分扣款
        tvDikou.setText(NumberFormatter.format(modouAmount));
        // A positive score takes priority over modou for the label. When there is neither, the
        // deduction amount is still written, but its row and line are hidden.
        if (carPrice.getScore() > 0) {
            tvDikouName.setText("积分已扣款：");
        } else if (carPrice.getModou() > 0) {
            tvDikouName.setText("优惠点已扣款：");
        } else {
            // 不存在积分和优惠点
            lineDiscount.setVisibility(View.GONE);
            llDikou.setVisibility(View.GONE);
        }
        tvTotalPrice.setText(NumberFormatter.format(payNum));
        if (discount > 0) {
            tvDiscount.setText(NumberFormatter.format(discount));
        } else {
            // lineDiscount is hidden either when there is no deduction or when there is no
            // discount. These branches only hide views, so a later call with other amounts does
            // not show them again.
            lineDiscount.setVisibility(View.GONE);
            llDiscount.setVisibility(View.GONE);
        }
    }

    //首汽计费方式
    private void addShouqiItems(CarPriceBean.ShouqiBean bean) {
        // Shouqi prices have no float-factor text. Each fee is multiplied by floatCoefficient
        // before formatting; for example, a base fee of 10 with a coefficient of 1.2 is formatted
        // from 12.
        tvFloatFactor.setVisibility(View.GONE);
        double floatCoefficient = carPrice.getFloatCoefficient();
        priceAdapter.dataList.add(new String[]{"基础价", NumberFormatter.format(bean.getBaseFee() * floatCoefficient)});
        // The base price row is always added. Every other row is added only when its fee is
        // positive, so a zero fee leaves no row.
        if (bean.getDistanceFee() > 0) {
            String km = NumberFormatter.format(bean.getDistance());
            priceAdapter.dataList.add(new String[]{context.getString(R.string.out_mileage_fee_num, km), NumberFormatter.format(bean.getDistanceFee() * floatCoefficient)});
        }
        if (bean.getDurationFee() > 0) {
            // The int cast truncates the minutes, so 12.8 shows as 12.
            String minute = String.valueOf((int) bean.getDuration());
            priceAdapter.dataList.add(new String[]{context.getString(R.string.out_duration_fee_num, minute), NumberFormatter.format(bean.getDurationFee() * floatCoefficient)});
        }
        if (bean.getDistantFee() > 0) {
            priceAdapter.dataList.add(new String[]{"长途费", NumberFormatter.format(bean.getDistantFee() * floatCoefficient)});
        }
        if (bean.getNightMileageFees() > 0) {
            priceAdapter.dataList.add(new String[]{"夜间服务里程费(" + NumberFormatter.format(bean.getNightMileage()) + "公里)", NumberFormatter.format(bean.getNightMileageFees() * floatCoefficient)});
        }
        if (bean.getNightDurationFee() > 0) {
            priceAdapter.dataList.add(new String[]{"夜间服务时长费(" + (int) bean.getNightDuration() + "分钟)", NumberFormatter.format(bean.getNightDurationFee() * floatCoefficient)});
        }
        if (bean.getHotDurationFees() > 0) {
            priceAdapter.dataList.add(new String[]{"高峰时长费(" + (int) bean.getHotDuration() + "分钟)", NumberFormatter.format(bean.getHotDurationFees() * floatCoefficient)});
        }
        if (bean.getHotMileageFees() > 0) {
            priceAdapter.dataList.add(new String[]{"高峰里程费(" + NumberFormatter.format(bean.getHotMileage()) + "公里)", NumberFormatter.format(bean.getHotMileageFees() * floatCoefficient)});
        }
        if (bean.getTolls() > 0) {
            priceAdapter.dataList.add(new String[]{"高速费", NumberFormatter.format(bean.getTolls() * floatCoefficient)});
        }
        if (bean.getEmptyDriverFee() > 0) {
            priceAdapter.dataList.add(new String[]{"空驶费(" + NumberFormatter.format(bean.getEmptyDistance()) + "公里)", NumberFormatter.format(bean.getEmptyDriverFee() * floatCoefficient)});
        }
        priceAdapter.notifyDataSetChanged();
    }

    //神州计费方式
    private void addShenzhouItems(CarPriceBean.ShenzhouBean.PricesBean price) {
        // The factor text is hidden only when the factor string is exactly "1"; a value such as
        // "1.0" still shows it. The text is built from price_float_factor and coloured through
        // colorPattern.
        if (!"1".equals(price.getFloatFactor())) {
            TextView tv = tvFloatFactor;
            SpanBuilder sb = SpanBuilder.create(context.getString(R.string.price_float_factor, price.getFloatFactor()));
            sb.colorPattern(ContextCompat.getColor(context, com.telrobex.R.color.color_00adef),
                    price.getFloatFactor());
            tv.setText(sb.build());
        } else {
            tvFloatFactor.setVisibility(View.GONE);
        }

        double floatCoefficient = carPrice.getFloatCoefficient();
        String basePrice = NumberFormatter.format(price.getStartPrice() * floatCoefficient);
        // The base-price title depends on the ride type. Types 1 and 4 use the base fare. Type 2
        // uses the package with kilometres and minutes. Type 3 uses the package with hours and
        // kilometres, plus a detail string. Any other type adds no base row.
        switch (rideType) {
            case 1:
            case 4:
                priceAdapter.dataList.add(new String[]{context.getString(com.telrobex.R.string.base_fare), basePrice});
                break;
            case 2:
                String km = String.valueOf((int) price.getProductKilometre());
                String minute = String.valueOf((int) price.getProductTime());
                String title = context.getString(R.string.package_price_num, km, minute);
                priceAdapter.dataList.add(new String[]{title, basePrice});
                break;
            case 3:
                // The cast applies before the division, so this is integer division on whole
                // minutes: 150.0 becomes 150 and then 2.
                String minute2 = String.valueOf((int) price.getProductTime() / 60);
                String km2 = String.valueOf((int) price.getProductKilometre());
                String title2 = context.getString(R.string.package_price_num_2, minute2, km2);
                priceAdapter.dataList.add(new String[]{title2, basePrice, context.getString(R.string.package_price_detail)});
                break;
        }
        if (price.getTimePrice() > 0) {
            // Overtime minutes are the trip duration minus the package time, truncated; for
            // example, 45 minus 30 gives "15".
            String overMinute = String.valueOf((int) (carPrice.getShenzhou().getDuration() - price.getProductTime()));
            String outTitle = "超时费(" + overMinute + "分钟)";
            if (rideType == 1 || rideType == 4) {
                outTitle = context.getString(R.string.duration_fee_num, overMinute);
            }
            priceAdapter.dataList.add(new String[]{outTitle, NumberFormatter.format(price.getTimePrice() * floatCoefficient)});
        }
        if (price.getKilometrePrice() > 0) {
            // The distance is divided by 1000 before the package kilometres are subtracted; for
            // example, 12500 and 10 give 2.5 before formatting.
            String overKm = NumberFormatter.format(carPrice.getShenzhou().getDistance() / 1000.0 - price.getProductKilometre());
            String outTitle = context.getString(R.string.out_mileage_fee_num, overKm);

            if (rideType == 1 || rideType == 4) {
                outTitle = context.getString(R.string.mileage_fee_num, overKm);
            }
            priceAdapter.dataList.add(new String[]{outTitle, NumberFormatter.format(price.getKilometrePrice() * floatCoefficient)});
        }
        if (price.getLongDistancePrice() > 0) {
            priceAdapter.dataList.add(new String[]{context.getString(R.string.long_distance_fare),
                    NumberFormatter.format(price.getLongDistancePrice() * floatCoefficient)});
        }
        if (price.getOutCityPrice() > 0) {
            priceAdapter.dataList.add(new String[]{context.getString(R.string.out_city_fare),
                    NumberFormatter.format(price.getOutCityPrice() * floatCoefficient)});
        }
        priceAdapter.notifyDataSetChanged();
    }


    private void addDidiItems(CarPriceBean.DidiBean price) {
        // Didi shows its own price tip in the float-factor view. TextUtils.isEmpty treats null
        // like an empty string, so the view is hidden for both.
        if (!TextUtils.isEmpty(price.getPrice_tip())) {
            tvFloatFactor.setText(price.getPrice_tip());
        } else {
            tvFloatFactor.setVisibility(View.GONE);
        }

        double floatCoefficient = carPrice.getFloatCoefficient();
        // Only the start price is listed, and only when it is positive, so a zero start price
        // leaves the list empty.
        if (price.getStart_price() > 0) {
            String basePrice = NumberFormatter.format(price.getStart_price() * floatCoefficient);
            priceAdapter.dataList.add(new String[]{context.getString(com.telrobex.R.string.base_fare), basePrice});
        }

        priceAdapter.notifyDataSetChanged();
    }

}
