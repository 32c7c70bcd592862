/*
 * Binds UserInfoFragment's views and click handlers to a layout root. The constructor finds each
 * required view, casts it, stores it in the fragment's field, and gives six clickable ids a
 * debouncing listener that forwards to onClick. It keeps those six views so unbind can detach
 * their listeners. unbind clears the fragment's fields and the listeners, and it can run only once
 * per binding.
 */
package com.dalnora.laren.user.ui.fragment.userinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.telrobex.ui.view.AccountItemView;
import com.tdft.user.R;

public class UserInfoFragment_ViewBinding implements Unbinder {
  private UserInfoFragment target;

  /**
   * The six clickable views are held here so unbind can remove their listeners. rl_avatar and
   * ll_phone_number have no field in the fragment, so this is their only reference.
   */
  private View userPhotoView;

  private View nicknameView;

  private View wechatBindView;

  private View mmBindView;

  private View avatarView;

  private View phoneNumberView;

  public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the text names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.user_photo, "field 'userPhoto' and method 'onClick'");
    target.userPhoto = Utils.castView(view, R.id.user_photo, "field 'userPhoto'", ImageView.class);
    userPhotoView = view;
    // The debouncing listener suppresses repeat clicks in quick succession, before the fragment's
    // own fast-click check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname' and method 'onClick'");
    target.tvNickname = Utils.castView(view, R.id.tv_nickname, "field 'tvNickname'", AccountItemView.class);
    nicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, com.telrobex.R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", AccountItemView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_wechat_bind, "field 'tvWechatBind' and method 'onClick'");
    target.tvWechatBind = Utils.castView(view, R.id.tv_wechat_bind, "field 'tvWechatBind'", TextView.class);
    wechatBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mm_bind, "field 'tvMmBind' and method 'onClick'");
    target.tvMmBind = Utils.castView(view, R.id.tv_mm_bind, "field 'tvMmBind'", TextView.class);
    mmBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvWechatNickname = Utils.findRequiredViewAsType(source, R.id.tv_wechat_nickname, "field 'tvWechatNickname'", TextView.class);
    target.tvMseekNickname = Utils.findRequiredViewAsType(source, R.id.tv_mseek_nickname, "field 'tvMseekNickname'", TextView.class);
    // rl_avatar and ll_phone_number only receive a click listener; nothing is assigned to the
    // fragment.
    view = Utils.findRequiredView(source, R.id.rl_avatar, "method 'onClick'");
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone_number, "method 'onClick'");
    phoneNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoFragment target = this.target;
    // target is set to null first, so a second call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userPhoto = null;
    target.tvNickname = null;
    target.tvPhoneNumber = null;
    target.tvGender = null;
    target.titleBar = null;
    target.tvWechatBind = null;
    target.tvMmBind = null;
    target.tvWechatNickname = null;
    target.tvMseekNickname = null;

    // Removing the listeners stops these views from keeping the fragment reachable through the
    // anonymous listener classes.
    userPhotoView.setOnClickListener(null);
    userPhotoView = null;
    nicknameView.setOnClickListener(null);
    nicknameView = null;
    wechatBindView.setOnClickListener(null);
    wechatBindView = null;
    mmBindView.setOnClickListener(null);
    mmBindView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    phoneNumberView.setOnClickListener(null);
    phoneNumberView = null;
  }
}
