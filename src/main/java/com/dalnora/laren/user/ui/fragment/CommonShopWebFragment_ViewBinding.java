/*
 * Routes clicks on the back and close views of a CommonShopWebFragment, debounced, to its onClick.
 * Both views are kept so unbind can detach their listeners. No fields of the fragment are
 * assigned, and a second unbind throws.
 */
package com.dalnora.laren.user.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tdft.user.R;

public class CommonShopWebFragment_ViewBinding implements Unbinder {
  private CommonShopWebFragment target;

  private View viewIvBack;

  private View viewIvClose;

  public CommonShopWebFragment_ViewBinding(CommonShopWebFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both views must exist in the layout; a missing one makes the lookup throw with a message
    // naming onClick.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
