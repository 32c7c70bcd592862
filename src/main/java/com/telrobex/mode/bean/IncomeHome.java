/*
 * Holds a set of account figures: balances and monthly, cumulative and estimated amounts as
 * BigDecimal, plus int counts of fans and of today's and this week's orders. It is a plain
 * Serializable holder in which each field has a matching getter and setter. Nothing is validated
 * or derived, and each setter stores the given reference as it is, null included.
 */
package com.telrobex.mode.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class IncomeHome implements Serializable {
   /**
    * Money fields use BigDecimal, so they default to null rather than zero, while the int counts
    * default to 0. Code that adds or compares these amounts must check for null first.
    */
   private BigDecimal agencyIncomeBalance;
   private BigDecimal balance;
   private BigDecimal cashRevenue;
   private BigDecimal cumulativeAgentTotal;
   private BigDecimal estimatedAgent;
   /**
    * Counts are int, so they range up to 2147483647, and a setter stores the given int unchanged,
    * negatives included.
    */
   private int fansNum;
   private BigDecimal memberTotalRevenue;
   private int menberLv;
   /**
    * There are separate monthly totals, monthDaiLiRevenueAment and monthRevenueAment. Nothing here
    * relates them, so any sum or difference of the two is left to callers.
    */
   private BigDecimal monthDaiLiRevenueAment;
   private BigDecimal monthRevenueAment;
   private int todyOrderCount;
   /**
    * For BigDecimal, equals also compares scale, so 1.0 and 1.00 are not equal, while compareTo
    * treats them as the same amount. This matters when testing these fields against zero.
    */
   private BigDecimal todyYuGuMoney;
   private BigDecimal totalForward;
   private BigDecimal trainingEstimatedIncome;
   private int weekOrderCount;
   private BigDecimal weekYuGuMoney;

   public BigDecimal getAgencyIncomeBalance() {
      return this.agencyIncomeBalance;
   }

   public BigDecimal getBalance() {
      return this.balance;
   }

   public BigDecimal getCashRevenue() {
      return this.cashRevenue;
   }

   public BigDecimal getCumulativeAgentTotal() {
      return this.cumulativeAgentTotal;
   }

   public BigDecimal getEstimatedAgent() {
      return this.estimatedAgent;
   }

   public int getFansNum() {
      return this.fansNum;
   }

   public BigDecimal getMemberTotalRevenue() {
      return this.memberTotalRevenue;
   }

   public int getMenberLv() {
      return this.menberLv;
   }

   public BigDecimal getMonthDaiLiRevenueAment() {
      return this.monthDaiLiRevenueAment;
   }

   public BigDecimal getMonthRevenueAment() {
      return this.monthRevenueAment;
   }

   public int getTodyOrderCount() {
      return this.todyOrderCount;
   }

   public BigDecimal getTodyYuGuMoney() {
      return this.todyYuGuMoney;
   }

   public BigDecimal getTotalForward() {
      return this.totalForward;
   }

   public BigDecimal getTrainingEstimatedIncome() {
      return this.trainingEstimatedIncome;
   }

   public int getWeekOrderCount() {
      return this.weekOrderCount;
   }

   public BigDecimal getWeekYuGuMoney() {
      return this.weekYuGuMoney;
   }

   public void setAgencyIncomeBalance(BigDecimal agencyIncomeBalance) {
      this.agencyIncomeBalance = agencyIncomeBalance;
   }

   public void setBalance(BigDecimal balance) {
      this.balance = balance;
   }

   public void setCashRevenue(BigDecimal cashRevenue) {
      this.cashRevenue = cashRevenue;
   }

   public void setCumulativeAgentTotal(BigDecimal cumulativeAgentTotal) {
      this.cumulativeAgentTotal = cumulativeAgentTotal;
   }

   public void setEstimatedAgent(BigDecimal estimatedAgent) {
      this.estimatedAgent = estimatedAgent;
   }

   public void setFansNum(int fansNum) {
      this.fansNum = fansNum;
   }

   public void setMemberTotalRevenue(BigDecimal memberTotalRevenue) {
      this.memberTotalRevenue = memberTotalRevenue;
   }

   public void setMenberLv(int menberLv) {
      this.menberLv = menberLv;
   }

   public void setMonthDaiLiRevenueAment(BigDecimal monthDaiLiRevenueAment) {
      this.monthDaiLiRevenueAment = monthDaiLiRevenueAment;
   }

   public void setMonthRevenueAment(BigDecimal monthRevenueAment) {
      this.monthRevenueAment = monthRevenueAment;
   }

   public void setTodyOrderCount(int todyOrderCount) {
      this.todyOrderCount = todyOrderCount;
   }

   public void setTodyYuGuMoney(BigDecimal todyYuGuMoney) {
      this.todyYuGuMoney = todyYuGuMoney;
   }

   public void setTotalForward(BigDecimal totalForward) {
      this.totalForward = totalForward;
   }

   public void setTrainingEstimatedIncome(BigDecimal trainingEstimatedIncome) {
      this.trainingEstimatedIncome = trainingEstimatedIncome;
   }

   public void setWeekOrderCount(int weekOrderCount) {
      this.weekOrderCount = weekOrderCount;
   }

   public void setWeekYuGuMoney(BigDecimal weekYuGuMoney) {
      this.weekYuGuMoney = weekYuGuMoney;
   }
}
