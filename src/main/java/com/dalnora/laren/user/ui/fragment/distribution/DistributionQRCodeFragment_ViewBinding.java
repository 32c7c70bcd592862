/*
 * Binds each of the fragment's eight views by id, failing with the quoted field name if one is
 * missing or has the wrong type, and wires the save button's clicks to the fragment's onClick.
 * unbind nulls every bound field, detaches the click listener and clears the target, so a second
 * unbind throws IllegalStateException. Because unbind nulls these fields, the fragment's image
 * callbacks can test a field for null to tell whether its views are gone.
 */
package com.dalnora.laren.user.ui.fragment.distribution;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalnora.laren.user.ui.view.ShareRoundView;
import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class DistributionQRCodeFragment_ViewBinding implements Unbinder {
    private DistributionQRCodeFragment target;

    /**
     * Kept so that unbind can remove the listener set on it.
     */
    private View viewSavePic;

    /**
     * target is final so that the anonymous listener below can call its onClick.
     */
    public DistributionQRCodeFragment_ViewBinding(final DistributionQRCodeFragment target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
        target.llExtension = Utils.findRequiredViewAsType(source, R.id.share_extension_ll, "field 'llExtension'", FrameLayout.class);
        target.bgExtension = Utils.findRequiredViewAsType(source, R.id.share_extension_bg, "field 'bgExtension'", ImageView.class);
        target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.share_extension_qr_code, "field 'ivQrcode'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.share_save_pic, "field 'ivSavePic' and method 'onClick'");
        target.ivSavePic = Utils.castView(view, R.id.share_save_pic, "field 'ivSavePic'", ImageView.class);
        viewSavePic = view;
        // DebouncingOnClickListener drops clicks that come too close together, on top of the
        // fragment's own double-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.roundView = Utils.findRequiredViewAsType(source, R.id.round_view, "field 'roundView'", ShareRoundView.class);
        target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.share_user_photo, "field 'ivUserPhoto'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.share_user_name, "field 'tvUserName'", TextView.class);
    }

    @Override
    public void unbind() {
        DistributionQRCodeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.llExtension = null;
        target.bgExtension = null;
        target.ivQrcode = null;
        target.ivSavePic = null;
        target.roundView = null;
        target.ivUserPhoto = null;
        target.tvUserName = null;

        // The listener is detached here, so a tap after unbind no longer reaches the fragment.
        viewSavePic.setOnClickListener(null);
        viewSavePic = null;
    }
}
