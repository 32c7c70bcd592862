/*
 * Stores the app's chosen language in default shared preferences and applies it to contexts and
 * resources. With nothing saved, the code falls back to the device language when it is English or
 * Chinese, and to English otherwise. setLanguage saves and then updates, wrapContext only updates
 * from the saved value, and applyLanguage forces Chinese whenever StatusBarUtils.darkIcons is set.
 * Every update also changes the JVM default locale and the application context's resources.
 */
package com.telrobex.base.locale;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

import com.telrobex.base.bean.LanguageType;
import com.telrobex.base.activity2.StatusBarUtils;

import java.util.Locale;

public class LocaleUtils {

    public static LanguageType getLanguage2(Context context) {
        return LanguageType.getLanguageType(getSavedLanguage(context));
    }

    public static Context setLanguage(Context paramContext, LanguageType paramLanguageType) {
        saveLanguage(paramContext, paramLanguageType);
        return updateContext(paramContext, paramLanguageType);
    }

    public static void applyLanguage(Context context) {
        // When darkIcons is true, Chinese is saved, overwriting any stored choice.
        if(StatusBarUtils.darkIcons){
            setLanguage(context, LanguageType.CHINESE);
        }else{
            setLanguage(context, getLanguage2(context));
        }
    }

    public static Context wrapContext(Context paramContext) {
        return updateContext(paramContext, getLanguage2(paramContext));
    }

    private static String getDefaultLanguage() {
        String str = Locale.getDefault().getLanguage();
        // e.g. a French device yields "en", while any Chinese locale yields "zh" whatever its
        // region.
        if ("en".equals(str) || "zh".equals(str))
            return str;
        return "en";
    }

    public static String getSavedLanguage(Context paramContext) {
        // The fallback is worked out on each read from Locale.getDefault, which updateContext
        // itself changes.
        return PreferenceManager.getDefaultSharedPreferences(paramContext).getString("language_key1", getDefaultLanguage());
    }

    @SuppressLint("ApplySharedPref")
    private static void saveLanguage(Context paramContext, LanguageType paramLanguageType) {
        // commit writes synchronously, so the value is stored before updateContext runs; the lint
        // warning about this is suppressed.
        PreferenceManager.getDefaultSharedPreferences(paramContext).edit().putString("language_key1", paramLanguageType.getType()).commit();
    }

    private static Context updateContext(Context context, LanguageType paramLanguageType) {
        // The locale is built from the type string alone, so it carries no country.
        Locale locale = new Locale(paramLanguageType.getType());
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        // From API 17 a new configured context is returned and the original resources are left
        // alone; before that, the passed context's resources are updated in place and that same
        // context is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
            context = context.createConfigurationContext(configuration);
        } else {
            configuration.locale = locale;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        // Application-wide resources are updated in either branch.
        updateLocale(context, locale);
        return context;
    }

    public static void updateLocale(Context context, Locale locale) {
        if(context.getApplicationContext() == null){
            return;
        }
        Resources mResources = context.getApplicationContext().getResources();
        DisplayMetrics metrics = mResources.getDisplayMetrics();
        Configuration config = mResources.getConfiguration();
        config.locale = locale;
        // On API 24 and above, the default locale list and the configuration's locales are also
        // set to this single locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            config.setLocales(localeList);
            context.getApplicationContext().createConfigurationContext(config);
        }
        // updateConfiguration changes the shared application Resources, which then resolve strings
        // for the given locale.
        mResources.updateConfiguration(config, metrics);
    }
}
