/*
 * Binds the clip screen's title bar from its source view and clears it again on unbind; a second
 * unbind throws IllegalStateException because the first one nulls the activity reference.
 */
package com.telrobex.photo.image;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.photo.R;

public class ClipActivity_ViewBinding implements Unbinder {
  private ClipActivity activity;

  public ClipActivity_ViewBinding(ClipActivity activity, View source) {
    this.activity = activity;

    activity.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
  }

  @Override
  public void unbind() {
    ClipActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.titleBar = null;
  }
}
