package com.loveplusplus.update;
// SKELETON: to be written for real
import android.app.Activity;
public class UpdateChecker { public static void checkForDialog(Activity activity) { } }
