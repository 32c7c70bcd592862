/*
 * Connects StockholderInfoFragment's title bar, FAQ icon and list fields to views in its inflated
 * layout, and clears them on unbind. The list is found under R.id.lv_stock_holder. Each lookup
 * throws if the id is missing or the view has another class.
 */
package com.dalnora.laren.user.ui.fragment.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class StockholderInfoFragment_ViewBinding implements Unbinder {
  private StockholderInfoFragment target;

  public StockholderInfoFragment_ViewBinding(StockholderInfoFragment target, View source) {
    this.target = target;

    target.mtbTitleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'mtbTitleBar'", MulaTitleBar.class);
    target.ivFaq = Utils.findRequiredViewAsType(source, R.id.iv_faq, "field 'ivFaq'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_stock_holder, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    StockholderInfoFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtbTitleBar = null;
    target.ivFaq = null;
    target.listView = null;
  }
}
