/* Stand-in for the WeChat open SDK's BaseReq (WeChat can't be had here): the common type of the
   requests the app hands to IWXAPI.sendReq. It carries nothing the app's code reads. */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
