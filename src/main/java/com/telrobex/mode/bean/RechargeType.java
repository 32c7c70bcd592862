/*
 * Integer codes for recharge payment methods, matching the rechargeMode numbering in
 * RechargeExchangeBean.
 */
package com.telrobex.mode.bean;

/**
 * 充值方式
 *
 */
public class RechargeType {

	public static final int PARAMETER_WX = 1;
	public static final int PARAMETER_ALI = 2;
	public static final int PARAMETER_PEGASUS = 3;

}
