/*
 * Connects EmergencyContactListFragment's fields and its add row to the inflated layout, and
 * undoes that on unbind. The constructor looks up each required view by id and stores it in the
 * fragment. Clicks on the add row pass through a debouncing listener to the fragment's onClick.
 * unbind nulls the fragment's view fields and removes the listener, and a second call throws
 * IllegalStateException.
 */
package com.dalnora.laren.user.ui.fragment.more;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class EmergencyContactListFragment_ViewBinding implements Unbinder {
    private EmergencyContactListFragment target;

    /**
     * Kept only so unbind can remove the click listener from the same view.
     */
    private View viewAddContact;

    public EmergencyContactListFragment_ViewBinding(final EmergencyContactListFragment target,
        View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
        target.tvTopExplain = Utils.findRequiredViewAsType(source, R.id.tv_top_explain, "field 'tvTopExplain'", TextView.class);
        target.lvEmergencyContact = Utils.findRequiredViewAsType(source, R.id.lv_emergency_contact, "field 'lvEmergencyContact'", ListView.class);
        view = Utils.findRequiredView(source, R.id.ll_add_emergency_contact, "method 'onClick'");
        viewAddContact = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        EmergencyContactListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what makes a repeated unbind fail at the check above.
        this.target = null;

        target.titleBar = null;
        target.tvTopExplain = null;
        target.lvEmergencyContact = null;

        viewAddContact.setOnClickListener(null);
        viewAddContact = null;
    }
}
