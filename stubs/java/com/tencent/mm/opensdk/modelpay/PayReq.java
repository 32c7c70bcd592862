/* Stand-in for the WeChat open SDK's PayReq (billing through WeChat can't be had here): holds the
   fields PayHelper.payWechat fills from the server's prepay answer. No payment is made with it. */
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
