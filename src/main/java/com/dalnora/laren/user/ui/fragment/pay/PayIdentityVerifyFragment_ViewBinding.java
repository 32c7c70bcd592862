/*
 * Connects PayIdentityVerifyFragment's fields to views in its inflated layout and sends clicks on
 * five of those views to onViewClicked. The constructor looks up each view by id and fails if one
 * is missing or has the wrong type. It keeps the clickable views so that unbind can later detach
 * their listeners. unbind clears the fragment's fields and the listeners, and throws if it is
 * called a second time.
 */
package com.dalnora.laren.user.ui.fragment.pay;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.view.CountDownTextView;
import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class PayIdentityVerifyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private PayIdentityVerifyFragment target;

  /**
   * Clickable views are held here so their listeners can still be removed in unbind after the
   * fragment's own fields are nulled.
   */
  private View tvAreaCodeView;

  private View delPhoneView;

  private View delCodeView;

  private View getVerifyCodeView;

  private View tvNextStepView;

  public PayIdentityVerifyFragment_ViewBinding(final PayIdentityVerifyFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mtbTitleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'mtbTitleBar'", MulaTitleBar.class);
    // For views that both fill a field and get a listener, findRequiredView is followed by
    // castView so the same View can be kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_area_code, "field 'tvAreaCode' and method 'onViewClicked'");
    target.tvAreaCode = Utils.castView(view, R.id.tv_area_code, "field 'tvAreaCode'", TextView.class);
    tvAreaCodeView = view;
    // DebouncingOnClickListener ignores a click that follows another before it re-enables, which
    // limits double taps on each button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // areaCodeLayout is only bound; it gets no listener, so only taps on tv_area_code open the
    // country picker.
    target.areaCodeLayout = Utils.findRequiredViewAsType(source, R.id.area_code_layout, "field 'areaCodeLayout'", RelativeLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.del_phone, "field 'delPhone' and method 'onViewClicked'");
    target.delPhone = Utils.castView(view, R.id.del_phone, "field 'delPhone'", ImageView.class);
    delPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.del_code, "field 'delCode' and method 'onViewClicked'");
    target.delCode = Utils.castView(view, R.id.del_code, "field 'delCode'", ImageView.class);
    delCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_verify_code, "field 'getVerifyCode' and method 'onViewClicked'");
    target.getVerifyCode = Utils.castView(view, R.id.get_verify_code, "field 'getVerifyCode'", CountDownTextView.class);
    getVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onViewClicked'");
    target.tvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    tvNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvExplain is bound as a field but receives no click listener.
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
  }

  @Override
  public void unbind() {
    PayIdentityVerifyFragment target = this.target;
    // A second unbind call fails here instead of touching the cleared views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment with no references into the released view tree.
    target.mtbTitleBar = null;
    target.tvAreaCode = null;
    target.areaCodeLayout = null;
    target.etPhone = null;
    target.delPhone = null;
    target.etCode = null;
    target.delCode = null;
    target.getVerifyCode = null;
    target.tvNextStep = null;
    target.tvExplain = null;

    // Detaching each listener removes the view's reference back to the fragment through target.
    tvAreaCodeView.setOnClickListener(null);
    tvAreaCodeView = null;
    delPhoneView.setOnClickListener(null);
    delPhoneView = null;
    delCodeView.setOnClickListener(null);
    delCodeView = null;
    getVerifyCodeView.setOnClickListener(null);
    getVerifyCodeView = null;
    tvNextStepView.setOnClickListener(null);
    tvNextStepView = null;
  }
}
