/*
 * ButterKnife binding for InputTextFragment. The constructor looks up et_input and mtb_title_bar
 * in the given root view and stores them in the fragment's fields, and unbind clears them again.
 */
package com.telrobex.ui.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrobex.R;
import com.telrobex.base.view.MulaTitleBar;

public class InputTextFragment_ViewBinding implements Unbinder {
  private InputTextFragment target;

  public InputTextFragment_ViewBinding(InputTextFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
  }

  @Override
  public void unbind() {
    InputTextFragment target = this.target;
    // A second call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.titleBar = null;
  }
}
