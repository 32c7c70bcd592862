/*
 * Binds IntroduceIdCardAuthenticationFragment's title bar and confirm button to a layout, looking
 * each one up by id and failing if it is absent. Confirm clicks go to the fragment's onClick
 * through a debouncing listener. unbind undoes this, and only once.
 */
package com.dalnora.laren.user.ui.fragment.idcard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class IntroduceIdCardAuthenticationFragment_ViewBinding implements Unbinder {
  private IntroduceIdCardAuthenticationFragment target;

  private View viewTvConfirm;

  public IntroduceIdCardAuthenticationFragment_ViewBinding(
      final IntroduceIdCardAuthenticationFragment target, View source) {
    this.target = target;

    View view;
    target.mtbTitleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'mtbTitleBar'", MulaTitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    IntroduceIdCardAuthenticationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released, so any later unbind call throws.
    this.target = null;

    target.mtbTitleBar = null;

    // Removing the listener drops its captured reference to the fragment, so the button no longer
    // keeps the fragment reachable.
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
