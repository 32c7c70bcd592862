/*
 * Reads a picked contact's name and phone number from the Android contacts provider and splits off
 * a known country code. It then hands the name, code and number to the view with the caller's
 * index. updateGoOut submits the passenger update to the API.
 */
package com.dalnora.laren.user.presenter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.mvp.view.ContactInfoView;

import com.telrobex.base.R;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.Map;

public class OrderPassengerPresenter extends DomesticCommonPresenter<ContactInfoView> {

    public OrderPassengerPresenter(ContactInfoView view) {
        this.attachView(view);
    }

    /**
     * Only the first row of contactData is read. A null or empty cursor reports nothing to the
     * view.
     */
    public void getContactInfo(Context context, Uri contactData, int index) {
        Cursor cursor = context.getContentResolver().query(contactData, null, null, null, null);
        if (null != cursor) {
            if (cursor.moveToFirst()) {
                String name = cursor.getString(cursor.getColumnIndex(android.provider.ContactsContract.Contacts.DISPLAY_NAME));
                String hasPhone = cursor.getString(cursor.getColumnIndex(android.provider.ContactsContract.Contacts.HAS_PHONE_NUMBER));
                String id = cursor.getString(cursor.getColumnIndex(android.provider.ContactsContract.Contacts._ID));
                //表示联系人有电话
                String phone = "";
                // The contact's number rows are queried by its _ID only when HAS_PHONE_NUMBER is
                // "1"; otherwise phone stays empty.
                if (hasPhone.equalsIgnoreCase("1")) {
                    Cursor phones = context.getContentResolver().query(
                            android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            android.provider.ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                                    + " = " + id, null, null);
                    // Each row overwrites phone, so the contact's last number wins, with dashes
                    // and spaces removed. For example, "+1 555-0100" becomes "+15550100".
                    while (null != phones && phones.moveToNext()) {
                        phone = phones.getString(phones.getColumnIndex(
                                android.provider.ContactsContract.CommonDataKinds.Phone.NUMBER));
                        phone = phone.replace("-", "");
                        phone = phone.replace(" ", "");
                    }
                    if (phones != null) {
                        phones.close();
                    }
                }

                String countryCode = "";
                // Only numbers starting with "+" are matched. Each array entry's code is the text
                // after its first "*", and the first entry whose code prefixes the number wins. An
                // entry like "name*+1" turns "+15550100" into code "+1" and phone "5550100". With
                // no match, the number keeps its "+" and the code stays empty.
                if (phone.startsWith("+")) {
                    String[] values = context.getResources().getStringArray(R.array.country_code_list_ch);
                    for (String value : values) {
                        String code = value.split("\\*")[1];
                        if (phone.startsWith(code)) {
                            phone = phone.substring(code.length());
                            countryCode = code;
                            break;
                        }
                    }
                }
                mvpView.getContactInfoResult(index, name, countryCode, phone);
            }
        }
        // The contact cursor is closed whether or not a row was read.
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * 提交
     */
    public void updateGoOut(Activity activity, Map<String, Object> stringObjectMap) {
        // The caller's map is changed in place by adding isVerify before it is sent.
        stringObjectMap.put("isVerify", 0);
        addSubscription(apiStores.updateOrderGoOut(stringObjectMap), new ApiSubscriber<Object>(activity) {
            @Override
            public void onSuccess(ApiResult<Object> result) {
                mvpView.updateGoOutSuccess();
            }
        });
    }

}
