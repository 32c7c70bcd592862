/*
 * Loads completed itinerary orders for one calendar month and emails the itinerary for chosen
 * orders. getItineraryOrders turns a date into that month's first and last day, cancels any
 * request still running and keeps the new subscription in mSubscription. It then wraps each
 * returned order in an InvoiceElectronicBean. sendItineraryOrders sums the chosen orders' prices,
 * finds their earliest and latest finish times and posts these with the current user's name and
 * phone.
 */
package com.dalnora.laren.user.presenter;

import android.app.Activity;

import app.mvp.view.ElectronicInvoiceView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.telrobex.account.store.UserManager;
import com.telrobex.base.util.PriceFormatter;
import com.telrobex.mode.bean.InvoiceElectronicBean;
import com.telrobex.mode.bean.SimplifiedOrderStatus;
import com.telrobex.mode.order.DomesticOrder;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.Subscription;

public class InvoiceElectronicPresenter extends DomesticCommonPresenter<ElectronicInvoiceView> {

    /**
     * Holds the latest order-list request so that the next call can cancel it before starting
     * another.
     */
    private Subscription mSubscription;

    public InvoiceElectronicPresenter(ElectronicInvoiceView view) {
        attachView(view);
    }

    public void getItineraryOrders(int page, Date date) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", SimplifiedOrderStatus.Completed.getStatus());
        params.put("page", page);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // first and last day of the month containing the given date
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        params.put("startTravelDate", sdf.format(calendar.getTime()));
        // Calendar is lenient by default, so in December month 12 rolls into January of the next
        // year. Stepping back one day of the year from the 1st of the next month lands on the last
        // day of the original month. For example, 1 April goes back to 31 March.
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1);
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - 1);
        params.put("endTravelDate", sdf.format(calendar.getTime()));

        // Unsubscribing stops the older request's callbacks, so a slow response for an earlier
        // month or page cannot overwrite the newer list.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        mSubscription = addSubscription(apiStores.getItineraryOrders(params), new ApiSubscriber<JsonObject>() {
            @Override
            public void onFinish() {
                mvpView.getElectronicComplete();
            }

            @Override
            public void onSuccess(ApiResult<JsonObject> it) {
                JsonArray jsonArray = it.getResult().getAsJsonArray("itineraryOrdersList");
                List<DomesticOrder> dataList = new Gson().fromJson(jsonArray, new TypeToken<List<DomesticOrder>>() {
                }.getType());
                List<InvoiceElectronicBean> electronicBeanList = new ArrayList<>();
                for (DomesticOrder orderDetails : dataList) {
                    InvoiceElectronicBean bean = new InvoiceElectronicBean();
                    bean.order = orderDetails;
                    electronicBeanList.add(bean);
                }
                mvpView.getElectronicSuccess(electronicBeanList);
            }

            @Override
            public void onFailure(ApiResult<JsonObject> result) {
                super.onFailure(result);
                // A TYPE_FALSE status is shown as an empty list instead of an error, after the
                // inherited failure handling has already run.
                if (result.getStatus() == ApiResult.Status.TYPE_FALSE) {
                    mvpView.getElectronicSuccess(new ArrayList<InvoiceElectronicBean>());
                } else {
                    mvpView.getElectronicFailure();
                }
            }
        });
    }

    public void sendItineraryOrders(Activity activity, String emailAddr, List<DomesticOrder> list) {
        // An empty selection sends nothing, and no view callback fires.
        if (list.size() <= 0) return;

        StringBuilder orderIds = new StringBuilder();
        // Both bounds start from the first order, so the min and max search has a real value to
        // compare against.
        long startTime = list.get(0).getFinishedTime();
        long endTime = list.get(0).getFinishedTime();
        double sumPrice = 0;
        for (DomesticOrder order : list) {
            orderIds.append(order.getId()).append(",");
            if (order.getFinishedTime() < startTime) {
                startTime = order.getFinishedTime();
            }
            if (order.getFinishedTime() > endTime) {
                endTime = order.getFinishedTime();
            }
            // Each order's total price is added up as a double and formatted once, by
            // PriceFormatter, below.
            sumPrice += Double.valueOf(order.getPrice().getTotalPrice());
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Map<String, Object> params = new HashMap<>();
        // Drops the trailing comma: ids 7 and 9 build "7,9," and send "7,9". The list is non-empty
        // here, so there is always at least one comma.
        params.put("orderIds", orderIds.substring(0, orderIds.length() - 1));
        params.put("email", emailAddr);
        params.put("flag", 1);
        params.put("passengerName", UserManager.getCurrentUser().getName());
        params.put("passengerMobile", UserManager.getCurrentUser().getPhone());
        // Finish times are multiplied by 1000 because Date expects milliseconds, so the code
        // treats them as seconds.
        params.put("startTravelDate", sdf.format(new Date(startTime * 1000L)));
        params.put("endTravelDate", sdf.format(new Date(endTime * 1000L)));
        params.put("orderCount", list.size());
        params.put("sumPrice", PriceFormatter.format(sumPrice));

        addSubscription(apiStores.sendItineraryOrders(params), new ApiSubscriber<Object>(activity) {

            @Override
            public void onSuccess(ApiResult<Object> it) {
                mvpView.sendItineraryOrdersSuccess();
            }
        });
    }

}
