/*
 * A status label that takes over all touches of its subtree and shows press feedback by turning
 * its text gray and back to blue. It reports each release to a StatusClickListener. updateStatus
 * maps a DomesticOrder's status, and for finished orders its payment state, to a label and to
 * whether the press feedback is enabled through setSupportSelector.
 */
package com.dalnora.laren.user.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.mmin18.widget.FlexLayout;
import com.telrobex.R;
import com.telrobex.mode.order.DomesticOrder;
import com.telrobex.mode.order.DomesticOrderStatus;

public class OrderStatusView extends FlexLayout {
    private TextView statusView;

    private DomesticOrderStatus orderStatus;

    private StatusClickListener clickListener;

    /**
     * When false, the text stays gray and touches no longer change its color, but onTouchEvent
     * still notifies the listener on release.
     */
    private boolean supportSelector = true;

    public OrderStatusView(Context context) {
        this(context, null);
    }

    public OrderStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OrderStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(com.tdft.user.R.layout.layout_order_status, this, true);

        initViews();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Always intercepting routes every event to this view's onTouchEvent, so children never
        // receive touches.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (supportSelector)
                    setTextGray();
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            // No break here: after notifying the listener, ACTION_UP continues into the cancel
            // branch so the text returns to blue.
            case MotionEvent.ACTION_UP:
                if (clickListener != null)
                    clickListener.onStatusClick();
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                if (supportSelector)
                    setTextBlue();
                break;
        }

        // Returning true for every action, including ACTION_DOWN, keeps the rest of the gesture
        // coming to this view.
        return true;
    }

    /**
     * Takes a StatusClickListener, so this overloads rather than overrides
     * View.setOnClickListener. A plain OnClickListener set on this view is not called by the
     * onTouchEvent shown.
     */
    public void setOnClickListener(StatusClickListener listener){
        clickListener = listener;
    }

    private void setTextGray() {
        statusView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
    }

    private void setTextBlue() {
        statusView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_00adef));
    }

    private void initViews() {
        statusView = findViewById(com.tdft.user.R.id.tv_order_status);

        setTextBlue();
    }

    public void setStatus(String status) {
        statusView.setText(status);
    }

    public void setSupportSelector(boolean supportSelector) {
        this.supportSelector = supportSelector;

        if (supportSelector)
            setTextBlue();
        else
            setTextGray();
    }

    public void updateStatus(DomesticOrder order) {
        DomesticOrderStatus status = order.getDomesticOrderStatus();
        // Stored before the switch, so it is updated even when a completed or paid order without a
        // price returns early.
        orderStatus = status;

        // Statuses without a case leave the current text and feedback setting unchanged.
        switch (status) {
            case invalid:
                setStatus(getContext().getString(R.string.invalid));
                setSupportSelector(false);
                break;
            case created:
                setStatus(getContext().getString(R.string.order_running));
                setSupportSelector(true);
                break;
            case dispatched:
                setStatus(getContext().getString(R.string.order_running));
                setSupportSelector(true);
                break;
            case arriving:
                setStatus(getContext().getString(R.string.order_running));
                setSupportSelector(true);
                break;
            case arrived:
                setStatus(getContext().getString(R.string.order_running));
                setSupportSelector(true);
                break;
            case serviceStarted:
                setStatus(getContext().getString(R.string.order_running));
                setSupportSelector(true);
                break;
            case serviceFinished:
            case feeSubmitted:
                setStatus(getContext().getString(R.string.order_running));
                setSupportSelector(true);
                break;
            case canceled:
                setStatus(getContext().getString(R.string.order_canclled));
                setSupportSelector(false);
                break;
            case completed:
            case paid:
                // Without price information, the label and feedback keep their previous values.
                if (order.getPrice() == null)
                    return;

                int payStatus = order.getPrice().getPaymentStatus();

                // Payment status 1 gives the completed label. Any other value falls back to the
                // pay mode: "moDian" gives the paid label, and everything else gives a tappable
                // partial-payment label.
                if (payStatus == 1) {
                    setStatus(getContext().getString(com.tdft.user.R.string.order_Completed));
                    setSupportSelector(false);
                } else {
                    final String payMode = order.getPrice().getExPayMode();

                    if ("moDian".equals(payMode)) {
                        setStatus(getContext().getString(com.tdft.user.R.string.paid_order));
                        setSupportSelector(false);
                    } else {
                        setStatus(getContext().getString(com.tdft.user.R.string.partial_payment));
                        setSupportSelector(true);
                    }
                }
                break;
        }
    }


    public interface StatusClickListener{
        void onStatusClick();
    }
}
