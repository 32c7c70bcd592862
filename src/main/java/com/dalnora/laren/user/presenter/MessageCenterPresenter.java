/*
 * Lists, marks read and deletes messages for a MessageDeleteView. getMessageList requests one page
 * and parses the response's list array into MessageBean objects. setMessageRead sends its request
 * and ignores the result. deleteMessage calls deleteMessageSuccess only when the request succeeds.
 */
package com.dalnora.laren.user.presenter;

import android.app.Activity;

import app.mvp.view.MessageDeleteView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.telrobex.mode.bean.MessageBean;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageCenterPresenter extends DomesticCommonPresenter<MessageDeleteView> {

    public MessageCenterPresenter(MessageDeleteView view) {
        attachView(view);
    }

    public void getMessageList(int pageNumber) {
        Map<String, Object> parameter = new HashMap<>();
        // userType is fixed at 2 for every page; only the page number varies.
        parameter.put("userType", 2);
        parameter.put("page", pageNumber);
        addSubscription(apiStores.listMessages(parameter), new ApiSubscriber<JsonObject>() {
            @Override
            public void onFinish() {
                mvpView.getMessageListCompleted();
            }

            @Override
            public void onSuccess(ApiResult<JsonObject> it) {
                JsonArray jsonArray = it.getResult().getAsJsonArray("list");
                List<MessageBean> list = new Gson().fromJson(jsonArray, new TypeToken<List<MessageBean>>() {
                }.getType());
                mvpView.getMessageListSuccess(list);
            }
        });
    }

    public void setMessageRead(String ids) {
        // The subscriber has no Activity and an empty onSuccess, so the view never learns whether
        // marking as read succeeded.
        addSubscription(apiStores.markMessageRead(ids), new ApiSubscriber<String>() {
            @Override
            public void onSuccess(ApiResult<String> it) {

            }
        });
    }

    public void deleteMessage(Activity activity, String ids) {
        // Unlike setMessageRead, this subscriber gets the Activity and notifies the view on
        // success.
        addSubscription(apiStores.deleteMessage(ids), new ApiSubscriber<String>(activity) {
            @Override
            public void onSuccess(ApiResult<String> it) {
                mvpView.deleteMessageSuccess();
            }
        });
    }
}
