/*
 * Binds UpdatePasswordFragment's old and new password fields, title bar and divider line from the
 * inflated layout, and routes clicks on the back and confirm buttons to the fragment's onClick.
 * Every lookup is required, so the layout must contain the old-password field and the divider even
 * in set-password mode, where initView only hides them. Clicks pass through debouncing listeners.
 * unbind clears the fragment's fields and both listeners, and a second call throws
 * IllegalStateException.
 */
package com.dalnora.laren.user.ui.fragment.more;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class UpdatePasswordFragment_ViewBinding implements Unbinder {
    private UpdatePasswordFragment target;

    /**
     * Held so that unbind can remove the listeners from the same views.
     */
    private View viewBack;
    private View viewConfirm;

    public UpdatePasswordFragment_ViewBinding(final UpdatePasswordFragment target, View source) {
        this.target = target;

        View view;
        target.etOldPswd = Utils.findRequiredViewAsType(source, R.id.et_old_pswd, "field 'etOldPswd'", EditText.class);
        target.etNewPswd = Utils.findRequiredViewAsType(source, R.id.et_new_pswd, "field 'etNewPswd'", EditText.class);
        target.etNewPswd2 = Utils.findRequiredViewAsType(source, R.id.et_new_pswd_2, "field 'etNewPswd2'", EditText.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
        // vLine is bound as a plain View because the fragment only changes its visibility.
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        UpdatePasswordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what makes a repeated unbind fail at the check above.
        this.target = null;

        target.etOldPswd = null;
        target.etNewPswd = null;
        target.etNewPswd2 = null;
        target.titleBar = null;
        target.vLine = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
    }
}
