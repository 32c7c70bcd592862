/*
 * Binds a SexSelectFragment's two radio buttons and its title bar from the source view, and routes
 * clicks on both buttons to its onClick through debounced listeners. Each button is looked up
 * once, cast into its field and kept in viewRbMan or viewRbWoman, so that unbind can clear the
 * fields and detach both listeners. unbind throws IllegalStateException if it is called again.
 */
package com.dalnora.laren.user.ui.fragment.userinfo;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class SexSelectFragment_ViewBinding implements Unbinder {
  private SexSelectFragment target;

  private View viewRbMan;

  private View viewRbWoman;

  public SexSelectFragment_ViewBinding(final SexSelectFragment target, View source) {
    this.target = target;

    View view;
    // The same view serves as both a field and a click source, so it is found once as a View and
    // then cast to RadioButton for the field.
    view = Utils.findRequiredView(source, R.id.rb_man, "field 'rbMan' and method 'onClick'");
    target.rbMan = Utils.castView(view, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    viewRbMan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_woman, "field 'rbWoman' and method 'onClick'");
    target.rbWoman = Utils.castView(view, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    viewRbWoman = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbMan = null;
    target.rbWoman = null;
    target.titleBar = null;

    // The listeners are detached after the fields are cleared, and only through the kept view
    // references, because the target's fields are already null at this point.
    viewRbMan.setOnClickListener(null);
    viewRbMan = null;
    viewRbWoman.setOnClickListener(null);
    viewRbWoman = null;
  }
}
