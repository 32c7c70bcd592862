/* Replacement for NoHttpUtils' RxUtilsConfig (not served): the settings startInit() puts in force. Only the
 * downloads (NohttpDownloadUtils, over OkHttp) are replaced, so only the settings they use are kept: debug logging
 * under a tag and the number of download threads. The request-queue settings (cookies, database, which HTTP stack,
 * concurrent requests, unknown-error text) have nothing to act on here and are accepted as given. */
package com.liqi.nohttputils.nohttp;

public class RxUtilsConfig {
    private static RxUtilsConfig current = new RxUtilsConfig(false, "NohttpDownload", 3);

    private final boolean debug;
    private final String debugName;
    private final int threadPoolSize;

    private RxUtilsConfig(boolean debug, String debugName, int threadPoolSize) {
        this.debug = debug;
        this.debugName = debugName;
        this.threadPoolSize = threadPoolSize;
    }

    public static RxUtilsConfig get() {
        return current;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getDebugName() {
        return debugName;
    }

    public int getThreadPoolSize() {
        return threadPoolSize;
    }

    public static class ConfigBuilder {
        private boolean debug;
        private String debugName = "NohttpDownload";
        private int threadPoolSize = 3;

        public ConfigBuilder isDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public ConfigBuilder setDebugName(String debugName) {
            this.debugName = debugName;
            return this;
        }

        public ConfigBuilder setThreadPoolSize(int threadPoolSize) {
            this.threadPoolSize = threadPoolSize;
            return this;
        }

        public ConfigBuilder setCookieEnable(boolean cookieEnable) {
            return this;
        }

        public ConfigBuilder setDbEnable(boolean dbEnable) {
            return this;
        }

        public ConfigBuilder setRxRequestUtilsWhy(int httpStack) {
            return this;
        }

        public ConfigBuilder setRunRequestSize(int runRequestSize) {
            return this;
        }

        public ConfigBuilder setAnUnknownErrorHint(String hint) {
            return this;
        }

        public void startInit() {
            current = new RxUtilsConfig(debug, debugName, threadPoolSize);
        }
    }
}
