package com.ksyun.media.player.log;

import android.util.Log;

/**
 * Stand-in for the video player SDK's report sender, which no registry serves and whose log server
 * can't be had here (see README, "Stand-ins"). It keeps the members that DnsLookup calls and hands
 * each report to android.util.Log under its own tag.
 */
public class ReportSender {
    public static final String TAG = "PlayerReporter";
    private static final ReportSender instance = new ReportSender();

    /** The one instance. */
    public static ReportSender getInstance() {
        return instance;
    }

    /** Sends a report text under the given key. */
    public void send(String text, String key) {
        Log.i(TAG, "report key=" + key + " " + text);
    }

    /** Sends a report text under the given key, with the sender's flag. */
    public void send(String text, String key, boolean enabled) {
        Log.i(TAG, "report key=" + key + " enabled=" + enabled + " " + text);
    }
}
