/*
 * Routes clicks on the back icon of a ShareWebFragment's view to its onClick through a debounced
 * listener, and detaches that listener in unbind, which throws on a second call. No fields are
 * bound, since the fragment looks up its views itself.
 */
package com.dalnora.laren.user.ui.fragment.share;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tdft.user.R;

public class ShareWebFragment_ViewBinding implements Unbinder {
  private ShareWebFragment target;

  private View viewIvBack;

  public ShareWebFragment_ViewBinding(final ShareWebFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareWebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
