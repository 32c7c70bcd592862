/*
 * Binds HomeMapFragment's tvPinInfo to the required APinView apv_my_location in the source view;
 * unbind sets it to null and throws on a second call.
 */
package com.dalnora.laren.user.ui.fragment.map;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrobex.map.gaode.APinView;
import com.tdft.user.R;

public class HomeMapFragment_ViewBinding implements Unbinder {
  private HomeMapFragment target;

  public HomeMapFragment_ViewBinding(HomeMapFragment target, View source) {
    this.target = target;

    target.tvPinInfo = Utils.findRequiredViewAsType(source, R.id.apv_my_location, "field 'tvPinInfo'", APinView.class);
  }

  @Override
  public void unbind() {
    HomeMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPinInfo = null;
  }
}
