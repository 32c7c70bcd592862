/*
 * Checks that HistoryIncomeComparator orders HistoryIncome entries by year, latest year first.
 */
package com.telrobex.mode.bean;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class HistoryIncomeComparatorTest {

    private static HistoryIncome income(String year) {
        // The constructor argument is the same for every entry, so only the year set through
        // setYear can decide the order.
        HistoryIncome income = new HistoryIncome("year");
        income.setYear(year);
        return income;
    }

    @Test
    public void sortsNewestYearFirst() {
        // The input is neither ascending nor descending, so a comparator that kept or merely
        // reversed the order would fail.
        List<HistoryIncome> list = new ArrayList<>(Arrays.asList(income("2019"), income("2021"), income("2020")));

        list.sort(new HistoryIncomeComparator());

        List<String> years = new ArrayList<>();
        for (HistoryIncome income : list) {
            years.add(income.getYear());
        }
        assertEquals(Arrays.asList("2021", "2020", "2019"), years);
    }
}
