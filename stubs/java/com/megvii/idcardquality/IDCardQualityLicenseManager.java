/* Stand-in for the Megvii ID-card quality SDK's licence manager (a licence service that can't be
   had here; it always refuses): there is never a cached licence — checkCachedLicense answers 0 —
   so IntroduceIdCardAuthenticationFragment asks licensemanager.Manager for one, which refuses too. */
package com.megvii.idcardquality;

import android.content.Context;

public class IDCardQualityLicenseManager {

    public IDCardQualityLicenseManager(Context context) {
    }

    /**
     * Expiry of the cached licence; 0 means none.
     */
    public long checkCachedLicense() {
        return 0;
    }

    /**
     * The request context a licence request carries: here only the device id the caller gives,
     * since no licence server reads it.
     */
    public String getContext(String uuid) {
        return uuid;
    }
}
