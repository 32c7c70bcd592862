/*
 * Static helpers for ride-hailing screens that read the logged-in user's safety data, estimate
 * wait times from quote JSON, and turn a CarPriceBean quote into a CallCarBean list of car
 * categories with per-platform prices. buildCallCarBean maps each raw "sz", "dd" and "sq" offer
 * into one of four categories and prices it through calcPriceParts. Where a category has two or
 * more offers, it marks the cheapest one and adds a combined "同时呼叫" entry. The remaining methods
 * show MessageDialogs for ban, real-name, price and order errors, and launch fragments through
 * FragmentLauncher. openOrderMap loads an order over Retrofit/RxJava before opening its map page.
 */
package app.common.helper;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.dalnora.laren.user.mode.bean.CallCarBean;
import com.dalnora.laren.user.ui.fragment.idcard.IntroduceRealNameAuthenticationFragment;
import com.dalnora.laren.user.ui.fragment.idcard.ResultRealNameAuthenticationFragment;
import com.dalnora.laren.user.ui.fragment.order.DomesticOrderMapFragment;
import com.dalnora.laren.user.ui.fragment.wallet.RechargeFragment;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telrobex.account.TravelApi;
import com.telrobex.account.store.SafetyCenterManager;
import com.telrobex.account.store.UserManager;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.base.utils.date.DateFormatUtil;
import com.telrobex.base.dialog.MessageDialog;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.mode.bean.CarPriceBean;
import com.telrobex.mode.bean.DomesticOrderDetails;
import com.telrobex.mode.bean.PrePayResult;
import com.telrobex.mode.bean.RequestParam;
import com.telrobex.mode.bean.SafetyCenterBean;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;
import com.telrobex.retrofit.RetrofitClient;
import com.telrobex.ui.fragment.CommonWebFragment;
import com.telrobex.util.LoginChecker;
import com.tdft.user.R;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxFragmentActivity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 叫租车工具类
 */

public class CallCarHelper {
    /**
     * Shared image pairs, each built from an "_all" mipmap and a plain mipmap. luxuryImageRes is
     * only the placeholder set before a category switch; every car that survives the switch gets
     * one of the other four pairs. premiumImageRes uses the same two resources as luxuryImageRes.
     */
    private static CallCarBean.ImageRes luxuryImageRes = new CallCarBean.ImageRes(R.mipmap.car_haohua_all, R.mipmap.car_haohua);
    private static CallCarBean.ImageRes economyImageRes = new CallCarBean.ImageRes(R.mipmap.car_jingji_all, R.mipmap.car_jingji);
    private static CallCarBean.ImageRes comfortImageRes = new CallCarBean.ImageRes(R.mipmap.car_shushi_all, R.mipmap.car_shushi);
    private static CallCarBean.ImageRes businessImageRes = new CallCarBean.ImageRes(R.mipmap.car_shangwu_all, R.mipmap.car_shangwu);
    private static CallCarBean.ImageRes premiumImageRes = new CallCarBean.ImageRes(R.mipmap.car_haohua_all, R.mipmap.car_haohua);

    /**
     * 获取安全中心信息
     *
     */
    public static SafetyCenterBean getSafetyCenterBean() {
        // Safety data is only read for a logged-in user; callers get null otherwise and must
        // handle it.
        if (LoginChecker.isLoggedIn()) {
            return SafetyCenterManager.getInstance().getSafetyCenterData();
        } else {
            return null;
        }
    }

    /**
     * 判断是否设置了紧急联系人信息
     *
     */
    public static boolean isContacterSettingDone() {
        SafetyCenterBean data = getSafetyCenterBean();
        // With no safety data, for example when logged out, the contact check counts as done, so
        // callers are not blocked by a missing record.
        if (data == null) {
            return true;
        }
        return data.isIsContacterSetting();
    }

    /**
     * 判断乘客封禁状态
     *
     */
    public static boolean isPassengerBanned() {
        SafetyCenterBean data = getSafetyCenterBean();

        // True only when the ban status object exists and its status equals 1; a missing record or
        // missing ban status counts as not banned.
        return data != null && data.getPassengerBanStatus() != null && data.getPassengerBanStatus().getStatus() == 1;
    }

    /**
     * 获取最短到达时间
     */
    public static int getShortestArrivalTime(JsonObject jsonObject) {
        // An absent or empty "carList" leaves min at -1, so "shortestTimeOfArrival" is only read
        // when at least one car exists.
        JsonArray carList = jsonObject.getAsJsonArray("carList");
        int min = -1;// -1无运力
        if (carList != null && carList.size() > 0) {
            min = jsonObject.get("shortestTimeOfArrival").getAsInt();
        }
        // Negative values mean no capacity and come back as -1. A zero arrival time is raised to 1
        // so the UI never shows a zero wait; for example 0 returns 1 and 4 returns 4.
        if (min < 0) {
            return -1;
        } else if (min == 0) {
            return 1;
        }
        return min;
    }

    /**
     * 服务暂停弹窗
     */
    public static void showPassengerBanDialog(Context context, MessageDialog.ResultCallback<Boolean> callback) {
        SafetyCenterBean baseData = getSafetyCenterBean();
        // The dialog appears only under the same status == 1 rule as isPassengerBanned; otherwise
        // the method does nothing and the callback is never attached.
        if (baseData != null && baseData.getPassengerBanStatus() != null && baseData.getPassengerBanStatus().getStatus() == 1) {
            SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault());
            // ban_end_time is a string of epoch seconds; it is parsed as a long and multiplied by
            // 1000 to get the milliseconds Date expects.
            Date date = new Date(Long.valueOf(baseData.getPassengerBanStatus().getBan_end_time()) * 1000L);
            String strDate = formatter.format(date);

            MessageDialog messageDialog = new MessageDialog(context).setTitleText("滴滴暂停服务说明");
            // The content is built as successive segments. A color call follows the end date and
            // another follows the notice sentence, and the final link text is followed by click,
            // color, baseline-shift and white-background calls.
            SpanBuilder spanBuilder = SpanBuilder.create("因您违反平台规定，平台暂停为您提供叫车服务，");
            spanBuilder.append(strDate);
            spanBuilder.setColor(Color.parseColor("#f06400"));
            spanBuilder.append("后可正常使用。");
            spanBuilder.append("滴滴暂停服务期间神州和首气车辆可正常使用");
            spanBuilder.setColor(Color.parseColor("#f06400"));
            spanBuilder.append("\n");
            spanBuilder.append("《暂停服务原因》");
            spanBuilder.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click handler reads the ban URL again when tapped, opening it in
                    // CommonWebFragment.
                    FragmentLauncher.startFragment(context, CommonWebFragment.class, new IFragmentParams(new RequestParam(baseData.getPassengerBanStatus().getBan_h5_url())));
                }
            });
            spanBuilder.setColor(ContextCompat.getColor(context, R.color.color_00aeef));
            spanBuilder.setBaselineShift(5);
            spanBuilder.setStyle(new BackgroundColorSpan(Color.WHITE));

            MessageDialog dialog = messageDialog.setContent(spanBuilder.build())
                    .setCancelText("取消")
                    .setConfirmText("确认")
                    .setCallback(callback);

            // The content TextView is restyled after the dialog is configured: left-aligned, 3dp
            // extra line spacing, 14sp, dark grey.
            TextView textView = dialog.getContentView();
            textView.setGravity(Gravity.LEFT);
            textView.setLineSpacing(com.blankj.utilcode.util.SizeUtils.dp2px(3.0F), 1.0F);
            textView.setTextSize(14.0F);
            textView.setTextColor(ContextCompat.getColor(context, com.telrobex.R.color.color_333333));
            // LinkMovementMethod lets clickable spans in a TextView receive taps; without it the
            // link segment would render but ignore clicks.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            dialog.show();
        }
    }

    /*
     * 判断是否晚于当前时间30分钟之后（可预约）
     */
    public static boolean isWithinThirtyMinutes(String s) {
        // 定义日期时间的格式
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // The current time is moved forward 30 minutes by setting MINUTE past 59, which the
        // lenient Calendar rolls into the hour. For example, 10:45 becomes 11:15.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) + 30);
        // Both times are formatted with the same pattern, and the result comes from
        // DateFormatUtil.isBefore with the earliest allowed time first and the booked time second.
        String earliestTime = simpleDateFormat.format(calendar.getTime());
        // 获取时间
        Date date = new Date(Long.valueOf(s) * 1000L);
        String bookedTime = simpleDateFormat.format(date);

        // 与当前时间后的半小时时间相比较
        return DateFormatUtil.isBefore(earliestTime, bookedTime);
    }

    /**
     * Minimum of the "duration" values in "shouQiDrivers", converted to minutes. An empty array
     * stays at -1, and the first value seeds the minimum.
     */
    public static int getShouQiMinDuration(JsonObject json) {
        JsonArray shouQiDrivers = json.get("shouQiDrivers").getAsJsonArray();
        int shouqiMinDuration = -1;
        for (int i = 0; i < shouQiDrivers.size(); i++) {
            JsonObject jsonObject = shouQiDrivers.get(i).getAsJsonObject();
            int duration = jsonObject.get("duration").getAsInt();
            if (shouqiMinDuration == -1) {
                shouqiMinDuration = duration;
            } else {
                shouqiMinDuration = Math.min(shouqiMinDuration, duration);
            }
        }
        // Worked values: durations 90 and 150 give 90, which is under 60? no, so 90 / 60 = 1. A
        // 45-second minimum also returns 1. A 300-second minimum returns 5, since integer division
        // drops remainders.
        if (shouqiMinDuration < 0) {
            return -1;
        }
        if (shouqiMinDuration < 60) {// 首汽小于60秒，显示1分钟
            return 1;
        }
        return shouqiMinDuration / 60;// 秒转分钟
    }

    /**
     * Minimum "min_duration" across the entries of the "didiResult" object. Values are returned as
     * stored, with no seconds-to-minutes conversion. An empty object returns -1.
     */
    private static int getDidiMinDuration(JsonObject json) {
        JsonObject jsonObject = json.get("didiResult").getAsJsonObject();
        if (jsonObject.size() == 0) {
            return -1;
        }
        int didiMinWaitMinutes = -1;
        for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
            JsonElement jsonElement = jsonObject.get(entry.getKey());
            // Entries whose value is not a JSON object are skipped. If none are objects, the
            // result stays -1.
            if (jsonElement.isJsonObject()) {
                int minDuration = jsonElement.getAsJsonObject().get("min_duration").getAsInt();
                if (didiMinWaitMinutes == -1) {
                    didiMinWaitMinutes = minDuration;
                } else {
                    didiMinWaitMinutes = Math.min(didiMinWaitMinutes, minDuration);
                }
            }
        }
        return didiMinWaitMinutes;
    }

    /**
     * Combines the three wait estimates and keeps the smallest one that is not -1. For example,
     * -1, 3 and 5 give 3; -1, -1 and -1 give -1.
     */
    public static int getMinWaitMinutes(JsonObject json) {
        return minPositive(getShouQiMinDuration(json), getShortestArrivalTime(json), getDidiMinDuration(json));
    }

    /**
     * Only the exact value -1 is treated as missing. The first non-missing value seeds the minimum
     * and later ones lower it, so the result is -1 only when every input is -1.
     */
    private static int minPositive(int... values) {
        int min = -1;
        for (int value : values) {
            if (value == -1) {
                continue;
            }
            if (min == -1) {
                min = value;
            } else {
                min = Math.min(min, value);
            }
        }
        return min;
    }


    /**
     * 展示实名认证弹窗
     */
    public static void showRealNameAuthDialog(Context context) {
        new MessageDialog(context)
                .setTitleText("还未实名认证")
                .setContent("为了您的出行安全，请先完成实名认证再用车，感谢您对星途的支持与信任~")
                .setConfirmText("去认证")
                .setCallback(new MessageDialog.ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean result) {
                        if (result) {
                            // authQualifications 0 opens the introduction page. Any value other
                            // than 0 and 3 opens the result page. A value of 3 does nothing after
                            // the user confirms.
                            if (UserManager.getUserHome().getAuthQualifications() == 0) {//未认证
                                FragmentLauncher.startFragment(context, IntroduceRealNameAuthenticationFragment.class, null);
                            } else if (UserManager.getUserHome().getAuthQualifications() != 3) {
                                FragmentLauncher.startFragment(context, ResultRealNameAuthenticationFragment.class, null);
                            }
                        }
                    }
                })
                .show();
    }


    /**
     * 构造默认的车型列表
     *
     */
    public static List<CallCarBean.Car> buildDefaultCarList(Context context) {
        // Four placeholder cars without prices, in the order economy, comfort, business, premium.
        // This matches the sort values 1 to 4 that buildCallCarBean gives those categories.
        List<CallCarBean.Car> mCarList = new ArrayList<>();
        CallCarBean.Car car1 = new CallCarBean.Car();
        car1.setName(context.getString(R.string.car_jingji));
        car1.setImageRes(economyImageRes);
        mCarList.add(car1);
        CallCarBean.Car car2 = new CallCarBean.Car();
        car2.setName(context.getString(R.string.car_shushi));
        car2.setImageRes(comfortImageRes);
        mCarList.add(car2);
        CallCarBean.Car car3 = new CallCarBean.Car();
        car3.setName(context.getString(R.string.car_shangwu));
        car3.setImageRes(businessImageRes);
        mCarList.add(car3);
        CallCarBean.Car car4 = new CallCarBean.Car();
        car4.setName(context.getString(R.string.car_haohua));
        car4.setImageRes(premiumImageRes);
        mCarList.add(car4);

        return mCarList;
    }

    /**
     * 构造车型列表
     */
    public static CallCarBean buildCallCarBean(Context context, CarPriceBean carPriceBean) {
        CallCarBean callCarBean = new CallCarBean();
        // A null quote gives an empty CallCarBean rather than null.
        if (carPriceBean == null) {
            return callCarBean;
        }
        //神州
        if (carPriceBean.getShenzhou().getPrices() != null) {
            for (CarPriceBean.ShenzhouBean.PricesBean pricesBean : carPriceBean.getShenzhou().getPrices()) {
                // Offers with an empty carGroupId are skipped, as the existing note says they have
                // no supply.
                if (TextUtils.isEmpty(pricesBean.getCarGroupId())) {//carGroupid没有值了，理论上是没有货源了
                    continue;
                }
                CallCarBean.Car car = new CallCarBean.Car();
                car.setName(pricesBean.getName());
                car.setImageRes(luxuryImageRes);
                // Sort 100 marks a name that does not match any case; such cars are dropped right
                // after the switch. Categories use sort 1 economy, 2 comfort, 3 business, 4
                // premium, which later orders the car list.
                car.setSort(100);//最后不在界面展示的车型，值设置为100
                switch (pricesBean.getName()) {
                    case "商务7座":
                    case "商务6座":
                        car.setName(context.getString(R.string.car_shangwu));
                        car.setImageRes(businessImageRes);
                        car.setSort(3);
                        break;
                    case "公务轿车":
                        car.setName(context.getString(R.string.car_shushi));
                        car.setImageRes(comfortImageRes);
                        car.setSort(2);
                        break;
                    case "豪华轿车":
                        car.setName(context.getString(R.string.car_haohua));
                        car.setImageRes(premiumImageRes);
                        car.setSort(4);
                        break;
                    case "优驾舒享":
                        car.setName(context.getString(R.string.car_jingji));
                        car.setImageRes(economyImageRes);
                        car.setSort(1);
                        break;
                    default:
                }
                if (car.getSort() == 100) {//忽略，不在界面展示的车型
                    continue;
                }
                // priceArray holds payable price, pre-discount total and discount, in that order,
                // from calcPriceParts.
                double[] priceArray = calcPriceParts(carPriceBean, pricesBean.getPrice());
                CallCarBean.Price price = new CallCarBean.Price();
                price.setCarPriceBean(carPriceBean);
                price.setPlatform("sz");
                price.setCarId(pricesBean.getCarGroupId());
                price.setPriceMd5("0");
                price.setOfferTotalPrice(priceArray[0]);
                // The price label depends on the category the car ended up in. Business keeps the
                // raw name after the prefix, economy gets its own label, and every other category
                // gets a shared label.
                if (context.getString(R.string.car_shangwu).equals(car.getName())) {
                    price.setName("神州" + pricesBean.getName());
                } else if (context.getString(R.string.car_jingji).equals(car.getName())) {
                    price.setName("神州优享");
                } else {
                    price.setName("神州专车");
                }
                price.setCarName(car.getName());
                price.setTotalPrice(priceArray[1]);
                price.setOutCityPrice(pricesBean.getOutCityPrice());
                price.setDiscountMoney(priceArray[2]);
                price.setFloatFactor(pricesBean.getFloatFactor());
                price.setImageRes(car.getImageRes());
                // Platform price sort values are "sz" 2, "dd" 3 (4 for enjoyTheExpress) and "sq"
                // 5. The cheapest offer later gets 0 and the combined entry gets 1.
                price.setSort(2);
                car.addPrice(price);

                // "sz" cars are appended directly without checking for an existing car of the same
                // name. Later "dd" and "sq" offers merge into the first matching car.
                callCarBean.addCar(car);
            }
        }
        //滴滴出行
        if (carPriceBean.getDidi() != null) {
            // Offers are keyed by product name. The key alone selects the category, and the bean
            // name is only used for cars that get discarded.
            Set<String> keySet = carPriceBean.getDidi().keySet();
            for (String key : keySet) {
                CarPriceBean.DidiBean didiBean = carPriceBean.getDidi().get(key);
                CallCarBean.Car car = new CallCarBean.Car();
                car.setName(didiBean.getName());
                car.setImageRes(luxuryImageRes);
                car.setSort(100);
                switch (key) {
                    case "sixBusiness":
                        car.setName(context.getString(R.string.car_shangwu));
                        car.setImageRes(businessImageRes);
                        car.setSort(3);
                        break;
                    case "administrativeLevel":
                        car.setName(context.getString(R.string.car_haohua));
                        car.setImageRes(premiumImageRes);
                        car.setSort(4);
                        break;
                    case "ordinaryExpress":
                    case "enjoyTheExpress":
                        car.setName(context.getString(R.string.car_jingji));
                        car.setImageRes(economyImageRes);
                        car.setSort(1);
                        break;
                    case "comfortType":
                        car.setName(context.getString(R.string.car_shushi));
                        car.setImageRes(comfortImageRes);
                        car.setSort(2);
                        break;
                    default:
                }
                if (car.getSort() == 100) {//忽略，不在界面展示的车型
                    continue;
                }
                double[] priceArray = calcPriceParts(carPriceBean, didiBean.getPrice());
                CallCarBean.Price price = new CallCarBean.Price();
                price.setCarPriceBean(carPriceBean);
                price.setPlatform("dd");
                price.setCarId(didiBean.getCode());
                // Only "dd" prices carry a real dynamic_md5; "sz" and "sq" use "0". This value is
                // later copied into the combined entry when a "dd" price is first in the list.
                price.setPriceMd5(didiBean.getDynamic_md5());
                price.setOfferTotalPrice(priceArray[0]);
                if ("enjoyTheExpress".equals(key)) {
                    price.setName("滴滴优享");
                } else if (context.getString(R.string.car_shangwu).equals(car.getName())) {
                    price.setName("滴滴商务6座");
                } else if (context.getString(R.string.car_jingji).equals(car.getName())) {
                    price.setName("滴滴快车");
                } else {
                    price.setName("滴滴专车");
                }
                price.setCarName(car.getName());
                price.setTotalPrice(priceArray[1]);
                // "dd" and "sq" prices have no out-of-city price or float factor in the quote, so
                // they are fixed at 0 and "1".
                price.setOutCityPrice(0);
                price.setDiscountMoney(priceArray[2]);
                price.setFloatFactor("1");
                price.setImageRes(car.getImageRes());
                if ("enjoyTheExpress".equals(key)) {//滴滴优享，要放在普通车型后面，即价格行的最后面
                    price.setSort(4);
                } else {
                    price.setSort(3);
                }

                car.addPrice(price);

                // The price is attached to the new car first. If a car with the same display name
                // already exists, the price goes to that car instead and the new car object is
                // dropped.
                boolean needAdd = true;
                for (CallCarBean.Car car1 : callCarBean.getCarList()) {
                    if (car1.getName().equals(car.getName())) {
                        car1.addPrice(price);
                        needAdd = false;
                        break;
                    }
                }
                if (needAdd) {
                    callCarBean.addCar(car);
                }
            }
        }
        //首汽
        for (CarPriceBean.ShouqiBean shouqiBean : carPriceBean.getShouqi()) {
            // Same empty-id rule as the "sz" loop, using groupId.
            if (TextUtils.isEmpty(shouqiBean.getGroupId())) {//groupid没有值了，理论上是没有货源了
                continue;
            }
            CallCarBean.Car car = new CallCarBean.Car();
            car.setName(shouqiBean.getGroupName());
            car.setImageRes(luxuryImageRes);
            car.setSort(100);
            switch (shouqiBean.getGroupName()) {
                case "商务7座":
                case "商务6座":
                    car.setName(context.getString(R.string.car_shangwu));
                    car.setImageRes(businessImageRes);
                    car.setSort(3);
                    break;
                case "舒适型":
                    car.setName(context.getString(R.string.car_shushi));
                    car.setImageRes(comfortImageRes);
                    car.setSort(2);
                    break;
                case "豪华型":
                    car.setName(context.getString(R.string.car_haohua));
                    car.setImageRes(premiumImageRes);
                    car.setSort(4);
                    break;
                case "畅享型":
                    car.setName(context.getString(R.string.car_jingji));
                    car.setImageRes(economyImageRes);
                    car.setSort(1);
                    break;
                default:
            }
            if (car.getSort() == 100) {//忽略，不在界面展示的车型
                continue;
            }
            // "sq" offers price from getAmount(), while the other two platforms use getPrice().
            double[] priceArray = calcPriceParts(carPriceBean, shouqiBean.getAmount());
            CallCarBean.Price price = new CallCarBean.Price();
            price.setCarPriceBean(carPriceBean);
            price.setPlatform("sq");
            price.setCarId(shouqiBean.getGroupId());
            price.setPriceMd5("0");
            price.setOfferTotalPrice(priceArray[0]);
            if (context.getString(R.string.car_shangwu).equals(car.getName())) {
                price.setName("首汽" + shouqiBean.getGroupName());
            } else {
                price.setName("首汽约车");
            }
            price.setCarName(car.getName());
            price.setTotalPrice(priceArray[1]);
            price.setOutCityPrice(0);
            price.setDiscountMoney(priceArray[2]);
            price.setFloatFactor("1");
            price.setImageRes(car.getImageRes());
            price.setSort(5);//顺序是神州>滴滴>首汽，最小价格最终排在第一个
            car.addPrice(price);

            boolean needAdd = true;
            for (CallCarBean.Car car1 : callCarBean.getCarList()) {
                if (car1.getName().equals(car.getName())) {
                    car1.addPrice(price);
                    needAdd = false;
                    break;
                }
            }
            if (needAdd) {
                callCarBean.addCar(car);
            }
        }

        //对可用车型按车等级从小到大升序排序
        Collections.sort(callCarBean.getCarList(), new Comparator<CallCarBean.Car>() {
            @Override
            public int compare(CallCarBean.Car o1, CallCarBean.Car o2) {
                return o1.getSort() - o2.getSort();
            }
        });

        for (CallCarBean.Car car : callCarBean.getCarList()) {
            List<CallCarBean.Price> priceList = car.getPriceList();
            // Single-offer categories skip the cheapest-offer marking and the combined entry, and
            // are only sorted.
            if (priceList.size() >= 2) {
                //同车型有多个平台时，最小货源价排在第一个
                CallCarBean.Price minPrice = null;
                for (CallCarBean.Price price : priceList) {
                    //找到价格最低的一个货源，设置为最低价
                    if (minPrice == null || price.getOfferTotalPrice() < minPrice.getOfferTotalPrice()) {
                        minPrice = price;
                    }
                }
                if (minPrice != null) {
                    //找到设置成最小价
                    minPrice.setMinPrice(true);
                    minPrice.setSort(0);
                }
                //同时呼叫
                CallCarBean.Price commonPrice = priceList.get(0);
                CallCarBean.Price price = new CallCarBean.Price();
                price.setCarPriceBean(carPriceBean);
                price.setPlatform("all");
                price.setCarId(commonPrice.getCarId());
                price.setPriceMd5(commonPrice.getPriceMd5());
                price.setOfferTotalPrice(commonPrice.getOfferTotalPrice());
                price.setName("同时呼叫");
                price.setCarName(commonPrice.getCarName());
                price.setTotalPrice(commonPrice.getTotalPrice());
                price.setOutCityPrice(commonPrice.getOutCityPrice());
                price.setDiscountMoney(commonPrice.getDiscountMoney());
                price.setFloatFactor(commonPrice.getFloatFactor());
                price.setImageRes(car.getImageRes());
                price.setSort(1);//排在最低价之后
                // childs is a new list holding the platform prices before the combined entry is
                // inserted. It shares the same Price objects, so the cheapest one already has sort
                // 0 and minPrice set.
                List<CallCarBean.Price> childs = new ArrayList<>(priceList);
                price.setChilds(childs);
                priceList.add(0, price);//放在第一个位置
            }
            //对价格按照顺序从小到大升序排列 由小到大 0，1，2，...
            Collections.sort(priceList, new Comparator<CallCarBean.Price>() {
                @Override
                public int compare(CallCarBean.Price o1, CallCarBean.Price o2) {
                    return o1.getSort() - o2.getSort();
                }
            });
        }

        return callCarBean;
    }

    /**
     * 货源综合价格=后台设置综合价格 floatCoefficient*基础价格 basePrice
     * 拿到后台的综合价格后，进行列表展示计算优惠可备注字段（totalPrice,
     * discountMoney,原综合价格：offerTotalPrice,需要支付的价格：priceAfter）
     */
    public static double[] calcPriceParts(CarPriceBean carPriceBean, double basePrice) {
        // A null quote yields three zeros so callers can still index the array.
        if (carPriceBean == null) {
            return new double[]{0, 0, 0};
        }
        //后台设置综合系数
        double priceAfter = basePrice * carPriceBean.getFloatCoefficient();
        //优惠金额
        double discountMoney = 0;
        // Type 1 subtracts a fixed amount: discountPrice 5 turns 60 into 55. Type 2 treats
        // discountPrice as the fraction to pay: 0.8 gives a discount of 60 × 0.2 = 12 and a
        // payable 48. Any other type, or no discount, leaves 0.
        if (carPriceBean.isDiscount() && carPriceBean.getDiscountType() == 1) {//优惠金额
            discountMoney = carPriceBean.getDiscountPrice();
        } else if (carPriceBean.isDiscount() && carPriceBean.getDiscountType() == 2) {//百分比
            discountMoney = priceAfter * (1 - carPriceBean.getDiscountPrice());
        }
        //需要支付的金额
        priceAfter = priceAfter - discountMoney;
        // The payable amount is floored at 0 when a fixed discount exceeds the price. The discount
        // value returned is not reduced to match.
        if (priceAfter < 0) {
            priceAfter = 0;
        }
        // Index 0 is the payable price, index 1 the undiscounted coefficient price, index 2 the
        // discount; buildCallCarBean stores them as offer total, total and discount money.
        return new double[]{priceAfter, basePrice * carPriceBean.getFloatCoefficient(), discountMoney};
    }


    /**
     * 用摩点的逻辑
     * 计算需支付的价格和可用摩点数
     */
    public static double[] calcModouParts(CarPriceBean carPriceBean, double cost, String format) {
        // A null quote returns {0, 0}, meaning nothing to pay and no points used.
        if (carPriceBean == null) {
            return new double[]{0, 0};
        }
        // Uses score when it is positive, otherwise falls back to the modou balance.
        double curScore = carPriceBean.getScore() > 0 ? carPriceBean.getScore() : carPriceBean.getModou();
        double curCost = cost;
        // The default proportion applies unless format is "sq", "dd" or "sz", which pick that
        // platform's own proportion. For example, "all" keeps the default.
        double mark = carPriceBean.getModouProportion();
        if ("sq".equals(format)) {
            mark = carPriceBean.getSqProportion();
        } else if ("dd".equals(format)) {
            mark = carPriceBean.getDdProportion();
        } else if ("sz".equals(format)) {
            mark = carPriceBean.getSzProportion();
        }
        // Points usable are capped by both the proportion of the cost and the balance. Cost 40
        // with proportion 0.5 allows 20: a balance of 30 uses 20 and leaves 20 to pay, while a
        // balance of 10 uses 10 and leaves 30.
        double curCanModou = mark * curCost;
        double curUseModou = curScore > curCanModou ? curCanModou : curScore;
        double curNeedMoney = curCost - curUseModou;
        return new double[]{curNeedMoney, curUseModou};
    }

    /**
     * 保留1位小数点
     */
    public static String formatOneDecimal(double value) {
        // DecimalFormat rounds half-even and follows the default locale. For example, 3 gives
        // "3.0" and 2.25 gives "2.2".
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        return decimalFormat.format(value);
    }

    /**
     * 处理货源获取失败逻辑
     *
     */
    public static boolean handlePriceError(FragmentActivity context, ApiResult<CarPriceBean> apiResult) {
        String message = apiResult.getMessage();
        // Only a TYPE_FALSE result with a non-empty message is handled. The return value tells the
        // caller whether a dialog was shown.
        if (apiResult.getStatus() == ApiResult.Status.TYPE_FALSE && !TextUtils.isEmpty(message)) {
            // The literal digit string inside the message is replaced with the
            // china_customer_service string resource before display.
            if (message.contains("10101111")) {
                message = message.replace("10101111", context.getString(com.telrobex.R.string.china_customer_service));
            }
            new MessageDialog(context)
                    .setContent(message)
                    .setSingleButton()
                    .setConfirmText(context.getString(com.telrobex.R.string.i_known))
                    .show();
            return true;
        }
        return false;
    }


    /**
     * 处理下单接口的错误码
     *
     */
    public static boolean handleOrderError(Context context, ApiResult apiResult) {
        // Codes are checked in a fixed order, and the generic TYPE_FALSE message dialog comes
        // last. A known code always wins over the plain message.
        if ("2080".equals(apiResult.getCode()) || "2081".equals(apiResult.getCode())) {//服务器要求用户跳H5
            // The raw response JSON is reparsed because the needed fields sit under "result".
            // These lookups assume "result" and its fields exist.
            JsonObject jsonObject = new JsonParser().parse(apiResult.getJsonStr()).getAsJsonObject();
            JsonObject resultObject = jsonObject.getAsJsonObject("result");
            String err_desc_h5 = resultObject.get("err_desc_h5").getAsString();
            FragmentLauncher.startFragment(context, CommonWebFragment.class, new IFragmentParams(new RequestParam(err_desc_h5)));
            return true;
        } else if ("2077".equals(apiResult.getCode())) {//返回了弹窗的处理
            JsonObject jsonObject = new JsonParser().parse(apiResult.getJsonStr()).getAsJsonObject();
            JsonObject resultObject = jsonObject.getAsJsonObject("result");
            // Code 2077 returns showPopup's result, so an unknown popupType yields false and
            // leaves handling to the caller.
            return showPopup(context, resultObject.get("popupType").getAsInt(),
                    resultObject.get("popupData").getAsString(),resultObject.get("orderId").getAsString());
        } else if ("2050".equals(apiResult.getCode())) {
            new MessageDialog(context)
                    .setContent(context.getString(R.string.your_balance_is_not_enough))
                    .setConfirmText(context.getString(R.string.goto_recharge))
                    .setCallback(new MessageDialog.ResultCallback<Boolean>() {
                        @Override
                        public void onResult(Boolean result) {
                            if (result) {
                                FragmentLauncher.startFragment(context, RechargeFragment.class, null);
                            }
                        }
                    })
                    .show();
            return true;
        } else if ("2070".equals(apiResult.getCode())) {
            new MessageDialog(context)
                    .setTitleText("您有一个订单正在进行中")
                    .setContent("正在全力为您派单，请稍后")
                    .setConfirmText("查看详情")
                    .setCallback(new MessageDialog.ResultCallback<Boolean>() {
                        @Override
                        public void onResult(Boolean result) {
                            if (result) {
                                try {
                                    // The order JSON is parsed only when the user confirms. Parse
                                    // or mapping failures are caught and printed, so the tap then
                                    // does nothing.
                                    JsonObject jsonObject = new JsonParser().parse(apiResult.getJsonStr()).getAsJsonObject();
                                    JsonObject resultObject = jsonObject.getAsJsonObject("result");
                                    DomesticOrderDetails details = new Gson().fromJson(resultObject, DomesticOrderDetails.class);
                                    FragmentLauncher.startFragment(context, DomesticOrderMapFragment.class, new IFragmentParams(details));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }).show();
            return true;
        } else if (apiResult.getStatus() == ApiResult.Status.TYPE_FALSE && !TextUtils.isEmpty(apiResult.getMessage())) {
            new MessageDialog(context)
                    .setContent(apiResult.getMessage())
                    .setSingleButton()
                    .setConfirmText(context.getString(com.telrobex.R.string.i_known))
                    .show();
            return true;
        }
        return false;
    }

    /**
     * Types 1 and 2 open the order map on confirm and differ only in the confirm label. Type 3
     * shows a debt message and opens recharge. Any other type returns false with no dialog.
     */
    public static boolean showPopup(Context context, int popupType, String popupData,String orderId) {
        switch (popupType) {
            case 1:
            case 2:
                new MessageDialog(context)
                        .setContent(popupData)
                        .setCancelText("取消")
                        .setConfirmText(popupType == 2 ? "查看详情" : "确认")
                        .setCallback(new MessageDialog.ResultCallback<Boolean>() {
                            @Override
                            public void onResult(Boolean result) {
                                if (result) {
                                    openOrderMap(context,orderId);
                                }
                            }
                        })
                        .show();
                return true;
            case 3:
                // popupData is formatted as an amount with a unit suffix. colorPattern then
                // highlights that same text inside the sentence, so both must use the identical
                // moPoint string.
                String moPoint = PriceFormatter.formatAmount((Object) popupData) + "摩点";
                String format = String.format("您的钱包欠费%s，需先结清才能继续呼叫接驾车辆", moPoint);
                SpanBuilder spanBuilder = SpanBuilder.create(format);
                spanBuilder.colorPattern(ContextCompat.getColor(context, com.telrobex.R.color.color_00adef), moPoint);
                new MessageDialog(context)
                        .setContent(spanBuilder.build())
                        .setCancelText("取消")
                        .setConfirmText("确认")
                        .setCallback(new MessageDialog.ResultCallback<Boolean>() {
                            @Override
                            public void onResult(Boolean result) {
                                if (result) {
                                    FragmentLauncher.startFragment(context, RechargeFragment.class, null);
                                }
                            }
                        })
                        .show();
                return true;
        }
        return false;
    }

    /**
     * Reads auth_no, out_order_no and payer_user_id from the freeze response object. Any missing
     * key or malformed JSON is caught and the method returns null.
     */
    public static PrePayResult parseAliPrePay(String json){
        try {
            JsonObject jsonObject = new JsonParser().parse(json).getAsJsonObject();
            JsonObject authObject = jsonObject.getAsJsonObject("alipay_fund_auth_order_app_freeze_response");
            PrePayResult result = new PrePayResult();
            result.setAliAuthNo(authObject.get("auth_no").getAsString());
            result.setPaymentSn(authObject.get("out_order_no").getAsString());
            result.setAliAuthUId(authObject.get("payer_user_id").getAsString());
            return result;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public static void openOrderMap(Context context,String orderId){
        // The request runs on a new thread and results are delivered on the Android main thread,
        // where the fragment launch must happen.
        Observable<ApiResult<DomesticOrderDetails>> observable = RetrofitClient.getInstance()
                .create(TravelApi.class)
                .getOrderById(orderId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        // When the context is an RxFragmentActivity, the subscription is cut when the activity is
        // destroyed, so onSuccess cannot launch a fragment from a dead activity. Other contexts
        // subscribe unbound.
        if (context instanceof RxFragmentActivity) {
            observable = observable.compose(((RxFragmentActivity) context).bindUntilEvent(ActivityEvent.DESTROY));
        }
        observable.subscribe(new ApiSubscriber<DomesticOrderDetails>(context) {
            @Override
            public void onSuccess(ApiResult<DomesticOrderDetails> result) {
                // Only the success path is handled here, and the loaded order details are passed
                // to DomesticOrderMapFragment.
                FragmentLauncher.startFragment(context, DomesticOrderMapFragment.class,
                        new IFragmentParams(result.getResult()));
            }
        });
    }

}
