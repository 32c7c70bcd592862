/*
 * Binds the views and click handlers of MyScoresGiveFragment from an inflated layout and releases
 * them again. The constructor looks up each required view by id, casting it where a typed field
 * needs it. It wires the three clickable views to the fragment's onClick through debouncing
 * listeners. unbind reverses all of this and may run only once.
 */
package com.dalnora.laren.user.ui.fragment.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class MyScoresGiveFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null target means the bindings were already released.
   */
  private MyScoresGiveFragment target;

  /**
   * Click views are kept so that unbind can detach their listeners.
   */
  private View viewGiveSure;

  private View viewPhoneCodeLayout;

  private View viewScoresAll;

  public MyScoresGiveFragment_ViewBinding(final MyScoresGiveFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
    target.tvPhoneCode = Utils.findRequiredViewAsType(source, R.id.scores_phone_code, "field 'tvPhoneCode'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.scores_phone, "field 'etPhone'", EditText.class);
    target.etGiveNum = Utils.findRequiredViewAsType(source, R.id.scores_give_num, "field 'etGiveNum'", EditText.class);
    target.tvScoresTips = Utils.findRequiredViewAsType(source, R.id.scores_tips, "field 'tvScoresTips'", TextView.class);
    // The confirm view is both a field and a click source, so it is found untyped first, cast for
    // the field, and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.scores_give_sure, "field 'tvGiveSure' and method 'onClick'");
    target.tvGiveSure = Utils.castView(view, R.id.scores_give_sure, "field 'tvGiveSure'", TextView.class);
    viewGiveSure = view;
    // ButterKnife's debouncing listener drops clicks that arrive right after another one, before
    // the fragment's own fast-click check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scores_phone_code_ll, "method 'onClick'");
    viewPhoneCodeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scores_all, "method 'onClick'");
    viewScoresAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyScoresGiveFragment target = this.target;
    // A second unbind call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvPhoneCode = null;
    target.etPhone = null;
    target.etGiveNum = null;
    target.tvScoresTips = null;
    target.tvGiveSure = null;

    viewGiveSure.setOnClickListener(null);
    viewGiveSure = null;
    viewPhoneCodeLayout.setOnClickListener(null);
    viewPhoneCodeLayout = null;
    viewScoresAll.setOnClickListener(null);
    viewScoresAll = null;
  }
}
