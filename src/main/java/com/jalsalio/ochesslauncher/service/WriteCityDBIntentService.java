/*
 * Copies a database bundled in the assets into the app's database folder, on the IntentService
 * worker thread, when an intent arrives. onHandleIntent returns at once if the target file exists;
 * otherwise it streams the asset to the file in 8 KB chunks.
 */
package com.jalsalio.ochesslauncher.service;

import android.app.IntentService;
import android.content.Intent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Copies the city database that ships in the assets into the databases folder, once. */
public class WriteCityDBIntentService extends IntentService {
    private static final String DB_NAME = "city.db";

    public WriteCityDBIntentService() {
        super("WriteCityDBIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        File db = getDatabasePath(DB_NAME);
        // Any existing file is kept as it is, whatever its content or length.
        if (db.exists()) {
            return;
        }
        // On a fresh install the databases folder may not exist yet, and FileOutputStream cannot
        // create missing folders.
        db.getParentFile().mkdirs();
        try (InputStream in = getAssets().open(DB_NAME); OutputStream out = new FileOutputStream(db)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A failed copy removes what was written, so the next start copies again instead of
            // finding a file present.
            db.delete();
        }
    }
}
