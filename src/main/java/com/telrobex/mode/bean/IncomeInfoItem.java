/*
 * Holds one income line item: amount and order amount as BigDecimal, identifiers, title and prefix
 * text, a creation date string, and int status and type codes with a status detail text. It is a
 * plain holder and is not Serializable. Every field has a getter, and all but remarks have
 * setters, so remarks can only be read here.
 */
package com.telrobex.mode.bean;

import java.math.BigDecimal;

public class IncomeInfoItem {
   private BigDecimal amount;
   private String createDate;
   private String id;
   private BigDecimal orderAmount;
   private String prefix;
   private String remarks;
   /**
    * status and type default to 0 when never set, so a code of 0 cannot be told apart from an
    * unset one.
    */
   private int status;
   private String statusDetail;
   private String title;
   private int type;

   public BigDecimal getAmount() {
      return this.amount;
   }

   public String getCreateDate() {
      return this.createDate;
   }

   public String getId() {
      return this.id;
   }

   public BigDecimal getOrderAmount() {
      return this.orderAmount;
   }

   public String getPrefix() {
      return this.prefix;
   }

   public String getRemarks() {
      return this.remarks;
   }

   public int getStatus() {
      return this.status;
   }

   public String getStatusDetail() {
      return this.statusDetail;
   }

   public String getTitle() {
      return this.title;
   }

   public int getType() {
      return this.type;
   }

   public void setAmount(BigDecimal amount) {
      this.amount = amount;
   }

   public void setCreateDate(String createDate) {
      this.createDate = createDate;
   }

   public void setId(String id) {
      this.id = id;
   }

   public void setOrderAmount(BigDecimal orderAmount) {
      this.orderAmount = orderAmount;
   }

   public void setPrefix(String prefix) {
      this.prefix = prefix;
   }

   public void setStatus(int status) {
      this.status = status;
   }

   public void setStatusDetail(String statusDetail) {
      this.statusDetail = statusDetail;
   }

   public void setTitle(String title) {
      this.title = title;
   }

   public void setType(int type) {
      this.type = type;
   }
}
