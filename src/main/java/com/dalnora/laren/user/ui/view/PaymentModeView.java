/*
 * Lists payment modes with their amounts as rows inflated from one shared layout, appended one at
 * a time through addPaymentMode. A thin gray divider view goes between consecutive rows. Whether
 * to add a divider is decided from the current child count, so rows must be added only through
 * this method for the row and divider pattern to hold.
 */
package com.dalnora.laren.user.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tdft.user.R;

public class PaymentModeView extends LinearLayout {

    private Context context;

    public PaymentModeView(Context context) {
        this(context,null);
    }

    public PaymentModeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    private View getLine(){
        LayoutParams layoutParams = new LayoutParams(dp2px(0.5f), ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.topMargin = dp2px(5f);
        layoutParams.bottomMargin = dp2px(5f);

        View view = new View(getContext());
        view.setBackgroundColor(Color.parseColor("#E5E5E5"));
        view.setLayoutParams(layoutParams);

        return view;
    }

    public void addPaymentMode(String paymentMode,String amount){
        View inflate = View.inflate(context, R.layout.layout_payment_mode, null);
        TextView mTvCpm = (TextView) inflate.findViewById(R.id.tv_payment_mode);
        TextView mTpaymentValue = (TextView) inflate.findViewById(R.id.tv_payment_value);

        mTvCpm.setText(paymentMode);
        mTpaymentValue.setText(""+amount);

        // Children alternate row, divider, row, so an odd count means a row was added last. The
        // first call sees 0 and adds no divider, the second sees 1 and adds one, and the third
        // sees 3 and adds another.
        if(getChildCount() % 2 == 1){
            this.addView(getLine());
        }
        this.addView(inflate);
    }

    private int dp2px(float dpValue){
        final float scale = this.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 0.5 dp at density 3
        // gives (int)(1.5 + 0.5) = 2 px.
        return (int)(dpValue * scale + 0.5f);
    }
}
