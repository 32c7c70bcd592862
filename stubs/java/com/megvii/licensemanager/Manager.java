/* Stand-in for the Megvii licence manager (a licence service that can't be had here; it always
   refuses): takeLicenseFromNetwork grants nothing and answers false, so the registered
   IDCardQualityLicenseManager keeps having no licence, and IdCardAuthenticationIntroducePresenter
   opens no scanner. */
package com.megvii.licensemanager;

import android.content.Context;
import android.util.Log;

import com.megvii.idcardquality.IDCardQualityLicenseManager;

public class Manager {
    private static final String TAG = "LicenseManager";

    public Manager(Context context) {
    }

    public void registerLicenseManager(IDCardQualityLicenseManager licenseManager) {
    }

    public boolean takeLicenseFromNetwork(String requestContext) {
        Log.w(TAG, "licence refused");
        return false;
    }
}
