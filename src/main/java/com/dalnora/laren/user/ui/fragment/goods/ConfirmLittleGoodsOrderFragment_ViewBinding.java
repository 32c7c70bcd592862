/*
 * Connects a ConfirmLittleGoodsOrderFragment to the views of its inflated layout. The constructor
 * looks up each view in `source` by resource id and stores it in a field of the target fragment.
 * Seven of those views get a click listener that forwards to the target's single `onViewClicked`
 * handler, which then has to tell them apart by the view it receives. References to those seven
 * views are kept in this binder so `unbind` can detach their listeners. `unbind` then clears every
 * target field, and it may be called only once per binding.
 */
package com.dalnora.laren.user.ui.fragment.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnora.laren.user.ui.view.DecimalEditText;
import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

/**
 * One binder belongs to one fragment instance. The fragment's view fields are valid only between
 * construction and `unbind`.
 */
public class ConfirmLittleGoodsOrderFragment_ViewBinding implements Unbinder {
    /**
     * This is non-null while bound. `unbind` sets it to null, and that is how a second `unbind`
     * call is detected.
     */
    private ConfirmLittleGoodsOrderFragment target;

    /**
     * These hold only the views that received click listeners, including three with no fragment
     * field. They exist so `unbind` can reach those views to remove the listeners.
     */
    private View imageGoodsRemoveView;
    private View imageGoodsAddView;
    private View llCouponView;
    private View orderPayView;
    private View ivBackView;
    private View rlAddressInfoView;
    private View rlAreaCodeView;

    /**
     * `target` is final so the anonymous listeners below can capture it. Every lookup is required:
     * a missing id or a view of the wrong class stops construction, and the quoted description
     * names the field in the resulting error.
     */
    public ConfirmLittleGoodsOrderFragment_ViewBinding(final ConfirmLittleGoodsOrderFragment target, View source) {
        this.target = target;

        // `findRequiredViewAsType` does the lookup and the cast in one step. The cast fails if the
        // layout declares a different view class for this id.
        target.mtbTitleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'mtbTitleBar'", MulaTitleBar.class);
        target.ivEmail = Utils.findRequiredViewAsType(source, R.id.iv_email, "field 'ivEmail'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
        target.tvUserEmail = Utils.findRequiredViewAsType(source, R.id.tv_user_email, "field 'tvUserEmail'", TextView.class);
        target.tvReceiptAddressPrompt = Utils.findRequiredViewAsType(source, R.id.tv_receipt_address_prompt, "field 'tvReceiptAddressPrompt'", TextView.class);
        target.ivEntranceTag = Utils.findRequiredViewAsType(source, R.id.iv_entrance_tag, "field 'ivEntranceTag'", ImageView.class);
        target.ivGoodsIcon = Utils.findRequiredViewAsType(source, R.id.iv_goods_icon, "field 'ivGoodsIcon'", ImageView.class);
        target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
        target.tvHandleDuration = Utils.findRequiredViewAsType(source, R.id.tv_handle_duration, "field 'tvHandleDuration'", TextView.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
        target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
        target.tvBuyNumsTitle = Utils.findRequiredViewAsType(source, R.id.tv_buy_nums_title, "field 'tvBuyNumsTitle'", TextView.class);
        target.tvGoogsNums = Utils.findRequiredViewAsType(source, R.id.tv_googs_nums, "field 'tvGoogsNums'", TextView.class);
        // This local view is reused for each clickable view. The plain view is needed both to cast
        // into the field and to attach the listener.
        View view;
        // The description names both the field and the method, so a missing view reports what
        // depended on it.
        view = Utils.findRequiredView(source, R.id.image_goods_remove, "field 'imageGoodsRemove' and method 'onViewClicked'");
        target.imageGoodsRemove = Utils.castView(view, R.id.image_goods_remove, "field 'imageGoodsRemove'", ImageView.class);
        imageGoodsRemoveView = view;
        // Butterknife's DebouncingOnClickListener drops rapid repeat clicks. A double tap
        // therefore reaches `onViewClicked` once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The quantity box is a DecimalEditText, so the layout must use that class for
        // `tv_buy_num`.
        target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", DecimalEditText.class);
        view = Utils.findRequiredView(source, R.id.image_goods_add, "field 'imageGoodsAdd' and method 'onViewClicked'");
        target.imageGoodsAdd = Utils.castView(view, R.id.image_goods_add, "field 'imageGoodsAdd'", ImageView.class);
        imageGoodsAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llCarAmount = Utils.findRequiredViewAsType(source, R.id.ll_car_amount, "field 'llCarAmount'", LinearLayout.class);
        target.tvAvailableAmount = Utils.findRequiredViewAsType(source, R.id.tv_available_amount, "field 'tvAvailableAmount'", TextView.class);
        target.tvUseCoupon = Utils.findRequiredViewAsType(source, R.id.tv_use_coupon, "field 'tvUseCoupon'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onViewClicked'");
        target.llCoupon = Utils.castView(view, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
        llCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.orderMustPrice = Utils.findRequiredViewAsType(source, R.id.order_must_price, "field 'orderMustPrice'", TextView.class);
        target.orderTotalPrice = Utils.findRequiredViewAsType(source, R.id.order_total_price, "field 'orderTotalPrice'", TextView.class);
        target.tvDeductionInfo = Utils.findRequiredViewAsType(source, R.id.tv_deduction_info, "field 'tvDeductionInfo'", TextView.class);
        // The pay button is bound as a TextView with a click listener and is routed to the same
        // `onViewClicked` as the other clickable views.
        view = Utils.findRequiredView(source, R.id.order_pay, "field 'orderPay' and method 'onViewClicked'");
        target.orderPay = Utils.castView(view, R.id.order_pay, "field 'orderPay'", TextView.class);
        orderPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        // This field is bound as a plain View with no cast, so any view class in the layout works
        // for this id.
        target.ivStickerBar = Utils.findRequiredView(source, R.id.iv_sticker_bar, "field 'ivStickerBar'");
        target.tvDefaultAddress = Utils.findRequiredViewAsType(source, R.id.tv_default_address, "field 'tvDefaultAddress'", TextView.class);
        target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
        target.etInviterPhone = Utils.findRequiredViewAsType(source, R.id.et_inviter_phone, "field 'etInviterPhone'", EditText.class);
        target.llInviter = Utils.findRequiredViewAsType(source, R.id.ll_inviter, "field 'llInviter'", LinearLayout.class);
        target.tvAreaCode = Utils.findRequiredViewAsType(source, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
        // Back, address info and area code are bound only for clicks and have no fragment field.
        // The stored view is their only reference.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_address_info, "method 'onViewClicked'");
        rlAddressInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_area_code, "method 'onViewClicked'");
        rlAreaCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying `this.target` into a local first lets the field be cleared before the fragment's
        // fields are nulled. A second call finds null and throws IllegalStateException instead of
        // silently doing nothing.
        ConfirmLittleGoodsOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to views of a layout that is being
        // torn down. Any fragment code that reads these fields after `unbind` will see null.
        target.mtbTitleBar = null;
        target.ivEmail = null;
        target.tvUserName = null;
        target.tvUserPhone = null;
        target.tvUserEmail = null;
        target.tvReceiptAddressPrompt = null;
        target.ivEntranceTag = null;
        target.ivGoodsIcon = null;
        target.tvGoodsTitle = null;
        target.tvHandleDuration = null;
        target.tvGoodsPrice = null;
        target.tvOriginalPrice = null;
        target.tvBuyNumsTitle = null;
        target.tvGoogsNums = null;
        target.imageGoodsRemove = null;
        target.tvBuyNum = null;
        target.imageGoodsAdd = null;
        target.llCarAmount = null;
        target.tvAvailableAmount = null;
        target.tvUseCoupon = null;
        target.llCoupon = null;
        target.orderMustPrice = null;
        target.orderTotalPrice = null;
        target.tvDeductionInfo = null;
        target.orderPay = null;
        target.llBottom = null;
        target.ivStickerBar = null;
        target.tvDefaultAddress = null;
        target.tvCompanyAddress = null;
        target.etInviterPhone = null;
        target.llInviter = null;
        target.tvAreaCode = null;

        // Each listener captured `target`, so removing it stops a later click from reaching a
        // fragment that is no longer bound. The order of these pairs does not matter.
        imageGoodsRemoveView.setOnClickListener(null);
        imageGoodsRemoveView = null;
        imageGoodsAddView.setOnClickListener(null);
        imageGoodsAddView = null;
        llCouponView.setOnClickListener(null);
        llCouponView = null;
        orderPayView.setOnClickListener(null);
        orderPayView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        rlAddressInfoView.setOnClickListener(null);
        rlAddressInfoView = null;
        rlAreaCodeView.setOnClickListener(null);
        rlAreaCodeView = null;
    }
}
