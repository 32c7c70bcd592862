/*
 * A single price card inside the horizontal price list. setPrice stores the Price entry and
 * renders its name and offer total price followed by the 元 unit. setCheck redraws the same price
 * in orange when selected or in the color_333333 resource otherwise, and toggles the container's
 * selected state and the info icon.
 */
package com.dalnora.laren.user.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.common.helper.SpanBuilder;

import com.dalnora.laren.user.mode.bean.HongkongCallCarBean;
import com.telrobex.base.util.PriceFormatter;
import com.tdft.user.R;

/**
 * @description 预估车价条目
 */
public class HongkongCarPriceItemView extends FrameLayout {

    private Context context;
    /** 预估车价实体 */
    private HongkongCallCarBean.Price price;
    /** 容器 */
    private LinearLayout container;
    /** 信息 */
    private ImageView infoIcon;
    /** 车类型 */
    private TextView carTypeView;
    /** 实际价格 */
    private TextView moneyPriceView;

    /**
     * @description View初始化
     */
    private void findViews() {
        container = findViewById(R.id.price_item_ll);
        infoIcon = findViewById(R.id.price_item_info);
        carTypeView = findViewById(R.id.price_item_car_type);
        moneyPriceView = findViewById(R.id.price_item_money_price);
        TextView carSizeView = findViewById(R.id.price_item_size);
    }

    /**
     * @description 设置是否是选择的View
     */
    public void setCheck(boolean isSelected) {
        // Both branches rebuild the price text from the stored Price; only the container
        // selection, info icon visibility and price color differ.
        if (isSelected) {
            container.setSelected(true);
            infoIcon.setVisibility(VISIBLE);
            SpanBuilder priceBuilder = SpanBuilder.create(PriceFormatter.format(Double.valueOf(price.getOfferTotalPrice())));
            priceBuilder.setAbsoluteSize(17);
            priceBuilder.setColor(Color.parseColor("#f06400"));
            priceBuilder.append("元");
            priceBuilder.setAbsoluteSize(10);
            moneyPriceView.setText(priceBuilder.build());
        } else {
            container.setSelected(false);
            infoIcon.setVisibility(GONE);
            SpanBuilder priceBuilder = SpanBuilder.create(PriceFormatter.format(Double.valueOf(price.getOfferTotalPrice())));
            priceBuilder.setAbsoluteSize(17);
            priceBuilder.setColor(ContextCompat.getColor(context, com.telrobex.R.color.color_333333));
            priceBuilder.append("元");
            priceBuilder.setAbsoluteSize(10);
            moneyPriceView.setText(priceBuilder.build());
        }
    }

    public HongkongCarPriceItemView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Attaching to this view makes the inflated layout its child, so findViews can resolve the
        // ids next.
        LayoutInflater.from(context).inflate(R.layout.zlr_view_hongkong_car_price_item, this, true);
        findViews();
        setupListeners();
        setupData();
    }

    /**
     * @description 设置内容数据
     */
    public void setPrice(HongkongCallCarBean.Price price) {
        this.price = price;
        // An empty name leaves the previous car type text in place rather than clearing it.
        if (!TextUtils.isEmpty(price.getName())) {
            carTypeView.setText(price.getName());
        }
        // No color is set here; setCheck, which HongkongCarPriceView calls right after this,
        // supplies the selected or unselected color.
        SpanBuilder priceBuilder = SpanBuilder.create(PriceFormatter.format(Double.valueOf(price.getOfferTotalPrice())));
        priceBuilder.setAbsoluteSize(17);
        priceBuilder.append("元");
        priceBuilder.setAbsoluteSize(10);
        moneyPriceView.setText(priceBuilder.build());
    }

    public HongkongCarPriceItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HongkongCarPriceItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void setupListeners() {
    }

    private void setupData() {
    }
}
