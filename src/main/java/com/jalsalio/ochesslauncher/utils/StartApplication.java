/*
 * Launches other packages' activities, either an explicit component or the package's launcher
 * entry, and turns a failure to start into a short toast naming the package. Both public paths add
 * FLAG_ACTIVITY_NEW_TASK and funnel into start. start catches ActivityNotFoundException and
 * SecurityException, so callers never see those errors.
 */
package com.jalsalio.ochesslauncher.utils;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/** Starts other apps' screens; a missing app is reported to the user. */
public class StartApplication {

    public static void StartPackageNameActivity(String packageName, String activityName, Context context) {
        // Same as the four-argument form with no extra added.
        StartPackageNameActivity(packageName, activityName, context, null);
    }

    /** Starts the component; packageExtra, when given, names the package the started app is to fetch. */
    public static void StartPackageNameActivity(String packageName, String activityName, Context context,
                                                String packageExtra) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setComponent(new ComponentName(packageName, activityName));
        // Required when the context is not an activity, such as a service or the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (packageExtra != null) {
            // The extra is only set when given, so the started app sees no packageName key
            // otherwise.
            intent.putExtra("packageName", packageExtra);
        }
        start(context, intent, packageName);
    }

    public static void doStartApplicationWithPackageName(String packageName, Context context) {
        // Null when the package is absent or has no launcher activity; both cases get the same
        // toast.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            notInstalled(context, packageName);
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        start(context, intent, packageName);
    }

    private static void start(Context context, Intent intent, String packageName) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            notInstalled(context, packageName);
        }
    }

    private static void notInstalled(Context context, String packageName) {
        // The toast text ends with the package name.
        Toast.makeText(context, "未安装应用: " + packageName, Toast.LENGTH_SHORT).show();
    }
}
