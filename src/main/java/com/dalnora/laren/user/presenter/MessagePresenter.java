/*
 * Fetches message pages and marks messages read for a MessageView. It uses the same requests and
 * parsing as MessageCenterPresenter, without deletion. Each page's list array is parsed into
 * MessageBean objects, and onFinish tells the view the load has ended.
 */
package com.dalnora.laren.user.presenter;

import app.mvp.view.MessageView;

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

public class MessagePresenter extends DomesticCommonPresenter<MessageView> {

    public MessagePresenter(MessageView view) {
        attachView(view);
    }

    public void getMessageList(int page) {
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("userType", 2);
        parameter.put("page", page);
        addSubscription(apiStores.listMessages(parameter), new ApiSubscriber<JsonObject>() {
            @Override
            public void onFinish() {
                mvpView.getMessageListCompleted();
            }

            @Override
            public void onSuccess(ApiResult<JsonObject> it) {
                // The TypeToken keeps the List<MessageBean> element type available to Gson at
                // runtime.
                JsonArray jsonArray = it.getResult().getAsJsonArray("list");
                List<MessageBean> list = new Gson().fromJson(jsonArray, new TypeToken<List<MessageBean>>() {
                }.getType());
                mvpView.getMessageListSuccess(list);
            }
        });
    }

    /**
     * Only the request is sent; the empty onSuccess gives the view no confirmation.
     */
    public void setMessageRead(String ids) {
        addSubscription(apiStores.markMessageRead(ids), new ApiSubscriber<String>() {
            @Override
            public void onSuccess(ApiResult<String> it) {

            }
        });
    }
}
