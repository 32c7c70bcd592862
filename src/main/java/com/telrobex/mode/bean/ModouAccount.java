/*
 * Groups two lists of ModouCard, alreadyUsed and notUsed, with two BigDecimal amounts, occupy and
 * userModou. It is Serializable and only stores and returns what it is given. The getters return
 * the list references themselves, so edits made through them change this object.
 */
package com.telrobex.mode.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class ModouAccount implements Serializable {
   private List<ModouCard> alreadyUsed;
   private List<ModouCard> notUsed;
   private BigDecimal occupy;
   private BigDecimal userModou;

   public List<ModouCard> getAlreadyUsed() {
      return this.alreadyUsed;
   }

   public List<ModouCard> getNotUsed() {
      return this.notUsed;
   }

   public BigDecimal getOccupy() {
      return this.occupy;
   }

   public BigDecimal getUserModou() {
      return this.userModou;
   }

   public void setAlreadyUsed(List<ModouCard> alreadyUsed) {
      this.alreadyUsed = alreadyUsed;
   }

   public void setNotUsed(List<ModouCard> notUsed) {
      this.notUsed = notUsed;
   }

   public void setOccupy(BigDecimal occupy) {
      this.occupy = occupy;
   }

   public void setUserModou(BigDecimal userModou) {
      this.userModou = userModou;
   }
}
