/*
 * Describes one income period for a member company: year, month, start and end dates, totals,
 * withdrawal and review dates, and a status. It also holds the list of payout detail rows for that
 * period. HistoryIncomeComparator orders these records by their year string. The nested
 * PubMemberForwardDetails holds one detail row with account, amount, fee and user fields. Both
 * classes are plain mutable Serializable beans, and the nested class also offers Double overloads
 * for three of its setters and returns Double from the matching getters.
 */
package com.telrobex.mode.bean;

import java.io.Serializable;
import java.util.List;

public class HistoryIncome implements Serializable {
	
	private double alreadyWithdraw;
	private String endDate;
	private String incomeId;
	private String memberCompanyId;
	private String memberCompanyName;
	private String month;
	private String ncomeType;
	/**
	 * Holds the caller's list reference as set, not a copy, and stays null until
	 * setPubMemberForwardDetails is called.
	 */
	private List<PubMemberForwardDetails> pubMemberForwardDetails;
	private String reviewdate;
	private String startDate;
	private int status;
	private double totalIncome;
	/**
	 * The "month" initializer is always replaced because the only constructor assigns type from
	 * its argument, so passing null leaves type null.
	 */
	private String type="month";
	private String withdrawDate;
	/**
	 * HistoryIncomeComparator compares year as a String, so a null year makes a sort using that
	 * comparator throw NullPointerException.
	 */
	private String year;	
	
	
	/**
	 * No no-arg constructor is declared, so every instance has to be created with a type value.
	 */
	public HistoryIncome(String type) {
		super();
		this.type = type;
	}


	public double getAlreadyWithdraw() {
		return alreadyWithdraw;
	}


	public String getEndDate() {
		return endDate;
	}


	public String getIncomeId() {
		return incomeId;
	}


	public String getMemberCompanyId() {
		return memberCompanyId;
	}


	public String getMemberCompanyName() {
		return memberCompanyName;
	}


	public String getMonth() {
		return month;
	}


	public String getNcomeType() {
		return ncomeType;
	}


	public List<PubMemberForwardDetails> getPubMemberForwardDetails() {
		return pubMemberForwardDetails;
	}


	public String getReviewdate() {
		return reviewdate;
	}


	public String getStartDate() {
		return startDate;
	}


	public int getStatus() {
		return status;
	}


	public double getTotalIncome() {
		return totalIncome;
	}


	public String getType() {
		return type;
	}


	public String getWithdrawDate() {
		return withdrawDate;
	}


	public String getYear() {
		return year;
	}


	public void setAlreadyWithdraw(double alreadyWithdraw) {
		this.alreadyWithdraw = alreadyWithdraw;
	}


	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}


	public void setIncomeId(String incomeId) {
		this.incomeId = incomeId;
	}


	public void setMemberCompanyId(String memberCompanyId) {
		this.memberCompanyId = memberCompanyId;
	}


	public void setMemberCompanyName(String memberCompanyName) {
		this.memberCompanyName = memberCompanyName;
	}


	public void setMonth(String month) {
		this.month = month;
	}


	public void setNcomeType(String ncomeType) {
		this.ncomeType = ncomeType;
	}


	public void setPubMemberForwardDetails(List<PubMemberForwardDetails> pubMemberForwardDetails) {
		this.pubMemberForwardDetails = pubMemberForwardDetails;
	}


	public void setReviewdate(String reviewdate) {
		this.reviewdate = reviewdate;
	}


	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}


	public void setStatus(int status) {
		this.status = status;
	}


	public void setTotalIncome(double totalIncome) {
		this.totalIncome = totalIncome;
	}


	public void setType(String type) {
		this.type = type;
	}


	public void setWithdrawDate(String withdrawDate) {
		this.withdrawDate = withdrawDate;
	}


	public void setYear(String year) {
		this.year = year;
	}


	/**
	 * Fields have no access modifier. Any class in com.telrobex.mode.bean can read or write them
	 * directly, bypassing the setters.
	 */
	public static class PubMemberForwardDetails implements Serializable {

		 String alipayAccount;
		 String alipayName;
		 String estimateTime;
		 /**
		  * Amounts are stored as primitives, so an unset amount reads back as 0.0 and never as
		  * null.
		  */
		 double forwardAmount;
		 String forwardDetailId;
		 String forwardDetailType;
		 double forwardFee; 
		 String forwardTime;
		 String identityNo;
		 String incomeId;
		 double realGetAmount;
		 String reason;
		 String serialNumber;
		 /**
		  * This status is an int code independent of the outer HistoryIncome status; neither is
		  * derived from the other.
		  */
		 int status;
		 String userId;
		 String userName;
		 String userPhone;
			
		public PubMemberForwardDetails() {
			super();
		}
		public String getAlipayAccount() {
			return alipayAccount;
		}
		public String getAlipayName() {
			return alipayName;
		}
		public String getEstimateTime() {
			return estimateTime;
		}
		/**
		 * Boxes the primitive field, so the result is never null, but comparing two results with
		 * == compares Double objects rather than their values.
		 */
		public Double getForwardAmount() {
			return forwardAmount;
		}
		public String getForwardDetailId() {
			return forwardDetailId;
		}
		public String getForwardDetailType() {
			return forwardDetailType;
		}
		public Double getForwardFee() {
			return forwardFee;
		}
		public String getForwardTime() {
			return forwardTime;
		}
		public String getIdentityNo() {
			return identityNo;
		}
		public String getIncomeId() {
			return incomeId;
		}
		public Double getRealGetAmount() {
			return realGetAmount;
		}
		public String getReason() {
			return reason;
		}
		public String getSerialNumber() {
			return serialNumber;
		}
		public int getStatus() {
			return status;
		}
		public String getUserId() {
			return userId;
		}
		public String getUserName() {
			return userName;
		}
		public String getUserPhone() {
			return userPhone;
		}
		public void setAlipayAccount(String alipayAccount) {
			this.alipayAccount = alipayAccount;
		}
		public void setAlipayName(String alipayName) {
			this.alipayName = alipayName;
		}
		public void setEstimateTime(String estimateTime) {
			this.estimateTime = estimateTime;
		}
		/**
		 * Primitive overload. A Double argument selects the Double overload instead, while an int
		 * or float argument widens to this one.
		 */
		public void setForwardAmount(double forwardAmount) {
			this.forwardAmount = forwardAmount;
		}
		public void setForwardDetailId(String forwardDetailId) {
			this.forwardDetailId = forwardDetailId;
		}
		public void setForwardDetailType(String forwardDetailType) {
			this.forwardDetailType = forwardDetailType;
		}
		public void setForwardFee(double forwardFee) {
			this.forwardFee = forwardFee;
		}
		public void setForwardTime(String forwardTime) {
			this.forwardTime = forwardTime;
		}
		public void setIdentityNo(String identityNo) {
			this.identityNo = identityNo;
		}
		public void setIncomeId(String incomeId) {
			this.incomeId = incomeId;
		}
		public void setRealGetAmount(double realGetAmount) {
			this.realGetAmount = realGetAmount;
		}
		public void setReason(String reason) {
			this.reason = reason;
		}
		public void setSerialNumber(String serialNumber) {
			this.serialNumber = serialNumber;
		}
		public void setStatus(int status) {
			this.status = status;
		}
		public void setUserId(String userId) {
			this.userId = userId;
		}
		public void setUserName(String userName) {
			this.userName = userName;
		}
		public void setUserPhone(String userPhone) {
			this.userPhone = userPhone;
		}
		/**
		 * Unboxes the Double argument, so null throws NullPointerException. A literal null selects
		 * this overload because the double version cannot accept null.
		 */
		public void setForwardAmount(Double forwardAmount) {
			this.forwardAmount = forwardAmount;
		}
		public void setForwardFee(Double forwardFee) {
			this.forwardFee = forwardFee;
		}
		public void setRealGetAmount(Double realGetAmount) {
			this.realGetAmount = realGetAmount;
		}

	}
}
