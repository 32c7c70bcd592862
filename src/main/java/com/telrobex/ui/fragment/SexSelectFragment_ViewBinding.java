/*
 * ButterKnife binding for SexSelectFragment. The constructor finds both radio buttons and the
 * title bar in the root view, stores them in the fragment and routes clicks on the buttons to its
 * onClick. unbind undoes all of this.
 */
package com.telrobex.ui.fragment;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.R;
import com.telrobex.base.view.MulaTitleBar;

public class SexSelectFragment_ViewBinding implements Unbinder {
  private SexSelectFragment target;

  /**
   * Kept so that unbind can remove the click listeners after the fragment's fields are cleared.
   */
  private View manView;
  private View womanView;

  public SexSelectFragment_ViewBinding(final SexSelectFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rb_man, "field 'rbMan' and method 'onClick'");
    target.rbMan = Utils.castView(view, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    manView = view;
    // DebouncingOnClickListener calls doClick, which passes on the clicked view so that onClick
    // can tell the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_woman, "field 'rbWoman' and method 'onClick'");
    target.rbWoman = Utils.castView(view, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    womanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
  }

  @Override
  public void unbind() {
    SexSelectFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbMan = null;
    target.rbWoman = null;
    target.titleBar = null;

    // Removing the listeners drops the anonymous listeners' references to the fragment.
    manView.setOnClickListener(null);
    manView = null;
    womanView.setOnClickListener(null);
    womanView = null;
  }
}
