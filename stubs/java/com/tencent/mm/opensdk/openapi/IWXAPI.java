/* Stand-in for the WeChat open SDK's IWXAPI (WeChat can't be had here): the handle PayHelper gets
   from WXAPIFactory. See WXAPIFactory for what the stand-in answers. */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean isWXAppInstalled();

    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);
}
