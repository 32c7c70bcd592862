/*
 * Connects IdCardInfoFragment's annotated fields and click handler to views of an inflated layout,
 * and detaches them again. The constructor looks up each required view by id and fails if one is
 * absent. It wires both buttons to the fragment's onClick through debouncing listeners. unbind
 * reverses this and may run only once.
 */
package com.dalnora.laren.user.ui.fragment.idcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class IdCardInfoFragment_ViewBinding implements Unbinder {
  private IdCardInfoFragment target;

  /**
   * Kept so unbind can remove the listener installed here.
   */
  private View viewTvConfirm;

  private View viewTvRetryVerification;

  public IdCardInfoFragment_ViewBinding(final IdCardInfoFragment target, View source) {
    this.target = target;

    View view;
    target.mtbTitleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'mtbTitleBar'", MulaTitleBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    target.tvValidDate = Utils.findRequiredViewAsType(source, R.id.tv_valid_date, "field 'tvValidDate'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    viewTvConfirm = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not launch the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_retry_verification, "method 'onClick'");
    viewTvRetryVerification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    IdCardInfoFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws
    // instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtbTitleBar = null;
    target.tvName = null;
    target.tvIdCard = null;
    target.tvValidDate = null;
    target.ivImg = null;

    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewTvRetryVerification.setOnClickListener(null);
    viewTvRetryVerification = null;
  }
}
