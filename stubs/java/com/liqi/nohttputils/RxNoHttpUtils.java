/* Replacement for NoHttpUtils' RxNoHttpUtils (not served): the entry of the start-up configuration
 * (see RxUtilsConfig). */
package com.liqi.nohttputils;

import android.content.Context;

import com.liqi.nohttputils.nohttp.RxUtilsConfig;

public class RxNoHttpUtils {

    public static RxUtilsConfig.ConfigBuilder rxNoHttpInit(Context context) {
        return new RxUtilsConfig.ConfigBuilder();
    }
}
