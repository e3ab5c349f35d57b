/*
 * Sends GET requests through one shared OkHttp client; they run on OkHttp's own threads and report
 * to the caller's callback.
 */
package com.jalsalio.ochesslauncher.utils;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Asynchronous GET requests for the licence, update and app-update calls. */
public class OkHttpUtils {
    /**
     * One client for all calls, so its connection pool and threads are shared.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void loadDataByNewThread(String url, Callback callback) {
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(callback);
    }
}
