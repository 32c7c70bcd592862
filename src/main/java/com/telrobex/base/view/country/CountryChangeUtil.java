package com.telrobex.base.view.country;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Index letters and search for the country code list.
 */
public class CountryChangeUtil {

    /**
     * The upper-case first letter of text when it is A to Z, "#" for any other first character,
     * and null for empty text.
     */
    public String getSortLetters(String text) {
        if (text == null || text.length() == 0) {
            return null;
        }
        String letter = text.substring(0, 1).toUpperCase(Locale.ROOT);
        if (letter.matches("[A-Z]")) {
            return letter;
        }
        return "#";
    }

    /**
     * The countries whose name or dial code contains input, or whose pinyin starts with it
     * (letters in any case), in list order.
     */
    public List<CountryBean> filterCountries(String input, List<CountryBean> countries) {
        List<CountryBean> result = new ArrayList<>();
        String lower = input.toLowerCase(Locale.ROOT);
        for (CountryBean country : countries) {
            if ((country.countryName != null && country.countryName.contains(input))
                    || (country.countryNumber != null && country.countryNumber.contains(input))
                    || (country.pinyin != null && country.pinyin.startsWith(lower))) {
                result.add(country);
            }
        }
        return result;
    }
}
