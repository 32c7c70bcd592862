/*
 * Renders a horizontal row of equal-width icon buttons for a trip, with thin dividers between
 * them, chosen by the order's status. getControlContent describes each button as a map of name,
 * type and icon resource, createControlView turns it into a TextView, and refreshControls lays the
 * views out. The type string is kept as the view's tag and passed to the OnItemClickListener on a
 * click. The bar starts with the WaitingForAcceptance set, and setOrderStatus clears and rebuilds
 * it.
 */
package com.dalnora.laren.user.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrobex.mode.bean.CrossBorderOrder.OrderStatus;
import com.tdft.user.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TripControlBar extends LinearLayout {

    private OrderStatus orderStatus;
    private OnItemClickListener itemClickListener;

    public TripControlBar(Context context) {
        this(context,null);
    }

    public TripControlBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){
        // A starting status is needed because getControlContent switches on it, and a switch on a
        // null enum throws NullPointerException.
        orderStatus = OrderStatus.WaitingForAcceptance;
        this.setOrientation(HORIZONTAL);
        List<Map<String, Object>> controlContent = getControlContent();
        refreshControls(controlContent);
    }

    private void refreshControls(List<Map<String, Object>> controlContent){
        // Children are cleared here only for an empty list. A non-empty list is appended, so
        // setOrderStatus removes the old views first.
        if(controlContent.size() == 0){
            this.removeAllViews();
        }
        for (int i = 0; i < controlContent.size(); i++) {
            TextView controlView = createControlView(controlContent.get(i));
            // Zero width with weight 1 splits the bar's width equally among the buttons, while
            // dividers keep their fixed width.
            LayoutParams layoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            this.addView(controlView,layoutParams);

            // Dividers go only between buttons: three items give button, line, button, line,
            // button, five children in all.
            if(i != controlContent.size()-1){
                this.addView(getLine());
            }
        }
    }

    private View getLine(){
        LayoutParams layoutParams = new LayoutParams(dp2px(0.5f), LayoutParams.MATCH_PARENT);
        layoutParams.topMargin = dp2px(5f);
        layoutParams.bottomMargin = dp2px(5f);

        View view = new View(getContext());
        view.setBackgroundColor(Color.parseColor("#E5E5E5"));
        view.setLayoutParams(layoutParams);

        return view;
    }

    public void setOrderStatus(OrderStatus status){
        this.removeAllViews();
        orderStatus = status;
        List<Map<String, Object>> controlContent = getControlContent();
        refreshControls(controlContent);
    }

    private TextView createControlView(Map<String, Object> item){
        TextView tvControl = new TextView(getContext());
        tvControl.setGravity(Gravity.CENTER);
        tvControl.setText(item.get("name").toString());
        tvControl.setTextSize(10);
        tvControl.setTextColor(Color.parseColor("#666666"));
        tvControl.setTag(item.get("type"));
        // drawableTop is stored boxed, so the cast unboxes the resource id; the icon sits above
        // the text at its intrinsic size.
        Drawable drawable = getResources().getDrawable((Integer) item.get("drawableTop"));
        tvControl.setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null);
        tvControl.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener != null){
                    // The tag holds the type string, such as cancel or customService, set from the
                    // item map when the view was built.
                    itemClickListener.onItemClick(v,v.getTag().toString());
                }
            }
        });

        return tvControl;
    }

    private List<Map<String, Object>> getControlContent(){
        List<Map<String, Object>> controls = new ArrayList<>();
        // Any status not listed in these cases leaves the list empty, which makes refreshControls
        // remove every view.
        switch (this.orderStatus){
            // The three pre-trip statuses offer cancelling, and the later statuses offer complaint
            // feedback in its place. The warning and customer-service buttons appear in both sets.
            case WaitingForAcceptance:
            case WaitingForSentCar:
            case WaitingForTrip:
                controls.add(createControlItem(this.getContext().getString(R.string.one_key_warning),"onekeyWarning", R.mipmap.icon_warning));
                controls.add(createControlItem(this.getContext().getString(R.string.cancel_trip),"cancel", R.mipmap.icon_cancel));
                controls.add(createControlItem(this.getContext().getString(R.string.contact_custom_service),"customService", R.mipmap.icon_services));
                break;
            case RunningInService:
            case Completed:
            case Cancelled:
                controls.add(createControlItem(this.getContext().getString(R.string.one_key_warning),"onekeyWarning", R.mipmap.icon_warning));
                controls.add(createControlItem(this.getContext().getString(R.string.complaint_feedback),"complaintFeedback", R.mipmap.icon_feedback));
                controls.add(createControlItem(this.getContext().getString(R.string.contact_custom_service),"customService", R.mipmap.icon_services));
                break;
        }

        return controls;
    }

    private Map<String, Object> createControlItem(String name, String type, int drawableTop){
        Map<String, Object> itemMap = new HashMap<>();
        itemMap.put("name",name);
        itemMap.put("type",type);
        itemMap.put("drawableTop",drawableTop);

        return itemMap;
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(View view, String tag);
    }

    private int dp2px(float dpValue){
        final float scale = this.getResources().getDisplayMetrics().density;
        return (int)(dpValue * scale + 0.5f);
    }
}
