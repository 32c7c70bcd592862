/*
 * Opens the SMS composer with an empty smsto recipient and a body built from title, description
 * and url.
 */
package com.dalnora.laren.user.ui.view.share;

import android.content.Intent;
import android.net.Uri;

import com.tdft.user.R;

public class SmsShareOption extends ShareOption {

  @Override
  public int getIconRes() {
    return R.mipmap.share_shortmsg;
  }

  @Override
  public int getNameRes() {
    return R.string.share_shortmsg;
  }

  @Override
  public boolean canShareDirectly() {
    return true;
  }

  @Override
  public void share2() {
    Uri uri = Uri.parse("smsto:");
    Intent sms = new Intent(Intent.ACTION_SENDTO, uri);
    // The pieces are joined with full-width commas; url is the one ShareDialog may have tagged
    // with code 6.
    sms.putExtra("sms_body", title + "，" + description + "，" + url);
    activity.startActivity(sms);
  }
}
