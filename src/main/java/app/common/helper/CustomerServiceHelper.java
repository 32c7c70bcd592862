/*
 * Wraps a customer-chat SDK. initMeiQia registers the app key from resources with MQConfig and
 * records success in meiqiaReady. startCustomerChat then opens CustomerActivity through
 * MQIntentBuilder, passing the user's profile and a group title. The instance and the application
 * context live in static fields that the first getInstance call sets. Initialization must succeed
 * before a chat can open, and a chat request made before that only triggers another init.
 */
package app.common.helper;

import android.content.Context;
import android.content.Intent;

import com.dalnora.laren.user.ui.activity.CustomerActivity;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.telrobex.R;
import com.telrobex.base.BaseApplication;
import com.telrobex.base.util.LogUtils;
import com.telrobex.mode.bean.User;

import java.util.HashMap;

public class CustomerServiceHelper {
    private static Context appContext;
    private static CustomerServiceHelper instance;
    /**
     * Set from the SDK's init callback; it stays false until onSuccess arrives.
     */
    private boolean meiqiaReady = false;

    private CustomerServiceHelper() {
    }

    public static CustomerServiceHelper getInstance() {
        if (instance == null) {
            appContext = BaseApplication.getInstance();
            instance = new CustomerServiceHelper();
        }
        return instance;
    }

    public void initMeiQia() {
        MQConfig.init(appContext, appContext.getString(R.string.meiqia_app_key), new com.meiqia.core.callback.OnInitCallback() {
            @Override
            public void onSuccess(String clientId) {
                meiqiaReady = true;
                LogUtils.debug("meiqia init success");
            }

            @Override
            public void onFailure(int code, String message) {
                meiqiaReady = false;
                LogUtils.debug("meiqia init failure code->" + code + " " + message);
            }
        });
    }

    /**
     * If the SDK is not ready, this call starts initialization and opens nothing, so the caller
     * has to call again after onSuccess. A sex value of 1 is sent as 男 and any other value as 女.
     */
    public void startCustomerChat(User user, String title) {
        if (meiqiaReady) {
            MQConfig.isShowClientAvatar = true;

            HashMap<String, String> clientInfo = new HashMap<>();
            clientInfo.put("name", user.getName());
            clientInfo.put("avatar", user.getImage());
            clientInfo.put("gender", user.getSex() == 1 ? "男" : "女");
            clientInfo.put("tel", user.getPhone());

            com.meiqia.meiqiasdk.util.MQIntentBuilder mqIntent = new com.meiqia.meiqiasdk.util.MQIntentBuilder(appContext, CustomerActivity.class);
            mqIntent.setClientInfo(clientInfo);
            mqIntent.setScheduledGroup(title);
            Intent intent = mqIntent.build();
            appContext.startActivity(intent);
        } else {
            initMeiQia();
        }
    }
}
