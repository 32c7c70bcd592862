/*
 * Assigns the input field and the title bar, found by id in the source view, to an
 * InputTextFragment's @BindView fields, failing at bind time if either is missing or has another
 * type. unbind nulls them again and throws IllegalStateException if it is called a second time.
 */
package com.dalnora.laren.user.ui.fragment.userinfo;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class InputTextFragment_ViewBinding implements Unbinder {
  private InputTextFragment target;

  public InputTextFragment_ViewBinding(InputTextFragment target, View source) {
    this.target = target;

    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
  }

  @Override
  public void unbind() {
    InputTextFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.titleBar = null;
  }
}
