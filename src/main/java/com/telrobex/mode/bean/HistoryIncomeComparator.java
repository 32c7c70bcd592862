/*
 * Orders HistoryIncome records by year string, reversed, so "2021" precedes "2020".
 */
package com.telrobex.mode.bean;

import java.util.Comparator;

public class HistoryIncomeComparator implements Comparator<HistoryIncome>{

	// Sorts by year, newest first
	@Override
	public int compare(HistoryIncome lhs, HistoryIncome rhs) {
		return -lhs.getYear().compareTo(rhs.getYear());
	}

}
