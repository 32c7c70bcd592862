/* Replacement for NoHttp's Headers (not served): the header fields of a download's response, name to values, as
 * handed to DownloadListener.onStart. */
package com.yanzhenjie.nohttp;

import java.util.LinkedHashMap;
import java.util.List;

public class Headers extends LinkedHashMap<String, List<String>> {
}
