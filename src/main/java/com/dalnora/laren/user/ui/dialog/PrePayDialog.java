/*
 * Bottom-sheet picker for the pre-payment mode. The choice is stored in selectedMode as one of
 * "moDian", "aliMoney" or "aliZhima". A row tap sets that string, moves the single visible check
 * mark, reports the mode and its label to PayModeListener, and dismisses. setBalance supplies the
 * balance and minimum amount; these show, grey out or hide the moDian row, and a mode the balance
 * cannot cover is dropped. The tip icon opens a help web page, with window animations turned off
 * until focus returns.
 */
package com.dalnora.laren.user.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.common.helper.SpanBuilder;

import com.telrobex.base.dialog.IDialog;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.mode.bean.RequestParam;
import com.telrobex.mode.bean.RequestType;
import com.telrobex.ui.fragment.CommonWebFragment;
import com.tdft.user.R;

/**
 * 预付费方式
 */
public class PrePayDialog extends IDialog implements View.OnClickListener {

    private ImageView closeButton;

    private ImageView tipIcon;

    private LinearLayout modianModeLayout;

    private TextView modianNameText;

    private TextView aliMoneyTipText;

    private LinearLayout alipayCreditModeLayout;

    private LinearLayout alipayBeforeModeLayout;

    private View modianLine;

    private ImageView modianCheck;

    private ImageView alipayBeforeCheck;

    private ImageView alipayCreditCheck;

    private ImageView modianIcon;

    /**
     * Compared with minimumAmount in selectMode and setBalance; both stay 0 until setBalance is
     * called.
     */
    private double balance;

    private double minimumAmount;

    private PayModeListener listener;

    public String selectedMode; //当前选中支付方式


    public PrePayDialog(Context context, PayModeListener listener) {
        super(context, R.layout.dialog_pre_pay);
        this.listener = listener;
        if (getWindow() != null) {
            getWindow().setWindowAnimations(com.telrobex.R.style.ActionSheetDialogAnimation);
            getWindow().getAttributes().gravity = Gravity.BOTTOM;
            getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        // findViews must run first because the next two steps dereference the views it assigns.
        // Click listeners are bound before any setBalance call, which matters because
        // setOnClickListener makes a view clickable again.
        findViews();
        setupTipText();
        bindClickListeners();
    }

    /**
     * Hides all three check marks, then shows keepView; passing null leaves none visible.
     */
    private void hideChecksExcept(View keepView) {
        modianCheck.setVisibility(View.INVISIBLE);
        alipayBeforeCheck.setVisibility(View.INVISIBLE);
        alipayCreditCheck.setVisibility(View.INVISIBLE);
        if (keepView != null) {
            keepView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An unknown, empty or null mode gives an empty label.
     */
    private String getModeTitle() {
        String mode = "";
        if ("moDian".equals(selectedMode)) {
            mode = "摩点支付";
        } else if ("aliMoney".equals(selectedMode)) {
            mode = "支付宝预授权";
        } else if ("aliZhima".equals(selectedMode)) {
            mode = "支付宝信用授权";
        }
        return mode;
    }

    private void setupTipText() {
        hideChecksExcept(modianCheck);
        // mutate gives this view its own drawable state, so the tint does not spread to other
        // views sharing the same drawable.
        tipIcon.getDrawable().mutate().setColorFilter(ContextCompat.getColor(context, com.telrobex.R.color.color_00adef), PorterDuff.Mode.SRC_ATOP);

        String orderAmountDesc = "支付宝授权金额为" + "订单现金支付金额的150%，"
                + "当服务完结时，扣除消费金额，剩余返还给用户";

        aliMoneyTipText.setText(SpanBuilder.create(orderAmountDesc)
                .colorPattern(Color.parseColor("#f06400"), "订单现金支付金额的150%，")
                .build());
    }

    private void bindClickListeners() {
        closeButton.setOnClickListener(this);
        tipIcon.setOnClickListener(this);
        modianModeLayout.setOnClickListener(this);
        alipayBeforeModeLayout.setOnClickListener(this);
        alipayCreditModeLayout.setOnClickListener(this);
    }

    private void findViews() {
        closeButton = findViewById(R.id.pay_close);
        tipIcon = findViewById(R.id.pay_tip);
        modianLine = findViewById(R.id.pay_line_modian);

        modianModeLayout = findViewById(R.id.pay_mode_modian);
        modianIcon = findViewById(R.id.pay_icon_modian);
        modianNameText = findViewById(R.id.pay_modian_name);
        modianCheck = findViewById(R.id.pay_check_modian);
        alipayBeforeModeLayout = findViewById(R.id.pay_mode_alipay_before);
        aliMoneyTipText = findViewById(R.id.pay_ali_money_tip);
        alipayBeforeCheck = findViewById(R.id.pay_check_alipay_before);
        alipayCreditModeLayout = findViewById(R.id.pay_mode_alipay_credit);
        alipayCreditCheck = findViewById(R.id.pay_check_alipay_credit);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pay_close) {
            dismiss();
        } else if (v.getId() == R.id.pay_tip) {
            // Animations are cleared before the help page covers this dialog, and
            // onWindowFocusChanged restores them.
            FragmentLauncher.startFragment(context, CommonWebFragment.class, new IFragmentParams(new RequestParam(RequestType.AliPayCommonProblem)));
            if (getWindow() != null) {
                getWindow().setWindowAnimations(0);
            }
        } else if (v.getId() == R.id.pay_mode_modian) {
            // Each mode row records its string, moves the check mark, reports label and mode, and
            // dismisses. The moDian row only gets taps while setBalance leaves it clickable.
            selectedMode = "moDian";
            hideChecksExcept(modianCheck);
            listener.onPayModeChanged(getModeTitle(), selectedMode);
            dismiss();
        } else if (v.getId() == R.id.pay_mode_alipay_before) {
            selectedMode = "aliMoney";
            hideChecksExcept(alipayBeforeCheck);
            listener.onPayModeChanged(getModeTitle(), selectedMode);
            dismiss();
        } else if (v.getId() == R.id.pay_mode_alipay_credit) {
            selectedMode = "aliZhima";
            hideChecksExcept(alipayCreditCheck);
            listener.onPayModeChanged(getModeTitle(), selectedMode);
            dismiss();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && getWindow() != null) {
            // The restore is posted on closeButton with a 200 ms delay, and getWindow is read
            // again when it runs.
            closeButton.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getWindow().setWindowAnimations(com.telrobex.R.style.ActionSheetDialogAnimation);
                }
            }, 200);
        }
    }

    /**
     * Resolves the requested mode against the balance, updates the check marks and always notifies
     * the listener. An empty request picks moDian only when the balance is strictly above
     * minimumAmount. An explicit moDian request is kept when the balance is nonzero and at least
     * minimumAmount. Example: balance 50 with minimum 50 gives no mode for an empty request but
     * keeps an explicit moDian. Balance 30 with minimum 50 turns moDian into "", and the listener
     * receives two empty strings.
     */
    public void selectMode(String requestMode) {
        //余额不足时不能选择摩点支付
        if (TextUtils.isEmpty(requestMode) && balance > minimumAmount) {
            selectedMode = "moDian";
        } else if ("moDian".equals(requestMode)) {
            if (balance == 0 || balance < minimumAmount) {
                selectedMode = "";
            } else {
                selectedMode = requestMode;
            }
        } else {
            selectedMode = requestMode;
        }
        if ("moDian".equals(selectedMode)) {
            hideChecksExcept(modianCheck);
        } else if ("aliMoney".equals(selectedMode)) {
            hideChecksExcept(alipayBeforeCheck);
        } else if ("aliZhima".equals(selectedMode)) {
            hideChecksExcept(alipayCreditCheck);
        } else {
            // Covers "", null and unknown modes: no check mark is shown.
            hideChecksExcept(null);
        }

        listener.onPayModeChanged(getModeTitle(), selectedMode);
    }

    /**
     * selectMode runs first, so the current choice is re-checked against the new numbers and the
     * listener is notified before the row is restyled. A positive balance shows the row: enabled
     * at or above the minimum, greyed and unclickable below it. A balance of 0 or less hides the
     * row and its divider.
     */
    public void setBalance(double balance, double minimumAmount) {
        this.balance = balance;
        this.minimumAmount = minimumAmount;
        selectMode(selectedMode);
        modianNameText.setText(String.format("摩点支付（余额:%s）", PriceFormatter.format(this.balance)));
        if (this.balance > 0) {
            modianLine.setVisibility(View.VISIBLE);
            modianModeLayout.setVisibility(View.VISIBLE);
            if (this.balance >= this.minimumAmount) {
                modianModeLayout.setClickable(true);
                modianNameText.setTextColor(ContextCompat.getColor(context, com.telrobex.R.color.color_333333));
                // A fully transparent filter colour with SRC_ATOP leaves the icon's own colours,
                // which undoes the grey tint applied in the branch below.
                modianIcon.getDrawable().mutate().setColorFilter(0, PorterDuff.Mode.SRC_ATOP);
            } else {
                modianModeLayout.setClickable(false);
                modianNameText.setTextColor(ContextCompat.getColor(context, com.telrobex.R.color.color_999999));
                modianIcon.getDrawable().mutate().setColorFilter(ContextCompat.getColor(context, com.telrobex.R.color.color_cccccc), PorterDuff.Mode.SRC_ATOP);
            }
        } else {
            modianLine.setVisibility(View.GONE);
            modianModeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns "moDian" regardless of the balance.
     */
    public String getDefaultMode() {
        return "moDian";
    }

    public interface PayModeListener {
        void onPayModeChanged(String desc, String selectedMode);
    }
}
