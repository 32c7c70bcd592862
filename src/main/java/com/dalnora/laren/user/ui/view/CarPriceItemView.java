/*
 * One price card in the horizontal price row. setPrice fills the provider name, platform logo,
 * tag, price text and the optional deduction, discount and float rows from a CallCarBean.Price.
 * setCheck switches the card's selected look. The aggregate "all" entry shows a starting price and
 * hides the detail rows. A single-platform entry shows its price after deductions, split by
 * CallCarHelper.calcModouParts. CarPriceView calls setPrice and then setCheck on every card each
 * time the selection changes.
 */
package com.dalnora.laren.user.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.common.helper.CallCarHelper;
import app.common.helper.SpanBuilder;

import com.dalnora.laren.user.mode.bean.CallCarBean;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.mode.bean.CarPriceBean;
import com.tdft.user.R;

import java.text.DecimalFormat;
import java.util.Objects;

public class CarPriceItemView extends FrameLayout {

    private Context context;
    private LinearLayout root;
    private ImageView infoIcon;
    private TextView providerName;
    private TextView providerTip;
    private TextView moneyPrice;
    private TextView priceForType;

    private LinearLayout dikouLayout;
    private TextView dikouName;
    private TextView dikouMoney;

    private LinearLayout discountLayout;
    private TextView discountMoney;

    private LinearLayout floatLayout;
    private TextView floatText;



    public CarPriceItemView(Context context) {
        super(context);
        initView(context);
    }

    public CarPriceItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CarPriceItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.zlr_view_car_price_item, this, true);
        findViews();
        bindListeners();
        loadData();
    }

    private void findViews() {
        root = (LinearLayout) findViewById(R.id.price_item_ll);
        infoIcon = (ImageView) findViewById(R.id.price_item_info);
        providerName = (TextView) findViewById(R.id.price_item_provider);
        providerTip = (TextView) findViewById(R.id.price_item_provider_tip);
        moneyPrice = (TextView) findViewById(R.id.price_item_money_price);
        priceForType = (TextView) findViewById(R.id.price_item_price_for_type);

        dikouLayout = (LinearLayout) findViewById(R.id.price_item_dikou_money_ll);
        dikouName = (TextView) findViewById(R.id.price_item_dikou_name);
        dikouMoney = (TextView) findViewById(R.id.price_item_dikou_money);

        discountLayout = (LinearLayout) findViewById(R.id.price_item_discount_money_ll);
        discountMoney = (TextView) findViewById(R.id.price_item_discount_money);
        floatLayout = (LinearLayout) findViewById(R.id.price_item_float_ll);
        floatText = (TextView) findViewById(R.id.price_item_float);

    }

    private void bindListeners() {

    }

    private void loadData() {

    }

    /**
     * Selected cards show the info icon and an orange price. Unselected cards hide the icon with
     * GONE and use the shared 333333 colour resource.
     */
    public void setCheck(boolean b) {
        if (b) {
            root.setSelected(true);
            infoIcon.setVisibility(View.VISIBLE);
            moneyPrice.setTextColor(Color.parseColor("#f06400"));
        } else {
            root.setSelected(false);
            infoIcon.setVisibility(View.GONE);
            moneyPrice.setTextColor(ContextCompat.getColor(context, com.telrobex.R.color.color_333333));
        }
    }

    public void setPrice(CallCarBean.Price price) {

        providerName.setText(price.getName());

        // 设置平台图标
        Drawable logoIcon = null;
        // Only sz, sq and dd get a logo; the aggregate entry and any other platform get none.
        // Passing null below clears a logo left from an earlier price.
        String platform = price.getPlatform();
        if (Objects.equals("sz", platform)) {
            logoIcon = ContextCompat.getDrawable(context, R.mipmap.logo_sz);
        } else if (Objects.equals("sq", platform)) {
            logoIcon = ContextCompat.getDrawable(context, R.mipmap.logo_sq);
        } else if (Objects.equals("dd", platform)) {
            logoIcon = ContextCompat.getDrawable(context, R.mipmap.logo_dd);
        }
        if (logoIcon != null) {
            // setCompoundDrawables draws a drawable within its own bounds, so bounds must be set,
            // here to the minimum size.
            logoIcon.setBounds(0, 0, logoIcon.getMinimumWidth(), logoIcon.getMinimumHeight());
        }
        providerName.setCompoundDrawables(logoIcon, null, null, null);

        int moneyTextColor = ContextCompat.getColor(context, com.telrobex.R.color.color_333333);

        // The aggregate card shows the minimum offer total with one decimal, between a prefix and
        // a suffix drawn at sizes 10, 16 and 10. The deduction, discount and float rows stay
        // hidden.
        if ("all".equals(price.getPlatform())) {
            providerTip.setText("更快");
            providerTip.setVisibility(View.VISIBLE);
            SpanBuilder spanBuilder = SpanBuilder.create("约");
            spanBuilder.setAbsoluteSize(10);
            spanBuilder.setColor(moneyTextColor);
            spanBuilder.append(CallCarHelper.formatOneDecimal(price.getMinOfferTotalPrice()));
            spanBuilder.setAbsoluteSize(16);
            spanBuilder.append("元起");
            spanBuilder.setAbsoluteSize(10);
            spanBuilder.setColor(moneyTextColor);
            moneyPrice.setText(spanBuilder.build());

            priceForType.setVisibility(View.VISIBLE);

            dikouLayout.setVisibility(View.GONE);
            discountLayout.setVisibility(View.GONE);
            floatLayout.setVisibility(View.GONE);

        } else {

            // The tag only shows on the lowest price. INVISIBLE rather than GONE keeps its space
            // in the layout.
            if (price.isMinPrice()) {
                providerTip.setText("更省");
                providerTip.setVisibility(View.VISIBLE);
            } else {
                providerTip.setVisibility(View.INVISIBLE);
            }

            priceForType.setVisibility(View.GONE);

            CarPriceBean carPriceBean = price.getCarPriceBean();

            // parts[0] is the price still to be paid and parts[1] is the deducted amount. Both
            // come from the offer total and the platform.
            double[] parts = CallCarHelper.calcModouParts(carPriceBean, price.getOfferTotalPrice(), platform);
            double moneyPriceValue = parts[0];
            double dikouMoneyValue = parts[1];

            // The deduction row is shown first and hidden again when neither score nor modou is
            // positive. Score is checked first, so its label wins when both are positive.
            dikouLayout.setVisibility(View.VISIBLE);

            dikouMoney.setText(PriceFormatter.format(dikouMoneyValue));

            if (carPriceBean.getScore() > 0) {
                // 积分
                dikouName.setText("积分已扣");
            } else if (carPriceBean.getModou() > 0) {
                // 优惠点
                dikouName.setText("优惠点已扣");
            } else {
                dikouLayout.setVisibility(View.GONE);
            }


            // The discount row is hidden only for an exact zero. Any other value, negative
            // included, is shown through formatPrice.
            if (price.getDiscountMoney() == 0) {
                discountLayout.setVisibility(View.GONE);
            } else {
                discountLayout.setVisibility(View.VISIBLE);
                discountMoney.setText(formatPrice(price.getDiscountMoney()));
            }

            // The float row is hidden only when the factor is the string "1". Any other value
            // shows the row with the raw text.
            if ("1".equals(price.getFloatFactor())) {
                floatLayout.setVisibility(View.GONE);
            } else {
                floatLayout.setVisibility(View.VISIBLE);
                floatText.setText(price.getFloatFactor());
            }

            // Same layout as the aggregate card but with sizes 11, 17 and 11, showing the amount
            // after deductions.
            SpanBuilder spanBuilder = SpanBuilder.create("约");
            spanBuilder.setAbsoluteSize(11);
            spanBuilder.setColor(moneyTextColor);
            spanBuilder.append(CallCarHelper.formatOneDecimal(moneyPriceValue));
            spanBuilder.setAbsoluteSize(17);
            spanBuilder.append("元");
            spanBuilder.setAbsoluteSize(11);
            spanBuilder.setColor(moneyTextColor);
            moneyPrice.setText(spanBuilder.build());
        }



    }


    /**
     * Formats to eight decimals, then strips trailing zeros and a bare point. Example: 12.5
     * becomes "12.50000000", then "12.5". 3.0 becomes "3.00000000", then "3.", then "3".
     */
    public static String formatPrice(double price) {
        DecimalFormat df = new DecimalFormat("0.00000000");
        String result = df.format(price);
        while(result.contains(".")&&result.endsWith("0")){
            result=result.substring(0,result.length() -1);
        }
        if(result.endsWith(".")){
            result=result.substring(0,result.length() -1);
        }
        return result;
    }



}
