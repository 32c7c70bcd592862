/*
 * Connects ResultRealNameAuthenticationFragment's view fields to views found by id in the inflated
 * root. It also sends clicks on the ID-card text and the confirm button to the fragment's onClick.
 * unbind undoes all of this and may run only once.
 */
package com.dalnora.laren.user.ui.fragment.idcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class ResultRealNameAuthenticationFragment_ViewBinding implements Unbinder {
  private ResultRealNameAuthenticationFragment target;

  /**
   * Kept so that unbind can detach the click listeners it set.
   */
  private View idcardNameView;
  private View confirmView;

  public ResultRealNameAuthenticationFragment_ViewBinding(
      final ResultRealNameAuthenticationFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has the wrong type.
    target.mtbTitleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'mtbTitleBar'", MulaTitleBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    View view;
    // Found once and then cast, so the same View object serves both as the field and as the
    // listener holder.
    view = Utils.findRequiredView(source, R.id.tv_idcard_name, "field 'tvIdcardName' and method 'onClick'");
    target.tvIdcardName = Utils.castView(view, R.id.tv_idcard_name, "field 'tvIdcardName'", TextView.class);
    idcardNameView = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvResultTitle = Utils.findRequiredViewAsType(source, R.id.tv_result_title, "field 'tvResultTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.image_result, "field 'ivResult'", ImageView.class);
    target.vEmpty = Utils.findRequiredViewAsType(source, R.id.v_empty, "field 'vEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ResultRealNameAuthenticationFragment target = this.target;
    // A second call fails here, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtbTitleBar = null;
    target.tvName = null;
    target.tvIdcardName = null;
    target.tvResultTitle = null;
    target.tvConfirm = null;
    target.ivResult = null;
    target.vEmpty = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment.
    idcardNameView.setOnClickListener(null);
    idcardNameView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
