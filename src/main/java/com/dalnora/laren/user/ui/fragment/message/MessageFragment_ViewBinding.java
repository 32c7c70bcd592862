/*
 * Binds MessageFragment's pull-to-refresh list and empty-state layout to the inflated view,
 * throwing if either id is missing or mistyped. unbind clears both fields and allows only one
 * call.
 */
package com.dalnora.laren.user.ui.fragment.message;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tdft.user.R;

public class MessageFragment_ViewBinding implements Unbinder {
    private MessageFragment target;

    public MessageFragment_ViewBinding(MessageFragment target, View source) {
        this.target = target;

        target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", PullToRefreshListView.class);
        target.llNoMessage = Utils.findRequiredViewAsType(source, R.id.no_message_ll, "field 'llNoMessage'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MessageFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvMessage = null;
        target.llNoMessage = null;
    }
}
