/*
 * Holds safety-center data: whether emergency contacts are set, the passenger's ban status, and a
 * list of DataBean entries, each with an icon url, type, name and url. Unlike the Serializable
 * beans beside it, neither this class nor its nested types implement Serializable.
 */
package com.telrobex.mode.bean;

import java.util.List;

public class SafetyCenterBean {

    private boolean isContacterSetting;
    private PassengerBanStatusBean passengerBanStatus;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public PassengerBanStatusBean getPassengerBanStatus() {
        return passengerBanStatus;
    }

    /**
     * The accessor keeps the field name after adding the is prefix, giving isIsContacterSetting;
     * setIsContacterSetting pairs with it.
     */
    public boolean isIsContacterSetting() {
        return isContacterSetting;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setIsContacterSetting(boolean isContacterSetting) {
        this.isContacterSetting = isContacterSetting;
    }

    public void setPassengerBanStatus(PassengerBanStatusBean passengerBanStatus) {
        this.passengerBanStatus = passengerBanStatus;
    }

    /**
     * One safety-center entry. Its fields use snake_case names, and the getters and setters keep
     * them, as in getIcon_url.
     */
    public static class DataBean {

        private String icon_url;
        private String type;
        private String name;
        private String url;

        public String getIcon_url() {
            return icon_url;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setIcon_url(String icon_url) {
            this.icon_url = icon_url;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Ban details: the end time and message as Strings, a link url, and an int status whose values
     * this class does not define.
     */
    public static class PassengerBanStatusBean {

        private String ban_end_time;
        private String ban_h5_url;
        private String ban_msg;
        private int status;

        public String getBan_end_time() {
            return ban_end_time;
        }

        public String getBan_h5_url() {
            return ban_h5_url;
        }

        public String getBan_msg() {
            return ban_msg;
        }

        public int getStatus() {
            return status;
        }

        public void setBan_end_time(String ban_end_time) {
            this.ban_end_time = ban_end_time;
        }

        public void setBan_h5_url(String ban_h5_url) {
            this.ban_h5_url = ban_h5_url;
        }

        public void setBan_msg(String ban_msg) {
            this.ban_msg = ban_msg;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
