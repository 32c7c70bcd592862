/* Replacement for NoHttp's DownloadListener (not served): what a download reports, on the main thread. "what" is
 * the download's number in its NohttpDownloadConfig.Build (0 for the first addDownloadParameter). */
package com.yanzhenjie.nohttp.download;

import com.yanzhenjie.nohttp.Headers;

public interface DownloadListener {

    void onDownloadError(int what, Exception exception);

    /**
     * The response arrived. isResume: it continues a partial file of beforeLength bytes; allCount is the whole
     * file's size in bytes (0 when the server does not say).
     */
    void onStart(int what, boolean isResume, long beforeLength, Headers headers, long allCount);

    /**
     * progress is 0-100; downCount the bytes of the file written so far, fileCount its whole size.
     */
    void onProgress(int what, int progress, long downCount, long fileCount);

    void onFinish(int what, String filePath);

    void onCancel(int what);
}
