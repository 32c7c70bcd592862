/*
 * Drop-down popup with a single cancel-order entry for one order. The constructor inflates the
 * layout, sizes the window to its content, then binds the entry's text and click handler. It keeps
 * the OrderStatus so callers can read it back. Clicking the entry reports action 0 to the listener
 * and then closes the popup.
 */
package com.dalnora.laren.user.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telrobex.R;
import com.telrobex.mode.bean.OrderStatus;

public class OrderMorePopupWindow extends PopupWindow {

    private TextView tvCancel;
    private View contentView;
    private OnMoreActionListener listener;
    private OrderStatus orderStatus;
    private Context context;

    public OrderMorePopupWindow(Activity mContext, OrderStatus orderStatus, OnMoreActionListener listener) {
        this.listener = listener;
        this.orderStatus = orderStatus;
        context = mContext;
        contentView = View.inflate(mContext, R.layout.layout_top_more_dialog2, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a background set and the window both outside-touchable and focusable, a tap outside
        // the popup or the back key can close it.
        setBackgroundDrawable(new ColorDrawable(0xffffff));
        setOutsideTouchable(true);
        setFocusable(true);

        bindViews();

        bindCancelClick();


    }

    private void bindCancelClick() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action code 0 is the only value this popup sends to its listener.
                listener.onAction(0);
                dismiss();
            }
        });
    }

    private void bindViews() {
        tvCancel = contentView.findViewById(R.id.tv_collection_driver);
        tvCancel.setText(context.getString(R.string.cancel_order));
    }

    public interface OnMoreActionListener {
        void onAction(int action);
    }

    public OrderStatus getOrderStatus() {
        return orderStatus;
    }


    /**
     * Repeated calls on the same anchor alternate between showing the popup below v and dismissing
     * it.
     */
    public void toggle(View v) {
        if (!isShowing()) {
            showAsDropDown(v);
        } else {
            dismiss();
        }

    }
}
