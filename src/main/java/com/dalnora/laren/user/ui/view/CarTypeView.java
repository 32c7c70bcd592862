/*
 * Lays out one vertical cell per car, each an icon over a name, sharing the row width by weight 1.
 * setCarList rebuilds every cell from the new list and resets the selection, and setItemSelected
 * recolours all cells and notifies the listener; getSelectCarBean reads the selection back. Cells
 * are added in carList order, so a child index is also a car index, which setItemSelected depends
 * on.
 */
package com.dalnora.laren.user.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.dalnora.laren.user.mode.bean.CallCarBean;
import com.tdft.user.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of car types (icon and name, equal widths). A new list selects its first car and reports
 * it; tapping another car selects it and reports it. selectedIndex is -1 while the list is empty.
 */
public class CarTypeView extends LinearLayout {

    private Context context;
    private CarTypeListener listener;
    /**
     * The view's own list: setCarList clears and refills it, so the caller's list object is not
     * kept.
     */
    private List<CallCarBean.Car> carList = new ArrayList<>();
    private int selectedIndex = -1;

    public CarTypeView(Context context) {
        super(context);
        initView(context);
    }

    public CarTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CarTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        setOrientation(HORIZONTAL);
    }

    /**
     * The bounds check covers the -1 state of an empty list and returns null then.
     */
    public CallCarBean.Car getSelectCarBean() {
        if (selectedIndex >= 0 && carList.size() > selectedIndex) {
            return carList.get(selectedIndex);
        }
        return null;
    }

    public void setListener(CarTypeListener l) {
        this.listener = l;
    }

    /**
     * The list must not be null, since ArrayList.addAll throws on null.
     */
    public void setCarList(List<CallCarBean.Car> list) {
        // Reset before rebuilding, so the setItemSelected(0) call at the end is not skipped by its
        // same-index check.
        selectedIndex = -1;
        carList.clear();
        carList.addAll(list);
        // Old cells are dropped so child indexes line up with carList again.
        removeAllViews();

        int padding = SizeUtils.dp2px(6.0F);
        for (int i = 0; i < carList.size(); i++) {
            CallCarBean.Car car = carList.get(i);
            LinearLayout itemView = new LinearLayout(context);
            itemView.setOrientation(VERTICAL);
            itemView.setGravity(Gravity.CENTER);
            itemView.setPadding(0, padding, 0, padding);

            ImageView imageView = new ImageView(context);
            // A car without image resources keeps an empty 48×30 dp icon slot; otherwise getOne
            // supplies the resource id shown.
            if (car.getImageRes() != null) {
                imageView.setImageResource(car.getImageRes().getOne());
            }
            itemView.addView(imageView, new LayoutParams(SizeUtils.dp2px(48.0F), SizeUtils.dp2px(30.0F)));

            TextView nameView = new TextView(context);
            nameView.setText(car.getName());
            nameView.setTextSize(13);
            nameView.setGravity(Gravity.CENTER);
            itemView.addView(nameView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

            // Width 0 with weight 1 splits the row evenly: with three cars each cell gets a third
            // of the width.
            addView(itemView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            // The cell is stored on the car itself, so code holding a Car can reach its view.
            car.view = itemView;
            final int position = i;
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setItemSelected(position);
                }
            });
        }

        if (carList.size() > 0) {
            setItemSelected(0);
        }
    }

    /**
     * Tapping the cell already selected returns here, so the listener hears of each change only
     * once. The casts below rely on every child being a cell built by setCarList, with the icon at
     * child 0 and the name at child 1.
     */
    private void setItemSelected(int position) {
        if (selectedIndex == position) {
            return;
        }
        selectedIndex = position;
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout itemView = (LinearLayout) getChildAt(i);
            boolean selected = i == selectedIndex;
            itemView.setSelected(selected);
            TextView nameView = (TextView) itemView.getChildAt(1);
            nameView.setTextColor(ContextCompat.getColor(context, selected ? R.color.color_00aeef : R.color.color_666666));
        }
        if (listener != null) {
            listener.onCarChanged(carList.get(position), position);
        }
    }

    public interface CarTypeListener {
        void onCarChanged(CallCarBean.Car car, int position);
    }
}
