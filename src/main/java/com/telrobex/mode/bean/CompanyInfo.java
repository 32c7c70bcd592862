/*
 * Holds one company's profile as private fields with getters and setters and no logic of its own.
 * The fields cover identity and parent or subsidiary links, city and address, contact data, bank
 * and legal-person details, shareholder details, image references, and counts and income figures.
 * Nothing is computed or validated here. Each getter returns exactly what was last stored, or the
 * Java default (null, 0 or 0.0) if nothing was. Serializable requires every field type to be
 * serializable too. All fields are Strings or primitives, so a field of any other type must also
 * implement Serializable.
 */
package com.telrobex.mode.bean;

import java.io.Serializable;

public class CompanyInfo implements Serializable {
    /**
     * Dates such as this one and createDate are raw Strings; this class never parses them or
     * checks their format, so callers must parse them.
     */
    private String activationDate;
    /**
     * available is a String rather than a boolean, so a flag-like value keeps whatever text form
     * it was stored in.
     */
    private String available;
    /**
     * The account is a String, which keeps leading zeros and separators that a numeric type would
     * lose.
     */
    private String bankAcount;
    private String bankName;
    /**
     * Fields ending in Image or Img hold image references as Strings; this class neither loads nor
     * checks them.
     */
    private String bankPermitImage;
    private String cityId;
    private String cityName;
    private String comapnyFanUrl;
    /**
     * Counts are ints that start at 0 when unset, so an absent value cannot be told apart from a
     * real zero.
     */
    private int companyFansNum;
    private String companyId;
    private int companyLev;
    /**
     * Money figures such as this, holdingShares, memberCashRevenue and monthIncome are binary
     * doubles. A decimal like 0.1 is not exact in this type, so round or format these values
     * before display or equality checks.
     */
    private double companyTotalIncome;
    /**
     * Phone numbers and email are Strings with no format check. legalPhoneCode is held apart from
     * legalPhone, and this class never joins the two.
     */
    private String consumerHotline;
    private String cooperationAgreement;
    private String createDate;
    private String detaileAddress;
    private String email;
    private String enterpriseAbb;
    private String enterpriseName;
    private String examinationFailReason;
    private double holdingShares;
    private String holdingSharesImg;

    /**
     * icenseImage's accessors sit above its field declaration; Java allows members in any order,
     * so this placement changes nothing.
     */
    public String getIcenseImage() {
        return icenseImage;
    }

    public void setIcenseImage(String icenseImage) {
        this.icenseImage = icenseImage;
    }

    private String icenseImage;
    /**
     * id and companyId are separate String fields; nothing here links or compares them.
     */
    private String id;
    private String introductionCompanyPageUrl;
    private String legalIdImageOne;
    private String legalIdImageTwo;
    private String legalName;
    private String legalPhone;
    private String legalPhoneCode;
    /**
     * legalUser is an int while legalUserId is a String; the class stores both and derives neither
     * from the other.
     */
    private int legalUser;
    private String legalUserId;
    private String logoImage;
    private double memberCashRevenue;
    /**
     * Like the fan counts, messageCount is never incremented here; it changes only through
     * setMessageCount.
     */
    private int messageCount;
    private int monthCompanyFansNum;
    private double monthIncome;
    /**
     * parentCompanyId and subsidiaryCount describe a hierarchy only as stored values; no
     * references to other CompanyInfo objects are kept.
     */
    private String parentCompanyId;
    private String protocol;
    private String registerCompayUserId;
    private String shareholderId;
    private String shareholderName;
    private String shareholderPhone;
    private String shareholderStatus;
    private String shareholderType;
    /**
     * status is a bare int code; no constants or checks here limit which values it may take.
     */
    private int status;
    private int subsidiaryCount;

    /**
     * Getters hand back the stored value directly; since every field is a String or a primitive,
     * callers cannot change this object's state through them.
     */
    public String getActivationDate() {
        return activationDate;
    }

    public String getAvailable() {
        return available;
    }

    public String getBankAcount() {
        return bankAcount;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankPermitImage() {
        return bankPermitImage;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getComapnyFanUrl() {
        return comapnyFanUrl;
    }

    public int getCompanyFansNum() {
        return companyFansNum;
    }

    public String getCompanyId() {
        return companyId;
    }

    public int getCompanyLev() {
        return companyLev;
    }

    public double getCompanyTotalIncome() {
        return companyTotalIncome;
    }

    public String getConsumerHotline() {
        return consumerHotline;
    }

    public String getCooperationAgreement() {
        return cooperationAgreement;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDetaileAddress() {
        return detaileAddress;
    }

    public String getEmail() {
        return email;
    }

    public String getEnterpriseAbb() {
        return enterpriseAbb;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getExaminationFailReason() {
        return examinationFailReason;
    }

    public double getHoldingShares() {
        return holdingShares;
    }

    public String getHoldingSharesImg() {
        return holdingSharesImg;
    }

    public String getId() {
        return id;
    }

    public String getIntroductionCompanyPageUrl() {
        return introductionCompanyPageUrl;
    }

    public String getLegalIdImageOne() {
        return legalIdImageOne;
    }

    public String getLegalIdImageTwo() {
        return legalIdImageTwo;
    }

    public String getLegalName() {
        return legalName;
    }

    public String getLegalPhone() {
        return legalPhone;
    }

    public String getLegalPhoneCode() {
        return legalPhoneCode;
    }

    public int getLegalUser() {
        return legalUser;
    }

    public String getLegalUserId() {
        return legalUserId;
    }

    public String getLogoImage() {
        return logoImage;
    }

    public double getMemberCashRevenue() {
        return memberCashRevenue;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public int getMonthCompanyFansNum() {
        return monthCompanyFansNum;
    }

    public double getMonthIncome() {
        return monthIncome;
    }

    public String getParentCompanyId() {
        return parentCompanyId;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getRegisterCompayUserId() {
        return registerCompayUserId;
    }

    public String getShareholderId() {
        return shareholderId;
    }

    public String getShareholderName() {
        return shareholderName;
    }

    public String getShareholderPhone() {
        return shareholderPhone;
    }

    public String getShareholderStatus() {
        return shareholderStatus;
    }

    public String getShareholderType() {
        return shareholderType;
    }

    public int getStatus() {
        return status;
    }

    public int getSubsidiaryCount() {
        return subsidiaryCount;
    }

    /**
     * Setters assign without validation; passing null stores null, and the matching getter then
     * returns null.
     */
    public void setAvailable(String available) {
        this.available = available;
    }

    public void setBankAcount(String bankAcount) {
        this.bankAcount = bankAcount;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankPermitImage(String bankPermitImage) {
        this.bankPermitImage = bankPermitImage;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCompanyFansNum(int companyFansNum) {
        this.companyFansNum = companyFansNum;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyLev(int companyLev) {
        this.companyLev = companyLev;
    }

    public void setCompanyTotalIncome(double companyTotalIncome) {
        this.companyTotalIncome = companyTotalIncome;
    }

    public void setConsumerHotline(String consumerHotline) {
        this.consumerHotline = consumerHotline;
    }

    public void setDetaileAddress(String detaileAddress) {
        this.detaileAddress = detaileAddress;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEnterpriseAbb(String enterpriseAbb) {
        this.enterpriseAbb = enterpriseAbb;
    }

    public void setExaminationFailReason(String examinationFailReason) {
        this.examinationFailReason = examinationFailReason;
    }

    public void setHoldingShares(double holdingShares) {
        this.holdingShares = holdingShares;
    }

    public void setHoldingSharesImg(String holdingSharesImg) {
        this.holdingSharesImg = holdingSharesImg;
    }

    public void setLegalIdImageOne(String legalIdImageOne) {
        this.legalIdImageOne = legalIdImageOne;
    }

    public void setLegalIdImageTwo(String legalIdImageTwo) {
        this.legalIdImageTwo = legalIdImageTwo;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public void setLegalPhone(String legalPhone) {
        this.legalPhone = legalPhone;
    }

    public void setLegalPhoneCode(String legalPhoneCode) {
        this.legalPhoneCode = legalPhoneCode;
    }

    public void setLegalUser(int legalUser) {
        this.legalUser = legalUser;
    }

    public void setLegalUserId(String legalUserId) {
        this.legalUserId = legalUserId;
    }

    public void setLogoImage(String logoImage) {
        this.logoImage = logoImage;
    }

    public void setMemberCashRevenue(double memberCashRevenue) {
        this.memberCashRevenue = memberCashRevenue;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public void setMonthCompanyFansNum(int monthCompanyFansNum) {
        this.monthCompanyFansNum = monthCompanyFansNum;
    }

    public void setMonthIncome(double monthIncome) {
        this.monthIncome = monthIncome;
    }

    public void setParentCompanyId(String parentCompanyId) {
        this.parentCompanyId = parentCompanyId;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setRegisterCompayUserId(String registerCompayUserId) {
        this.registerCompayUserId = registerCompayUserId;
    }

    public void setShareholderId(String shareholderId) {
        this.shareholderId = shareholderId;
    }

    public void setShareholderName(String shareholderName) {
        this.shareholderName = shareholderName;
    }

    public void setShareholderPhone(String shareholderPhone) {
        this.shareholderPhone = shareholderPhone;
    }

    public void setShareholderType(String shareholderType) {
        this.shareholderType = shareholderType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSubsidiaryCount(int subsidiaryCount) {
        this.subsidiaryCount = subsidiaryCount;
    }
}
