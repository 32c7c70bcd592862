/* Stand-in for the Alipay SDK's PayTask (Alipay billing can't be had here): payV2 answers at once
   the way Alipay reports a payment the user cancelled — resultStatus "6001" with a memo and an
   empty result — so PayHelper (which treats anything but "9000" as not paid) reports a failure
   and the order stays unpaid. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String STATUS_CANCELLED = "6001";

    public PayTask(Activity activity) {
    }

    /**
     * PayHelper casts the answer to HashMap, so a HashMap is returned.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_CANCELLED);
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }
}
