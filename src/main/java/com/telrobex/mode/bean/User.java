/*
 * Serializable account profile: identity and login ids, contact details, membership and auth state
 * codes, balance figures and flags. Almost every accessor passes values straight through. getEmail
 * is the exception: it trims and normalises the stored email each time it is read. id and phone
 * start as empty strings rather than null.
 */
package com.telrobex.mode.bean;

import java.io.Serializable;

public class User implements Serializable {
    /**
     * A fixed serialVersionUID keeps earlier serialized User objects readable after compatible
     * field changes. Changing it makes older streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 588478700381076358L;
    /**
     * Starts as an empty string, so an unset id reads as empty rather than null; setId(null) still
     * stores null.
     */
    private String id = "";
    private String secret;
    private String username;
    private String email;
    /**
     * Same empty-string default as id.
     */
    private String phone = "";
    /**
     * The default 0 is the first listed code, so an unset value looks the same as one set to 0.
     */
    private int sex;// 0:男 1:女
    private String name;
    private String openid;
    private String loginpluginid;
    private int point;
    /**
     * The default 0 is outside the listed codes 1 to 6, so an unset type matches none of them.
     */
    private int type;// 1：生铁用户，2：黄铜用户，3：铂金用户，4：黄金用户 5：钻石用户， 6：至尊用户
    private String image;
    /**
     * In both auth fields the default 0 is the first listed code, so an unset value looks the same
     * as one set to 0.
     */
    private int usersAuth; // 企业用户   0：未认证，1：已认证
    private int enterpriseAuthState;//审核状态：(0:未提交、1:已提交、2:正在审核、3:审核通过、4:审核未通过)
    private boolean isMonthly;
    /**
     * balance and amount are doubles, so sums carry binary floating-point rounding; e.g. 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private double balance;
    private double amount; //充值总金额
    private String card;
    private boolean islocked;//是否锁定
    private boolean updatePwd;//是否更改密码
    private String areaCode;
    private String nickNameWx;
    private String openIdWx;
    private String loginPluginIdWx;
    /**
     * Only null versus non-null carries meaning here, so an empty string counts as non-null.
     */
    private String lrAccount;//是否为关联用户  null 不是  否则 为 关联账号的手机号
    private String menberInviteUserId; //分销邀请人的userId
    private String payPassword;
    private String nickNameMx;

    public double getAmount() {
        return amount;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public double getBalance() {
        return balance;
    }

    public String getCard() {
        return card;
    }

    public String getEmail() {
        if (email != null) {
            this.email = email.trim();
        }
        if ("".equals(this.email)) {
            this.email = null;
        }
        return email;
    }

    public int getEnterpriseAuthState() {
        return enterpriseAuthState;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLoginPluginIdWx() {
        return loginPluginIdWx;
    }

    public String getLoginpluginid() {
        return loginpluginid;
    }

    public String getLrAccount() {
        return lrAccount;
    }

    public String getMenberInviteUserId() {
        return menberInviteUserId;
    }

    public String getName() {
        return name;
    }

    public String getNickNameMx() {
        return nickNameMx;
    }

    public String getNickNameWx() {
        return nickNameWx;
    }

    public String getOpenIdWx() {
        return openIdWx;
    }

    public String getOpenid() {
        return openid;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public String getPhone() {
        return phone;
    }

    public int getPoint() {
        return point;
    }

    public String getSecret() {
        return secret;
    }

    public int getSex() {
        return sex;
    }

    public int getType() {
        return type;
    }

    public boolean getUpdatePwd() {
        return updatePwd;
    }

    public String getUsername() {
        return username;
    }

    public int getUsersAuth() {
        return usersAuth;
    }

    public boolean isIsMonthly() {
        return isMonthly;
    }

    public boolean isIslocked() {
        return islocked;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setCard(String card) {
        this.card = card;
    }

    /**
     * Stores the value untrimmed; the cleanup happens only when getEmail is read.
     */
    public void setEmail(String email) {
        this.email = email;
    }

    public void setEnterpriseAuthState(int enterpriseAuthState) {
        this.enterpriseAuthState = enterpriseAuthState;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsMonthly(boolean isMonthly) {
        this.isMonthly = isMonthly;
    }

    public void setIslocked(boolean islocked) {
        this.islocked = islocked;
    }

    public void setLoginPluginIdWx(String loginPluginIdWx) {
        this.loginPluginIdWx = loginPluginIdWx;
    }

    public void setLoginpluginid(String loginpluginid) {
        this.loginpluginid = loginpluginid;
    }

    public void setLrAccount(String lrAccount) {
        this.lrAccount = lrAccount;
    }

    public void setMenberInviteUserId(String menberInviteUserId) {
        this.menberInviteUserId = menberInviteUserId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickNameMx(String nickNameMx) {
        this.nickNameMx = nickNameMx;
    }

    public void setNickNameWx(String nickNameWx) {
        this.nickNameWx = nickNameWx;
    }

    public void setOpenIdWx(String openIdWx) {
        this.openIdWx = openIdWx;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdatePwd(boolean updatePwd) {
        this.updatePwd = updatePwd;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUsersAuth(int usersAuth) {
        this.usersAuth = usersAuth;
    }
}
