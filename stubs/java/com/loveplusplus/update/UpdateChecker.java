/*
 * Stand-in for the update library com.loveplusplus.update (not served by any registry): reads the
 * launcher entry of the vendor's update.json and offers a newer version in a dialog whose
 * confirmation starts DownloadService, or tells that there is no new update.
 */
package com.loveplusplus.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class UpdateChecker {
    private static final String TAG = "UpdateChecker";
    private static final String UPDATE_URL = "https://w.launcher.example/product/update.json";

    public static void checkForDialog(Activity activity) {
        new Thread(() -> {
            try {
                JSONObject launcher = new JSONObject(get(UPDATE_URL)).getJSONObject("data").getJSONObject("launcher");
                String versionName = launcher.getString("versionName");
                String updateMessage = launcher.getString("updateMessage");
                String url = launcher.getString("url");
                if (launcher.getInt("versionCode") > AppUtils.getVersionCode(activity)) {
                    activity.runOnUiThread(() -> showDialog(activity, versionName, updateMessage, url));
                } else {
                    activity.runOnUiThread(() -> Toast.makeText(activity,
                            R.string.android_auto_update_toast_no_new_update, Toast.LENGTH_SHORT).show());
                }
            } catch (IOException | JSONException e) {
                Log.e(TAG, "update check failed", e);
            }
        }).start();
    }

    private static void showDialog(Activity activity, String versionName, String updateMessage, String url) {
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.android_auto_update_dialog_title, versionName))
                .setMessage(updateMessage)
                .setPositiveButton(R.string.android_auto_update_dialog_btn_download, (dialog, which) -> {
                    Intent intent = new Intent(activity.getApplicationContext(), DownloadService.class);
                    intent.putExtra("url", url);
                    activity.startService(intent);
                })
                .setNegativeButton(R.string.android_auto_update_dialog_btn_cancel, null)
                .show();
    }

    private static String get(String address) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }
}
