/*
 * Connects BoundPhoneFragment's tvBindPhone and titleBar fields to views in the source layout and
 * sends clicks on tv_change_phone to the fragment's no-argument onClick. The click goes through a
 * DebouncingOnClickListener that ignores rapid repeats. unbind clears the fields and detaches the
 * listener, and throws if it is called twice.
 */
package com.dalnora.laren.user.ui.fragment.more;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class BoundPhoneFragment_ViewBinding implements Unbinder {
  private BoundPhoneFragment target;

  private View viewChangePhone;

  public BoundPhoneFragment_ViewBinding(final BoundPhoneFragment target, View source) {
    this.target = target;

    View view;
    target.tvBindPhone = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone, "field 'tvBindPhone'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
    // tv_change_phone is only a click source, so the view is kept here just for unbind.
    view = Utils.findRequiredView(source, R.id.tv_change_phone, "method 'onClick'");
    viewChangePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BoundPhoneFragment target = this.target;
    // Nulling target before clearing makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBindPhone = null;
    target.titleBar = null;

    viewChangePhone.setOnClickListener(null);
    viewChangePhone = null;
  }
}
