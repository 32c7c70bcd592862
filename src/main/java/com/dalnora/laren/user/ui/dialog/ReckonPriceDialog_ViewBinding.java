/*
 * Wires the views of ReckonPriceDialog's layout into its fields and sends clicks on the charges
 * text and the cancel view to the dialog's onClick. The constructor looks up every view at once,
 * so a layout that lacks one of these ids, or has a widget of the wrong type, fails when the
 * binding is built rather than when the view is first used. Both listeners are ButterKnife
 * debouncing listeners, so a rapid second tap is dropped. unbind may run only once, after
 * construction; it nulls the fields and detaches both listeners so the dialog and its views can be
 * released.
 */
package com.dalnora.laren.user.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tdft.user.R;

public class ReckonPriceDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value afterwards marks the binding as cleared.
   */
  private ReckonPriceDialog target;

  /**
   * Kept only so unbind can detach the listener from the charges view.
   */
  private View view2297;

  private View view2298;

  public ReckonPriceDialog_ViewBinding(ReckonPriceDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the tvCharges field and the click listener, so the description names
    // both for the error message raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.price_fare_charges, "field 'tvCharges' and method 'onClick'");
    target.tvCharges = Utils.castView(view, R.id.price_fare_charges, "field 'tvCharges'", TextView.class);
    view2297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llLayoutAll = Utils.findRequiredViewAsType(source, R.id.price_layout_all, "field 'llLayoutAll'", LinearLayout.class);
    target.tvAllTip = Utils.findRequiredViewAsType(source, R.id.price_all_tip, "field 'tvAllTip'", TextView.class);
    target.llAllCarPrice = Utils.findRequiredViewAsType(source, R.id.price_all_car_ll, "field 'llAllCarPrice'", LinearLayout.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'llLayout'", LinearLayout.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.price_total, "field 'tvTotalPrice'", TextView.class);
    target.llDikou = Utils.findRequiredViewAsType(source, R.id.car_price_dikou_ll, "field 'llDikou'", LinearLayout.class);
    target.tvDikouName = Utils.findRequiredViewAsType(source, R.id.car_price_dikou_text, "field 'tvDikouName'", TextView.class);
    target.tvDikou = Utils.findRequiredViewAsType(source, R.id.car_price_dikou, "field 'tvDikou'", TextView.class);
    // Bound as a plain View with no cast, so any widget type is accepted for this divider.
    target.lineDiscount = Utils.findRequiredView(source, R.id.car_price_discount_line, "field 'lineDiscount'");
    target.llDiscount = Utils.findRequiredViewAsType(source, R.id.car_price_discount_ll, "field 'llDiscount'", LinearLayout.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.car_price_discount, "field 'tvDiscount'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.price_tips, "field 'tvTips'", TextView.class);
    target.tvFloatFactor = Utils.findRequiredViewAsType(source, R.id.price_floatFactor, "field 'tvFloatFactor'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.price_list_view, "field 'listView'", ListView.class);
    // Cancel has no field in the dialog; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.price_cancel, "method 'onClick'");
    view2298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReckonPriceDialog target = this.target;
    // A second unbind throws here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCharges = null;
    target.llLayoutAll = null;
    target.tvAllTip = null;
    target.llAllCarPrice = null;
    target.llLayout = null;
    target.tvTotalPrice = null;
    target.llDikou = null;
    target.tvDikouName = null;
    target.tvDikou = null;
    target.lineDiscount = null;
    target.llDiscount = null;
    target.tvDiscount = null;
    target.tvTips = null;
    target.tvFloatFactor = null;
    target.listView = null;

    view2297.setOnClickListener(null);
    view2297 = null;
    view2298.setOnClickListener(null);
    view2298 = null;
  }
}
