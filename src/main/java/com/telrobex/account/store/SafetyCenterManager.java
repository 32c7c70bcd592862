/*
 * Process-wide holder for the last safety-center and trip-share data set by callers. Each URL
 * getter scans the safety-center item list for the first non-null item whose type equals a fixed
 * string and returns its url. A getter returns null when nothing is stored or no item matches.
 * ActivityLifecycleTracker calls reset when the last activity stops, so after a return from
 * background the data stays null until it is set again.
 */
package com.telrobex.account.store;

import com.telrobex.mode.bean.SafetyCenterBean;
import com.telrobex.mode.bean.TripShareBean;

import java.util.List;

/**
 * 安全中心
 */
public class SafetyCenterManager {
    private static SafetyCenterManager instance;
    private SafetyCenterBean safetyCenter;
    private TripShareBean tripShare;

    /**
     * Lazily creates the single instance, checking once without the lock and again inside it.
     */
    public static SafetyCenterManager getInstance() {
        if (instance == null) {
            synchronized (SafetyCenterManager.class) {
                if (instance == null) {
                    instance = new SafetyCenterManager();
                }
            }
        }
        return instance;

    }

    public void setSafetyCenter(SafetyCenterBean safetyCenter) {
        this.safetyCenter = safetyCenter;
    }

    public String getCareTreasureUrl() {
        if (this.safetyCenter == null) {
            return null;
        }
        // Requires getData() to be non-null once a bean is set, since the for-each loop
        // dereferences it. Null entries in the list are skipped.
        List<SafetyCenterBean.DataBean> infoList = this.safetyCenter.getData();
        for (SafetyCenterBean.DataBean item :
                infoList) {
            // The first match wins. For example, with items [emergency_help → u1, care_treasure →
            // u2, care_treasure → u3] this returns u2. The same first-match rule applies to every
            // type-based getter below.
            if (item != null && "care_treasure".equals(item.getType())) {
                return item.getUrl();
            }
        }
        return null;
    }

    public String getEmergencyContacterUrl() {
        if (this.safetyCenter == null) {
            return null;
        }
        List<SafetyCenterBean.DataBean> infoList = this.safetyCenter.getData();
        for (SafetyCenterBean.DataBean item :
                infoList) {
            if (item != null && "emergency_contacter".equals(item.getType())) {
                return item.getUrl();
            }
        }
        return null;
    }

    public String getEmergencyHelpUrl() {
        if (this.safetyCenter == null) {
            return null;
        }
        List<SafetyCenterBean.DataBean> infoList = this.safetyCenter.getData();
        for (SafetyCenterBean.DataBean item :
                infoList) {
            if (item != null && "emergency_help".equals(item.getType())) {
                return item.getUrl();
            }
        }
        return null;
    }

    public String getFeaturesDescriptionUrl() {
        if (this.safetyCenter == null) {
            return null;
        }
        List<SafetyCenterBean.DataBean> infoList = this.safetyCenter.getData();
        for (SafetyCenterBean.DataBean item :
                infoList) {
            if (item != null && "features_description".equals(item.getType())) {
                return item.getUrl();
            }
        }
        return null;
    }

    public String getBanH5Url() {
        if (this.safetyCenter == null) {
            return null;
        }
        // Unlike the other getters, this reads a nested object rather than the list, and requires
        // getPassengerBanStatus() to be non-null.
        return this.safetyCenter.getPassengerBanStatus().getBan_h5_url();
    }

    public String getPrivacyNumberUrl() {
        if (this.safetyCenter == null) {
            return null;
        }
        List<SafetyCenterBean.DataBean> infoList = this.safetyCenter.getData();
        for (SafetyCenterBean.DataBean item :
                infoList) {
            if (item != null && "privacy_number".equals(item.getType())) {
                return item.getUrl();
            }
        }
        return null;
    }

    public String getRecordAuthorizeUrl() {
        if (this.safetyCenter == null) {
            return null;
        }
        List<SafetyCenterBean.DataBean> infoList = this.safetyCenter.getData();
        for (SafetyCenterBean.DataBean item :
                infoList) {
            if (item != null && "record_authorize".equals(item.getType())) {
                return item.getUrl();
            }
        }
        return null;
    }

    public SafetyCenterBean getSafetyCenter() {
        return safetyCenter;
    }

    /**
     * Returns the same field as getSafetyCenter.
     */
    public SafetyCenterBean getSafetyCenterData() {
        return this.safetyCenter;
    }

    public TripShareBean getTripShare() {
        return tripShare;
    }

    public String getTripShareUrl() {
        if (this.tripShare == null) {
            return null;
        }
        // Null when no trip share is stored, and also when the stored bean's share_url is null.
        return tripShare.getShare_url();
    }

    public void setTripShare(TripShareBean tripShare) {
        this.tripShare = tripShare;
    }


    /**
     * After this, every getter in this class returns null until a setter is called again.
     */
    public void reset() {
        safetyCenter = null;
        tripShare = null;
    }

}
