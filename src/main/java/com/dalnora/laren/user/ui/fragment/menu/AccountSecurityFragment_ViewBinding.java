/*
 * Connects AccountSecurityFragment's annotated fields to views in the inflated layout. It routes
 * clicks from the four click targets into the fragment's single onClick method. The constructor
 * must run against a layout that contains every listed id. unbind undoes both the field
 * assignments and the listeners.
 */
package com.dalnora.laren.user.ui.fragment.menu;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.ui.view.AccountItemView;
import com.tdft.user.R;

public class AccountSecurityFragment_ViewBinding implements Unbinder {
  private AccountSecurityFragment target;

  /**
   * The click-target views are kept here only so that unbind can remove their listeners later.
   * This includes the two rows that have no matching field in the fragment.
   */
  private View viewRealnameAuthentin;

  private View viewModifyPassword;

  private View viewModifyPayPassword;

  private View viewDeleteAccount;

  public AccountSecurityFragment_ViewBinding(final AccountSecurityFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the id is missing or the view
    // has the wrong type. Binding therefore stops on the first layout mismatch.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
    // The description string appears only in the error message. It names both the field and the
    // method, because this view fills a field and also receives clicks.
    view = Utils.findRequiredView(source, R.id.ll_realname_authentin, "field 'llAuthentin' and method 'onClick'");
    target.llAuthentin = Utils.castView(view, R.id.ll_realname_authentin, "field 'llAuthentin'", LinearLayout.class);
    viewRealnameAuthentin = view;
    // DebouncingOnClickListener swallows rapid repeat clicks before forwarding the clicked view.
    // onClick relies on that view's id to tell the rows apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_modify_password, "field 'vModifyPassword' and method 'onClick'");
    target.vModifyPassword = Utils.castView(view, R.id.rl_modify_password, "field 'vModifyPassword'", AccountItemView.class);
    viewModifyPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The payment password row is bound for clicks only, since the fragment declares no field for
    // it.
    view = Utils.findRequiredView(source, R.id.rl_modify_pay_password, "method 'onClick'");
    viewModifyPayPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_delete_account, "method 'onClick'");
    viewDeleteAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSecurityFragment target = this.target;
    // A second unbind throws instead of silently running again, because the target reference is
    // cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.llAuthentin = null;
    target.tvState = null;
    target.vModifyPassword = null;

    // Listeners are detached so the views no longer reference the fragment after unbinding.
    viewRealnameAuthentin.setOnClickListener(null);
    viewRealnameAuthentin = null;
    viewModifyPassword.setOnClickListener(null);
    viewModifyPassword = null;
    viewModifyPayPassword.setOnClickListener(null);
    viewModifyPayPassword = null;
    viewDeleteAccount.setOnClickListener(null);
    viewDeleteAccount = null;
  }
}
