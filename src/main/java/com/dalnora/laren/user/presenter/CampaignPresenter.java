/*
 * Loads paged promotion messages for a MessageListView and marks single messages as read.
 * getMessageList requests the given page, turns the "list" array of the result into MessageBean
 * objects, and hands them to the view. The onFinish hook calls getMessageListCompleted separately
 * from the success callback.
 */
package com.dalnora.laren.user.presenter;

import app.mvp.view.MessageListView;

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

/**
 * 优惠活动presenter
 */

public class CampaignPresenter extends DomesticCommonPresenter<MessageListView> {
    public CampaignPresenter(MessageListView mvpView) {
        attachView(mvpView);
    }

    public void getMessageList(int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("userType", 2);
        params.put("page", page);
        addSubscription(apiStores.listMessages(params), new ApiSubscriber<JsonObject>() {
            @Override
            public void onFinish() {
                mvpView.getMessageListCompleted();
            }

            @Override
            public void onSuccess(ApiResult<JsonObject> jsonObjectApiResult) {
                JsonArray jsonArray = jsonObjectApiResult.getResult().getAsJsonArray("list");
                // The anonymous TypeToken subclass keeps the List<MessageBean> generic type at
                // runtime, so Gson builds MessageBean elements instead of maps.
                List<MessageBean> messageList = new Gson().fromJson(jsonArray,
                        new TypeToken<List<MessageBean>>() {
                        }.getType());
                mvpView.getMessageListSuccess(messageList);
            }
        });

    }

    public void setMessageRead(String messageId) {
        addSubscription(apiStores.markMessageRead(messageId), new ApiSubscriber<String>() {
            // Fire-and-forget: the empty onSuccess means the view is never told that the read mark
            // was saved.
            @Override
            public void onSuccess(ApiResult<String> stringApiResult) {

            }
        });
    }
}
