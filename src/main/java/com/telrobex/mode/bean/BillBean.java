/*
 * Holds a set of bill entries as a count plus a list of BillListBean records, each carrying
 * amounts, a title, a serial number, a creation date string, a state and integer source and type
 * codes. Both the outer class and the nested record implement Serializable, so the whole object
 * graph can pass through Java serialization.
 */
package com.telrobex.mode.bean;

import java.io.Serializable;
import java.util.List;

public class BillBean implements Serializable{

    /**
     * Stored separately from billList and never derived from its size here, so the two can
     * disagree; billList.size() gives the number of entries actually held.
     */
    private int count;
    /**
     * Java serialization of BillBean needs both the list implementation and every element to be
     * serializable; BillListBean is, while a non-serializable list would raise
     * NotSerializableException.
     */
    private List<BillListBean> billList;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<BillListBean> getBillList() {
        return billList;
    }

    public void setBillList(List<BillListBean> billList) {
        this.billList = billList;
    }

    public static class BillListBean implements Serializable {

        private String id;
        private String forwardDetailId;
        private String prefix;
        /**
         * money and rechargeModianZh are binary doubles, so sums can drift: 0.1 + 0.2 gives
         * 0.30000000000000004, whereas BillInfo keeps rechargeModianZh as a BigDecimal.
         */
        private double money;
        private double rechargeModianZh;
        private String remarks;
        private String title;
        private String serialNumber;
        private String createDate;
        /**
         * A String here, while BillInfo stores its state as an int, so values moving between the
         * two classes need conversion.
         */
        private String state;
        /**
         * source and billType are plain int codes whose meanings are not defined in this class;
         * both default to 0.
         */
        private int source;
        private int billType;
        private String logoUrl;

        public int getBillType() {
            return billType;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getForwardDetailId() {
            return forwardDetailId;
        }

        public String getId() {
            return id;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public double getMoney() {
            return money;
        }

        public String getPrefix() {
            return prefix;
        }

        public double getRechargeModianZh() {
            return rechargeModianZh;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public int getSource() {
            return source;
        }

        public String getState() {
            return state;
        }

        public String getTitle() {
            return title;
        }

        public void setBillType(int billType) {
            this.billType = billType;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setForwardDetailId(String forwardDetailId) {
            this.forwardDetailId = forwardDetailId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public void setPrefix(String prefix) {
            this.prefix = prefix;
        }

        public void setRechargeModianZh(double rechargeModianZh) {
            this.rechargeModianZh = rechargeModianZh;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
