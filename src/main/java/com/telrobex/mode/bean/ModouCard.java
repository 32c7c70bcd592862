/*
 * Holds one card record as plain mutable fields, with a nested object for the card's settings, and
 * every method here only reads or writes one field with no checks, parsing or derived values. Both
 * classes implement Serializable, so a whole card, its nested config included, can go through Java
 * serialization. Any object set through setTmsChinaModouConfig must therefore be serializable as
 * well, which the nested class is.
 */
package com.telrobex.mode.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class ModouCard implements Serializable {

    private String id;
    private String serialNumber;
    private String purchaseChannel;
    private String modouNumber;
    private String paymetModel;
    /**
     * A primitive int, so a state that was never set reads as 0 rather than null; the class gives
     * no meaning to any particular value.
     */
    private int state;
    private String password;
    /**
     * Both dates are kept as raw strings and never parsed here, so their format is whatever the
     * setter received.
     */
    private String createDate;
    private String updateDate;
    /**
     * Null until setTmsChinaModouConfig runs; the card's getters never create it, so callers must
     * check for null before reading its fields.
     */
    private TmsChinaModouConfigBean tmsChinaModouConfig;

    public String getCreateDate() {
        return createDate;
    }

    public String getId() {
        return id;
    }

    public String getModouNumber() {
        return modouNumber;
    }

    public String getPassword() {
        return password;
    }

    public String getPaymetModel() {
        return paymetModel;
    }

    public String getPurchaseChannel() {
        return purchaseChannel;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public int getState() {
        return state;
    }

    public TmsChinaModouConfigBean getTmsChinaModouConfig() {
        return tmsChinaModouConfig;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModouNumber(String modouNumber) {
        this.modouNumber = modouNumber;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPaymetModel(String paymetModel) {
        this.paymetModel = paymetModel;
    }

    public void setPurchaseChannel(String purchaseChannel) {
        this.purchaseChannel = purchaseChannel;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTmsChinaModouConfig(TmsChinaModouConfigBean tmsChinaModouConfig) {
        this.tmsChinaModouConfig = tmsChinaModouConfig;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * Static and nested, so it holds no reference to a ModouCard and can be built and serialized
     * on its own.
     */
    public static class TmsChinaModouConfigBean implements Serializable {

        private String id;
        private String name;
        /**
         * price and stock are ints that read 0 when unset, while quota is a BigDecimal that stays
         * null until set, so reading it needs a null check.
         */
        private int price;
        private BigDecimal quota;
        private int colourType;
        private int stock;
        private String remarks;
        private boolean isNewRecord;

        public int getColourType() {
            return colourType;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getPrice() {
            return price;
        }

        public BigDecimal getQuota() {
            return quota;
        }

        public String getRemarks() {
            return remarks;
        }

        public int getStock() {
            return stock;
        }

        /**
         * The accessor pair is named from the whole field name, so JavaBeans-style introspection
         * sees a boolean property called isNewRecord, not newRecord.
         */
        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setColourType(int colourType) {
            this.colourType = colourType;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setQuota(BigDecimal quota) {
            this.quota = quota;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }
    }
}
