/*
 * Butter Knife binding for CustomServiceDialog. The constructor finds the title container in the
 * inflated source and stores it on the dialog, then hooks the confirm view's clicks to the
 * dialog's onClick. unbind clears that field and detaches the listener.
 */
package com.telrobex.base.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.R;

public class CustomServiceDialog_ViewBinding implements Unbinder {
  private CustomServiceDialog target;

  private View confirmView;

  @UiThread
  public CustomServiceDialog_ViewBinding(CustomServiceDialog target, View source) {
    this.target = target;

    View view;
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    confirmView = view;
    // The debouncing listener ignores further clicks briefly after one is handled, so a quick
    // double tap yields a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomServiceDialog target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of running the
    // cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitle = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
