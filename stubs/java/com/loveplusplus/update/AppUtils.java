/*
 * Stand-in for the update library com.loveplusplus.update (not served by any registry): the
 * installed app's version code.
 */
package com.loveplusplus.update;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

    /** The installed version code of context's package, or 0 if the package manager has none. */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
