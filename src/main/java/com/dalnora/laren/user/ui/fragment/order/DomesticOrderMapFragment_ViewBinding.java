/*
 * Connects DomesticOrderMapFragment's shade layout and title bar to the inflated layout. It routes
 * clicks on both btn_right and tv_right, library ids from com.telrobex.R, to the one
 * onClick(View). unbind clears the fields and both listeners, and may run only once.
 */
package com.dalnora.laren.user.ui.fragment.order;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class DomesticOrderMapFragment_ViewBinding implements Unbinder {
  private DomesticOrderMapFragment target;

  private View btnRightView;

  private View tvRightView;

  public DomesticOrderMapFragment_ViewBinding(final DomesticOrderMapFragment target, View source) {
    this.target = target;

    View view;
    target.flShade = Utils.findRequiredViewAsType(source, R.id.fl_shade, "field 'flShade'", FrameLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
    view = Utils.findRequiredView(source, com.telrobex.R.id.btn_right, "method 'onClick'");
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both buttons call the same method with the clicked view, so onClick must tell them apart
        // by v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.telrobex.R.id.tv_right, "method 'onClick'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DomesticOrderMapFragment target = this.target;
    // A repeated unbind throws here, because target is nulled on the line below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flShade = null;
    target.titleBar = null;

    // Each kept view loses its listener so that it stops referring to the fragment.
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
