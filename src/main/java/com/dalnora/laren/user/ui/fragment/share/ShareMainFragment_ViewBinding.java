/*
 * Wires ShareMainFragment to its layout: it binds the title bar, the two state layouts and the
 * background image by id, and routes clicks on the share and reward-detail buttons to the
 * fragment's onClick. The two clickable views are kept in fields so unbind can detach their
 * listeners before every reference is nulled; calling unbind a second time throws.
 */
package com.dalnora.laren.user.ui.fragment.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class ShareMainFragment_ViewBinding implements Unbinder {
  private ShareMainFragment target;

  /**
   * Held only so unbind can remove the listener set in the constructor.
   */
  private View viewShareImmediate;

  private View viewShareRewardDetail;

  public ShareMainFragment_ViewBinding(final ShareMainFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.share_layout_ll, "field 'llLayout'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.share_empty_ll, "field 'llEmpty'", LinearLayout.class);
    target.ivShareBg = Utils.findRequiredViewAsType(source, R.id.share_background_img, "field 'ivShareBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.share_immediate, "method 'onClick'");
    viewShareImmediate = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, then calls
    // doClick, which forwards to the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_reward_detail, "method 'onClick'");
    viewShareRewardDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShareMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.llLayout = null;
    target.llEmpty = null;
    target.ivShareBg = null;

    // The listeners are removed before the references are dropped, so the views no longer reach
    // back into the fragment.
    viewShareImmediate.setOnClickListener(null);
    viewShareImmediate = null;
    viewShareRewardDetail.setOnClickListener(null);
    viewShareRewardDetail = null;
  }
}
