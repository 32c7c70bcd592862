/*
 * Holds the data shown on a user's home screen: member and invitation details, several counters,
 * purchase links, and nested beans for ads, navigation entries, a banner and a buy prompt. State
 * lives in plain fields set and read through accessors. The only logic is in two methods:
 * getAdConfigList(int) picks the ads of one service type from adConfigList and orders them by
 * their sort value, and BannerConfigBean.getEquityUrl turns a missing URL into an empty string.
 * The outer class and each nested bean declared here implement Serializable, so the whole object
 * can be serialized as one graph as long as CompanyInfo is serializable too.
 */
package com.telrobex.mode.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class UserHomeBean implements Serializable {

    private String actualName;
    private List<AdConfigListBean> adConfigList;
    private CompanyInfoParent companyInfo;
    private String invitationCode;
    private List<NavigationConfigListBean> navigationConfigList;
    private String purchaseProductGuide;

    private String purchaseProductUrl;
    private String streetCashCouponURL;
    private int  authQualifications ;
    private String menberInviteUserName;//邀请人名称
    private String madeTravelOrderListUrl;
    private int   dayAuthNum;//每日授权书限量
    private  int messageNum;
    private  int securityNum;
    private int  seed;
    /**
     * The accessors for this field are isPurchaseProduct() and setPurchaseProduct(boolean), so
     * bean conventions read them as a property named purchaseProduct while the field keeps the is
     * prefix.
     */
    private boolean isPurchaseProduct;
    private BannerConfigBean bannerConfig;
    private BuyConfigBean buyConfig;
    /**
     * Starts at 0 explicitly, and the other int fields also read 0 until set through Java's
     * default, so a zero level cannot be told apart from one that was never delivered.
     */
    private int memberLv=0;
    private int memberType;
    private int passLine;

    public List<AdConfigListBean> getAdConfigList() {
        return adConfigList;
    }

    public int  getAuthQualifications(){
        return  authQualifications;
    }

    public BannerConfigBean getBannerConfig() {
        return bannerConfig;
    }

    public BuyConfigBean getBuyConfig() {
        return buyConfig;
    }

    public CompanyInfoParent getCompanyInfo() {
        return companyInfo;
    }

    public int getDayAuthNum() {
        return dayAuthNum;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public String  getMadeTravelOrderListUrl(){
        return  madeTravelOrderListUrl;
    }

    public int getMemberLv() {
        return memberLv;
    }

    public int getMemberType() {
        return memberType;
    }

    public String getMenberInviteUserName(){
        return  menberInviteUserName;
    }

    public int getMessageNum() {
        return messageNum;
    }

    public List<NavigationConfigListBean> getNavigationConfigList() {
        return navigationConfigList;
    }

    public int getPassLine() {
        return passLine;
    }

    public String getPurchaseProductGuide() {
        return purchaseProductGuide;
    }

    public String getPurchaseProductUrl() {
        return purchaseProductUrl;
    }

    public int getSecurityNum() {
        return securityNum;
    }

    public int getSeed() {
        return seed;
    }

    public String getStreetCashCouponURL() {
        return streetCashCouponURL;
    }

    public boolean isPurchaseProduct() {
        return isPurchaseProduct;
    }

    public void setAdConfigList(List<AdConfigListBean> adConfigList) {
        this.adConfigList = adConfigList;
    }


    public void setAuthQualifications(int authQualifications) {
        this.authQualifications = authQualifications;
    }

    public void setBannerConfig(BannerConfigBean bannerConfig) {
        this.bannerConfig = bannerConfig;
    }

    public void setBuyConfig(BuyConfigBean buyConfig) {
        this.buyConfig = buyConfig;
    }

    public void setCompanyInfo(CompanyInfoParent companyInfo) {
        this.companyInfo = companyInfo;
    }

    public void setDayAuthNum(int dayAuthNum) {
        this.dayAuthNum = dayAuthNum;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setMemberLv(int memberLv) {
        this.memberLv = memberLv;
    }

    public void setMenberInviteUserName(String menberInviteUserName) {
        this.menberInviteUserName = menberInviteUserName;
    }

    public void setMessageNum(int messageNum) {
        this.messageNum = messageNum;
    }

    public void setNavigationConfigList(List<NavigationConfigListBean> navigationConfigList) {
        this.navigationConfigList = navigationConfigList;
    }

    public void setPassLine(int passLine) {
        this.passLine = passLine;
    }

    public void setPurchaseProduct(boolean purchaseProduct) {
        isPurchaseProduct = purchaseProduct;
    }

    public void setPurchaseProductGuide(String purchaseProductGuide) {
        this.purchaseProductGuide = purchaseProductGuide;
    }

    public void setPurchaseProductUrl(String purchaseProductUrl) {
        this.purchaseProductUrl = purchaseProductUrl;
    }

    public void setSecurityNum(int securityNum) {
        this.securityNum = securityNum;
    }

    public void setStreetCashCouponURL(String streetCashCouponURL) {
        this.streetCashCouponURL = streetCashCouponURL;
    }

    /**
     * Builds a fresh list holding only the entries whose serviceType equals the argument, then
     * sorts it by ascending sort. For example, entries (type 1, sort 3), (type 2, sort 1) and
     * (type 1, sort 2) with serviceType 1 give [(1,2), (1,3)]. A type with no match yields an
     * empty list, not null.
     */
    public List<AdConfigListBean> getAdConfigList(int serviceType) {
        List<AdConfigListBean> configListBeans = new ArrayList<>();
        // adConfigList must be non-null before this call, because the for-each loop dereferences
        // it and throws NullPointerException on null; an empty list just yields an empty result.
        for (AdConfigListBean bean: adConfigList) {
            if (bean.getServiceType() == serviceType){
                configListBeans.add(bean);
            }
        }
        // Collections.sort is stable, so entries with equal sort values keep the order they had in
        // adConfigList. The comparator subtracts the two sort ints and gives a negative result
        // when o1 should come first.
        Collections.sort(configListBeans, new Comparator<AdConfigListBean>() {
            @Override
            public int compare(AdConfigListBean o1, AdConfigListBean o2) {
                return o1.getSort() - o2.getSort();
            }
        });
        // The returned list is new on every call, so adding or removing its items leaves
        // adConfigList unchanged, although the AdConfigListBean objects themselves are shared.
        return configListBeans;
    }

    /**
     * Wraps a single pubMemberCompanyDto and has no setter, so through this class the nested
     * object can only be read. Calling getCompanyInfo().getPubMemberCompanyDto() throws
     * NullPointerException when companyInfo was never set.
     */
    public static class CompanyInfoParent implements Serializable{
        public CompanyInfo getPubMemberCompanyDto() {
            return pubMemberCompanyDto;
        }

        private CompanyInfo pubMemberCompanyDto;


    }

    /**
     * One ad entry: serviceType decides which getAdConfigList(int) call includes it, and sort
     * decides its position there. whetherJump and jumpUrl are kept as delivered and are not
     * interpreted anywhere in this class.
     */
    public static class AdConfigListBean implements Serializable{
        private int whetherJump;
        private String jumpUrl;
        private String image;
        private String titleText;
        private String subtitleText;
        private int    serviceType;
        private int    sort;

        public String getImage() {
            return image;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public int getServiceType() {
            return serviceType;
        }

        public int getSort() {
            return sort;
        }

        public String getSubtitleText() {
            return subtitleText;
        }

        public String getTitleText() {
            return titleText;
        }

        public int getWhetherJump() {
            return whetherJump;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setServiceType(int serviceType) {
            this.serviceType = serviceType;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setSubtitleText(String subtitleText) {
            this.subtitleText = subtitleText;
        }

        public void setTitleText(String titleText) {
            this.titleText = titleText;
        }

        public void setWhetherJump(int whetherJump) {
            this.whetherJump = whetherJump;
        }
    }

    /**
     * One navigation entry. Unlike ad entries, nothing here filters or orders navigationConfigList
     * by type or sort, so getNavigationConfigList returns entries in stored order and any ordering
     * by sort is left to whoever reads the list.
     */
    public static class NavigationConfigListBean implements Serializable{

        private String type;
        private String jumpUrl;
        private String imageUrl;
        private String titleText;
        private int sort;
        private boolean newIcon;
        public String getImageUrl() {
            return imageUrl;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public int getSort() {
            return sort;
        }

        public String getTitleText() {
            return titleText;
        }

        public String getType() {
            return type;
        }

        public boolean isNewIcon() {
            return newIcon;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setNewIcon(boolean newIcon) {
            this.newIcon = newIcon;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setTitleText(String titleText) {
            this.titleText = titleText;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
    public static class BannerConfigBean implements Serializable{

        private String image;
        private String jumpUrl;
        private int whetherDisplay;
        private String equityUrl;

        /**
         * Maps both null and the empty string to "", so callers get a non-null value they can test
         * with isEmpty without a null check; image and jumpUrl in the same class still return null
         * when unset.
         */
        public String getEquityUrl() { return !TextUtils.isEmpty(equityUrl) ? equityUrl : ""; }

        public String getImage() {
            return image;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public int getWhetherDisplay() {
            return whetherDisplay;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setWhetherDisplay(int whetherDisplay) {
            this.whetherDisplay = whetherDisplay;
        }
    }

    /**
     * Fields for a buy prompt; whetherDisplay is an int flag returned as it is, with no mapping to
     * boolean in this class, the same as whetherDisplay in BannerConfigBean.
     */
    public static class BuyConfigBean implements Serializable{

        private int whetherDisplay;
        private String jumpUrl;
        private String buttonText;
        private String titleText;

        public String getButtonText() {
            return buttonText;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getTitleText() {
            return titleText;
        }

        public int getWhetherDisplay() {
            return whetherDisplay;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setTitleText(String titleText) {
            this.titleText = titleText;
        }

        public void setWhetherDisplay(int whetherDisplay) {
            this.whetherDisplay = whetherDisplay;
        }
    }

}
