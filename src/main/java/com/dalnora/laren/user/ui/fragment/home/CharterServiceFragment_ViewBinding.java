/*
 * Binds CharterServiceFragment's views with ButterKnife: the constructor looks up each view by id
 * in the source view, casts it onto the fragment's field and attaches a debouncing click listener
 * that forwards to the fragment's onClick for the three tappable labels. The three clickable views
 * are kept in fields so unbind can detach their listeners, then it nulls every field and refuses a
 * second call.
 */
package com.dalnora.laren.user.ui.fragment.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnora.laren.user.ui.view.CallCarView;
import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class CharterServiceFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which clears it and so marks the bindings as released.
   */
  private CharterServiceFragment target;

  private View viewTimeLength;

  private View viewOnCarTime;

  private View viewStartAddress;

  /**
   * A required view that is missing or of the wrong type makes the lookup throw, naming the field
   * in the message.
   */
  public CharterServiceFragment_ViewBinding(final CharterServiceFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
    view = Utils.findRequiredView(source, R.id.charter_time_length, "field 'tvTimeLength' and method 'onClick'");
    target.tvTimeLength = Utils.castView(view, R.id.charter_time_length, "field 'tvTimeLength'", TextView.class);
    viewTimeLength = view;
    // Forwards the view itself, so onClick tells the three labels apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.charter_on_car_time, "field 'tvOnCarTime' and method 'onClick'");
    target.tvOnCarTime = Utils.castView(view, R.id.charter_on_car_time, "field 'tvOnCarTime'", TextView.class);
    viewOnCarTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.charter_start_address, "field 'tvStartAddress' and method 'onClick'");
    target.tvStartAddress = Utils.castView(view, R.id.charter_start_address, "field 'tvStartAddress'", TextView.class);
    viewStartAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCallCar = Utils.findRequiredViewAsType(source, R.id.charter_call_car_ll, "field 'llCallCar'", CallCarView.class);
  }

  @Override
  public void unbind() {
    CharterServiceFragment target = this.target;
    // A second unbind throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvTimeLength = null;
    target.tvOnCarTime = null;
    target.tvStartAddress = null;
    target.llCallCar = null;

    // Listeners are removed from the stored views because the fragment's fields have already been
    // set to null above.
    viewTimeLength.setOnClickListener(null);
    viewTimeLength = null;
    viewOnCarTime.setOnClickListener(null);
    viewOnCarTime = null;
    viewStartAddress.setOnClickListener(null);
    viewStartAddress = null;
  }
}
