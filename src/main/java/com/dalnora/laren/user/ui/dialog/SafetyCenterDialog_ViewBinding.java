/*
 * Attaches SafetyCenterDialog.onClick to the close button and seven action rows of its layout,
 * using ButterKnife debouncing listeners so a quick repeat tap is ignored. Each view is found once
 * in the constructor, and a missing id makes construction fail. The views are kept in fields only
 * so that unbind can remove the listeners; no widget is assigned to the dialog's own fields.
 */
package com.dalnora.laren.user.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tdft.user.R;

public class SafetyCenterDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already used up.
   */
  private SafetyCenterDialog target;

  private View view2693;

  private View view3848;

  private View view3849;

  private View view2826;

  private View view2879;

  private View view2851;

  private View view2856;

  private View view2809;

  public SafetyCenterDialog_ViewBinding(SafetyCenterDialog target, View source) {
    this.target = target;

    View view;
    // All eight listeners forward to the same onClick, which tells the views apart by id, so the
    // order of binding here does not affect behaviour.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view2693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trip_sharing, "method 'onClick'");
    view3848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trip_warning, "method 'onClick'");
    view3849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_emergency_contact_setting, "method 'onClick'");
    view2826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_trip_recording_grant, "method 'onClick'");
    view2879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_passenger_awareness_alert, "method 'onClick'");
    view2851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy_number_protection, "method 'onClick'");
    view2856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_care_treasure, "method 'onClick'");
    view2809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SafetyCenterDialog target = this.target;
    // unbind may run only once; a second call throws before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each anonymous listener captures the dialog, so clearing the listeners drops the views'
    // references to it.
    view2693.setOnClickListener(null);
    view2693 = null;
    view3848.setOnClickListener(null);
    view3848 = null;
    view3849.setOnClickListener(null);
    view3849 = null;
    view2826.setOnClickListener(null);
    view2826 = null;
    view2879.setOnClickListener(null);
    view2879 = null;
    view2851.setOnClickListener(null);
    view2851 = null;
    view2856.setOnClickListener(null);
    view2856 = null;
    view2809.setOnClickListener(null);
    view2809 = null;
  }
}
