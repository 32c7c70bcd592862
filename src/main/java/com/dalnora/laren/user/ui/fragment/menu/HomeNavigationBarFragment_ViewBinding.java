/*
 * Wires HomeNavigationBarFragment's annotated view fields and its click handler to the inflated
 * layout. Four of the six clickable views also fill a field, and rl_menu_top and view_blank are
 * kept only for their listener. Every listener passes the tapped view to the fragment's single
 * onClick(View), which dispatches by id. unbind nulls the fields and detaches every listener, so
 * the fragment must not use these views afterwards.
 */
package com.dalnora.laren.user.ui.fragment.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tdft.user.R;

public class HomeNavigationBarFragment_ViewBinding implements Unbinder {
  private HomeNavigationBarFragment target;

  private View viewImageAvatar;

  private View viewTvNickname;

  private View viewViewBlank;

  private View viewIvDistributionAdsense;

  private View viewLlMembershipLevel;

  private View viewRlMenuTop;

  public HomeNavigationBarFragment_ViewBinding(final HomeNavigationBarFragment target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the listener and the field, and castView throws if the found view is
    // not an ImageView.
    view = Utils.findRequiredView(source, R.id.image_avatar, "field 'imageAvatar' and method 'onClick'");
    target.imageAvatar = Utils.castView(view, R.id.image_avatar, "field 'imageAvatar'", ImageView.class);
    viewImageAvatar = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname' and method 'onClick'");
    target.tvNickname = Utils.castView(view, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    viewTvNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The list gets no listener here; its row taps are set in the fragment's initView.
    target.lvNavigation = Utils.findRequiredViewAsType(source, R.id.lv_navigation, "field 'lvNavigation'", ListView.class);
    view = Utils.findRequiredView(source, R.id.iv_distribution_adsense, "field 'ivDistributionAdsense' and method 'onClick'");
    target.ivDistributionAdsense = Utils.castView(view, R.id.iv_distribution_adsense, "field 'ivDistributionAdsense'", ImageView.class);
    viewIvDistributionAdsense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvMembershipLevel = Utils.findRequiredViewAsType(source, R.id.tv_membership_level, "field 'tvMembershipLevel'", TextView.class);
    target.ivSeed = Utils.findRequiredViewAsType(source, R.id.iv_seed, "field 'ivSeed'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_membership_level, "field 'llMembershipLevel' and method 'onClick'");
    target.llMembershipLevel = Utils.castView(view, R.id.ll_membership_level, "field 'llMembershipLevel'", LinearLayout.class);
    viewLlMembershipLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Setting a listener makes these two views clickable, so they take the tap themselves even
    // though the fragment does nothing for them.
    view = Utils.findRequiredView(source, R.id.rl_menu_top, "method 'onClick'");
    viewRlMenuTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_blank, "method 'onClick'");
    viewViewBlank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeNavigationBarFragment target = this.target;
    // A second unbind throws because the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageAvatar = null;
    target.tvNickname = null;
    target.lvNavigation = null;
    target.ivDistributionAdsense = null;
    target.tvMembershipLevel = null;
    target.ivSeed = null;
    target.llMembershipLevel = null;

    // Clearing each listener removes the anonymous classes' hold on the fragment, which they
    // captured through the final constructor parameter.
    viewImageAvatar.setOnClickListener(null);
    viewImageAvatar = null;
    viewTvNickname.setOnClickListener(null);
    viewTvNickname = null;
    viewIvDistributionAdsense.setOnClickListener(null);
    viewIvDistributionAdsense = null;
    viewLlMembershipLevel.setOnClickListener(null);
    viewLlMembershipLevel = null;
    viewRlMenuTop.setOnClickListener(null);
    viewRlMenuTop = null;
    viewViewBlank.setOnClickListener(null);
    viewViewBlank = null;
  }
}
