/*
 * Binds ModouCardDetailFragment's annotated text views and routes clicks on the exchange button to
 * onViewClicked through a debouncing listener. unbind clears the fields and the listener, and it
 * throws if called again.
 */
package com.dalnora.laren.user.ui.fragment.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class ModouCardDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a repeated unbind is detected.
   */
  private ModouCardDetailFragment target;

  private View viewNowExchange;

  public ModouCardDetailFragment_ViewBinding(final ModouCardDetailFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvParValue = Utils.findRequiredViewAsType(source, R.id.tv_par_value, "field 'tvParValue'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // The exchange button is both a field and a click source, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_now_exchange, "field 'tvNowExchange' and method 'onViewClicked'");
    target.tvNowExchange = Utils.castView(view, R.id.tv_now_exchange, "field 'tvNowExchange'", TextView.class);
    viewNowExchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ModouCardDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvStatus = null;
    target.tvParValue = null;
    target.tvCardNumber = null;
    target.tvPassword = null;
    target.tvDate = null;
    target.tvNowExchange = null;

    // Removing the listener stops the button from calling back into the fragment once the bindings
    // are cleared.
    viewNowExchange.setOnClickListener(null);
    viewNowExchange = null;
  }
}
