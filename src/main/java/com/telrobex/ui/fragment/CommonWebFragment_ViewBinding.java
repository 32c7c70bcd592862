/*
 * Connects the iv_back and iv_close views found under the source view to the fragment's onClick,
 * through ButterKnife's debouncing click listeners. The constructor stores both views so that
 * unbind can later clear their listeners and drop all references. unbind may run only once; a
 * second call throws IllegalStateException.
 */
package com.telrobex.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.R;

public class CommonWebFragment_ViewBinding implements Unbinder {
  private CommonWebFragment target;

  private View viewIvBack;

  private View viewIvClose;

  public CommonWebFragment_ViewBinding(final CommonWebFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so both ids must be present in the
    // fragment's layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    // The debouncing listener ignores rapid repeat clicks before delegating to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind has already run, so a repeated call fails here instead of
    // silently doing nothing.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners stops the views from holding callbacks that reach the fragment after
    // unbinding.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
