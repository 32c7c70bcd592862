/* Replacement for NoHttpUtils' NohttpDownloadUtils (not served): downloads files over OkHttp on a thread pool
 * (RxUtilsConfig's size), writing each to "<name>.download" in the folder and renaming it when complete. Reports
 * start, progress (each new percent), finish, error (after the retries) or cancel to the DownloadListener on the main
 * thread. A URL that is already downloading is not started twice; cancel(url) and cancelAll() stop downloads. */
package com.liqi.nohttputils.download;

import android.app.Activity;
import android.util.Log;

import com.liqi.nohttputils.nohttp.RxUtilsConfig;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.download.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class NohttpDownloadUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /** Downloads under way, by URL. */
    private static final Map<String, Download> RUNNING = new HashMap<>();
    private static ExecutorService executor;

    public static NohttpDownloadConfig.Build getNohttpDownloadBuild() {
        return new NohttpDownloadConfig.Build();
    }

    public static void cancel(String url) {
        Download download;
        synchronized (RUNNING) {
            download = RUNNING.get(url);
        }
        if (download != null) {
            download.cancel();
        }
    }

    public static void cancelAll() {
        List<Download> downloads;
        synchronized (RUNNING) {
            downloads = new ArrayList<>(RUNNING.values());
        }
        for (Download download : downloads) {
            download.cancel();
        }
    }

    static void start(NohttpDownloadConfig.Build build, Activity activity) {
        OkHttpClient client = CLIENT.newBuilder()
                .connectTimeout(build.connectTimeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(build.readTimeoutSeconds, TimeUnit.SECONDS)
                .build();
        for (int what = 0; what < build.downloads.size(); what++) {
            String[] download = build.downloads.get(what);
            Download task = new Download(what, download[0], download[1], build, activity, client);
            synchronized (RUNNING) {
                if (RUNNING.containsKey(task.url)) {
                    continue;
                }
                RUNNING.put(task.url, task);
                if (executor == null) {
                    executor = Executors.newFixedThreadPool(RxUtilsConfig.get().getThreadPoolSize());
                }
            }
            executor.execute(task);
        }
    }

    private static void log(String message) {
        if (RxUtilsConfig.get().isDebug()) {
            Log.d(RxUtilsConfig.get().getDebugName(), message);
        }
    }

    private static class Download implements Runnable {
        final int what;
        final String url;
        final String fileName;
        final NohttpDownloadConfig.Build build;
        final DownloadListener listener;
        final Activity activity;
        final OkHttpClient client;
        volatile boolean cancelled;
        volatile Call call;

        Download(int what, String url, String fileName, NohttpDownloadConfig.Build build, Activity activity,
                 OkHttpClient client) {
            this.what = what;
            this.url = url;
            this.fileName = fileName;
            this.build = build;
            this.listener = build.downloadListener;
            this.activity = activity;
            this.client = client;
        }

        void cancel() {
            cancelled = true;
            Call current = call;
            if (current != null) {
                current.cancel();
            }
        }

        @Override
        public void run() {
            try {
                Exception error = null;
                for (int attempt = 0; attempt <= build.retryCount && !cancelled; attempt++) {
                    try {
                        String path = download();
                        log("downloaded " + url + " to " + path);
                        activity.runOnUiThread(() -> listener.onFinish(what, path));
                        return;
                    } catch (IOException e) {
                        error = e;
                        log("download of " + url + " failed (try " + (attempt + 1) + "): " + e);
                    }
                }
                if (cancelled) {
                    activity.runOnUiThread(() -> listener.onCancel(what));
                } else {
                    Exception failure = error;
                    activity.runOnUiThread(() -> listener.onDownloadError(what, failure));
                }
            } finally {
                synchronized (RUNNING) {
                    if (RUNNING.get(url) == this) {
                        RUNNING.remove(url);
                    }
                }
            }
        }

        private String download() throws IOException {
            File folder = new File(build.fileFolder);
            folder.mkdirs();
            File target = new File(folder, fileName);
            if (target.exists()) {
                if (!build.deleteOld) {
                    return target.getAbsolutePath();
                }
                target.delete();
            }
            File part = new File(folder, fileName + ".download");
            long before = build.range && part.exists() ? part.length() : 0;
            Request.Builder request = new Request.Builder().url(url);
            if (before > 0) {
                request.header("Range", "bytes=" + before + "-");
            }
            Call current = client.newCall(request.build());
            call = current;
            if (cancelled) {
                current.cancel();
            }
            try (Response response = current.execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " for " + url);
                }
                boolean resume = before > 0 && response.code() == 206;
                long beforeLength = resume ? before : 0;
                ResponseBody body = response.body();
                long length = body.contentLength();
                long allCount = length < 0 ? 0 : beforeLength + length;
                Headers headers = new Headers();
                for (String name : response.headers().names()) {
                    headers.put(name, response.headers(name));
                }
                activity.runOnUiThread(() -> listener.onStart(what, resume, beforeLength, headers, allCount));

                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part, resume)) {
                    byte[] buffer = new byte[8192];
                    long done = beforeLength;
                    int lastProgress = -1;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        if (cancelled) {
                            throw new IOException("Canceled");
                        }
                        out.write(buffer, 0, read);
                        done += read;
                        int progress = allCount > 0 ? (int) (done * 100 / allCount) : 0;
                        if (progress != lastProgress || allCount == 0) {
                            lastProgress = progress;
                            long downCount = done;
                            activity.runOnUiThread(() -> listener.onProgress(what, progress, downCount, allCount));
                        }
                    }
                }
            }
            if (!part.renameTo(target)) {
                throw new IOException("Cannot move " + part + " to " + target);
            }
            return target.getAbsolutePath();
        }
    }
}
