/*
 * Wraps Settings.canDrawOverlays. checkPermission asks it directly, and onActivityResult asks
 * again and reports the answer to a listener, ignoring the request code, the result code and the
 * data.
 */
package com.jalsalio.ochesslauncher.utils;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

/** Whether the app may draw windows above other apps (the floating button needs it). */
public class WindowPermissionCheck {

    public interface OnWindowPermissionListener {
        void onSuccess();

        void onFailure();
    }

    public static boolean checkPermission(Activity activity) {
        // Reads the current setting on every call, so a change made in system settings is seen at
        // once.
        return Settings.canDrawOverlays(activity);
    }

    /** Checks the permission again, e.g. when the user comes back from its settings screen. */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data,
                                        OnWindowPermissionListener listener) {
        // Only the live setting decides which callback runs.
        if (checkPermission(activity)) {
            listener.onSuccess();
        } else {
            listener.onFailure();
        }
    }
}
