/*
 * Connects SearchAddressFragment to its inflated layout. Each required view is looked up and
 * stored in the fragment's fields, and the departure-city label, the clear icon and the cancel
 * view forward taps to the fragment's onClick. unbind clears these fields and listeners and may
 * run only once.
 */
package com.dalnora.laren.user.ui.fragment.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tdft.user.R;

public class SearchAddressFragment_ViewBinding implements Unbinder {
  private SearchAddressFragment target;

  private View view3508;

  private View view2691;

  private View view2574;

  public SearchAddressFragment_ViewBinding(final SearchAddressFragment target, View source) {
    this.target = target;

    View view;
    // The city label is both a field and a click target, so it is found once, cast to TextView
    // with castView, and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_departure_city, "field 'tvDepartureCity' and method 'onClick'");
    target.tvDepartureCity = Utils.castView(view, R.id.tv_departure_city, "field 'tvDepartureCity'", TextView.class);
    view3508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each findRequiredViewAsType throws if the id is missing or the view is of another type, so
    // the layout must provide all of these.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearchHistory = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'llSearchHistory'", LinearLayout.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    target.ll_empty_view = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'll_empty_view'", LinearLayout.class);
    target.tvEmptyAlert = Utils.findRequiredViewAsType(source, R.id.tv_empty_alert, "field 'tvEmptyAlert'", TextView.class);
    // The clear icon, like the city label, is bound as a field and as a click source from the same
    // lookup.
    view = Utils.findRequiredView(source, R.id.iv_cleartext, "field 'ivClearText' and method 'onClick'");
    target.ivClearText = Utils.castView(view, R.id.iv_cleartext, "field 'ivClearText'", ImageView.class);
    view2691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cancel view only forwards clicks; it is kept in a field so that unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onClick'");
    view2574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchAddressFragment target = this.target;
    // Nulling target right after this check makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDepartureCity = null;
    target.etSearch = null;
    target.llSearchHistory = null;
    target.lvList = null;
    target.ll_empty_view = null;
    target.tvEmptyAlert = null;
    target.ivClearText = null;

    // Detaching the three listeners removes the views' references to this binding and the
    // fragment.
    view3508.setOnClickListener(null);
    view3508 = null;
    view2691.setOnClickListener(null);
    view2691 = null;
    view2574.setOnClickListener(null);
    view2574 = null;
  }
}
