/*
 * Downloads a URL into a file under the app's files folder, unless that file already exists or is
 * being fetched now. addDownloadTask claims the file's path in the static RUNNING set and starts
 * an asynchronous GET through HttpUtil. The callback writes the body through save, and it releases
 * the claim on every outcome. Instances hold only the folder path, so all instances see the same
 * files and the same in-flight set.
 */
package com.jalsalio.ochesslauncher.utils;

import android.content.Context;

import com.jalsalio.ochesslauncher.download.HttpUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** Fetches files once into the app's download folder, each named by its URL's last path segment. */
public class MyDownloadManager {
    /** The files being fetched now, so that a file asked for twice is fetched once. */
    private static final Set<String> RUNNING = Collections.synchronizedSet(new HashSet<>());
    private final File downloadDir;

    private MyDownloadManager(Context context) {
        // The application context's files folder, so the path is the same whichever context is
        // passed.
        downloadDir = new File(context.getApplicationContext().getFilesDir(), "download");
    }

    public static MyDownloadManager getInstance(Context context) {
        // A new instance every time; duplicates are still caught because RUNNING is static.
        return new MyDownloadManager(context);
    }

    public void addDownloadTask(String url) {
        // Files are keyed by name alone, so two URLs ending in the same segment share one file,
        // and the later request is skipped.
        File file = new File(downloadDir, getFileName(url));
        // A file left from an earlier run counts as done. add returns false when the path is
        // already claimed, so the check and the claim happen in one step across threads.
        if (file.exists() || !RUNNING.add(file.getPath())) {
            return;
        }
        try {
            HttpUtil.getInstance().get(url, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Releasing the claim lets a later call try the same URL again.
                    RUNNING.remove(file.getPath());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // try-with-resources closes the response and its body however this block ends.
                    try (Response r = response) {
                        // Any other status writes nothing, so the next call fetches again.
                        if (r.code() == 200) {
                            save(r.body().byteStream(), file);
                        }
                    } finally {
                        // Runs after success, after a non-200 status and after a write error
                        // alike.
                        RUNNING.remove(file.getPath());
                    }
                }
            });
        } catch (IOException e) {
            // The request never started, so the claim is dropped here to keep the path from
            // staying blocked.
            RUNNING.remove(file.getPath());
            e.printStackTrace();
        }
    }

    /** Writes beside the file first, so that a broken transfer never counts as fetched. */
    private void save(InputStream in, File file) throws IOException {
        downloadDir.mkdirs();
        // A name such as s1.png is written as s1.png.part, so file.exists in addDownloadTask stays
        // false until the whole body has arrived.
        File part = new File(downloadDir, file.getName() + ".part");
        try (OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        // Renaming within one folder makes the complete file appear in a single step.
        part.renameTo(file);
    }

    public String getDownloadDir() {
        return downloadDir.getPath();
    }

    public String getFileName(String url) {
        // Everything after the last slash, query included; e.g. a path ending in /a/s1.png gives
        // s1.png.
        return url.substring(url.lastIndexOf('/') + 1);
    }
}
