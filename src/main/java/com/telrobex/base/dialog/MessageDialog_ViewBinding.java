/*
 * Binds MessageDialog's views from its inflated layout. Each lookup requires the id to exist, and
 * typed lookups also require the class to match. The cancel and confirm views are both hooked to
 * the dialog's onClick through debouncing listeners. Those two views are kept here so that unbind
 * can detach their listeners after it sets every field on the dialog to null.
 */
package com.telrobex.base.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.R;

public class MessageDialog_ViewBinding implements Unbinder {
  private MessageDialog target;

  private View cancelView;

  private View confirmView;

  @UiThread
  public MessageDialog_ViewBinding(MessageDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the stated class,
    // naming the field in its message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.bindEmailedite = Utils.findRequiredViewAsType(source, R.id.bind_emailedite, "field 'bindEmailedite'", EditText.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    // Cancel is looked up once and used both as the typed field, after the cast below, and as the
    // click target.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onClick'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The divider stays a plain View, so no cast is needed.
    target.tvCenterLine = Utils.findRequiredView(source, R.id.tv_center_line, "field 'tvCenterLine'");
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDialog target = this.target;
    // Clearing target first makes a repeated unbind throw instead of acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.bindEmailedite = null;
    target.llTitle = null;
    target.tvCancle = null;
    target.tvCenterLine = null;
    target.tvConfirm = null;

    // The anonymous listeners capture the dialog, so removing them stops the views from holding
    // it.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
