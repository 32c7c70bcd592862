/*
 * Bottom panel for ordering a ride. setPrice turns a CarPriceBean into car types through
 * CallCarHelper and shows them in a CarTypeView. Picking a car reloads CarPriceView with that
 * car's prices, and picking a price comes back through onSelectionChanged. That callback refreshes
 * the call button label, stores the chosen index on the car and recomputes the pay dialog's
 * amounts. Construction registers the view with the WalletBalanceManager singleton, so the host
 * must call unregisterListener when it is done with the view. Retry and call taps are passed on to
 * the CallCarListener that the host sets.
 */
package com.dalnora.laren.user.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.common.helper.CallCarHelper;
import app.common.helper.LocalStorage;
import app.location.WalletBalanceManager;

import com.dalnora.laren.user.mode.bean.CallCarBean;
import com.dalnora.laren.user.mode.bean.PlaceAddressBean;
import com.dalnora.laren.user.ui.dialog.PrePayDialog;
import com.dalnora.laren.user.ui.dialog.ReckonPriceDialog;
import com.dalnora.laren.user.ui.fragment.home.HelpOtherFragment;
import com.telrobex.base.util.ClickUtils;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.mode.bean.CarPriceBean;
import com.tdft.user.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class CallCarView extends FrameLayout implements WalletBalanceManager.BalanceListener {

    /**
     * Filled by hideAnimated once layout has run, and used there as the downward translation that
     * moves the panel out of sight.
     */
    public int viewHeight;

    private Context context;
    private CallCarListener listener;
    /**
     * Chooses the call button label in updateCallButton: 1 gives the immediate-call string and 2,
     * 3 or 4 give the appointment string. Any other value leaves the label text unchanged.
     */
    private int orderType = 1;
    /**
     * Starts at 2 and is not reassigned anywhere in this class; getFirstPayMD only returns it.
     */
    private int firstPayMode = 2;
    private CarPriceBean carPrice;
    private String serviceId;
    private PlaceAddressBean startPlace;

    /**
     * Kept in step by setHelpInfo and sent as fragment parameters by openHelpOther.
     */
    public String helpName = "";
    public String helpCode = "";
    public String helpPhone = "";

    private CarTypeView carTypeView;
    private TextView noConditionView;
    private LinearLayout failureLayout;
    private TextView retryView;

    private CarPriceView carPriceView;
    private TextView helpOtherView;
    private TextView payModeView;
    private PrePayDialog payDialog;
    private TextView callCarView;


    public CallCarView(Context context) {
        super(context);
        initView(context);
    }

    public CallCarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CallCarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * These three methods switch between the placeholders: no-condition text only, failure layout
     * with retry only, or neither so the price content shows.
     */
    private void showNoCondition() {
        noConditionView.setVisibility(View.VISIBLE);
        failureLayout.setVisibility(View.GONE);
    }

    private void showFailure() {
        noConditionView.setVisibility(View.GONE);
        failureLayout.setVisibility(View.VISIBLE);
    }

    private void showContent() {
        noConditionView.setVisibility(View.GONE);
        failureLayout.setVisibility(View.GONE);
    }

    /**
     * Returns an empty string when no price has been loaded (reset sets carPrice to null) or when
     * the estimate id is null.
     */
    public String getEstimateId() {
        if (carPrice != null && carPrice.getShenzhou().getEstimateId() != null) {
            return carPrice.getShenzhou().getEstimateId();
        } else {
            return "";
        }
    }


    public int getFirstPayMD(){
        return  firstPayMode;
    }

    /**
     * Reads the dialog's selected mode, which reset seeds from LocalStorage.
     */
    public String getPayMode() {
        return payDialog.selectedMode;
    }

    /**
     * 获取选择的车型
     */
    public CallCarBean.Car getSelectCarBean() {
        return carTypeView.getSelectCarBean();
    }

    /**
     * Expects a selected price. For the aggregate "all" entry it appends the detail of each child,
     * skipping "dd" children while CallCarHelper reports the passenger as banned. Otherwise it
     * appends only the selected price's detail.
     */
    public String getSelectPlatformDetail() {

        StringBuilder sb = new StringBuilder();
        if ("all".equals(carPriceView.getSelectPlatform())) {
            List<CallCarBean.Price> childs = getSelectPriceBean().getChilds();
            for (CallCarBean.Price price : childs) {
                if (Objects.equals(price.getPlatform(), "dd") && CallCarHelper.isPassengerBanned()) {
                    continue;
                }
                price.builderPlatform(sb);
            }
        } else {
            getSelectPriceBean().builderPlatform(sb);
        }

        return sb.toString();

    }

    /**
     * 获取选择的价格项目
     */
    public CallCarBean.Price getSelectPriceBean() {
        return carPriceView.getSelectPriceBean();
    }

    /**
     * Lists the details of the platforms the user did not pick. It is empty when the aggregate
     * entry is selected. Example: with prices [all, sz, sq, dd] and sq selected, the "all" entry
     * and sq are skipped, leaving the sz and dd details.
     */
    public String getUnSelectPlatformDetail() {
        String result = "";

        if (Objects.equals("all", carPriceView.getSelectPlatform())) {
            return result;
        }

        StringBuilder sb = new StringBuilder();
        List<CallCarBean.Price> priceList = carPriceView.getPriceList();
        for (CallCarBean.Price item : priceList) {
            if (Objects.equals("all", item.getPlatform())) {
                continue;
            }
            if (item.equals(carPriceView.getSelectPriceBean())) {
                continue;
            }
            item.builderPlatform(sb);
        }
        result = sb.toString();
        return result;
    }

    public void setListener(CallCarListener l) {
        this.listener = l;
    }

    /**
     * Refreshes the label at once, because the text depends on orderType.
     */
    public void setOrderType(int orderType) {
        this.orderType = orderType;
        updateCallButton();
    }

    /**
     * An empty car list shows the failure layout with its retry button. A non-empty list hides
     * both placeholders. The label is refreshed afterwards so it matches whatever selection the
     * new list produced.
     */
    public void setPrice(CarPriceBean carPrice) {
        this.carPrice = carPrice;
        CallCarBean callCarBean = CallCarHelper.buildCallCarBean(context, carPrice);
        List<CallCarBean.Car> list = callCarBean.getCarList();
        carTypeView.setCarList(list);
        if (list.size() > 0) {
            showContent();
        }else {
            showFailure();
        }
        updateCallButton();
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setStartPlace(PlaceAddressBean startPlace) {
        this.startPlace = startPlace;
    }


    /**
     * Order matters: the views must be found before initPayDialog, because its updatePayMode and
     * reset use carPriceView, carTypeView and helpOtherView. Listeners are attached last.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.zlr_view_call_car, this, true);
        findViews();
        initPayDialog();
        initListeners();
    }

    private void initPayDialog() {
        // On a mode change, shows the title and tints the right-hand compound drawable (index 2 of
        // left, top, right, bottom). The tint is transparent when the title is empty. mutate keeps
        // the tint from reaching other users of the same drawable.
        payDialog = new PrePayDialog(context, new PrePayDialog.PayModeListener() {
            @Override
            public void onPayModeChanged(String title, String code) {
                payModeView.setText(title);
                Drawable drawable = payModeView.getCompoundDrawables()[2];
                if (drawable != null) {
                    int color = TextUtils.isEmpty(title) ? Color.TRANSPARENT : ContextCompat.getColor(context, com.telrobex.R.color.color_00adef);
                    drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                }
            }
        });
        updatePayMode();
        // Each constructed panel registers here, so unregisterListener must be called to stop
        // balance callbacks.
        WalletBalanceManager.getInstance().addListener(this);
        // Leaves a new panel in the no-condition state, with the stored prepay mode selected.
        reset();
    }

    private void initListeners() {
        carTypeView.setListener(new CarTypeView.CarTypeListener() {
            @Override
            public void onCarChanged(CallCarBean.Car car, int position) {
                // Restores the price position last chosen for this car; onSelectionChanged saves
                // that position. This call in turn fires onSelectionChanged for the restored card.
                carPriceView.setPrices(car.getPriceList(), car.getCurPosition());
            }
        });

        carPriceView.setListener(new CarPriceView.CarPriceListener() {
            @Override
            public void onItemClick(CallCarBean.Price item, int position) {
                // Taps that come too soon after the previous one are ignored, so the estimate
                // dialog does not open twice.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                String platform = carPriceView.getSelectPlatform();
                // Reached only when the already-selected card is tapped again. The aggregate entry
                // lists every child price, and sz, sq or dd show that platform's car group for the
                // selected car id. Any other platform opens the dialog without either call.
                ReckonPriceDialog dialog = new ReckonPriceDialog(context, carPrice, orderType, serviceId, startPlace);
                if (Objects.equals("all", platform)) {
                    dialog.showAllCarPrices(getSelectPriceBean().getChilds());
                } else if (Objects.equals("sz", platform)) {
                    // 神州
                    dialog.showCarGroup("sz", getSelectPriceBean().getCarId());
                } else if (Objects.equals("sq", platform)) {
                    // 首汽
                    dialog.showCarGroup("sq", getSelectPriceBean().getCarId());
                } else if (Objects.equals("dd", platform)) {
                    // 滴滴
                    dialog.showCarGroup("dd", getSelectPriceBean().getCarId());
                }
                dialog.show();
            }

            @Override
            public void onSelectionChanged(CallCarBean.Price item, int position) {
                // Updates the label first, then records the index on the current car so switching
                // back restores it, then recomputes the pay amounts for the new price.
                updateCallButton();
                getSelectCarBean().setCurPosition(position);
                updatePayMode();
            }
        });


        helpOtherView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openHelpOther();
            }
        });

        payModeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payDialog.show();
            }
        });

        retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRetry();
                }
            }
        });

        callCarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until a price is selected, because getSelectPlatform returns an
                // empty string when there is no selection.
                if (TextUtils.isEmpty(carPriceView.getSelectPlatform())) return;
                if (listener != null) {
                    listener.onCallCar();
                }
            }
        });
    }


    private void findViews() {
        carTypeView = (CarTypeView) findViewById(R.id.car_price_car_type_ll);
        noConditionView = (TextView) findViewById(R.id.car_price_no_condition);
        failureLayout = (LinearLayout) findViewById(R.id.car_price_get_failure_ll);
        retryView = (TextView) findViewById(R.id.car_price_get_retry);
        carPriceView = (CarPriceView) findViewById(R.id.call_car_price_ll);

        helpOtherView = (TextView) findViewById(R.id.car_price_help_other);
        payModeView = (TextView) findViewById(R.id.car_price_pay_mode);
        callCarView = (TextView) findViewById(R.id.car_price_call_car);

    }


    /**
     * Builds a platform suffix for the call button and marks the button selected only for a known
     * platform. With no selection the suffix stays empty and the button is unselected. For "all",
     * each child adds its label followed by "+", and the dd label is added only once. The last "+"
     * is then replaced by ")". Example: children [sz, dd, dd] give "  (" + sz label + "+" + dd
     * label + "+", which ends as "  (" + sz label + "+" + dd label + ")".
     */
    private void updateCallButton() {
        String platform = carPriceView.getSelectPlatform();
        String platformTip = "";
        if (Objects.equals("all", platform)) {
            StringBuilder sb = new StringBuilder();
            sb.append("  (");
            List<CallCarBean.Price> childs = getSelectPriceBean().getChilds();
            for (CallCarBean.Price price : childs) {
                switch (price.getPlatform()) {
                    case "sz":
                        sb.append("神州+");
                        break;
                    case "sq":
                        sb.append("首汽+");
                        break;
                    case "dd":
                        if (!sb.toString().contains("滴滴")) {
                            sb.append("滴滴+");
                        }
                        break;
                }

            }

            sb.deleteCharAt(sb.length() - 1);
            sb.append(")");
            platformTip = sb.toString();
            callCarView.setSelected(true);
        } else if (Objects.equals("sz", platform)) {
            platformTip = "  (神州)";
            callCarView.setSelected(true);
        } else if (Objects.equals("sq", platform)) {
            platformTip = "  (首汽)";
            callCarView.setSelected(true);
        } else if (Objects.equals("dd", platform)) {
            platformTip = "  (滴滴)";
            callCarView.setSelected(true);
        } else {
            callCarView.setSelected(false);
        }

        // Passes platformTip into the format string, so the suffix appears inside the label.
        if (orderType == 1) {
            callCarView.setText(context.getString(R.string.call_car_now, platformTip));
        } else if (orderType == 2 || orderType == 3 || orderType == 4) {
            callCarView.setText(context.getString(R.string.call_car_appointment, platformTip));
        }
    }

    /**
     * Gives platform codes in first-seen order with duplicates removed. Example: aggregate
     * children [sz, dd, dd] give [sz, dd]. With no selection the result is an immutable empty
     * list.
     */
    public List<String> getPlatformList() {

        String platform = carPriceView.getSelectPlatform();

        if (TextUtils.isEmpty(platform)) {
            return Collections.emptyList();
        }

        List<String> data = new ArrayList<>();
        if ("all".equals(platform)) {
            List<CallCarBean.Price> childs = getSelectPriceBean().getChilds();
            for (CallCarBean.Price price : childs) {
                String item = price.getPlatform();
                if (!data.contains(item)) {
                    data.add(item);
                }
            }
        } else {
            data.add(platform);
        }
        return data;
    }

    /**
     * 重置到初始状态
     */
    public void reset() {
        // Clears the price, so getEstimateId returns "" until setPrice runs again.
        carPrice = null;
        setHelpInfo("", "", "");
        payDialog.selectMode(LocalStorage.getPrePayMode());
        carTypeView.setCarList(Collections.emptyList());
        // An empty list leaves CarPriceView with no selection, so the platform reads as empty and
        // calls are blocked.
        carPriceView.setPrices(Collections.emptyList(), 0);
        showNoCondition();
    }

    public void hideAnimated() {
        // INVISIBLE keeps the panel in layout, so its height can be read in the posted runnable.
        // That runnable then slides the panel down by that height and removes it with GONE.
        setVisibility(View.INVISIBLE);
        this.post(new Runnable() {
            @Override
            public void run() {
                viewHeight = getHeight();//获取高度
                setTranslationY(viewHeight);//设置沉底
                setVisibility(View.GONE);
            }
        });
    }

    /**
     * Casts the context to Activity, so the panel must be inflated with an Activity context. The
     * current help fields are passed as name, code and phone, with request code 1003.
     */
    public void openHelpOther() {
        Map<String, Object> params = new HashMap<>();
        params.put("name", helpName);
        params.put("code", helpCode);
        params.put("phone", helpPhone);
        FragmentLauncher.startFragmentForResult((Activity) context, HelpOtherFragment.class, new IFragmentParams(params), 1003);
    }

    public void unregisterListener() {
        WalletBalanceManager.getInstance().removeListener(this);
    }

    @Override
    public void onBalanceChanged(double balance) {
        // A wallet balance change only needs the pay dialog amounts recomputed.
        updatePayMode();
    }

    /**
     * Uses the selected price's max total, or 0 when nothing is selected.
     * CallCarHelper.calcModouParts splits that amount, and its first part, the amount left after
     * deductions in the card display, is handed to the dialog with the wallet balance.
     */
    public void updatePayMode() {
        CallCarBean.Price item = getSelectPriceBean();
        double price = item != null ? item.getMaxTotalPrice() : 0.00;
        double amount = WalletBalanceManager.getInstance().getBalance();
        double[] parts = CallCarHelper.calcModouParts(carPrice, price, carPriceView.getSelectPlatform());
        payDialog.setBalance(amount, parts[0]);
    }

    /**
     * The label shows code + " " + phone only when a phone is set. Without a phone it is cleared,
     * even if a name or code is present.
     */
    public void setHelpInfo(String helpName, String helpCode, String helpPhone) {
        this.helpName = helpName;
        this.helpCode = helpCode;
        this.helpPhone = helpPhone;

        if (!TextUtils.isEmpty(helpPhone)) {
            String helpPersonInfo = helpCode + " " + helpPhone;
            helpOtherView.setText(helpPersonInfo);
        }else {
            helpOtherView.setText("");
        }
    }


    /**
     * Implemented by the host: onRetry comes from the failure layout's retry button, and onCallCar
     * comes from the call button once a price is selected.
     */
    public interface CallCarListener {
        void onRetry();

        void onCallCar();
    }
}
