/*
 * Serializable holder of six String fields for an activity share: description, image, link, title
 * and two background image values. Each has a plain getter and setter with no checks or defaults.
 */
package com.telrobex.mode.bean;

import java.io.Serializable;

/**
 * Implements Serializable, so every field must itself be serializable; all six are Strings now,
 * and a new field of another type would need to be serializable too.
 */
public class ShareBean implements Serializable {

    /**
     * Every field is null until its setter runs, so reading an unset value gives null rather than
     * an empty string.
     */
    private String activityDescribe;
    private String activityImage;
    private String activityLink;
    private String activityTitle;
    private String appQRCodeBackgroundImg;
    private String appShareBackgroundImg;

    public String getActivityDescribe() {
        return activityDescribe;
    }

    public String getActivityImage() {
        return activityImage;
    }

    public String getActivityLink() {
        return activityLink;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public String getAppQRCodeBackgroundImg() {
        return appQRCodeBackgroundImg;
    }

    public String getAppShareBackgroundImg() {
        return appShareBackgroundImg;
    }

    public void setActivityDescribe(String activityDescribe) {
        this.activityDescribe = activityDescribe;
    }

    public void setActivityImage(String activityImage) {
        this.activityImage = activityImage;
    }

    public void setActivityLink(String activityLink) {
        this.activityLink = activityLink;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public void setAppQRCodeBackgroundImg(String appQRCodeBackgroundImg) {
        this.appQRCodeBackgroundImg = appQRCodeBackgroundImg;
    }

    public void setAppShareBackgroundImg(String appShareBackgroundImg) {
        this.appShareBackgroundImg = appShareBackgroundImg;
    }
}
