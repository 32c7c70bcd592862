package com.telrobex.base.view.country;

/**
 * One row of the country code list: the name, its dial code ("+86"), the name in pinyin, and the
 * letter of the index section it is listed under ("#" for the hot countries on top).
 */
public class CountryBean {
    public String countryName;
    public String countryNumber;
    public String pinyin;
    public String sortLetters;

    public CountryBean(String countryName, String countryNumber, String pinyin) {
        this.countryName = countryName;
        this.countryNumber = countryNumber;
        this.pinyin = pinyin;
    }
}
