/*
 * Holds one income summary: revenue totals as double and BigDecimal values, a member level,
 * activity texts and images, share and QR links, and a list of IncomeItemBean rows. Every member
 * is a plain field with a getter, and only some fields have setters. No method computes or checks
 * anything, so values come back exactly as stored, nulls included. Both classes implement
 * Serializable and can be written as a whole object graph, so any field added later must itself be
 * serializable for that to keep working.
 */
package com.telrobex.mode.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class IncomeBean implements Serializable {
   /**
    * Amounts here mix double and BigDecimal. Sums of doubles can carry binary rounding error (0.1
    * + 0.2 gives 0.30000000000000004), while the BigDecimal fields keep exact decimals, so the two
    * kinds should not be mixed without converting.
    */
   private double accumulativeRevenue;
   private String activityDescribe;
   private String activityImage;
   private String activityTitle;
   private String bannerImageUrl;
   private BigDecimal cashRevenue;
   private double estimatedRevenue;
   private int menberLv;
   private BigDecimal modianRevenue;
   private int num;
   private String qrCodeImageUrl;
   /**
    * No setter exists for this list, so it stays null unless the field is filled some other way.
    * The getter returns the stored reference itself, so callers that edit the returned list edit
    * this bean's data.
    */
   private List<IncomeBean.IncomeItemBean> resultList;
   private String shareUrl;
   private BigDecimal totalRevenue;

   public double getAccumulativeRevenue() {
      return this.accumulativeRevenue;
   }

   public String getActivityDescribe() {
      return this.activityDescribe;
   }

   public String getActivityImage() {
      return this.activityImage;
   }

   public String getActivityTitle() {
      return this.activityTitle;
   }

   public String getBannerImageUrl() {
      return this.bannerImageUrl;
   }

   public BigDecimal getCashRevenue() {
      return this.cashRevenue;
   }

   public double getEstimatedRevenue() {
      return this.estimatedRevenue;
   }

   public int getMenberLv() {
      return this.menberLv;
   }

   public BigDecimal getModianRevenue() {
      return this.modianRevenue;
   }

   public int getNum() {
      return this.num;
   }

   public String getQrCodeImageUrl() {
      return this.qrCodeImageUrl;
   }

   public List<IncomeBean.IncomeItemBean> getResultList() {
      return this.resultList;
   }

   public String getShareUrl() {
      return this.shareUrl;
   }

   public BigDecimal getTotalRevenue() {
      return this.totalRevenue;
   }

   public void setAccumulativeRevenue(double accumulativeRevenue) {
      this.accumulativeRevenue = accumulativeRevenue;
   }

   public void setActivityDescribe(String activityDescribe) {
      this.activityDescribe = activityDescribe;
   }

   public void setActivityImage(String activityImage) {
      this.activityImage = activityImage;
   }

   public void setActivityTitle(String activityTitle) {
      this.activityTitle = activityTitle;
   }

   public void setEstimatedRevenue(double estimatedRevenue) {
      this.estimatedRevenue = estimatedRevenue;
   }

   public void setQrCodeImageUrl(String qrCodeImageUrl) {
      this.qrCodeImageUrl = qrCodeImageUrl;
   }

   public void setShareUrl(String shareUrl) {
      this.shareUrl = shareUrl;
   }

   public static class IncomeItemBean implements Serializable {
      private String createDate;
      private String memberAmount;
      private String ruleInfo;
      private String title;
      private String userInfo;

      public String getCreateDate() {
         return this.createDate;
      }

      public String getMemberAmount() {
         return this.memberAmount;
      }

      public String getRuleInfo() {
         return this.ruleInfo;
      }

      public String getTitle() {
         return this.title;
      }

      public String getUserInfo() {
         return this.userInfo;
      }

      public void setCreateDate(String createDate) {
         this.createDate = createDate;
      }

      public void setRuleInfo(String ruleInfo) {
         this.ruleInfo = ruleInfo;
      }

      public void setUserInfo(String userInfo) {
         this.userInfo = userInfo;
      }
   }
}
