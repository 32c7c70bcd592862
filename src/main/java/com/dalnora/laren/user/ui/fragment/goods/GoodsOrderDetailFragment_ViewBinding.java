/*
 * Connects a goods order detail fragment to its inflated layout through ButterKnife's runtime
 * helpers. The constructor looks up each required view in the source view, stores it in a field on
 * the fragment, and attaches a debounced click listener to eight of them. Every listener forwards
 * to the fragment's single onClick method. unbind reverses this: it clears the fragment's view
 * fields and detaches the listeners. It can run only once per binding.
 */
package com.dalnora.laren.user.ui.fragment.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.R;

/**
 * Built once per inflated layout. The fragment must keep this Unbinder and call unbind when that
 * layout is discarded.
 */
public class GoodsOrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind. A null value is how unbind detects that the bindings
   * were already cleared.
   */
  private GoodsOrderDetailFragment target;

  /**
   * The clickable views are kept in their own fields so unbind can remove their listeners. These
   * fields are needed even for views that have no field on the fragment, such as the customer and
   * copy-order-number views.
   */
  private View viewCancel;

  private View viewCustomer;

  private View viewReceive;

  private View viewRefund;

  private View viewEvaluate;

  private View viewBuyAgain;

  private View viewCopyOrderNo;

  private View viewPay;

  /**
   * Throws from the Utils lookups as soon as any id is missing from source or the view has the
   * wrong class. The quoted description strings only label that error, so a partial layout fails
   * here rather than later with a null field.
   */
  public GoodsOrderDetailFragment_ViewBinding(final GoodsOrderDetailFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, so the same reference can be cast into a fragment field,
    // stored for unbind, and given a listener.
    View view;
    // This id comes from com.telrobex.R while the rest come from com.tdft.user.R, so the layout bound
    // to source must contain ids from both.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, com.tdft.user.R.id.detail_no_data_ll, "field 'llNoData'", LinearLayout.class);
    target.llOrderStatus = Utils.findRequiredViewAsType(source, com.tdft.user.R.id.detail_order_status_ll, "field 'llOrderStatus'", LinearLayout.class);
    target.vStatusTopLine = Utils.findRequiredView(source, com.tdft.user.R.id.detail_order_status_top_line, "field 'vStatusTopLine'");
    target.vStatusBottomLine = Utils.findRequiredView(source, com.tdft.user.R.id.detail_order_status_bottom_line, "field 'vStatusBottomLine'");
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, com.tdft.user.R.id.detail_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderStatusTip = Utils.findRequiredViewAsType(source, com.tdft.user.R.id.detail_order_status_tip, "field 'tvOrderStatusTip'", TextView.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, com.tdft.user.R.id.detail_contact_name, "field 'tvContactName'", TextView.class);
    target.tvContactPhone = Utils.findRequiredViewAsType(source, com.tdft.user.R.id.detail_contact_phone, "field 'tvContactPhone'", TextView.class);
    target.tvContactAddress = Utils.findRequiredViewAsType(source, com.tdft.user.R.id.detail_contact_address, "field 'tvContactAddress'", TextView.class);
    target.ivGoodsPhoto = Utils.findRequiredViewAsType(source, com.tdft.user.R.id.detail_goods_photo, "field 'ivGoodsPhoto'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, com.tdft.user.R.id.detail_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsDays = Utils.findRequiredViewAsType(source, com.tdft.user.R.id.detail_goods_days, "field 'tvGoodsDays'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, com.tdft.user.R.id.detail_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, com.tdft.user.R.id.detail_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsOriginalPrice = Utils.findRequiredViewAsType(source, com.tdft.user.R.id.detail_goods_original_price, "field 'tvGoodsOriginalPrice'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, com.tdft.user.R.id.detail_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, com.tdft.user.R.id.detail_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvNeedPay = Utils.findRequiredViewAsType(source, com.tdft.user.R.id.detail_need_pay, "field 'tvNeedPay'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, com.tdft.user.R.id.detail_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvModianMoney = Utils.findRequiredViewAsType(source, com.tdft.user.R.id.detail_modian_money, "field 'tvModianMoney'", TextView.class);
    target.tvPointMoney = Utils.findRequiredViewAsType(source, com.tdft.user.R.id.detail_point_money, "field 'tvPointMoney'", TextView.class);
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, com.tdft.user.R.id.tv_coupon_deduction, "field 'tvCouponMoney'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, com.tdft.user.R.id.detail_bottom_ll, "field 'llBottom'", LinearLayout.class);
    // Looked up as a plain View first, then cast. This keeps the untyped reference for the
    // listener and viewCancel, while castView still enforces that the fragment field is a
    // TextView.
    view = Utils.findRequiredView(source, com.tdft.user.R.id.detail_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, com.tdft.user.R.id.detail_cancel, "field 'tvCancel'", TextView.class);
    viewCancel = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before it re-enables
    // itself on the main thread. A quick double tap therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each of the eight listeners calls the same onClick with the clicked view. The fragment
        // has to tell the buttons apart by the view's id, so changing an id here means changing
        // that dispatch too.
        target.onClick(v);
      }
    });
    // Follows the same find, cast, store and listen pattern as cancel. The pay view is stored in
    // viewPay so unbind can detach its listener.
    view = Utils.findRequiredView(source, com.tdft.user.R.id.detail_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, com.tdft.user.R.id.detail_pay, "field 'tvPay'", TextView.class);
    viewPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.tdft.user.R.id.detail_refund, "field 'tvRefund' and method 'onClick'");
    target.tvRefund = Utils.castView(view, com.tdft.user.R.id.detail_refund, "field 'tvRefund'", TextView.class);
    viewRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.tdft.user.R.id.detail_receive, "field 'tvReceive' and method 'onClick'");
    target.tvReceive = Utils.castView(view, com.tdft.user.R.id.detail_receive, "field 'tvReceive'", TextView.class);
    viewReceive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.tdft.user.R.id.detail_evaluate, "field 'tvEvaluate' and method 'onClick'");
    target.tvEvaluate = Utils.castView(view, com.tdft.user.R.id.detail_evaluate, "field 'tvEvaluate'", TextView.class);
    viewEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.tdft.user.R.id.detail_buy_again, "field 'tvBuyAgain' and method 'onClick'");
    target.tvBuyAgain = Utils.castView(view, com.tdft.user.R.id.detail_buy_again, "field 'tvBuyAgain'", TextView.class);
    viewBuyAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The inviter views are bound for display only and get no listener. Their place between the
    // click bindings affects only which missing id is reported first.
    target.tvInviterPhone = Utils.findRequiredViewAsType(source, com.tdft.user.R.id.tv_inviter_phone, "field 'tvInviterPhone'", TextView.class);
    target.llInviter = Utils.findRequiredViewAsType(source, com.tdft.user.R.id.ll_inviter, "field 'llInviter'", LinearLayout.class);
    // Bound only for its click, so the fragment has no field for this view. The description
    // therefore names just the method.
    view = Utils.findRequiredView(source, com.tdft.user.R.id.btn_customer, "method 'onClick'");
    viewCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Like the customer view, this one is bound only to route clicks to onClick. No fragment field
    // refers to it.
    view = Utils.findRequiredView(source, com.tdft.user.R.id.detail_copy_order_no, "method 'onClick'");
    viewCopyOrderNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Must run at most once. After it returns, the fragment's view fields are null and the eight
   * views no longer call back into the fragment.
   */
  @Override
  public void unbind() {
    GoodsOrderDetailFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop. The local copy is used to null the fragment's fields, and a
    // later unbind hits the check above.
    this.target = null;

    // Any fragment code that runs after unbind, such as a late network callback, will see these
    // fields as null and must check them first.
    target.tvTitle = null;
    target.llNoData = null;
    target.llOrderStatus = null;
    target.vStatusTopLine = null;
    target.vStatusBottomLine = null;
    target.tvOrderStatus = null;
    target.tvOrderStatusTip = null;
    target.tvContactName = null;
    target.tvContactPhone = null;
    target.tvContactAddress = null;
    target.ivGoodsPhoto = null;
    target.tvGoodsName = null;
    target.tvGoodsDays = null;
    target.tvGoodsNum = null;
    target.tvGoodsPrice = null;
    target.tvGoodsOriginalPrice = null;
    target.tvOrderNo = null;
    target.tvOrderTime = null;
    target.tvNeedPay = null;
    target.tvTotalMoney = null;
    target.tvModianMoney = null;
    target.tvPointMoney = null;
    target.tvCouponMoney = null;
    target.llBottom = null;
    target.tvCancel = null;
    target.tvPay = null;
    target.tvRefund = null;
    target.tvReceive = null;
    target.tvEvaluate = null;
    target.tvBuyAgain = null;
    target.tvInviterPhone = null;
    target.llInviter = null;

    // Each anonymous listener captured the final target parameter. Removing the listeners stops
    // the views from keeping the fragment reachable, and nulling the stored views releases them
    // from this binding as well.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
    viewRefund.setOnClickListener(null);
    viewRefund = null;
    viewReceive.setOnClickListener(null);
    viewReceive = null;
    viewEvaluate.setOnClickListener(null);
    viewEvaluate = null;
    viewBuyAgain.setOnClickListener(null);
    viewBuyAgain = null;
    viewCustomer.setOnClickListener(null);
    viewCustomer = null;
    viewCopyOrderNo.setOnClickListener(null);
    viewCopyOrderNo = null;
  }
}
