/*
 * Reads the app's own versionCode from PackageManager, returning 0 when its package info can't be
 * found.
 */
package com.mibelix.face.uitils;

import android.content.Context;
import android.content.pm.PackageManager;

public class APKVersionCodeUtils {

    public static Integer getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
