/*
 * A horizontal strip of price cards with single selection. setPrices builds one
 * HongkongCarPriceItemView per Price, stores each card in the Price's view field and preselects an
 * index. A tap calls setItemSelected, which notifies the PriceSelectListener and redraws every
 * card's checked state from priceList. The getters expose the selected Price and its platform to
 * HongkongCallCarView.
 */
package com.dalnora.laren.user.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.dalnora.laren.user.mode.bean.HongkongCallCarBean;
import com.tdft.user.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 车价View
 */
public class HongkongCarPriceView extends FrameLayout {


    public interface PriceSelectListener {

        void onSelectionChanged(HongkongCallCarBean.Price price, int position);

        void onSameItemClicked(HongkongCallCarBean.Price price, int position);
    }

    private Context context;
    private HorizontalScrollView scrollView;
    private LinearLayout itemContainer;
    private PriceSelectListener listener;
    private List<HongkongCallCarBean.Price> priceList = new ArrayList<>();
    /**
     * -1 means no selection; getSelectPriceBean then returns null and getSelectPlatform returns an
     * empty string.
     */
    private int selectedIndex = -1;

    /**
     * @description View初始化
     */
    private void findViews() {
        scrollView = findViewById(R.id.car_price_scroll);
        itemContainer = findViewById(R.id.car_price_ll);
    }

    /**
     * @description 选中指定位置的条目
     */
    private void setItemSelected(int position) {
        // A tap on the current item only reports onSameItemClicked and redraws nothing.
        if (selectedIndex == position) {
            if (listener != null) {
                listener.onSameItemClicked(getSelectPriceBean(), position);
            }
        } else {
            selectedIndex = position;
            if (listener != null) {
                // The listener runs after selectedIndex changes but before the cards are redrawn,
                // so the getters already return the new selection.
                listener.onSelectionChanged(getSelectPriceBean(), position);
            }
            for (int index = 0; index < priceList.size(); index++) {
                HongkongCallCarBean.Price price = priceList.get(index);
                // Relies on setPrices having stored a card in every Price's view field.
                HongkongCarPriceItemView itemView = price.view;
                itemView.setPrice(price);
                if (selectedIndex == index) {
                    itemView.setCheck(true);
                    scrollToView(itemView);
                } else {
                    itemView.setCheck(false);
                }
            }
        }
    }

    /**
     * Returns the internal list itself, which setPrices clears and refills in place.
     */
    public List<HongkongCallCarBean.Price> getPriceList() {
        return priceList;
    }

    /**
     * @description 获取选择的服务商
     */
    public String getSelectPlatform() {
        HongkongCallCarBean.Price price = getSelectPriceBean();
        if (price != null) {
            return price.getPlatform();
        }
        return "";
    }

    /**
     * @description 获取选择的价格
     */
    public HongkongCallCarBean.Price getSelectPriceBean() {
        if (selectedIndex >= 0 && priceList.size() > selectedIndex) {
            return priceList.get(selectedIndex);
        }
        return null;
    }

    public void setListener(PriceSelectListener listener) {
        this.listener = listener;
    }

    public HongkongCarPriceView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.zlr_view_hongkong_car_price, this, true);
        findViews();
        setupViews();
        setupListeners();
    }

    public HongkongCarPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void scrollToView(final View view) {
        // Posting defers the measurement until after layout, so getLeft, getRight and the scroll
        // view's width are current.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                int itemViewCenter = (view.getLeft() + view.getRight()) / 2;
                int horizontalScrollViewCenter = scrollView.getScrollX() + scrollView.getWidth() / 2;
                // Scrolls by the gap between the two centers. Example: a card from 600 to 900 has
                // center 750, and the scroll view at scrollX 0 with width 1000 has center 500, so
                // it scrolls 250 to the right.
                scrollView.smoothScrollBy(itemViewCenter - horizontalScrollViewCenter, 0);
            }
        });
    }

    public HongkongCarPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * @description 设置车价数据
     */
    public void setPrices(List<HongkongCallCarBean.Price> priceList, int select) {
        // Clearing the index first makes the preselection below count as a change, so
        // onSelectionChanged fires even if select equals the old index.
        this.selectedIndex = -1;
        this.priceList.clear();
        // Entries are copied into the internal list, so later changes to the caller's list are not
        // seen here.
        this.priceList.addAll(priceList);
        itemContainer.removeAllViews();
        for (int index = 0; index < this.priceList.size(); index++) {
            final HongkongCallCarBean.Price price = this.priceList.get(index);
            final HongkongCarPriceItemView itemView = new HongkongCarPriceItemView(context);
            double width = getWidth();
            // Each card is 30% of this view's current width; for example, 1000 px gives 300 px.
            // Before this view is laid out, getWidth() returns 0.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (width * 0.3), LinearLayout.LayoutParams.MATCH_PARENT);
            // Side margins of SizeUtils.dp2px(3.5f) are added only when there are three or fewer items.
            if (this.priceList.size() <= 3) {
                int margin = SizeUtils.dp2px(3.5f);
                layoutParams.setMargins(margin, 0, margin, 0);
            }
            itemView.setLayoutParams(layoutParams);
            itemContainer.addView(itemView);
            price.view = itemView;
            final int position = index;
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setItemSelected(position);
                }
            });
        }
        // An empty list leaves selectedIndex at -1, which is how reset() in HongkongCallCarView
        // clears the selection.
        if (this.priceList.size() > 0 && select < this.priceList.size()) {
            setItemSelected(select);
        }
    }

    private void setupViews() {
    }

    private void setupListeners() {
    }
}
