/*
 * Connects TransferResultFragment's annotated fields to views in its layout and sends clicks on
 * the bottom button to onViewClicked. The constructor looks each view up by id, failing if it is
 * missing or of the wrong type. It keeps the button so unbind can remove its listener. unbind
 * nulls the fields and works only once per binding.
 */
package com.dalnora.laren.user.ui.fragment.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class TransferResultFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private TransferResultFragment target;

  /**
   * Held only so unbind can detach the click listener.
   */
  private View viewBottomBtn;

  public TransferResultFragment_ViewBinding(final TransferResultFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
    target.imageResult = Utils.findRequiredViewAsType(source, R.id.image_result, "field 'imageResult'", ImageView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.llPayee = Utils.findRequiredViewAsType(source, R.id.ll_payee, "field 'llPayee'", LinearLayout.class);
    target.tvPayee = Utils.findRequiredViewAsType(source, R.id.tv_payee, "field 'tvPayee'", TextView.class);
    target.tvFailureCause = Utils.findRequiredViewAsType(source, R.id.tv_failure_cause, "field 'tvFailureCause'", TextView.class);
    // Found untyped first so the same view can be both cast into the field and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_bottom_btn, "field 'tvBottomBtn' and method 'onViewClicked'");
    target.tvBottomBtn = Utils.castView(view, R.id.tv_bottom_btn, "field 'tvBottomBtn'", TextView.class);
    viewBottomBtn = view;
    // The debouncing listener filters repeated taps before forwarding the click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TransferResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.imageResult = null;
    target.tvResult = null;
    target.tvAmount = null;
    target.llPayee = null;
    target.tvPayee = null;
    target.tvFailureCause = null;
    target.tvBottomBtn = null;

    // Removing the listener drops the view's reference back to the fragment.
    viewBottomBtn.setOnClickListener(null);
    viewBottomBtn = null;
  }
}
