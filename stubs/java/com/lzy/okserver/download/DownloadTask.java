// Stand-in for OkServer's DownloadTask: downloads one url through okhttp into OkDownload's folder, reporting Progress on the main thread.
package com.lzy.okserver.download;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask {

    /** Built once; like every default okhttp client it goes through the JVM proxy settings. */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public Progress progress = new Progress();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<DownloadListener> listeners = new ArrayList<>();
    private volatile Call call;
    private volatile boolean removed;

    public DownloadTask(String url) {
        progress.url = url;
    }

    public DownloadTask priority(int priority) {
        progress.priority = priority;
        return this;
    }

    public DownloadTask extra1(Serializable extra1) {
        progress.extra1 = extra1;
        return this;
    }

    /** Tasks are kept in memory only (in OkDownload), so there is nothing to store. */
    public DownloadTask save() {
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        listeners.add(listener);
        return this;
    }

    /**
     * Saves the body to OkDownload's folder under the last path segment of the url, on a
     * background thread: WAITING, LOADING updates (on each whole percent or every 100 ms),
     * then FINISH (or ERROR with the exception).
     */
    public void start() {
        final String url = progress.url;
        final File folder = new File(OkDownload.getInstance().getFolder());
        post(Progress.WAITING, 0, null, null);
        new Thread(() -> {
            try {
                List<String> segments = HttpUrl.get(url).pathSegments();
                File file = new File(folder, segments.get(segments.size() - 1));
                call = CLIENT.newCall(new Request.Builder().url(url).build());
                try (Response response = call.execute()) {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " for " + url);
                    ResponseBody body = response.body();
                    long total = body.contentLength();
                    folder.mkdirs();
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        long lastTime = 0;
                        int lastPercent = -1;
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            float fraction = total > 0 ? (float) done / total : 0;
                            long now = System.currentTimeMillis();
                            if ((int) (fraction * 100) != lastPercent || now - lastTime >= 100) {
                                lastPercent = (int) (fraction * 100);
                                lastTime = now;
                                post(Progress.LOADING, fraction, file, null);
                            }
                        }
                    }
                }
                post(Progress.FINISH, 1, file, null);
            } catch (Exception e) {
                post(Progress.ERROR, progress.fraction, null, e);
            }
        }).start();
    }

    /** Applies the new state to progress and tells the listeners, on the main thread. */
    private void post(final int status, final float fraction, final File file, final Throwable exception) {
        mainHandler.post(() -> {
            if (removed) return;
            progress.status = status;
            progress.fraction = fraction;
            progress.exception = exception;
            if (file != null) progress.filePath = file.getAbsolutePath();
            for (DownloadListener listener : new ArrayList<>(listeners)) {
                if (status == Progress.WAITING) listener.onStart(progress);
                listener.onProgress(progress);
                if (status == Progress.FINISH) listener.onFinish(file, progress);
                if (status == Progress.ERROR) listener.onError(progress);
            }
        });
    }

    /** Called by OkDownload.removeTask: stops the transfer and tells the listeners onRemove. */
    public void remove() {
        removed = true;
        if (call != null) call.cancel();
        progress.status = Progress.NONE;
        mainHandler.post(() -> {
            for (DownloadListener listener : listeners) listener.onRemove(progress);
            listeners.clear();
        });
    }
}
