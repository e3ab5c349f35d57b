package com.jalsalio.ochesslauncher.download;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Downloads files into external storage's icheny/ folder, each under its URL's last path segment,
 * one background thread per download. Until it is complete a file is kept as name.part, so a paused
 * download goes on from where it stopped. Listeners hear of it on the main thread, and the
 * manager is used from the main thread only.
 */
public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, DownloadListner> listeners = new HashMap<>();
    /** The downloads running, by URL. */
    private final Map<String, Task> tasks = new HashMap<>();
    /** One thread at a time writes a URL's file, so a resumed download waits for the paused one to stop. */
    private final Map<String, Object> locks = new ConcurrentHashMap<>();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    /** Sets the listener of url's downloads. */
    public void add(String url, DownloadListner listner) {
        listeners.put(url, listner);
    }

    /** Starts fetching url, or goes on from what an earlier download of it left. */
    public void download(String url) {
        if (tasks.containsKey(url)) {
            return;
        }
        Task task = new Task(url);
        tasks.put(url, task);
        new Thread(task).start();
    }

    /** Stops url's download and keeps what came. */
    public void pause(String url) {
        Task task = tasks.remove(url);
        if (task != null) {
            task.stopped = true;
            DownloadListner listner = listeners.get(url);
            if (listner != null) {
                listner.onPause();
            }
        }
    }

    public boolean isDownloading(String url) {
        return tasks.containsKey(url);
    }

    /** Stops the downloads of urls and removes their unfinished files. */
    public void cancel(String... urls) {
        for (String url : urls) {
            if (url == null) {
                continue;
            }
            Task task = tasks.remove(url);
            if (task != null) {
                task.stopped = true;
                task.cancelled = true;
            }
            boolean removed = partFile(url).delete();
            DownloadListner listner = listeners.get(url);
            if ((task != null || removed) && listner != null) {
                listner.onCancel();
            }
        }
    }

    private static File file(String url) {
        File dir = new File(Environment.getExternalStorageDirectory(), "icheny");
        return new File(dir, url.substring(url.lastIndexOf('/') + 1));
    }

    private static File partFile(String url) {
        return new File(file(url).getPath() + ".part");
    }

    /** On the main thread, when task's thread has stopped: the file is complete or not. */
    private void end(Task task, boolean complete) {
        if (tasks.get(task.url) != task) {
            return; // paused or cancelled, and told so then
        }
        tasks.remove(task.url);
        DownloadListner listner = listeners.get(task.url);
        boolean finished = complete && partFile(task.url).renameTo(file(task.url));
        if (listner != null) {
            if (finished) {
                listner.onFinished();
            } else {
                listner.onPause();
            }
        }
    }

    private class Task implements Runnable {
        final String url;
        volatile boolean stopped;
        volatile boolean cancelled;

        Task(String url) {
            this.url = url;
        }

        @Override
        public void run() {
            boolean complete = false;
            synchronized (locks.computeIfAbsent(url, key -> new Object())) {
                try {
                    complete = !stopped && fetch(partFile(url));
                } catch (IOException | RuntimeException e) { // a missing or bad url
                    Log.d("DownloadManager", url + ": " + e);
                }
                if (cancelled) {
                    partFile(url).delete();
                }
            }
            boolean done = complete;
            handler.post(() -> end(this, done));
        }

        /** Appends the rest of url to part; false when stopped first. */
        private boolean fetch(File part) throws IOException {
            part.getParentFile().mkdirs();
            long have = part.length();
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            try {
                conn.setConnectTimeout(10 * 1000);
                conn.setReadTimeout(10 * 1000);
                if (have > 0) {
                    conn.setRequestProperty("Range", "bytes=" + have + "-");
                }
                int code = conn.getResponseCode();
                if (code == HttpURLConnection.HTTP_OK) {
                    have = 0;
                } else if (code != HttpURLConnection.HTTP_PARTIAL) {
                    throw new IOException("HTTP " + code);
                }
                long length = conn.getContentLengthLong();
                long total = have + length;
                int shown = -1;
                try (InputStream in = conn.getInputStream();
                     OutputStream out = new FileOutputStream(part, have > 0)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        if (stopped) {
                            return false;
                        }
                        out.write(buffer, 0, n);
                        have += n;
                        int percent = length < 0 ? 0 : (int) (have * 100 / total);
                        if (percent != shown) {
                            shown = percent;
                            float progress = length < 0 ? 0 : (float) have / total;
                            handler.post(() -> progress(this, progress));
                        }
                    }
                }
                return !stopped;
            } finally {
                conn.disconnect();
            }
        }
    }

    private void progress(Task task, float progress) {
        DownloadListner listner = listeners.get(task.url);
        if (tasks.get(task.url) == task && listner != null) {
            listner.onProgress(progress);
        }
    }
}
