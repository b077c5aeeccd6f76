/*
 * Resolves and creates the folder where recordings are stored. When external storage is mounted,
 * releases newer than Android Q use the app's own external files folder and older ones use the
 * shared external storage root. Otherwise the folder goes under the system root directory.
 */
package com.milelia.audio.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;

public class StorageUtils {

  private static final String RECORD_FOLDER = "record";

  public static final String getRecordDir(Context context) {
    // The trailing separator lets callers append a file name directly. getStorageDir has already
    // tried to create the folder.
    return getStorageDir(context, RECORD_FOLDER) + File.separator;
  }

  /**
   * Both branches use mkdirs, which also creates any missing parent folders, unlike the single
   * mkdir in getStorageDir.
   */
  public static void ensureRecordDir(Context context) {

    if (isExternalStorageMounted()) { // 有sdcard，在sdcard
      File recordDir = new File(getRecordDir(context));
      if (!recordDir.exists()) {
        recordDir.mkdirs();
      }
    } else {
      File recordDir = new File(getRecordDir(context));
      if (!recordDir.exists()) {
        recordDir.mkdirs();
      }
    }

  }

  public static String getStorageDir(Context context, String suffix) {
    String path;
    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
      // The test is strictly greater than Q, so API level 29 itself still takes the shared
      // external storage root.
      if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q){
        path = context.getExternalFilesDir(null).getAbsolutePath() + File.separator + suffix;
      }else {
        path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + suffix;
      }
    } else {
      path = Environment.getRootDirectory().getAbsolutePath() + File.separator + suffix;
    }
    File file = new File(path);
    if (!file.exists()){
      // mkdir creates only the last path level and its result is not checked, so the path is
      // returned either way.
      file.mkdir();
    }
    return path;
  }

  public static boolean isExternalStorageMounted() {
    return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
  }

}
