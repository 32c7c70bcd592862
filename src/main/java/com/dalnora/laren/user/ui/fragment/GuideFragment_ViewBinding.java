/*
 * Looks up the guide pager, countdown container, countdown label and index row in the source
 * layout, and assigns them to the fragment's fields. Unbind nulls those fields and throws if it is
 * called twice.
 */
package com.dalnora.laren.user.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tdft.user.R;

public class GuideFragment_ViewBinding implements Unbinder {
  private GuideFragment target;

  @UiThread
  public GuideFragment_ViewBinding(GuideFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.guide_fragment, "field 'mViewPager'", ViewPager.class);
    target.llCountDown = Utils.findRequiredViewAsType(source, R.id.guide_count_down_ll, "field 'llCountDown'", RelativeLayout.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.guide_count_down, "field 'tvCountDown'", TextView.class);
    target.llIndex = Utils.findRequiredViewAsType(source, R.id.guide_index_ll, "field 'llIndex'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before this.target is cleared, so the four view fields can
    // still be nulled afterwards.
    GuideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.llCountDown = null;
    target.tvCountDown = null;
    target.llIndex = null;
  }
}
