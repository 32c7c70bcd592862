/*
 * Connects RechargeResultFragment's annotated fields to views in its inflated layout and routes
 * clicks on the retry, go-look and download views into onViewClicked. The constructor looks each
 * view up by id, failing if one is absent or of the wrong type. It keeps the three clickable views
 * so unbind can detach their listeners. unbind clears the fragment's view fields and listeners,
 * and can run only once per binding.
 */
package com.dalnora.laren.user.ui.fragment.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class RechargeResultFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks that the bindings were already cleared.
   */
  private RechargeResultFragment target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View viewRechargeAgain;
  private View viewGoLook;
  private View viewDownloadApp;

  public RechargeResultFragment_ViewBinding(final RechargeResultFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found untyped, cast for the field, and then
    // given a listener.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
    target.imageResult = Utils.findRequiredViewAsType(source, R.id.image_result, "field 'imageResult'", ImageView.class);
    target.tvResultTitle = Utils.findRequiredViewAsType(source, R.id.tv_result_title, "field 'tvResultTitle'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge_again, "field 'tvRechargeAgain' and method 'onViewClicked'");
    target.tvRechargeAgain = Utils.castView(view, R.id.tv_recharge_again, "field 'tvRechargeAgain'", TextView.class);
    viewRechargeAgain = view;
    // ButterKnife's debouncing listener filters repeated taps before forwarding the click to
    // onViewClicked, which adds its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivMarketing = Utils.findRequiredViewAsType(source, R.id.iv_marketing, "field 'ivMarketing'", ImageView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_look, "field 'tvGoLook' and method 'onViewClicked'");
    target.tvGoLook = Utils.castView(view, R.id.tv_go_look, "field 'tvGoLook'", TextView.class);
    viewGoLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download_app, "field 'tvDownloadApp' and method 'onViewClicked'");
    target.tvDownloadApp = Utils.castView(view, R.id.tv_download_app, "field 'tvDownloadApp'", TextView.class);
    viewDownloadApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeResultFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its view hierarchy without holding on to those
    // views.
    target.titleBar = null;
    target.imageResult = null;
    target.tvResultTitle = null;
    target.tvResult = null;
    target.tvRechargeAgain = null;
    target.ivMarketing = null;
    target.tvExplain = null;
    target.tvGoLook = null;
    target.tvDownloadApp = null;

    // Listeners are removed so the detached views no longer reference the fragment through the
    // forwarding callbacks.
    viewRechargeAgain.setOnClickListener(null);
    viewRechargeAgain = null;
    viewGoLook.setOnClickListener(null);
    viewGoLook = null;
    viewDownloadApp.setOnClickListener(null);
    viewDownloadApp = null;
  }
}
