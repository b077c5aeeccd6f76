/*
 * Returns the package name of the application the given context belongs to.
 */
package com.lorvadex.module_user.utils;

import android.content.Context;

public class AppPackageInfo {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
