/*
 * One payment-list row as five public fields, all null until assigned.
 */
package com.telrobex.mode.bean;

import android.graphics.drawable.Drawable;

public class PayListInfo {
	public Drawable paylist_img;
	public String pay_style;
	public Drawable pay_chose_img;
	public String pay_beizhu;
	public String payment;
}
