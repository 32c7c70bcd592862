/*
 * Connects NoReceiptOrderDialog's title, list and two button fields to views found under a source
 * view, and sends clicks on both buttons to onViewClicked, which tells them apart by ID. Each
 * lookup uses ButterKnife's required-view check, so a missing ID or wrong type fails at bind time
 * with a message naming the field. unbind clears the fields and click listeners and can run only
 * once.
 */
package com.dalnora.laren.user.ui.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.R;

public class NoReceiptOrderDialog_ViewBinding implements Unbinder {
  private NoReceiptOrderDialog target;

  /**
   * Kept so unbind can detach the click listener it installed.
   */
  private View cancelView;

  private View confirmView;

  public NoReceiptOrderDialog_ViewBinding(NoReceiptOrderDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the ID is missing from the source, and castView checks the view
    // against the field's type.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.tdft.user.R.id.lv_listview, "field 'lvListview'");
    target.lvListview = Utils.castView(view, com.tdft.user.R.id.lv_listview, "field 'lvListview'", ListView.class);
    view = Utils.findRequiredView(source, com.tdft.user.R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, com.tdft.user.R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    // The debouncing listener drops a repeated click that arrives too soon, so a quick double tap
    // on confirm sends recreateOrder only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.tdft.user.R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, com.tdft.user.R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoReceiptOrderDialog target = this.target;
    // A second unbind throws, because the target was already set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lvListview = null;
    target.tvCancel = null;
    target.tvConfirm = null;

    // Listeners are removed so the button views no longer call back into the dialog.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
