/*
 * Horizontally scrolling row of CarPriceItemView cards with at most one selected. setPrices
 * rebuilds the cards and selects the requested index. Taps go to setItemSelected, which reports a
 * new selection through onSelectionChanged and a repeat tap on the selected card through
 * onItemClick. Each Price keeps its card in its view field, which lets the selection loop redraw
 * every card.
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
import com.dalnora.laren.user.mode.bean.CallCarBean;
import com.tdft.user.R;

import java.util.ArrayList;
import java.util.List;

public class CarPriceView extends FrameLayout {

    private Context context;
    private HorizontalScrollView scrollView;
    private LinearLayout container;
    private CarPriceListener listener;
    private List<CallCarBean.Price> priceList = new ArrayList<>();
    /**
     * -1 means no selection: getSelectPriceBean then returns null and getSelectPlatform returns
     * "".
     */
    private int selectedIndex = -1;

    public CarPriceView(Context context) {
        super(context);
        initView(context);
    }

    public CarPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CarPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void findViews() {
        scrollView = (HorizontalScrollView) findViewById(R.id.car_price_scroll);
        container = (LinearLayout) findViewById(R.id.car_price_ll);
    }

    /**
     * A tap on the card that is already selected only fires onItemClick, without redrawing. A new
     * position is stored before onSelectionChanged fires, so the listener already sees the new
     * price.
     */
    private void setItemSelected(final int position) {

        if (selectedIndex == position) {
            // 这里触发的是再次点击
            if (listener != null) {
                listener.onItemClick(getSelectPriceBean(), position);
            }
            return;
        }

        selectedIndex = position;
        if (listener != null) {
            listener.onSelectionChanged(getSelectPriceBean(), position);
        }

        // Every card is refilled and its check state set, and the selected card is scrolled toward
        // the middle.
        for (int i = 0; i < priceList.size(); i++) {
            final CallCarBean.Price item = priceList.get(i);
            final CarPriceItemView view = item.view;
            view.setPrice(item);
            if (selectedIndex == i) {
                view.setCheck(true);
                scrollToCenter(view);
            } else {
                view.setCheck(false);
            }
        }
    }

    /**
     * Posted so the positions are read after layout. Example: a card spanning 300 to 500 has its
     * centre at 400. With scrollX 0 and width 600 the visible centre is 300, so the row scrolls by
     * 100.
     */
    private void scrollToCenter(final View view) {
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                // 计算view的中心点
                int viewCenterX = (view.getLeft() + view.getRight()) / 2;
                // 计算scrollView当前的中心点
                int scrollViewCenterX = scrollView.getScrollX() + scrollView.getWidth() / 2;
                // 计算需要滚动的距离
                int scrollDx = viewCenterX - scrollViewCenterX;
                scrollView.smoothScrollBy(scrollDx, 0);
            }
        });
    }

    public List<CallCarBean.Price> getPriceList() {
        return priceList;
    }

    public String getSelectPlatform() {
        CallCarBean.Price item = getSelectPriceBean();
        return item != null ? item.getPlatform() : "";
    }

    public CallCarBean.Price getSelectPriceBean() {
        if (selectedIndex >= 0 && priceList.size() > selectedIndex) {
            return priceList.get(selectedIndex);
        }
        return null;
    }

    public void setListener(CarPriceListener l) {
        this.listener = l;
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.zlr_view_car_price, this, true);
        findViews();
        bindListeners();
        loadData();
    }

    public void setPrices(List<CallCarBean.Price> list, int selectIndex) {
        // Clearing the index first makes the setItemSelected call below count as a new selection,
        // so it fires onSelectionChanged even when the index is the same as before.
        this.selectedIndex = -1;
        priceList.clear();
        priceList.addAll(list);
        container.removeAllViews();

        for (int i = 0; i < priceList.size(); i++) {
            final CallCarBean.Price item = priceList.get(i);
            final CarPriceItemView itemView = new CarPriceItemView(context);
            // Each card is 30% of this view's current width; for example, 1000 px gives 300 px.
            // Cards get 3.5 dp side margins only when there are three or fewer.
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams((int) (getWidth() * 0.3), LinearLayout.LayoutParams.MATCH_PARENT);
            if (priceList.size() <= 3) {
                int px = SizeUtils.dp2px(3.5f);
                p.setMargins(px, 0, px, 0);
            }
            itemView.setLayoutParams(p);
            container.addView(itemView);
            item.view = itemView;
            final int position = i;
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setItemSelected(position);
                }
            });
        }

        // Nothing is selected when the list is empty or selectIndex is past its end, so the index
        // stays -1.
        if (priceList.size() > 0 && selectIndex < priceList.size()) {
            setItemSelected(selectIndex);
        }
    }

    private void bindListeners() {

    }

    private void loadData() {

    }


    /**
     * onItemClick is for a second tap on the selected card. onSelectionChanged is for a newly
     * selected position, including the one set by setPrices.
     */
    public interface CarPriceListener {
        void onItemClick(CallCarBean.Price item, int position);
        void onSelectionChanged(CallCarBean.Price item, int position);
    }
}
