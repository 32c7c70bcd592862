/*
 * Starts third-party sign-in and reports the outcome over EventBus as an Intent whose actionType
 * extra tells subscribers what happened. loginWechat authorizes through ShareSDK's WeChat
 * platform, and loginThirdParty through AccreditSdk. On success both put a ThirdPartyBean under
 * the ThirdPartyLogin extra, tagged with client type WX or MX. logoutWechat clears a stored WeChat
 * authorization.
 */
package app.common.helper;

import android.content.Intent;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.prisalin.AccreditSdk;
import com.telrobex.base.BaseApplication;
import com.telrobex.base.util.LogUtils;
import com.telrobex.base.toast.ToastUtils;
import com.telrobex.mode.bean.ThirdPartyBean;
import com.tdft.user.R;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

import org.json.JSONObject;

public class WechatLogin {

    /**
     * 注销微信
     */
    public static void logoutWechat() {
        Platform mWechat = ShareSDK.getPlatform(Wechat.NAME);
        if (mWechat.isAuthValid()) {
            mWechat.removeAccount(true);
        }
    }

    /**
     * 第三方登陆
     */
    public static void loginThirdParty() {
        final ThirdPartyBean bean = new ThirdPartyBean();
        bean.setClientType("MX");
        AccreditSdk accreditSdk = AccreditSdk.getInstance();
        //设置登陆回调
        accreditSdk.setCallback(new AccreditSdk.AccreditCallback() {
            @Override
            public void onResult(int state, String openId) {
                LogUtils.error(state + "  " + openId);
                // Only state 100 posts an event; any other state is just logged, and subscribers
                // receive nothing.
                if (state == 100) {
                    bean.setOpenid(openId);
                    Intent intent = new Intent();
                    intent.putExtra("ThirdPartyLogin", bean);
                    intent.putExtra("actionType", "ThirdPartyLogin");
                    EventBus.getDefault().post(intent);
                }
            }
        });
        accreditSdk.login(BaseApplication.getInstance());
    }

    /**
     * 登陆微信
     */
    public static void loginWechat() {
        Platform mWechat = ShareSDK.getPlatform(Wechat.NAME);
        // With no platform or no usable WeChat client, a LoginFailure event is posted, so
        // subscribers are told as well as the user.
        if (mWechat == null || !mWechat.isClientValid()) {
            Intent intent = new Intent();
            intent.putExtra("actionType", "LoginFailure");
            EventBus.getDefault().post(intent);
            ToastUtils.show(BaseApplication.getApp().getString(R.string.you_havenot_installed_wechat));
            return;
        }
        // Clearing any saved authorization makes showUser below go through a new authorization
        // instead of reusing the old one.
        if (mWechat.isAuthValid()) {
            mWechat.removeAccount(true);
        }
        mWechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                LogUtils.info("onComplete-->" + platform.getDb().exportData());
                Gson gson = new Gson();
                // The result map is turned into JSON so Gson can fill ThirdPartyBean by field
                // name; keys without a matching field are dropped.
                String json = new JSONObject(result).toString();
                ThirdPartyBean bean = gson.fromJson(json, ThirdPartyBean.class);
                bean.setClientType("WX");
                Intent intent = new Intent();
                intent.putExtra("ThirdPartyLogin", bean);
                intent.putExtra("actionType", "ThirdPartyLogin");
                EventBus.getDefault().post(intent);
            }

            // Errors and cancellation are only logged. No event is posted, so a subscriber waiting
            // for ThirdPartyLogin or LoginFailure gets neither.
            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                LogUtils.info("onError-->" + throwable.toString());
            }

            @Override
            public void onCancel(Platform platform, int action) {
                LogUtils.error("onCancel");

            }
        });
        // Passing null asks for the authorizing user's own profile, which arrives in onComplete
        // above.
        mWechat.showUser(null);
    }
}
