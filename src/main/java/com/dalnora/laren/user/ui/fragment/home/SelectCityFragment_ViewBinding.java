/*
 * Finds the seven views the city picker needs under the given root and stores them in the
 * fragment's fields; Butterknife's findRequiredViewAsType throws if a view is missing or has the
 * wrong type. unbind nulls the same fields and may run only once.
 */
package com.dalnora.laren.user.ui.fragment.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.base.view.MyLetterListView;
import com.tdft.user.R;

public class SelectCityFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is how a second unbind is detected.
   */
  private SelectCityFragment target;

  /**
   * Each view is looked up under source, so source must be a view that contains every one of these
   * ids.
   */
  public SelectCityFragment_ViewBinding(SelectCityFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
    target.cityListView = Utils.findRequiredViewAsType(source, R.id.select_city_listview, "field 'cityListView'", ListView.class);
    target.letterListView = Utils.findRequiredViewAsType(source, R.id.select_city_sidebar, "field 'letterListView'", MyLetterListView.class);
    target.tvDialog = Utils.findRequiredViewAsType(source, R.id.select_city_dialog, "field 'tvDialog'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.select_city_et_search, "field 'etSearch'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.select_city_iv_cleartext, "field 'ivClear'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.select_city_type, "field 'tvType'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectCityFragment target = this.target;
    // A second call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.cityListView = null;
    target.letterListView = null;
    target.tvDialog = null;
    target.etSearch = null;
    target.ivClear = null;
    target.tvType = null;
  }
}
