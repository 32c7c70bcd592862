/*
 * Starts payments through two SDKs and hands the outcome to a single stored PayCallback. payAlipay
 * runs PayTask.payV2 on a new thread and posts the result map to a PayHandler, which calls
 * notifySuccess or notifyFailure on the Looper thread that built it. payWechat only sends a PayReq
 * through IWXAPI and never notifies anyone itself, so its callback stays stored until
 * notifySuccess or notifyFailure is called. The helper is a lazily created singleton, and each new
 * payment replaces any callback still pending.
 */
package app.common.helper;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.telrobex.account.store.UserManager;
import com.telrobex.base.toast.ToastUtils;
import com.tdft.user.R;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class PayHelper {
    /**
     * volatile lets the double-checked creation in getInstance publish a fully built object to
     * other threads.
     */
    private volatile static PayHelper instance;
    private PayCallback callback;
    /**
     * Only set and read by callers; no method here uses it.
     */
    private int payType;

    public static PayHelper getInstance() {
        if (instance == null) {

            synchronized (PayHelper.class) {

                if (instance == null) {

                    instance = new PayHelper();
                }
            }
        }
        return instance;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int type) {
        this.payType = type;
    }

    /**
     * 支付宝支付业务示例
     */
    public void payAlipay(Activity activity, JsonObject jsonObject, PayCallback callback) {
        this.callback = callback;
        String orderString = jsonObject.get("orderString").getAsString();
        // The Handler is created here on the calling thread, so payAlipay must be called from a
        // thread with a Looper, normally the main thread, or the result is not delivered.
        PayHandler payHandler = new PayHandler(activity);
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // payV2 blocks until the payment flow ends, which is why it runs on payThread
                // instead of the caller's thread.
                Map<String, String> result = alipay.payV2(orderString, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信支付业务实例
     */
    public void payWechat(Activity activity, JsonObject jsonObject, PayCallback callback) {
        this.callback = callback;
        String wxAppId = jsonObject.get("appid").getAsString();
        UserManager.setToken(wxAppId);
        IWXAPI api = WXAPIFactory.createWXAPI(activity, wxAppId);
        //判断是否已安装微信客户端
        if (!api.isWXAppInstalled()) {
            // When the app is missing, only a toast is shown and the stored callback is left
            // without a notification.
            ToastUtils.show(activity.getString(R.string.isWXAppInstalled));
        } else {
            api.registerApp(wxAppId);//微信支付
            //发请求
            PayReq payReq = new PayReq();
            payReq.appId = wxAppId;
            payReq.partnerId = jsonObject.get("partnerid").getAsString();
            payReq.prepayId = jsonObject.get("prepayid").getAsString();
            payReq.packageValue = jsonObject.get("package").getAsString();
            payReq.nonceStr = jsonObject.get("noncestr").getAsString();
            payReq.timeStamp = jsonObject.get("timestamp").getAsString();
            payReq.sign = jsonObject.get("sign").getAsString();

            api.sendReq(payReq);
        }
    }

    /**
     * Clearing callback after the first notification makes delivery one-shot, so a second
     * notifySuccess or notifyFailure does nothing.
     */
    public void notifySuccess(Activity activity, String payResult) {
        if (callback != null) {
            callback.onPaySucceeded(activity, payResult);
            callback = null;
        }
    }

    public void notifyFailure(Activity activity) {
        if (callback != null) {
            callback.onPayFailed(activity);
            callback = null;
        }
    }

    public interface PayCallback {
        void onPaySucceeded(Activity activity, String payResult);

        void onPayFailed(Activity activity);
    }

    static class PayHandler extends Handler {
        private final WeakReference<Activity> activityRef;

        public PayHandler(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            Activity activity = activityRef.get();
            // If the Activity has been collected, the result is dropped and the callback stays
            // stored.
            if (activity == null) {
                return;
            }

            if (msg.what == 1) {
                @SuppressWarnings("unchecked")
                HashMap<String, String> payResult = (HashMap<String, String>) msg.obj;

                String resultInfo = payResult.get("result");// 同步返回的结果信息
                // Only a resultStatus of exactly "9000" counts as success; any other value,
                // including null, goes to notifyFailure.
                String resultStatus = payResult.get("resultStatus");
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {


                    PayHelper.getInstance().notifySuccess(activityRef.get(), resultInfo);

                } else {
                    // 判断resultStatus 为非9000则代表可能支付失败
                    PayHelper.getInstance().notifyFailure(activityRef.get());

                }


            }
        }
    }
}
