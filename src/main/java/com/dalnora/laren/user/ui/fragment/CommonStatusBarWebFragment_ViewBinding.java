/*
 * Wires the retry view in the source layout to the fragment's onClick through a debouncing
 * listener, and keeps that view so unbind can detach the listener and drop both references.
 */
package com.dalnora.laren.user.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tdft.user.R;

public class CommonStatusBarWebFragment_ViewBinding implements Unbinder {
  private CommonStatusBarWebFragment target;

  private View retryView;

  @UiThread
  public CommonStatusBarWebFragment_ViewBinding(final CommonStatusBarWebFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_retry, "method 'onClick'");
    retryView = view;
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
    // Clearing target first makes a second unbind fail fast with this exception, before it reaches
    // retryView, which is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    retryView.setOnClickListener(null);
    retryView = null;
  }
}
