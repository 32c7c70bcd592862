/*
 * Grid entry that opens SharePictureDialog with itself, so that dialog can read the shop bean
 * through getShopBean.
 */
package com.dalnora.laren.user.ui.view.share;

import android.app.Activity;

import com.dalnora.laren.user.ui.dialog.SharePictureDialog;
import com.telrobex.mode.bean.ShopShareBean;
import com.tdft.user.R;

public class ShopShareOption extends ShareOption {

  private ShopShareBean shopBean;

  public ShopShareOption(Activity activity, ShopShareBean shareBean) {
    // The activity is stored here as well, but prepareOption later overwrites it with the dialog's
    // activity.
    this.activity = activity;
    this.shopBean = shareBean;
  }

  @Override
  public int getIconRes() {
    return R.mipmap.share_save_pic;
  }

  @Override
  public int getNameRes() {
    return R.string.share_picture;
  }

  @Override
  public boolean canShareDirectly() {
    // Always true, so an auto-recording dialog records every tap on this option.
    return true;
  }

  @Override
  public void share2() {
    new SharePictureDialog(activity, this).show();
  }

  public ShopShareBean getShopBean() {
    return shopBean;
  }
}
