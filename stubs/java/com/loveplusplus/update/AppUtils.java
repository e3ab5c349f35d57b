package com.loveplusplus.update;
// SKELETON: to be written for real
import android.content.Context;
public class AppUtils { public static int getVersionCode(Context context) { return 0; } }
