/*
 * Wraps one SharedPreferences file named after the package with a "_preferences" suffix. Simple
 * values are kept as strings and booleans. The User object is stored with Java serialization,
 * encoded as Base64 text, under a key derived from the User class name. User writes and removals
 * use synchronous commit, while the string and boolean helpers use asynchronous apply. The MQTT
 * client id is generated and saved the first time it is asked for.
 */
package com.telrobex.account.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.telrobex.base.BaseApplication;
import com.telrobex.base.util.LogUtils;
import com.telrobex.base.text.Md5Utils;
import com.telrobex.mode.bean.User;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.UUID;

/**
 * 存储用户信息
 */
public class UserPrefs {

    private static final String KEY_MQTT_CLIENT_ID = "MqttClientId";
    private static final String KEY_LAUNCHER = "isFirstLauncher";
    private static final String KEY_AREA_CODE = "AREA_CODE";
    private static final String KEY_LOGIN_NAME = "LOGIN_NAME";

    public static void saveUser(User user) {
        // The key comes from the class's simple name, so renaming User changes the key and a
        // previously saved user can no longer be found.
        String key = Md5Utils.md5(User.class.getSimpleName());
        saveSerializable(user, key);
    }

    public static void saveAreaCode(String areaCode) {
        putString(KEY_AREA_CODE, areaCode);
    }

    public static void saveLoginName(String loginName) {
        putString(KEY_LOGIN_NAME, loginName);
    }

    public static void saveMqttClientId(String clientId) {
        putString(KEY_MQTT_CLIENT_ID, clientId);
    }

    private static SharedPreferences getPrefs() {
        Context context = BaseApplication.getApp();
        return context.getSharedPreferences(context.getPackageName() + "_preferences", 4);
    }

    public static User loadUser() {
        String key = Md5Utils.md5(User.class.getSimpleName());
        User user = loadSerializable(key);
        // Never null: a missing or undecodable record gives a new blank User.
        return user == null ? new User() : user;
    }


    public static boolean isFirstLaunch() {
        // True until setFirstLaunchDone has been called once.
        return getBoolean(KEY_LAUNCHER, true);
    }

    public static void setFirstLaunchDone() {
        putBoolean(KEY_LAUNCHER, false);
    }

    public static void clearUser() {
        String key = Md5Utils.md5(User.class.getSimpleName());
        // Removes only the serialized user. Login name, area code, MQTT id and the launch flag
        // stay.
        getPrefs().edit().remove(key).commit();
    }

    public static String getAreaCode() {
        String areaCode = getString(KEY_AREA_CODE, "+86");
        // Example: stored "86" becomes "+86", and an absent key gives "+86". A stored empty string
        // comes back from getString as "" and becomes "+".
        if (!areaCode.contains("+")) {
            areaCode = "+" + areaCode;
        }
        return areaCode;
    }

    public static String getLoginName() {
        return getString(KEY_LOGIN_NAME, "");
    }

    public static String getMqttClientId() {
        String clientId = getPrefs().getString(KEY_MQTT_CLIENT_ID, "");
        if (TextUtils.isEmpty(clientId)) {
            // Generated once and persisted, so later calls return the same id until the
            // preferences are cleared.
            clientId = UUID.randomUUID().toString();
            saveMqttClientId(clientId);
        }

        return clientId;
    }

    public static <T extends Serializable> void saveSerializable(T serializable, String key) {
        ObjectOutputStream objectStream = null;

        try {
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
            objectStream = new ObjectOutputStream(byteStream);
            // A null user is written as a serialized null. loadSerializable later returns null for
            // it, and loadUser turns that into a blank User.
            objectStream.writeObject(serializable);
            String encoded = Base64.encodeToString(byteStream.toByteArray(), 0);
            // Written with commit, so the value is on disk when this returns. On an IOException
            // nothing is saved and the error is only logged.
            getPrefs().edit().putString(key, encoded).commit();
        } catch (IOException e) {
            LogUtils.error(e);
        } finally {
            if (objectStream != null) {
                try {
                    objectStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    private static void putString(String key, String value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        // Null and empty values are both stored as an empty string.
        if (TextUtils.isEmpty(value)) {
            editor.putString(key, "");
        } else {
            editor.putString(key, value);
        }

        editor.apply();
    }

    private static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static <T extends Serializable> T loadSerializable(String key) {
        ObjectInputStream objectStream = null;

        try {
            SharedPreferences prefs = getPrefs();
            // An absent key returns null before any stream is opened.
            if (prefs.getString(key, null) == null) {
                return null;
            }
            byte[] bytes = Base64.decode(prefs.getString(key, null), 0);
            ByteArrayInputStream byteStream = new ByteArrayInputStream(bytes);
            objectStream = new ObjectInputStream(byteStream);
            Serializable value = (Serializable) objectStream.readObject();
            // The cast is unchecked, so a stored object of the wrong type fails with
            // ClassCastException at the caller, not here. Bad Base64 or an incompatible class
            // gives an exception that is caught below and yields null.
            return (T) value;
        } catch (Exception e) {
            LogUtils.error(e);
            return null;
        } finally {
            if (objectStream != null) {
                try {
                    objectStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }


    private static String getString(String key, String defaultValue) {
        String value = getPrefs().getString(key, defaultValue);
        // A stored empty string stays empty and is not replaced by the default, which is why
        // getAreaCode can see "".
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        return value;
    }

    private static Boolean getBoolean(String key, boolean defaultValue) {
        return getPrefs().getBoolean(key, defaultValue);
    }

}
