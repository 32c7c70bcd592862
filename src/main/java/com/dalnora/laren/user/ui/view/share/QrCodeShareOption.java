/*
 * Opens the QR code fragment for the ShareBean given at construction instead of calling a social
 * SDK. It always reports itself as directly shareable, so an auto-recording dialog records every
 * tap on it.
 */
package com.dalnora.laren.user.ui.view.share;

import com.dalnora.laren.user.ui.fragment.share.ShareQRCodeFragment;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.mode.bean.ShareBean;
import com.tdft.user.R;

public class QrCodeShareOption extends ShareOption {

  private ShareBean shareBean;

  public QrCodeShareOption(ShareBean shareBean) {
    this.shareBean = shareBean;
  }

  @Override
  public int getIconRes() {
    return R.mipmap.share_qrcode;
  }

  @Override
  public int getNameRes() {
    return R.string.share_qrcode;
  }

  @Override
  public boolean canShareDirectly() {
    return true;
  }

  @Override
  public void share2() {
    // Uses the activity field set by ShareDialog.prepareOption, not anything from the constructor.
    FragmentLauncher.startFragment(activity, ShareQRCodeFragment.class, new IFragmentParams(shareBean));
  }
}
