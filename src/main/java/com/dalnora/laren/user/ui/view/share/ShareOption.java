/*
 * Base for one entry in the share grid: each subclass supplies an icon, a name, an availability
 * check and a share2 action. The public content fields are filled by ShareDialog.prepareOption
 * before any of these are used. The shared shareListener turns Umeng result, error and cancel
 * callbacks into toasts.
 */
package com.dalnora.laren.user.ui.view.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.mob.MobSDK;
import com.telrobex.base.toast.ToastUtils;
import com.tdft.user.R;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public abstract class ShareOption {

  public Activity activity;
  public String title;
  public String description;
  public String url;
  public String imagePath;
  public Bitmap thumbnail;
  /**
   * Passed to every Umeng ShareAction by the social subclasses; it reads activity when the
   * callback fires, so it uses whatever setActivity last stored.
   */
  public UMShareListener shareListener = new UMShareListener() {
    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
      ToastUtils.show(activity.getString(R.string.share_success));
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
      ToastUtils.show(activity.getString(R.string.share_failure));
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
      ToastUtils.show(activity.getString(R.string.share_cancel));
    }
  };

  /**
   * Passes the context to MobSDK.
   */
  public static void init(Context ctx) {
    MobSDK.init(ctx);
  }

  public abstract int getIconRes();

  public abstract int getNameRes();

  /**
   * ShareDialog posts a share record only when this returns true, and only while auto-recording is
   * on.
   */
  public abstract boolean canShareDirectly();

  /**
   * Runs after ShareDialog has filled the content fields and possibly rewritten url, and just
   * before the dialog dismisses.
   */
  public abstract void share2();

  public void setUrl(String url) {
    this.url = url;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getUrl() {
    return url;
  }

  public Activity getActivity() {
    return activity;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setActivity(Activity activity) {
    this.activity = activity;
  }

  public void setImagePath(String imagePath) {
    this.imagePath = imagePath;
  }

  public void setThumbnail(Bitmap thumbnail) {
    this.thumbnail = thumbnail;
  }

  public void setStyle(int style) {
  }
}
