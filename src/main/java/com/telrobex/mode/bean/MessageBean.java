/*
 * Holds one message's content, title, id, link, int sign and type codes, and creation date, and
 * can render that date in a pattern the caller chooses.
 */
package com.telrobex.mode.bean;

import com.telrobex.base.util.date.DateFormatUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MessageBean implements Serializable {
   private String content;
   private String createDate;
   private String id;
   private int messageSign;
   private int messageType;
   private String messageUrl;
   private String title;

   public String getContent() {
      return this.content;
   }

   public String getCreateDate() {
      return this.createDate;
   }

   /**
    * Parses createDate as yyyy-MM-dd HH:mm:ss with a new SimpleDateFormat on each call, so no
    * formatter is shared between threads, then passes the Date and pattern to
    * DateFormatUtils.format. Text that does not match, such as a value holding only the date part,
    * throws ParseException. That exception is printed and caught, date stays null, and the method
    * returns an empty string.
    */
   public String getCreateDate(String pattern) {
      Date date = null;

      try {
         SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
         date = format.parse(this.createDate);
      } catch (ParseException e) {
         e.printStackTrace();
      }

      if(date != null) {
         return DateFormatUtils.format(date, pattern);
      } else {
         return "";
      }
   }

   public String getId() {
      return this.id;
   }

   public int getMessageSign() {
      return this.messageSign;
   }

   public int getMessageType() {
      return this.messageType;
   }

   public String getMessageUrl() {
      return this.messageUrl;
   }

   public String getTitle() {
      return this.title;
   }

   public void setContent(String content) {
      this.content = content;
   }

   public void setCreateDate(String createDate) {
      this.createDate = createDate;
   }

   public void setId(String id) {
      this.id = id;
   }

   public void setMessageSign(int messageSign) {
      this.messageSign = messageSign;
   }

   public void setMessageType(int messageType) {
      this.messageType = messageType;
   }

   public void setMessageUrl(String messageUrl) {
      this.messageUrl = messageUrl;
   }

   public void setTitle(String title) {
      this.title = title;
   }
}
