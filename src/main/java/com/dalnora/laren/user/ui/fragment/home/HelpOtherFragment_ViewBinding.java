/*
 * Connects HelpOtherFragment to its layout. The constructor fills six view fields from the root
 * view and routes clicks on the confirm button to the fragment's onClick. unbind clears those
 * fields and detaches the click listener, and it may succeed only once per binding.
 */
package com.dalnora.laren.user.ui.fragment.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class HelpOtherFragment_ViewBinding implements Unbinder {
    private HelpOtherFragment target;
    /**
     * Keeps the confirm button so that unbind can remove the listener that was attached to it.
     */
    private View viewHelpOtherSure;

    public HelpOtherFragment_ViewBinding(final HelpOtherFragment target, View source) {
        this.target = target;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.help_other_name, "field 'tvName'", EditText.class);
        target.tvPhoneCode = Utils.findRequiredViewAsType(source, R.id.help_other_phone_code, "field 'tvPhoneCode'", TextView.class);
        target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.help_other_phone_num, "field 'tvPhoneNum'", EditText.class);
        target.llHistory = Utils.findRequiredViewAsType(source, R.id.help_other_history_ll, "field 'llHistory'", LinearLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.help_other_history_list, "field 'listView'", ListView.class);
        View view = Utils.findRequiredView(source, R.id.help_other_sure, "method 'onClick'");
        viewHelpOtherSure = view;
        // The debouncing listener ignores a click that follows another one too quickly, so a
        // double tap does not submit the form twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        HelpOtherFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target first makes any later call to unbind throw at the check above.
        this.target = null;
        target.titleBar = null;
        target.tvName = null;
        target.tvPhoneCode = null;
        target.tvPhoneNum = null;
        target.llHistory = null;
        target.listView = null;
        // Removing the listener drops the anonymous listener, which holds a reference to the
        // fragment.
        this.viewHelpOtherSure.setOnClickListener(null);
        this.viewHelpOtherSure = null;
    }
}
