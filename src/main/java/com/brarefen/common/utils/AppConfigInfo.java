package com.brarefen.common.utils;

/**
 * The app's build settings and the names shown on the pay notice.
 */
public class AppConfigInfo {
    /** Debug builds reach the pay server at PayConfig.payBaseUrl, release builds at payBackupUrl. */
    public static final boolean APP_DEBUG = false;
    public static final String APP_NAME = "Voice Changer";
    public static final String APP_COMPANY = "Voice Changer Studio";
}
