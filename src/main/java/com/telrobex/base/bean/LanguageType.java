package com.telrobex.base.bean;

/**
 * App languages. getType is the language code that is saved and used to build the Locale.
 */
public enum LanguageType {
    CHINESE("zh"), //中文
    ENGLISH("en"), //英文
    MALAY("ms"); //马来文

    private final String type;

    LanguageType(String type) {
        this.type = type;
    }

    /**
     * "zh" gives CHINESE and "ms" gives MALAY; "en", null and any other code give ENGLISH.
     */
    public static LanguageType getLanguageType(String type) {
        if (CHINESE.type.equals(type)) {
            return CHINESE;
        } else if (MALAY.type.equals(type)) {
            return MALAY;
        }
        return ENGLISH;
    }

    public String getType() {
        return type;
    }
}
