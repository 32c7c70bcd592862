/* Stand-in for the WeChat open SDK's WXAPIFactory (WeChat and its billing can't be had here): the
   IWXAPI it makes answers that WeChat is not installed, so PayHelper.payWechat takes its
   "not installed" path (a toast; nothing is paid). registerApp and sendReq, should anything call
   them, answer false: nothing is registered and no request is sent. */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean isWXAppInstalled() {
                return false;
            }

            @Override
            public boolean registerApp(String id) {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }
        };
    }
}
