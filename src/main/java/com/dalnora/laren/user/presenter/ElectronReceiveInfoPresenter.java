/*
 * Supports a recipient form: it checks phone numbers, reads a contact the user picked from the
 * phone's contacts, and saves the recipient to the server. Reading a picked contact queries its
 * URI for the display name and number, strips separators from the number and shows both in the
 * view. Saving builds a parameter map from a ReceiveInfo and passes the server's saved copy to
 * saveSuccess.
 */
package com.dalnora.laren.user.presenter;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import app.mvp.view.ReceiveSaveView;

import com.telrobex.base.text.InputValidator;
import com.telrobex.mode.bean.ReceiveInfo;
import com.telrobex.retrofit.ApiResult;
import com.telrobex.retrofit.ApiSubscriber;

import java.util.HashMap;
import java.util.Map;

/**
 * 增加收件人信息
 */
public class ElectronReceiveInfoPresenter extends DomesticCommonPresenter<ReceiveSaveView> {

    public ElectronReceiveInfoPresenter(ReceiveSaveView receiveSaveView) {
        attachView(receiveSaveView);
    }

    /**
     * Only "+86" numbers are checked with InputValidator; any other area code, including null,
     * returns true without a check.
     */
    public static boolean isAvailablePhone(Context context, String phone, String areaCode) {
        if (!"+86".equals(areaCode)) {
            return true;
        } else {
            return InputValidator.checkPhone(context, phone, areaCode);
        }
    }

    public void parserContactData(Intent data) {
        Uri uri = data.getData();
        ContentResolver resolver = mActivity.getContentResolver();
        String selection = null;
        String[] args = null;
        Cursor cursor = null;
        String contactName = null;
        String contactNumber = null;
        if (uri != null) {
            // With a null selection and null args, the query returns every row behind the picked
            // URI, limited to the name and number columns.
            cursor = resolver.query(uri, new String[]{
                            ContactsContract.Contacts.DISPLAY_NAME,
                            ContactsContract.CommonDataKinds.Phone.NUMBER
                    },
                    selection, args, null);
        }
        // Each row overwrites the previous one, so the last row wins; if the URI is null or has no
        // rows, both values stay null and the view receives nulls.
        while (cursor != null && cursor.moveToNext()) {
            contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            contactNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
        }
        // The cursor is closed once all rows are read, and only if the query actually ran.
        if (cursor != null) {
            cursor.close();
        }
        if (contactNumber != null) {
            String regex = "-";
            // Dashes become spaces and then all spaces are removed; for example, "138-0013 8000"
            // becomes "13800138000".
            contactNumber = contactNumber.replaceAll(regex, " ").replaceAll(" ", "");
        }
        mvpView.showReceiveInfo(contactName, contactNumber);
    }

    /**
     * 新增保存-收件人信息
     */
    public void saveReceiveInfo(ReceiveInfo bean) {
        Map<String, Object> parameter = new HashMap<>();
        // isVerify 0 and isFlag "1" are fixed values sent with every save.
        parameter.put("isVerify", 0);
        // The id key is added only when the bean has a non-empty id, so a bean without an id sends
        // no id at all.
        if (!TextUtils.isEmpty(bean.getId())) {
            parameter.put("id", bean.getId());
        }
        parameter.put("receiverName", bean.getReceiverName());
        parameter.put("receiverAreaCode", bean.getReceiverAreaCode());
        parameter.put("receiverPhone", bean.getReceiverPhone());
        parameter.put("receiverEmail", bean.getReceiverEmail());

        parameter.put("isFlag", "1");
        addSubscription(apiStores.saveReceiveAddress(parameter), new ApiSubscriber<ReceiveInfo>(mActivity) {
            @Override
            public void onSuccess(ApiResult<ReceiveInfo> data) {
                mvpView.saveSuccess(data.getResult());
            }
        });
    }
}
