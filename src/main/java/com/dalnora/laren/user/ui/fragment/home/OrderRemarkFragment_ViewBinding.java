/*
 * Binds the order-remark fragment's views. It finds the remark EditText and the MulaTitleBar and
 * puts them in the fragment's fields, then routes taps on the OK view through a debouncing
 * listener to the fragment's onClick. unbind undoes all of this and may run only once.
 */
package com.dalnora.laren.user.ui.fragment.home;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class OrderRemarkFragment_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind, so a second call finds null and throws IllegalStateException.
     */
    private OrderRemarkFragment target;
    /**
     * Held only so unbind can detach its click listener; the fragment has no field for the OK
     * view.
     */
    private View okView;

    public OrderRemarkFragment_ViewBinding(final OrderRemarkFragment target, View source) {
        this.target = target;
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleBar'", MulaTitleBar.class);
        // findRequiredView throws if the id is missing from the layout, naming the target method
        // in its message.
        View view11 = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
        this.okView = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        OrderRemarkFragment target2 = this.target;
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target2.etRemark = null;
        target2.titleBar = null;
        this.okView.setOnClickListener(null);
        this.okView = null;
    }
}
