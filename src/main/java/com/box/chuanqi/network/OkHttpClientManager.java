/*
 * Sends form-encoded POST requests through one shared OkHttp client and turns the JSON replies
 * into Java objects with Gson. Every call builds its request in buildPost. post runs the request
 * on the calling thread and returns the body text or a parsed object. postAsyn queues the request
 * on OkHttp's threads, parses the reply there, and hands the result or the error to a
 * ResultCallback on the main thread. ResultCallback takes its target type from its own subclass,
 * so callers name the type once, as the generic argument.
 */
package com.box.chuanqi.network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts form parameters and parses the answer with Gson into the callback's type, on the main
 * thread.
 */
public class OkHttpClientManager {

    /**
     * Created on first use by getInstance, which is synchronized so that two threads can't each
     * create one.
     */
    private static OkHttpClientManager instance;
    private final OkHttpClient client = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();
    private final Gson gson = new Gson();

    public static synchronized OkHttpClientManager getInstance() {
        if (instance == null) {
            instance = new OkHttpClientManager();
        }
        return instance;
    }

    public static abstract class ResultCallback<T> {
        final Type mType;

        public ResultCallback() {
            // Needs a subclass with a concrete argument, such as new ResultCallback<UserInfo>()
            // {}, and Gson then parses to that type; a raw subclass fails this cast.
            mType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        }

        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);
    }

    private static Request buildPost(String url, Map<String, String> params) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // A null value is posted as an empty field rather than left out.
            body.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        return new Request.Builder().url(url).post(body.build()).build();
    }

    /**
     * Synchronous post, for callers already on a background thread.
     */
    public String post(String url, Map<String, String> params) throws IOException {
        // Blocks the calling thread. Try-with-resources closes the response in every case, and any
        // non-2xx status becomes an IOException such as "HTTP 404".
        try (Response response = client.newCall(buildPost(url, params)).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            return response.body().string();
        }
    }

    public <T> T post(String url, Map<String, String> params, Class<T> cls) {
        try {
            // Network, status and parsing failures all come back as the same null.
            return gson.fromJson(post(url, params), cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public void postAsyn(String url, Map<String, String> params, final ResultCallback callback) {
        final Request request = buildPost(url, params);
        final Handler handler = new Handler(Looper.getMainLooper());
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> callback.onError(request, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // Runs on an OkHttp worker thread, so parsing stays off the main thread; only
                    // the finished object goes through the handler.
                    Object result = gson.fromJson(response.body().string(), callback.mType);
                    handler.post(() -> callback.onResponse(result));
                } catch (Exception e) {
                    handler.post(() -> callback.onError(request, e));
                } finally {
                    // Runs on every path, including after an HTTP error or a parse failure.
                    response.close();
                }
            }
        });
    }
}
