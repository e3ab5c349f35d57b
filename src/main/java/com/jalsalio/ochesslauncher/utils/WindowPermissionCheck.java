package com.jalsalio.ochesslauncher.utils;
// SKELETON: to be written for real
import android.app.Activity;
import android.content.Intent;
public class WindowPermissionCheck {
    public interface OnWindowPermissionListener { void onSuccess(); void onFailure(); }
    public static boolean checkPermission(Activity activity) { return false; }
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, OnWindowPermissionListener listener) { }
}
