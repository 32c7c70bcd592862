/* Stand-in for ShareSDK's WeChat platform (the WeChat app can't be had); see Platform. Its sign-in
   answers as the user approving, with the stand-in account of the setting wechat.account (system
   property; default "wx-account-1"), read at each sign-in so that two accounts can be tried. */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    public static final String ACCOUNT_PROPERTY = "wechat.account";

    public Wechat() {
        super(NAME);
    }

    @Override
    protected String account() {
        return System.getProperty(ACCOUNT_PROPERTY, "wx-account-1");
    }
}
