/*
 * Registration request data: a type code, an optional login plugin id, and the User being
 * registered.
 */
package com.telrobex.mode.bean;

import java.io.Serializable;

/**
 * 注册信息
 */
public class RegisterInfo implements Serializable {
    private String loginPluginID;
    private String type; // 0：手机获取验证注册  1:第三方注册
    private User user;

    public RegisterInfo(String type) {
        this.type = type;
    }

    public RegisterInfo(String type, String loginPluginID) {
        this.type = type;
        this.loginPluginID = loginPluginID;
    }

    public String getLoginPluginID() {
        return loginPluginID;
    }

    /**
     * Returns the user's username as the open id. setUser must be called first, since neither
     * constructor sets user, and a null user makes this throw NullPointerException.
     */
    public String getOpenId() {
        return user.getUsername();
    }

    public String getType() {
        return type;
    }

    public User getUser() {
        return user;
    }

    public void setLoginPluginID(String loginPluginID) {
        this.loginPluginID = loginPluginID;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
