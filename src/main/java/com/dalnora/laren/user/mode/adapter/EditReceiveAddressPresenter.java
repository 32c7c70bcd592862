/*
 * Presenter behind the receive-address screens: it checks phone input, reads a contact picked from
 * the system contacts, and sends delete and save requests through the inherited apiStores. Each
 * request is registered with addSubscription, and only its success callback reports to the
 * attached view. Both deleteAddressInfo and saveReceiveInfo send isVerify 0. The constructor
 * attaches the view at once, so mvpView is set before any method here runs.
 */
package com.dalnora.laren.user.mode.adapter;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import app.mvp.view.ReceiveInfoView;
import com.dalnora.laren.user.presenter.DomesticCommonPresenter;
import com.telrobex.base.text.InputValidator;
import com.telrobex.mode.bean.ReceiveInfo;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.HashMap;
import java.util.Map;

public class EditReceiveAddressPresenter extends DomesticCommonPresenter<ReceiveInfoView> {

    public EditReceiveAddressPresenter(ReceiveInfoView mvpView) {
        super();
        // Must run before any request or contact parse, because each of them reports its result
        // through mvpView.
        attachView(mvpView);
    }

    /**
     * Only the "+86" area code goes through InputValidator. Any other code, including null (since
     * "+86".equals(null) is false), is accepted without checking the number.
     */
    public static boolean isAvailablePhone(Context context, String phone, String phoneType) {
        if (!"+86".equals(phoneType)) {
            return true;
        }
        return InputValidator.checkPhone(context, phone, phoneType);
    }

    /**
     * Sends the id with isVerify 0. On success the view is told through deleteSuccess.
     */
    public void deleteAddressInfo(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("isVerify", 0);
        map.put("id", id);
        addSubscription(apiStores.deleteReceiveAddress(map), new ApiSubscriber<Object>(mActivity) {
            @Override
            public void onSuccess(ApiResult<Object> result) {
                mvpView.deleteSuccess();
            }
        });
    }

    /**
     * Reads the display name and number from the contact URI returned by the picker Intent. If the
     * cursor has several rows, each pass overwrites both values, so the last row wins. A null URI
     * or an empty result leaves both as null, and they still reach showReceiveInfo.
     */
    public void parserContactData(Intent data) {
        String phone = null;
        String name = null;
        Uri uri = data.getData();
        ContentResolver resolver = mActivity.getContentResolver();
        Cursor cursor = null;
        if (uri != null) {
            cursor = resolver.query(uri, new String[]{ContactsContract.CommonDataKinds
                    .Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone
                    .NUMBER}, null, null, null);
        }
        if (cursor != null) {
            while (cursor
                    .moveToNext()) {
                String num = cursor.getString(cursor
                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone
                                .DISPLAY_NAME));
                phone = cursor
                        .getString(cursor
                                .getColumnIndex(ContactsContract.CommonDataKinds.Phone
                                        .NUMBER));
                name = num;
            }
            cursor
                    .close();
        }
        if (phone != null) {
            // Dashes become spaces first, then every space is removed, so "12-34 56" turns into
            // "12 34 56" and then "123456".
            phone = phone.replaceAll("-", " ");
            phone = phone.replaceAll(" ", "");
        }

        mvpView.showReceiveInfo(name, phone);
    }

    /**
     * The id and the label are added only when non-empty, so a blank id or label is left out of
     * the request. All other fields are put as returned, even when null, along with fixed isVerify
     * 0 and isFlag "2".
     */
    public void saveReceiveInfo(ReceiveInfo receiveInfo) {
        Map<String, Object> map = new HashMap<>();
        map.put("isVerify", 0);
        if (!TextUtils.isEmpty(receiveInfo.getId())) {
            map.put("id", receiveInfo.getId());
        }
        map.put("receiverName", receiveInfo.getReceiverName());
        map.put("receiverAreaCode", receiveInfo.getReceiverAreaCode());
        map.put("receiverPhone", receiveInfo.getReceiverPhone());
        map.put("receiverProvince", receiveInfo.getReceiverProvince());
        map.put("receiverCity", receiveInfo.getReceiverCity());
        map.put("receiverRegion", receiveInfo.getReceiverRegion());
        map.put("receiverAddress", receiveInfo.getReceiverAddress());
        if (!TextUtils.isEmpty(receiveInfo.getLabel())) {
            map.put("label", receiveInfo.getLabel());
        }
        map.put("theDefault", receiveInfo.getTheDefault());
        map.put("isFlag", "2");

        addSubscription(apiStores.saveReceiveAddress(map), new ApiSubscriber<ReceiveInfo>(mActivity) {
            @Override
            public void onSuccess(ApiResult<ReceiveInfo> result) {
                // Hands the ReceiveInfo returned by the server to the view, not the object that
                // was passed in.
                mvpView.saveSuccess(result.getResult());
            }
        });
    }
}
