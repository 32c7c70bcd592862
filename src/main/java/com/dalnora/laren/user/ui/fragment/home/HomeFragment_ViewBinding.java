/*
 * Binds HomeFragment's views and click handlers to a given root view. The constructor fills each
 * annotated field and attaches a debouncing listener to the face-auth entry and the "more" button,
 * and both listeners call HomeFragment.onClick. unbind clears those fields and listeners, so it
 * can run only once per binding.
 */
package com.dalnora.laren.user.ui.fragment.home;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrobex.base.view.MulaTitleBar;
import com.tdft.user.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View faceView;

  private View topRightMoreView;

  /**
   * Each lookup fails if its view id is missing from source; the description string names the
   * field or method in the error.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mtb_title_bar, "field 'titleBar'", MulaTitleBar.class);
    target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.home_msg_num, "field 'tvMsgNum'", TextView.class);
    target.pbMqtt = Utils.findRequiredViewAsType(source, R.id.home_mqtt_loading, "field 'pbMqtt'", ProgressBar.class);
    target.homeTopBar = Utils.findRequiredViewAsType(source, R.id.home_top_bar, "field 'homeTopBar'", LinearLayout.class);
    target.llTopBtnScroll = Utils.findRequiredViewAsType(source, R.id.home_top_btn_scroll, "field 'llTopBtnScroll'", HorizontalScrollView.class);
    target.llTopBtn = Utils.findRequiredViewAsType(source, R.id.home_top_btn_ll, "field 'llTopBtn'", LinearLayout.class);
    // This view is both stored in llFace and wired to onClick, so it is kept in faceView for
    // unbind.
    view = Utils.findRequiredView(source, R.id.home_face_ll, "field 'llFace' and method 'onClick'");
    target.llFace = Utils.castView(view, R.id.home_face_ll, "field 'llFace'", LinearLayout.class);
    faceView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick, which also runs
    // its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRealNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_realname_title, "field 'tvRealNameTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_top_right_more, "method 'onClick'");
    topRightMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The target is cleared first, so a second call hits the null check and throws.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvMsgNum = null;
    target.pbMqtt = null;
    target.homeTopBar = null;
    target.llTopBtnScroll = null;
    target.llTopBtn = null;
    target.llFace = null;
    target.tvRealNameTitle = null;

    // Listeners are removed so the views no longer hold a reference to the fragment after
    // unbinding.
    faceView.setOnClickListener(null);
    faceView = null;
    topRightMoreView.setOnClickListener(null);
    topRightMoreView = null;
  }
}
