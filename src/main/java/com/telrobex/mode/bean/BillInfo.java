/*
 * Describes one bill as a read-only record: every field has a getter but none has a setter, so in
 * this class values are assigned only by the constructors.
 */
package com.telrobex.mode.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class BillInfo implements Serializable{

    private String id;
    private int form;
    /**
     * A BigDecimal keeps exact decimal digits, unlike the double used under the same name in
     * BillBean.BillListBean; a null passed to the constructor stays null.
     */
    private BigDecimal rechargeModianZh;
    private String remarks;
    private String title;
    private String serialNumber;
    private String createDate;
    private int state;
    private String prefix;
    private int billType;

    public int getBillType() {
        return billType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getForm() {
        return form;
    }

    public String getId() {
        return id;
    }

    public String getPrefix() {
        return prefix;
    }

    public BigDecimal getRechargeModianZh() {
        return rechargeModianZh;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public int getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Leaves every field at its default: null references, and 0 for form, state and billType.
     */
    public BillInfo() {

    }

    /**
     * Sets seven fields but not id, state or billType, which keep null, 0 and 0.
     */
    public BillInfo(int form, BigDecimal rechargeModianZh, String createDate, String title, String serialNumber, String remarks,String prefix) {
        this.form = form;
        this.rechargeModianZh = rechargeModianZh;
        this.createDate = createDate;
        this.title = title;
        this.serialNumber = serialNumber;
        this.remarks = remarks;
        this.prefix=prefix;
    }
}
