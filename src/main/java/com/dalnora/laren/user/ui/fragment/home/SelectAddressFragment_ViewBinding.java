/*
 * Binds SelectAddressFragment's views. It looks up eight fields by id and attaches a debouncing
 * click listener to six views, each of which forwards to the fragment's single onClick, which
 * branches on the view id. The city label and the close icon are both fields and click targets, so
 * each is found once and then cast. unbind may run only once: it clears the fields, detaches all
 * six listeners and drops the views it kept for that.
 */
package com.dalnora.laren.user.ui.fragment.home;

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

public class SelectAddressFragment_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind, so a repeated call finds null and throws IllegalStateException.
     */
    private SelectAddressFragment target;
    /**
     * These six views are held only so unbind can remove their listeners.
     */
    private View closeView;
    private View cancelView;
    private View collectView;
    private View cityView;
    private View homeView;
    private View companyView;

    public SelectAddressFragment_ViewBinding(final SelectAddressFragment target, View source) {
        this.target = target;
        // findRequiredView throws if the id is missing, naming both the field and the method in
        // its message. castView then checks that the view is a TextView.
        View view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClick'");
        target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
        this.cityView = view;
        // The debouncing listener ignores clicks that follow each other too quickly, so a double
        // tap does not start two launches or two selections.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The search box gets no listener here; the fragment adds its text and key listeners
        // itself in initEvent.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.address_search_edit, "field 'etSearch'", EditText.class);
        View view2 = Utils.findRequiredView(source, R.id.address_search_close, "field 'tvClose' and method 'onClick'");
        target.tvClose = Utils.castView(view2, R.id.address_search_close, "field 'tvClose'", ImageView.class);
        this.closeView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These views are bound without listeners; the fragment only reads them, fills them or
        // toggles their visibility.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.address_listview, "field 'mListView'", ListView.class);
        target.llNoAddress = Utils.findRequiredViewAsType(source, R.id.no_address_ll, "field 'llNoAddress'", LinearLayout.class);
        target.vQuickAddress = Utils.findRequiredView(source, R.id.v_quick_address, "field 'vQuickAddress'");
        target.tvHomeAddress = Utils.findRequiredViewAsType(source, R.id.tv_home_address, "field 'tvHomeAddress'", TextView.class);
        target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
        // Cancel, home, company and collect have no fields; they matter only as click sources and
        // are told apart in onClick by their ids.
        View view3 = Utils.findRequiredView(source, R.id.address_search_cancel, "method 'onClick'");
        this.cancelView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.rl_home, "method 'onClick'");
        this.homeView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.rl_company, "method 'onClick'");
        this.companyView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.rl_collect, "method 'onClick'");
        this.collectView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        SelectAddressFragment target2 = this.target;
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling the fields lets the fragment's delayed focus task see a null search box and skip
        // its work.
        target2.tvCity = null;
        target2.etSearch = null;
        target2.tvClose = null;
        target2.mListView = null;
        target2.llNoAddress = null;
        target2.vQuickAddress = null;
        target2.tvHomeAddress = null;
        target2.tvCompanyAddress = null;
        // Listeners are removed so these views stop calling into a fragment whose fields are now
        // null.
        this.cityView.setOnClickListener(null);
        this.cityView = null;
        this.closeView.setOnClickListener(null);
        this.closeView = null;
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
        this.homeView.setOnClickListener(null);
        this.homeView = null;
        this.companyView.setOnClickListener(null);
        this.companyView = null;
        this.collectView.setOnClickListener(null);
        this.collectView = null;
    }
}
