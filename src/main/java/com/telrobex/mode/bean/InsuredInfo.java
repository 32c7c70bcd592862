/*
 * Pairs a count with a list of PassportInfo entries, and nests ListBean, a plain holder of
 * birthday, cName, cardCode, insureId, insureNum and insureStatus strings and an int sex code. The
 * outer class does not tie num to the list size. num holds only what the constructor or setNum
 * stored.
 */
package com.telrobex.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class InsuredInfo {
   private List<PassportInfo> list;
   private int num;

   public InsuredInfo(int num) {
      this.num = num;
      // The list starts empty rather than null, so callers can add entries at once, though setList
      // can still replace it with any list, null included.
      this.list = new ArrayList<>();
   }

   public List<PassportInfo> getList() {
      return this.list;
   }

   public int getNum() {
      return this.num;
   }

   public void setList(List<PassportInfo> list) {
      this.list = list;
   }

   public void setNum(int num) {
      this.num = num;
   }

   /**
    * ListBean is a separate static type and is not the element type of list, which holds
    * PassportInfo.
    */
   public static class ListBean {
      private String birthday;
      private String cName;
      private String cardCode;
      private String insureId;
      private String insureNum;
      private String insureStatus;
      private int sex;

      public String getBirthday() {
         return this.birthday;
      }

      public String getCName() {
         return this.cName;
      }

      public String getCardCode() {
         return this.cardCode;
      }

      public String getInsureId() {
         return this.insureId;
      }

      public String getInsureNum() {
         return this.insureNum;
      }

      public String getInsureStatus() {
         return this.insureStatus;
      }

      public int getSex() {
         return this.sex;
      }

      public void setBirthday(String birthday) {
         this.birthday = birthday;
      }

      public void setCName(String cName) {
         this.cName = cName;
      }

      public void setCardCode(String cardCode) {
         this.cardCode = cardCode;
      }

      public void setInsureId(String insureId) {
         this.insureId = insureId;
      }

      public void setInsureNum(String insureNum) {
         this.insureNum = insureNum;
      }

      public void setInsureStatus(String insureStatus) {
         this.insureStatus = insureStatus;
      }

      public void setSex(int sex) {
         this.sex = sex;
      }
   }
}
