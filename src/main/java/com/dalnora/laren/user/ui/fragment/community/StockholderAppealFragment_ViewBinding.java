/*
 * Looks up StockholderAppealFragment's text field and submit button by id, throwing with the field
 * name if either is absent or of another type. unbind clears both fields.
 */
package com.dalnora.laren.user.ui.fragment.community;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tdft.user.R;

public class StockholderAppealFragment_ViewBinding implements Unbinder {
  private StockholderAppealFragment target;

  public StockholderAppealFragment_ViewBinding(StockholderAppealFragment target, View source) {
    this.target = target;

    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    StockholderAppealFragment target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.tvSubmit = null;
  }
}
