/*
 * Styles a cross-border order's trip description according to its order status. For the three
 * waiting statuses, the text except its last two characters is bold and coloured #333333, and the
 * last two characters are coloured #666666. Any other status returns the text unstyled.
 */
package com.dalnora.laren.user.presenter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.dalnora.laren.user.ui.fragment.crossborder.CrossBorderControlFragment;
import com.telrobex.mode.bean.CrossBorderOrder;

public class CrossBorderControlPresenter extends DomesticCommonPresenter<CrossBorderControlPresenter.CrossBorderControlView> {

    private CrossBorderControlFragment fragment;

    public CrossBorderControlPresenter(CrossBorderControlView view) {
        attachView(view);
        // The view passed in must be a CrossBorderControlFragment, otherwise the cast throws
        // ClassCastException.
        fragment = (CrossBorderControlFragment) view;
    }

    /**
     * 按订单状态设置行程描述的样式
     */
    public SpannableStringBuilder getTripDetailDesc(CrossBorderOrder order, String desc) {
        SpannableStringBuilder spannableStr = new SpannableStringBuilder(desc);
        CrossBorderOrder.OrderStatus orderStatus = order.getOrderStatus();
        if (orderStatus == CrossBorderOrder.OrderStatus.WaitingForAcceptance
                || orderStatus == CrossBorderOrder.OrderStatus.WaitingForSentCar
                || orderStatus == CrossBorderOrder.OrderStatus.WaitingForTrip) {
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#333333"));
            // Example: for a 6-character desc, [0,4) is coloured #333333 and bold, and [4,6) is
            // coloured #666666. desc needs at least two characters, because a shorter one gives a
            // negative span bound and setSpan throws.
            spannableStr.setSpan(span, 0, desc.length() - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#666666"));
            spannableStr.setSpan(span2, desc.length() - 2, desc.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            spannableStr.setSpan(boldSpan, 0, desc.length() - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableStr;
    }


    /**
     * Marker contract with no methods.
     */
    public interface CrossBorderControlView {}

}
