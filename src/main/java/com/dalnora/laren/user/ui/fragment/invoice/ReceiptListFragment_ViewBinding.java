/*
 * Fills the five view fields of ReceiptListFragment from the layout and nulls them on unbind.
 * There are no listeners here because the list's handlers are set in the fragment's initEvent.
 * Each lookup is required, and unbind may run only once.
 */
package com.dalnora.laren.user.ui.fragment.invoice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class ReceiptListFragment_ViewBinding implements Unbinder {
    private ReceiptListFragment target;

    public ReceiptListFragment_ViewBinding(ReceiptListFragment target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", PullToRefreshListView.class);
        // llEmpty is bound as a plain View, so no cast is needed.
        target.llEmpty = Utils.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
        target.tvDateEmpty = Utils.findRequiredViewAsType(source, R.id.tv_date_empty, "field 'tvDateEmpty'", TextView.class);
        target.imageEmpty = Utils.findRequiredViewAsType(source, R.id.image_empty, "field 'imageEmpty'", ImageView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
    }

    @Override
    public void unbind() {
        ReceiptListFragment target = this.target;
        // A null target means the bindings were already cleared, so this call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.llEmpty = null;
        target.tvDateEmpty = null;
        target.imageEmpty = null;
        target.titleBar = null;
    }
}
