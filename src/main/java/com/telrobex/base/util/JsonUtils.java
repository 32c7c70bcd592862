/*
 * Reads typed values from a Gson JsonObject, returning a fixed default when the key is absent or
 * holds JSON null. Values of the wrong type are still passed to Gson's getAs* conversions.
 */
package com.telrobex.base.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class JsonUtils {
    public static boolean getBoolean(JsonObject jsonObject, String key) {
        JsonElement element = jsonObject.get(key);
        if (element != null && !element.isJsonNull()) {
            return jsonObject.get(key).getAsBoolean();
        }
        // False is also what a stored false returns, so callers cannot tell a missing key from a
        // false value.
        return false;
    }

    public static int getInt(JsonObject jsonObject, String key) {
        JsonElement element = jsonObject.get(key);
        if (element != null && !element.isJsonNull()) {
            return jsonObject.get(key).getAsInt();
        }
        // -1 is the missing-value marker, so a stored -1 looks the same as a missing key.
        return -1;
    }

    public static String getString(JsonObject jsonObject, String key) {
        JsonElement element = jsonObject.get(key);
        if (element != null && !element.isJsonNull()) {
            return jsonObject.get(key).getAsString();
        }
        return null;
    }
}
