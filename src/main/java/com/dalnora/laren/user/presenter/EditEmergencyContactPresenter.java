/*
 * Sends add and update requests for an emergency contact and passes the contact returned by the
 * server to the view. Both methods parse the response the same way: the "securityContacts" object
 * is turned into EmergencyContacts with Gson and handed to the view callback for that method.
 */
package com.dalnora.laren.user.presenter;

import android.app.Activity;

import app.mvp.view.EmergencyContactsView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telrobex.mode.bean.EmergencyContacts;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.Map;

/**
 * 紧急联系人编辑
 */
public class EditEmergencyContactPresenter extends DomesticCommonPresenter<EmergencyContactsView> {

    public EditEmergencyContactPresenter(EmergencyContactsView mvpView) {
        attachView(mvpView);
    }

    /**
     * 添加紧急联系人
     */
    public void addSecurityContacts(Activity context, Map<String, String> params) {
        // params goes to the API unchanged; onFailure is not overridden, so errors get
        // ApiSubscriber's default handling with the given Activity.
        addSubscription(apiStores.addSecurityContacts(params),
                new ApiSubscriber<JsonObject>(context) {
                    @Override
                    public void onSuccess(ApiResult<JsonObject> data) {
                        JsonObject contacts = data.getResult().getAsJsonObject("securityContacts");
                        EmergencyContacts emergencyContacts = new Gson().fromJson(contacts, EmergencyContacts.class);
                        mvpView.addContactsResult(emergencyContacts);
                    }
                });
    }

    /**
     * 更新紧急联系人
     */
    public void updateSecurityContacts(Activity context, Map<String, String> params) {
        // Mirrors addSecurityContacts except for the endpoint and the view callback, so a change
        // to the response format has to be made in both methods.
        addSubscription(apiStores.updateSecurityContacts(params),
                new ApiSubscriber<JsonObject>(context) {
                    @Override
                    public void onSuccess(ApiResult<JsonObject> data) {
                        JsonObject contacts = data.getResult().getAsJsonObject("securityContacts");
                        EmergencyContacts emergencyContacts = new Gson().fromJson(contacts, EmergencyContacts.class);
                        mvpView.updateContactsResult(emergencyContacts);
                    }
                });
    }
}
