/*
 * Connects EditEmergencyContactFragment's five view fields to the source layout. It routes clicks
 * on tv_confirm and rl_area_code to the fragment's onClick(View) through
 * DebouncingOnClickListener, which ignores rapid repeat clicks. A missing or mistyped view makes
 * the lookup throw with the field or method name. unbind nulls the target first, then clears the
 * fields and detaches both listeners, and a second call throws.
 */
package com.dalnora.laren.user.ui.fragment.more;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class EditEmergencyContactFragment_ViewBinding implements Unbinder {
  private EditEmergencyContactFragment target;

  private View viewConfirm;

  private View viewAreaCode;

  public EditEmergencyContactFragment_ViewBinding(final EditEmergencyContactFragment target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
    target.tvAreaCode = Utils.findRequiredViewAsType(source, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // tv_confirm is both the tvConfirm field and a click source, so it is looked up once and cast
    // to TextView.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_area_code has no field and is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.rl_area_code, "method 'onClick'");
    viewAreaCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditEmergencyContactFragment target = this.target;
    // Guards against a double unbind after the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvAreaCode = null;
    target.etPhone = null;
    target.etName = null;
    target.tvConfirm = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewAreaCode.setOnClickListener(null);
    viewAreaCode = null;
  }
}
