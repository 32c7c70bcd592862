/* Replacement for NoHttpUtils' NohttpDownloadConfig (not served): Build gathers the files to download and how, and
 * satart() hands them to NohttpDownloadUtils. */
package com.liqi.nohttputils.download;

import android.app.Activity;

import com.yanzhenjie.nohttp.download.DownloadListener;

import java.util.ArrayList;
import java.util.List;

public class NohttpDownloadConfig {

    public static class Build {
        final List<String[]> downloads = new ArrayList<>();
        boolean deleteOld;
        boolean range;
        String fileFolder;
        int connectTimeoutSeconds = 10;
        int readTimeoutSeconds = 10;
        int retryCount;
        DownloadListener downloadListener;

        /**
         * One more file: downloaded from url into the folder under fileName. Its "what" is its number here.
         */
        public Build addDownloadParameter(String url, String fileName) {
            downloads.add(new String[]{url, fileName});
            return this;
        }

        /**
         * true: a file of that name already there is replaced; false: it is taken as downloaded.
         */
        public Build setDeleteOld(boolean deleteOld) {
            this.deleteOld = deleteOld;
            return this;
        }

        /**
         * true: a download that broke off goes on from the bytes it had.
         */
        public Build setRange(boolean range) {
            this.range = range;
            return this;
        }

        public Build setFileFolder(String fileFolder) {
            this.fileFolder = fileFolder;
            return this;
        }

        public Build setConnectTimeout(int seconds) {
            connectTimeoutSeconds = seconds;
            return this;
        }

        public Build setReadTimeout(int seconds) {
            readTimeoutSeconds = seconds;
            return this;
        }

        /**
         * How many more tries a failing download gets before onDownloadError.
         */
        public Build setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public Build setDownloadListener(DownloadListener downloadListener) {
            this.downloadListener = downloadListener;
            return this;
        }

        /**
         * Starts the downloads; the listener hears of them on the activity's main thread.
         */
        public void satart(Activity activity) {
            NohttpDownloadUtils.start(this, activity);
        }
    }
}
