/* Stand-in for the AMap search SDK's ServiceSettings (the SDK is not served): the language the search answers in, Chinese as the SDK's default. */
package com.amap.api.services.core;

public class ServiceSettings {

    private static final ServiceSettings INSTANCE = new ServiceSettings();

    private ServiceSettings() {
    }

    public static ServiceSettings getInstance() {
        return INSTANCE;
    }

    public String getLanguage() {
        return "zh-CN";
    }
}
