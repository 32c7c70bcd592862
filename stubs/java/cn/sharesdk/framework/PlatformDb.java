/* Stand-in for ShareSDK's PlatformDb: a platform's stored account data (what its last sign-in
 * kept), exported as JSON. */
package cn.sharesdk.framework;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class PlatformDb {

    private final Map<String, String> data = new HashMap<>();

    public String exportData() {
        return new JSONObject(data).toString();
    }

    void put(String key, String value) {
        data.put(key, value);
    }

    boolean isEmpty() {
        return data.isEmpty();
    }

    void clear() {
        data.clear();
    }
}
