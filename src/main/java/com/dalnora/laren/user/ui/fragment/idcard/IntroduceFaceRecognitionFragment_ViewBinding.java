/*
 * Binds IntroduceFaceRecognitionFragment's title bar and confirm button to a layout and fails if
 * either view is missing. It routes confirm clicks to the fragment's onClick through a debouncing
 * listener until unbind clears them.
 */
package com.dalnora.laren.user.ui.fragment.idcard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class IntroduceFaceRecognitionFragment_ViewBinding implements Unbinder {
  private IntroduceFaceRecognitionFragment target;

  private View viewTvConfirm;

  public IntroduceFaceRecognitionFragment_ViewBinding(final IntroduceFaceRecognitionFragment target,
      View source) {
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
    IntroduceFaceRecognitionFragment target = this.target;
    // A null target means the bindings were already released, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtbTitleBar = null;

    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
