/*
 * Holds the data of one app version update: name, number, a mandatory flag, an update type, the
 * connect and timeStamp strings, client, id and a list of content lines. It is a plain
 * Serializable holder with no logic; only client and id can be changed through setters, and the
 * rest are read through getters.
 */
package com.telrobex.mode.bean;

import java.io.Serializable;
import java.util.List;

public class VersionUpdateInfo implements Serializable {

    private String versionName;
    private int versionNumber;
    private boolean mandatoryUpdating;
    private int updateType;
    private String connect;
    private String timeStamp;
    private String client;
    private String id;
    private List<String> updateContent;

    public String getClient() {
        return client;
    }

    public String getConnect() {
        return connect;
    }

    public String getId() {
        return id;
    }

    public List<String> getUpdateContent() {
        return updateContent;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionNumber() {
        return versionNumber;
    }

    public boolean isMandatoryUpdating() {
        return mandatoryUpdating;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public void setId(String id) {
        this.id = id;
    }
}
