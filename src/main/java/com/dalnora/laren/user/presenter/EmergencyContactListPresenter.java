/*
 * Loads the user's emergency contacts and deletes one by id, reporting both results to the list
 * view.
 */
package com.dalnora.laren.user.presenter;

import android.app.Activity;
import android.content.Context;

import app.mvp.view.EmergencyContactListView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.telrobex.mode.bean.EmergencyContacts;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.List;

/**
 * 紧急联系人列表
 */
public class EmergencyContactListPresenter extends DomesticCommonPresenter<EmergencyContactListView> {

    public EmergencyContactListPresenter(EmergencyContactListView mvpView) {
        attachView(mvpView);
    }

    /**
     * 获取紧急联系人
     */
    public void getEmergencyContacts(Context context) {
        // Reads the "securityContactsList" array and converts it with a TypeToken so the list
        // keeps its EmergencyContacts element type.
        addSubscription(apiStores.listSecurityContacts(),
                new ApiSubscriber<JsonObject>(context) {
                    @Override
                    public void onSuccess(ApiResult<JsonObject> data) {
                        JsonArray emergencyContacts = data.getResult().getAsJsonArray("securityContactsList");
                        List<EmergencyContacts> emergencyContactsList = new Gson().fromJson(emergencyContacts,
                                new TypeToken<List<EmergencyContacts>>() {
                                }.getType());
                        mvpView.getContactsSuccess(emergencyContactsList);
                    }
                });
    }

    /**
     * 删除紧急联系人
     */
    public void delSecurityContacts(Activity context, final int position, String id) {
        // Only the id is sent to the server; position is handed back to the view on success, so
        // the view can remove that row, and the two must refer to the same contact.
        addSubscription(apiStores.deleteSecurityContact(id),
                new ApiSubscriber<Object>(context) {
                    @Override
                    public void onSuccess(ApiResult<Object> data) {
                        mvpView.getDelSuccess(position);
                    }
                });
    }
}
