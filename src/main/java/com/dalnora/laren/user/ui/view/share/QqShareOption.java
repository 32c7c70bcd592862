/*
 * Shares to QQ through the Umeng ShareAction and reports the outcome through the inherited
 * shareListener toasts. The content is either an image card or a web link, depending on whether a
 * thumbnail bitmap was set. Whether QQ can share directly is judged by ShareSDK, and ShareDialog
 * uses that check to decide whether to record the share.
 */
package com.dalnora.laren.user.ui.view.share;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import com.telrobex.base.util.LogUtils;
import com.tdft.user.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class QqShareOption extends ShareOption {

  @Override
  public int getIconRes() {
    return R.mipmap.share_qq;
  }

  @Override
  public int getNameRes() {
    return R.string.share_qq;
  }

  @Override
  public boolean canShareDirectly() {
    // True only when ShareSDK reports a valid QQ client; ShareDialog posts a share record only in
    // that case.
    return ShareSDK.getPlatform(QQ.NAME).isClientValid();
  }

  @Override
  public void share2() {
    try {
      // A thumbnail selects image sharing of imagePath; otherwise the url, which ShareDialog may
      // have tagged with a platform code, goes out as a web page.
      if (thumbnail != null) {
        UMImage image = new UMImage(getActivity(), imagePath);
        image.setTitle(title);//标题
        image.setDescription(description);//描述
        UMImage thumb = new UMImage(getActivity(), thumbnail);
        image.setThumb(thumb);
        new ShareAction(getActivity()).withMedia(image)
            .setPlatform(SHARE_MEDIA.QQ)
            .setCallback(shareListener)
            .share();
      } else {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setDescription(description);//描述
        new ShareAction(getActivity()).withMedia(web)
            .setPlatform(SHARE_MEDIA.QQ)
            .setCallback(shareListener)
            .share();
      }
    } catch (Exception e) {
      LogUtils.error(e);
    }
  }
}
