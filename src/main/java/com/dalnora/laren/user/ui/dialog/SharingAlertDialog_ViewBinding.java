/*
 * Binds the title, content and confirm views of a SharingAlertDialog and sends confirm clicks,
 * debounced, to its onClick. unbind nulls the two text fields and detaches the confirm listener,
 * and it throws if called a second time.
 */
package com.dalnora.laren.user.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.R;

public class SharingAlertDialog_ViewBinding implements Unbinder {
  private SharingAlertDialog target;

  private View viewTvConfirm;

  public SharingAlertDialog_ViewBinding(SharingAlertDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The confirm id is taken from com.tdft.user.R, unlike the two text ids, which come from the
    // com.telrobex R class imported above.
    view = Utils.findRequiredView(source, com.tdft.user.R.id.tv_confirm, "method 'onClick'");
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SharingAlertDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;

    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
