/*
 * Serializable record of a third-party login: profile fields such as nickname, gender, icon and
 * location, plus openid, unionid, token, refresh_token and expiry values. Accessors pass values
 * through, with two exceptions: nickname starts as an empty string, and getGender returns "0" when
 * gender is missing.
 */
package com.telrobex.mode.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class ThirdPartyBean implements Serializable {

    private String city;
    private String clientType;
    private String country;
    /**
     * expiresIn is an int and expiresTime is a long. Nothing here links them, so a caller that
     * reads both must set both.
     */
    private int expiresIn;
    private long expiresTime;
    private String gender;
    private String icon;
    /**
     * Starts as an empty string instead of null, so a bean never given a nickname returns an empty
     * string; setNickname(null) still stores null.
     */
    private String nickname = "";
    private String openid;
    private String province;
    private String refresh_token;
    private String token;
    private String unionid;
    private String userID;

    public String getCity() {
        return city;
    }

    public String getClientType() {
        return clientType;
    }

    public String getCountry() {
        return country;
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public long getExpiresTime() {
        return expiresTime;
    }

    /**
     * Uses TextUtils.isEmpty, so both null and an empty string give "0". For example, an unset
     * gender reads as "0", while "1" comes back unchanged. The stored field is not altered.
     */
    public String getGender() {
        if (TextUtils.isEmpty(gender)) {
            return "0";
        }
        return gender;
    }

    public String getIcon() {
        return icon;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public String getProvince() {
        return province;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getToken() {
        return token;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getUserID() {
        return userID;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setExpiresTime(long expiresTime) {
        this.expiresTime = expiresTime;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
