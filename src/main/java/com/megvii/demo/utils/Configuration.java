package com.megvii.demo.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Settings of the ID-card scanning screen, kept in SharedPreferences: the scan orientation, the
 * side of the card to scan, and a device id sent with licence requests.
 */
public class Configuration {
    private static final String PREFS_NAME = "megvii_idcard_configuration";
    private static final String KEY_IS_VERTICAL = "isVertical";
    private static final String KEY_CARD_TYPE = "cardType";
    private static final String KEY_UUID = "uuid";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void setIsVertical(Context context, boolean isVertical) {
        prefs(context).edit().putBoolean(KEY_IS_VERTICAL, isVertical).apply();
    }

    public static void setCardType(Context context, int cardType) {
        prefs(context).edit().putInt(KEY_CARD_TYPE, cardType).apply();
    }

    /**
     * A random id made on first use and kept from then on.
     */
    public static String getUUID(Context context) {
        SharedPreferences sp = prefs(context);
        String uuid = sp.getString(KEY_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            sp.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }
}
