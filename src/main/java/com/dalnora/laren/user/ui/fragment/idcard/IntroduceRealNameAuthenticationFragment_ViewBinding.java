/*
 * Binds IntroduceRealNameAuthenticationFragment's title bar, two alert texts and confirm button to
 * views of the inflated layout. Like the fragment, it uses com.tdft.user.R ids. Each lookup fails
 * if its view is absent. Confirm clicks reach the fragment's onClick through a debouncing
 * listener, and unbind clears everything once.
 */
package com.dalnora.laren.user.ui.fragment.idcard;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class IntroduceRealNameAuthenticationFragment_ViewBinding implements Unbinder {
  private IntroduceRealNameAuthenticationFragment target;

  private View viewTvConfirm;

  public IntroduceRealNameAuthenticationFragment_ViewBinding(
      final IntroduceRealNameAuthenticationFragment target, View source) {
    this.target = target;

    View view;
    target.mtbTitleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'mtbTitleBar'", MulaTitleBar.class);
    target.tvAlertContent2 = Utils.findRequiredViewAsType(source, R.id.tv_alert_content2, "field 'tvAlertContent2'", TextView.class);
    // Both alert texts must exist in the layout because the fragment hands them to its presenter
    // in initView.
    target.tvAlertContent3 = Utils.findRequiredViewAsType(source, R.id.tv_alert_content3, "field 'tvAlertContent3'", TextView.class);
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
    // unbind nulls the target first, so a repeated call finds null and throws instead of clearing
    // twice.
    IntroduceRealNameAuthenticationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtbTitleBar = null;
    target.tvAlertContent2 = null;
    target.tvAlertContent3 = null;

    // Clearing the listener drops the anonymous class's hold on the fragment.
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
