/*
 * A bottom panel for booking a ride: it shows a strip of price options through
 * HongkongCarPriceView and collects the pick-up card type, the person booked for and remarks
 * before handing control to a CallCarListener. Construction runs findViews, then reset to clear
 * prices and contact data, then bindClickListeners. Tapping the help-other and remarks rows starts
 * fragments for result with request codes 1003 and 1004. The stored contact and remark values
 * change only through setHelpOtherInfo and setRemarks. Getters turn the current price selection
 * into platform lists and detail strings through each Price's builderPlatform.
 */
package com.dalnora.laren.user.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.helper.CallCarHelper;
import app.common.helper.SpanBuilder;

import com.dalnora.laren.user.mode.bean.HongkongCallCarBean;
import com.dalnora.laren.user.mode.bean.PlaceAddressBean;
import com.dalnora.laren.user.ui.dialog.HongkongPortDialog;
import com.dalnora.laren.user.ui.dialog.PickUpCardsDialog;
import com.dalnora.laren.user.ui.fragment.home.HelpOtherFragment;
import com.dalnora.laren.user.ui.fragment.home.HomeFragment;
import com.dalnora.laren.user.ui.fragment.home.OrderRemarkFragment;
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

/**
 * 香港打车界面
 *
 */
public class HongkongCallCarView extends FrameLayout {
    /**
     * Cast to Activity when launching fragments for result, so this view has to be created with an
     * Activity context.
     */
    private Context context;
    private TextView noConditionView;
    private LinearLayout getFailureLayout;
    private TextView retryView;
    private HongkongCarPriceView priceView;
    private TextView discountView;
    private FrameLayout pickUpCardsLayout;
    private FrameLayout helpOtherLayout;
    private FrameLayout remarksLayout;
    private TextView callCarView;
    private CallCarListener listener;
    /**
     * Set by setPrice and cleared by reset; getEstimateId reads it.
     */
    private CarPriceBean carPrice;
    /**
     * 接机卡类型
     */
    public String pickUpCards = "";
    /**
     * 代叫人姓名
     */
    public String helpOtherName = "";
    /**
     * 代叫人手机号码前缀
     */
    public String helpOtherCode = "";
    /**
     * 代叫人手机号码
     */
    public String helpOtherPhone = "";
    /**
     * 备注
     */
    public String remarks = "";
    /** 代叫人文本 */
    private TextView helpOtherView;
    /** 备注文本 */
    private TextView remarksView;
    /**
     * Height recorded by hideView's posted runnable, equal to the downward translation applied
     * when hiding.
     */
    public int hiddenHeight;

    public HongkongCallCarView(Context context) {
        super(context);
        initView(context);
    }

    private void bindClickListeners() {
        // priceView
        priceView.setListener(new HongkongCarPriceView.PriceSelectListener() {
            @Override
            public void onSelectionChanged(HongkongCallCarBean.Price price, int position) {
                updateCallCarState();
            }

            @Override
            public void onSameItemClicked(HongkongCallCarBean.Price price, int position) {
                // A repeated tap on the same price calls ClickUtils.reset() instead of touching
                // the call button state.
                ClickUtils.reset();
            }
        });
        // pickUpCardsLayout
        pickUpCardsLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current type is passed to the dialog; its callback only overwrites the
                // pickUpCards field.
                new PickUpCardsDialog(context, pickUpCards, new PickUpCardsDialog.TextCallback() {
                    @Override
                    public void setText(String pickUpCard) {
                        pickUpCards = pickUpCard;
                    }
                }).show();
            }
        });
        // helpOtherLayout
        helpOtherLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current contact to HelpOtherFragment under the keys from, name, code
                // and phone, with HomeFragment's simple name as the from value.
                Map<String, String> maps = new HashMap<>();
                maps.put("from", HomeFragment.class.getSimpleName());
                maps.put("name", helpOtherName);
                maps.put("code", helpOtherCode);
                maps.put("phone", helpOtherPhone);
                FragmentLauncher.startFragmentForResult((Activity) context, HelpOtherFragment.class, new IFragmentParams(maps), 1003);
            }
        });
        // remarksLayout
        remarksLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current remarks are passed as the fragment's parameter under request code
                // 1004.
                FragmentLauncher.startFragmentForResult((Activity) context, OrderRemarkFragment.class, new IFragmentParams(remarks), 1004);
            }
        });
        // retryView
        retryView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Retry only notifies the listener; the failure layout stays until setPrice or
                    // reset changes it.
                    listener.onRetry();
                }
            }
        });
        // callCarView
        callCarView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The port dialog is shown on every tap; onCallCar is called only when a platform
                // is selected and a listener is set.
                HongkongPortDialog dialog = new HongkongPortDialog(context, "", new HongkongPortDialog.HongkongPortListener() {
                });
                dialog.show();
                if (!TextUtils.isEmpty(priceView.getSelectPlatform())) {
                    if (listener != null) {
                        listener.onCallCar();
                    }
                }
            }
        });
    }

    /**
     * @description ID初始化
     */
    private void findViews() {
        noConditionView = findViewById(R.id.car_price_no_condition);
        getFailureLayout = findViewById(R.id.car_price_get_failure_ll);
        retryView = findViewById(R.id.car_price_get_retry);
        priceView = findViewById(R.id.call_car_price_ll);
        discountView = findViewById(R.id.car_price_discount);
        pickUpCardsLayout = findViewById(R.id.car_price_pick_up_cards_ll);
        TextView pickUpCardsView = findViewById(R.id.car_price_pick_up_cards);
        findViewById(R.id.car_price_pick_up_cards_line);
        helpOtherLayout = findViewById(R.id.car_price_help_other_ll);
        helpOtherView = findViewById(R.id.car_price_help_other);
        remarksLayout = findViewById(R.id.car_price_remarks_ll);
        remarksView = findViewById(R.id.car_price_remarks);
        callCarView = findViewById(R.id.car_price_call_car);
    }

    /**
     * @description 根据是否选择了服务商设置叫车按钮状态
     */
    private void updateCallCarState() {
        String selectPlatform = priceView.getSelectPlatform();
        // Set to selected when the selected price has a non-empty platform, and to unselected when
        // nothing is selected.
        callCarView.setSelected(!TextUtils.isEmpty(selectPlatform));
    }

    /**
     * @description 显示条件未满足提示
     */
    private void showPriceView() {
        noConditionView.setVisibility(VISIBLE);
        getFailureLayout.setVisibility(GONE);
    }

    /**
     * @description 显示获取预估价失败
     */
    private void showGetFailure() {
        noConditionView.setVisibility(GONE);
        getFailureLayout.setVisibility(VISIBLE);
    }

    /**
     * @description 隐藏状态View
     */
    private void hideStatusViews() {
        noConditionView.setVisibility(GONE);
        getFailureLayout.setVisibility(GONE);
    }

    public String getEstimateId() {
        // Falls back to an empty string when no price is stored or the estimate id is null.
        if (carPrice != null && carPrice.getShenzhou().getEstimateId() != null) {
            return carPrice.getShenzhou().getEstimateId();
        }
        return "";
    }

    /**
     * @description 获取已选择的服务商明细
     */
    public String getSelectPlatformDetail() {
        StringBuilder detailBuilder = new StringBuilder();
        String platform = priceView.getSelectPlatform();
        // "all" marks a combined option: its children are described one by one, and "dd" entries
        // are skipped while CallCarHelper reports the passenger as banned.
        if ("all".equals(platform)) {
            HongkongCallCarBean.Price price = getSelectPriceBean();
            List<HongkongCallCarBean.Price> childs = price.getChilds();
            for (HongkongCallCarBean.Price child : childs) {
                boolean isNextFor = "dd".equals(child.getPlatform()) && CallCarHelper.isPassengerBanned();
                if (isNextFor) {
                    continue;
                }
                child.builderPlatform(detailBuilder);
            }
        } else {
            // Expects a selected price: this branch uses the bean returned by getSelectPriceBean
            // directly.
            HongkongCallCarBean.Price price = getSelectPriceBean();
            price.builderPlatform(detailBuilder);
        }
        return detailBuilder.toString();
    }

    /**
     * @description 获取选择的价格
     */
    public HongkongCallCarBean.Price getSelectPriceBean() {
        return priceView.getSelectPriceBean();
    }

    /**
     * @description 获取未选择的价格明细
     */
    public String getUnSelectPlatformDetail() {
        String platform = priceView.getSelectPlatform();
        // With the combined option selected, nothing counts as unselected, so the result is empty.
        if ("all".equals(platform)) {
            return "";
        }
        StringBuilder detailBuilder = new StringBuilder();
        List<HongkongCallCarBean.Price> priceList = priceView.getPriceList();
        for (HongkongCallCarBean.Price price : priceList) {
            // Skips the combined entry and the selected one, so the string covers the other single
            // platforms in list order.
            boolean isNextFor = "all".equals(price.getPlatform()) || price.equals(priceView.getSelectPriceBean());
            if (isNextFor) {
                continue;
            }
            price.builderPlatform(detailBuilder);
        }
        return detailBuilder.toString();
    }

    public void setListener(CallCarListener listener) {
        this.listener = listener;
    }

    public void setOrderType(int orderType) {
        updateCallCarState();
    }

    public void setPrice(CarPriceBean carPrice) {
        this.carPrice = carPrice;

        HongkongCallCarBean priceBean = new HongkongCallCarBean();
        // Three default Price entries are shown and the first is preselected. This triggers
        // onSelectionChanged and refreshes the call button.
        priceBean.addPrice(new HongkongCallCarBean.Price());
        priceBean.addPrice(new HongkongCallCarBean.Price());
        priceBean.addPrice(new HongkongCallCarBean.Price());
        if (priceBean.getPriceList().size() > 0) {
            hideStatusViews();
            priceView.setPrices(priceBean.getPriceList(), 0);
        } else  {
            showGetFailure();
        }
        // The two amounts in the discount text are colored orange by matching the substrings "100"
        // and "50".
        SpanBuilder discountBuilder = SpanBuilder.create("优惠券已抵100元    现金抵扣卡已抵50元");
        discountBuilder.colorPattern(Color.parseColor("#f06400"), "100");
        discountBuilder.colorPattern(Color.parseColor("#f06400"), "50");
        discountView.setText(discountBuilder.build());
        updateCallCarState();
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
        // Stores and shows the text as given, so later taps on the remarks row pass this value to
        // OrderRemarkFragment.
        remarksView.setText(this.remarks);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflating into this view first lets findViews resolve ids, and reset then needs
        // priceView. Listeners are bound last, so reset's empty setPrices runs with no selection
        // listener set yet.
        LayoutInflater.from(context).inflate(R.layout.zlr_view_hongkong_call_car, this, true);
        findViews();
        initialize();
        bindClickListeners();
    }

    private void initialize() {
        reset();
    }

    public void reset() {
        this.carPrice = null;
        setHelpOtherInfo("", "", "");
        // An empty list with select 0 clears the cards and leaves no selection.
        priceView.setPrices(Collections.<HongkongCallCarBean.Price>emptyList(), 0);
        showPriceView();
    }

    /**
     * @description 隐藏View
     */
    public void hideView() {
        // INVISIBLE keeps the view in layout so the posted runnable can still read its full
        // height. The view is then moved down by that height and set GONE.
        this.setVisibility(INVISIBLE);
        post(new Runnable() {
            @Override
            public void run() {
                hiddenHeight = getHeight();
                setTranslationY(hiddenHeight);
                setVisibility(GONE);
            }
        });
    }

    public HongkongCallCarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HongkongCallCarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setHelpOtherInfo(String name, String code, String phone) {
        this.helpOtherName = name;
        this.helpOtherCode = code;
        this.helpOtherPhone = phone;
        // Only the phone decides what is shown: code 852 and phone 12345678 give "852 12345678",
        // and an empty phone clears the text even if a name is set.
        if (!TextUtils.isEmpty(phone)) {
            helpOtherView.setText(code + " " + phone);
        } else {
            helpOtherView.setText("");
        }
    }

    public void setServiceId(String serviceId) {
    }

    public void setStartPlace(PlaceAddressBean startPlace) {
    }

    /**
     * Implemented by the host: onRetry follows a tap on the retry link, and onCallCar follows a
     * tap on the call button with a platform selected.
     */
    public interface CallCarListener {
        void onRetry();

        void onCallCar();
    }

    public List<String> getSelectedPlatforms(){
        String platform = priceView.getSelectPlatform();
        // An empty platform means no selection and yields an immutable empty list.
        if (!TextUtils.isEmpty(platform)) {
            List<String> platforms = new ArrayList<>();
            if ("all".equals(platform)) {
                HongkongCallCarBean.Price price = getSelectPriceBean();
                List<HongkongCallCarBean.Price> childs = price.getChilds();
                for (HongkongCallCarBean.Price child : childs) {
                    // Children's platforms are de-duplicated, keeping first-seen order; a single
                    // option yields a one-element list.
                    if (!platforms.contains(child.getPlatform())) {
                        platforms.add(child.getPlatform());
                    }
                }
            } else {
                platforms.add(platform);
            }
            return platforms;
        }
        return Collections.emptyList();
    }
}
