/*
 * Binds the company detail fragment's logo, arrow, avatar row and account rows by id, and fails
 * with an IllegalStateException if any of them is missing or of another type. The avatar,
 * shareholder and agreement rows also get debounced click listeners that all call onViewClicked,
 * which separates them by view id. unbind clears the fields and detaches those three listeners,
 * and may run only once.
 */
package com.dalnora.laren.user.ui.fragment.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.ui.view.AccountItemView;
import com.tdft.user.R;

public class EnterpriseManagerFragment_ViewBinding implements Unbinder {
  private EnterpriseManagerFragment target;

  /**
   * Kept so that unbind can remove the listeners, each of which captures the fragment.
   */
  private View avatarView;
  private View gudongInfoView;
  private View cooperationAgreementView;

  public EnterpriseManagerFragment_ViewBinding(EnterpriseManagerFragment target, View source) {
    this.target = target;

    View view;
    target.ivEnterpriseLogo = Utils.findRequiredViewAsType(source, R.id.iv_enterprise_logo, "field 'ivEnterpriseLogo'", ImageView.class);
    target.imageAr1 = Utils.findRequiredViewAsType(source, R.id.image_ar1, "field 'imageAr1'", ImageView.class);
    // The same view is stored in the fragment field and given the listener, so this id must match
    // the one onViewClicked compares against.
    view = Utils.findRequiredView(source, R.id.rl_avatar, "field 'rlAvatar' and method 'onViewClicked'");
    target.rlAvatar = Utils.castView(view, R.id.rl_avatar, "field 'rlAvatar'", RelativeLayout.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEnterpriseName = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_name, "field 'tvEnterpriseName'", AccountItemView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", AccountItemView.class);
    target.tvEnterpriceLevel = Utils.findRequiredViewAsType(source, R.id.tv_enterprice_level, "field 'tvEnterpriceLevel'", AccountItemView.class);
    view = Utils.findRequiredView(source, R.id.tv_gudong_info, "field 'tvGudongInfo' and method 'onViewClicked'");
    target.tvGudongInfo = Utils.castView(view, R.id.tv_gudong_info, "field 'tvGudongInfo'", AccountItemView.class);
    gudongInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cooperation_agreement, "field 'tvCooperationAgreement' and method 'onViewClicked'");
    target.tvCooperationAgreement = Utils.castView(view, R.id.tv_cooperation_agreement, "field 'tvCooperationAgreement'", AccountItemView.class);
    cooperationAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling this.target before clearing makes a second unbind throw instead of clearing a second
    // time.
    EnterpriseManagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEnterpriseLogo = null;
    target.imageAr1 = null;
    target.rlAvatar = null;
    target.tvEnterpriseName = null;
    target.tvEmail = null;
    target.tvEnterpriceLevel = null;
    target.tvGudongInfo = null;
    target.tvCooperationAgreement = null;

    // Removing the listeners drops the views' references to the fragment.
    avatarView.setOnClickListener(null);
    avatarView = null;
    gudongInfoView.setOnClickListener(null);
    gudongInfoView = null;
    cooperationAgreementView.setOnClickListener(null);
    cooperationAgreementView = null;
  }
}
