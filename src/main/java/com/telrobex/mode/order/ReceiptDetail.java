/*
 * Holds one invoice request: billing and recipient details, the amount, counts and several long
 * timestamps, all set and read through plain accessors without validation. The only derived value
 * is getInvoiceStatus, which turns the stored integer code into an InvoiceStatus and, for
 * invoiceType 2, reports code 3 as code 4. setInvoiceStatus takes the raw int, so a caller holding
 * an enum passes its getType().
 */
package com.telrobex.mode.order;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the JVM derives one from the class shape;
 * changing the fields makes copies serialized before the change unreadable.
 */
public class ReceiptDetail implements Serializable {
    private String address;             // 收件人地址
    private String area;
    private String bankName;            // 开户行名称
    private String bankNum;             // 银行账号
    private long createDate;           // 申请日期
    private String email;               // 邮箱
    private double invoicePrice;        // 发票金额
    private String invoiceRise;         // 发票抬头
    /**
     * Raw code; reads should go through getInvoiceStatus, which can remap it depending on
     * invoiceType.
     */
    private int invoiceStatus;          // 发票状态:1：未开票；2：待邮寄；3：已邮寄；4：已开票
    /**
     * The value 2 changes how code 3 is reported by getInvoiceStatus; no other type value is
     * tested.
     */
    private int invoiceType;            // 发票类型
    private String registerAdr;         // 企业地址
    private String registerPhone;       // 企业电话
    private long selectEndDate;        // 发票范围结束日期
    private long sendDate;             // 发送开票请求时间
    private String taxpayerId;          // 纳税人识别码
    private String contact;              // 收件人
    private String contactPhone;        // 收件人电话
    private String invoiceCont;         // 发票内容
    private int orderCount;             //发票订单数量
    private long makeDate;             //年月
    private String invoiceNo;                   //发票号
    private String userId;                  //申请人
    private String remark;                  //邮寄备注
    private String expressNum;              //邮寄单号
    private long finishDate;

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

    public long getCreateDate() {
        return createDate;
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

    /**
     * Example: invoiceType 2 with invoiceStatus 3 gives 3 + 1 = 4, so alreadyOpen instead of
     * alreadySend, while invoiceType 1 with code 3 stays alreadySend. Codes outside 1 to 4 come
     * back as waitOpen through InvoiceStatus.getStatus.
     */
    public InvoiceStatus getInvoiceStatus() {
        if (invoiceType == 2 && invoiceStatus == 3){
            // Only code 3 is shifted; a type-2 receipt with code 2 still reports waitSend.
            int type = invoiceStatus + 1;
            return InvoiceStatus.getStatus(type);
        }
        return InvoiceStatus.getStatus(invoiceStatus);
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public long getMakeDate() {
        return makeDate;
    }

    public int getOrderCount() {
        return orderCount;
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

    public long getSelectEndDate() {
        return selectEndDate;
    }

    public long getSendDate() {
        return sendDate;
    }

    public String getTaxpayerId() {
        return taxpayerId;
    }

    public String getUserId() {
        return userId;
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

    /**
     * Stores the raw code unchanged; out-of-range values are kept here and only turned into a
     * constant when read back.
     */
    public void setInvoiceStatus(int invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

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

    public void setSelectEndDate(long selectEndDate) {
        this.selectEndDate = selectEndDate;
    }

    public void setSendDate(long sendDate) {
        this.sendDate = sendDate;
    }

    public void setTaxpayerId(String taxpayerId) {
        this.taxpayerId = taxpayerId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
