/*
 * Sorts CountryBean by sortLetters first, treating null as "#" and placing "#" after every other
 * value. Other values compare as whole strings with String.compareTo, so the order is
 * case-sensitive.
 */
package com.telrobex.base.view.country;

import java.util.Comparator;

/**
 * Orders countries by index letter, A to Z with "#" last, then by pinyin.
 */
public class PinyinComparator implements Comparator<CountryBean> {

    @Override
    public int compare(CountryBean o1, CountryBean o2) {
        String l1 = o1.sortLetters == null ? "#" : o1.sortLetters;
        String l2 = o2.sortLetters == null ? "#" : o2.sortLetters;
        if (!l1.equals(l2)) {
            if (l1.equals("#")) {
                return 1;
            }
            if (l2.equals("#")) {
                return -1;
            }
            return l1.compareTo(l2);
        }
        // Rows in the same section are ordered by pinyin, with a null pinyin counted as "" and so
        // sorting first.
        String p1 = o1.pinyin == null ? "" : o1.pinyin;
        String p2 = o2.pinyin == null ? "" : o2.pinyin;
        return p1.compareTo(p2);
    }
}
