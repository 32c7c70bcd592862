/*
 * Holds one invoice record: contact and delivery details, bank and tax registration data, the
 * invoice title, content, number, price, status and type, and three timestamps kept as long
 * values. All fields are plain get/set pairs except invoiceType, which starts at 2 and whose
 * getter turns a stored 0 back into 2. No validation is done, so null or empty strings pass
 * through unchanged.
 */
package com.telrobex.mode.bean;

public class BillingRecord {
    private String address;
    private String area;
    private String bankName;
    private String bankNum;
    private String contact;
    private String contactPhone;
    private String email;
    private String expressNum;//快递编号
    /**
     * finishDate, makeDate and sendDate are longs with no unit stated here; each stays 0 until its
     * setter is called.
     */
    private long finishDate;
    private String invoiceCont;//发票内容
    private String invoiceNo;//发票详情id
    /**
     * A double, so prices are binary approximations; 19.99, for example, cannot be stored exactly,
     * and printing the result of arithmetic on it may show rounding noise.
     */
    private double invoicePrice;
    private String invoiceRise;//发票抬头
    private int invoiceStatus;//发票状态
    /**
     * Starts at 2 rather than Java's default of 0, so a new record reports type 2 before any
     * setter runs.
     */
    private int invoiceType = 2;
    private long makeDate;
    private String registerAdr;
    private String registerPhone;
    private String remark;
    private long sendDate;
    private String taxpayerId;

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNum() {
        return bankNum;
    }

    public String getContact() {
        return contact;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getEmail() {
        return email;
    }

    public String getExpressNum() {
        return expressNum;
    }

    public long getFinishDate() {
        return finishDate;
    }

    public String getInvoiceCont() {
        return invoiceCont;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public double getInvoicePrice() {
        return invoicePrice;
    }

    public String getInvoiceRise() {
        return invoiceRise;
    }

    public int getInvoiceStatus() {
        return invoiceStatus;
    }

    /**
     * Reading the value can also change it, because a stored 0 is replaced with 2 and written
     * back. For example, setInvoiceType(0) stores 0; the first getInvoiceType call sees 0, sets
     * the field to 2 and returns 2; later calls return 2 without the check firing. Any other
     * value, negative ones included, comes back as stored.
     */
    public int getInvoiceType() {
        if (invoiceType == 0) {
            invoiceType = 2;
        }
        return invoiceType;
    }

    public long getMakeDate() {
        return makeDate;
    }

    public String getRegisterAdr() {
        return registerAdr;
    }

    public String getRegisterPhone() {
        return registerPhone;
    }

    public String getRemark() {
        return remark;
    }

    public long getSendDate() {
        return sendDate;
    }

    public String getTaxpayerId() {
        return taxpayerId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankNum(String bankNum) {
        this.bankNum = bankNum;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExpressNum(String expressNum) {
        this.expressNum = expressNum;
    }

    public void setFinishDate(long finishDate) {
        this.finishDate = finishDate;
    }

    public void setInvoiceCont(String invoiceCont) {
        this.invoiceCont = invoiceCont;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public void setInvoicePrice(double invoicePrice) {
        this.invoicePrice = invoicePrice;
    }

    public void setInvoiceRise(String invoiceRise) {
        this.invoiceRise = invoiceRise;
    }

    public void setInvoiceStatus(int invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    /**
     * Accepts any int without checks; a 0 passed here is replaced only when getInvoiceType is next
     * called.
     */
    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setMakeDate(long makeDate) {
        this.makeDate = makeDate;
    }

    public void setRegisterAdr(String registerAdr) {
        this.registerAdr = registerAdr;
    }

    public void setRegisterPhone(String registerPhone) {
        this.registerPhone = registerPhone;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSendDate(long sendDate) {
        this.sendDate = sendDate;
    }

    public void setTaxpayerId(String taxpayerId) {
        this.taxpayerId = taxpayerId;
    }
}
