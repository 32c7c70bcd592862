/*
 * Shows a single dialog for an order push message and then finishes itself. onCreate reads the
 * serialized PushMessage from the intent, parses its JSON result, maps status to an OrderStatus
 * and builds the dialog text. A cancelled order is shown at once, and an invalid order without
 * price details gets the no-driver dialog. Every other status first fetches the order by id, then
 * feeds either a NoReceiptOrderDialog or the status dialog, whose button posts an EventBus message
 * or opens the order map. The fetch is unsubscribed on DESTROY.
 */
package com.dalnora.laren.user.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import androidx.core.content.ContextCompat;

import com.dalnora.laren.user.ui.dialog.NoReceiptOrderDialog;
import com.dalnora.laren.user.ui.fragment.order.DomesticOrderMapFragment;
import com.telrobex.account.ActivityLifecycleTracker;
import com.telrobex.account.TravelApi;
import com.telrobex.base.BaseApplication;
import com.telrobex.base.R;
import com.telrobex.base.util.LogUtils;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.base.dialog.MessageDialog;
import com.telrobex.base.tools.jump.FragmentLauncher;
import com.telrobex.base.tools.jump.IFragmentParams;
import com.telrobex.mode.bean.DomesticOrderDetails;
import com.telrobex.mode.bean.OrderStatus;
import com.telrobex.mode.order.EventMessage;
import com.telrobex.mode.order.EventType;
import com.telrobex.push.PushMessage;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;
import com.telrobex.retrofit.RetrofitClient;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxFragmentActivity;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CancelOrderRemindActivity extends RxFragmentActivity {

    private PushMessage pushMessage;
    /**
     * Holds this activity so the dialog callback can pass it to FragmentLauncher as the launching
     * context.
     */
    private CancelOrderRemindActivity host;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        host = this;

        // No content view is ever set: the activity only hosts dialogs, so the title is removed
        // and the status bar made transparent.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        PriceFormatter.setStatusBarColor(this, ContextCompat.getColor(this, R.color.transparent));

        if (getIntent() != null) {
            pushMessage = (PushMessage) getIntent().getSerializableExtra("message");
        }

        // A missing intent or a missing message extra finishes the activity immediately.
        if (pushMessage == null) {
            finish();
            return;
        }

        try {

            JSONObject jsonObject = new JSONObject(pushMessage.getResult());

            // getString throws JSONException when eventExplanation is absent, which reaches the
            // catch and finishes the activity. The other fields use optString, which returns ""
            // for a missing key.
            String doitString = jsonObject.getString("eventExplanation");

            // 订单状态
            String orderStatus = jsonObject.optString("status");

            String orderId = jsonObject.optString("id");

            String notPriceDetails = jsonObject.optString("notPriceDetails");


            final OrderStatus status = OrderStatus.getOrderStatus(orderStatus);

            // messageStr stays null for statuses that the switch does not list, so their dialog
            // shows no text.
            String messageStr = null;

            switch (status) {
                case Callback_priceDown:
                case Callback_priceUp:
                    // The explanation is inserted into the localized template, and
                    // formatOrderMessage then rewrites any leftover "()".
                    messageStr = formatOrderMessage(status, String.format(getString(com.tdft.user.R.string.travel_order_price_changed), doitString));
                    break;
                case Callback_redispatched:
                    messageStr = formatOrderMessage(status, doitString);
                    break;
                case Cancelled:
                    messageStr = formatOrderMessage(status, String.format(getString(com.tdft.user.R.string.order_cancelled), doitString));
                    break;
                case Invalid_Order:
                    // optString yields the text "null" for a JSON null, so "" and "null" both mean
                    // no price details. In that case the no-driver dialog is shown and onCreate
                    // returns without fetching.
                    if (!"".equals(notPriceDetails) && !"null".equals(notPriceDetails) && notPriceDetails != null) {
                        // 有价格详情,继续获取订单详情
                    } else {
                        showNoDispatchDialog();
                        return;
                    }
                    break;
                default:
                    break;
            }

            // 已取消无需获取订单详情,直接弹框提示
            if (status == OrderStatus.Cancelled) {
                showOrderStatusDialog(messageStr, status, null);
            } else {
                // Every status except Cancelled, including Invalid_Order with price details, loads
                // the order first because the dialogs need it.
                fetchOrderDetails(orderId, status, messageStr, jsonObject);
            }

        } catch (JSONException e) {
            LogUtils.error(e);
            finish();
        }
    }

    private String formatOrderMessage(OrderStatus status, String messageStr) {
        switch (status) {
            case Cancelled:
                // All occurrences are replaced. For Cancelled, ":()" is removed outright;
                // otherwise each "()" becomes "!", so "Price changed ()" becomes "Price changed
                // !".
                messageStr = messageStr.replace(":()", "");
                break;
            default:
                messageStr = messageStr.replace("()", "!");
                break;
        }
        return messageStr;
    }

    private void fetchOrderDetails(String orderId, OrderStatus status, String messageStr, JSONObject jsonObject) {
        // The request runs on a new thread, delivers on the main thread, and unsubscribes when the
        // activity is destroyed.
        RetrofitClient.getInstance()
                .create(TravelApi.class)
                .getOrderById(orderId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<DomesticOrderDetails>() {
            @Override
            public void onFailure(ApiResult<DomesticOrderDetails> apiResult) {
                // The default failure handling runs first, then the activity closes because there
                // is no order to show.
                super.onFailure(apiResult);
                CancelOrderRemindActivity.this.finish();
            }

            @Override
            public void onSuccess(ApiResult<DomesticOrderDetails> apiResult) {
                if (status == OrderStatus.Invalid_Order) {

                    Bundle bundle = new Bundle();
                    // These values come straight from the push JSON, and the fetched order travels
                    // under mulaOrder.
                    bundle.putString("orderId", jsonObject.optString("id"));
                    bundle.putString("notPriceDetails", jsonObject.optString("notPriceDetails"));
                    bundle.putString("platform", jsonObject.optString("platform"));
                    bundle.putSerializable("mulaOrder", apiResult.getResult());
                    NoReceiptOrderDialog dialog = new NoReceiptOrderDialog(CancelOrderRemindActivity.this, bundle);
                    // 弹框消失结束当前Activity
                    dialog.setOnDismissListener(dialog1 -> finish());
                    dialog.show();
                } else {
                    showOrderStatusDialog(messageStr, status, apiResult.getResult());
                }
            }
        });
    }

    private void showOrderStatusDialog(String messageStr, final OrderStatus status, DomesticOrderDetails order) {

        MessageDialog dialog = new MessageDialog(CancelOrderRemindActivity.this);
        dialog.setContent(messageStr);
        dialog.setSingleButton();
        dialog.setConfirmText(getString(com.telrobex.R.string.i_known));
        // isConfirmed is not checked here, unlike in showNoDispatchDialog.
        dialog.setCallback(isConfirmed -> {

            // 点击确认,弹框消失,刷新订单列表
            if (status == OrderStatus.Cancelled) {
                // 刷新订单列表
                EventBus.getDefault().post(new EventMessage(EventType.ORDER_CANCLLED));
            } else {
                // 通知更新订单状态或跳转到地图页面
                if (ActivityLifecycleTracker.hasLaunched) {
                    // When ActivityLifecycleTracker.hasLaunched is true, the fetched order is
                    // broadcast over EventBus; otherwise the order map page is opened with it. For
                    // Cancelled, order is null and only the refresh event is posted.
                    EventBus.getDefault().post(new EventMessage(order, EventType.UPDATE_ORDER_STATUS));
                } else {
                    FragmentLauncher.startFragment(host, DomesticOrderMapFragment.class, new IFragmentParams(order));
                }
            }
        }).show();

        // 弹框消失结束当前Activity
        dialog.setOnDismissListener(dialog1 -> new Handler().postDelayed(() -> {
            // This runs 500 ms after dismissal and skips finish when the activity is already
            // ending.
            if (!isFinishing()) {
                finish();
            }
        }, 500));
    }

    /**
     * 当无人接单时，显示该弹框
     */
    private void showNoDispatchDialog() {
        // Shown for an Invalid_Order push without price details, and it posts ORDER_CANCLLED only
        // when isConfirmed is true.
        MessageDialog dialog = new MessageDialog(this);
        dialog.setTitleText("附近暂无司机，派单失败");
        dialog.setContent("请重新叫车或更换其他车型");
        dialog.setContentColor(ContextCompat.getColor(CancelOrderRemindActivity.this, R.color.color_666666));
        dialog.setSingleButton();
        dialog.setConfirmText(getString(com.telrobex.R.string.i_known));
        dialog.setCallback(isConfirmed -> {

            // 点击确认,弹框消失,刷新订单列表
            if (isConfirmed) {
                // 刷新订单列表
                EventBus.getDefault().post(new EventMessage(EventType.ORDER_CANCLLED));
            }
        }).show();

        // 弹框消失结束当前Activity
        dialog.setOnDismissListener(dialog1 -> new Handler().postDelayed(() -> {
            if (!isFinishing()) {
                finish();
            }
        }, 500));
    }


    /**
     * The start comes from the application context, so FLAG_ACTIVITY_NEW_TASK is needed. onCreate
     * reads the message back with getSerializableExtra.
     */
    public static void start(PushMessage message) {
        Intent intent = new Intent(BaseApplication.getApp(), CancelOrderRemindActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("message", message);
        BaseApplication.getApp().startActivity(intent);
    }

}
