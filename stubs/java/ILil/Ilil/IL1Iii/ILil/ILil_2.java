package ILil.Ilil.IL1Iii.ILil;

import android.util.Log;

/**
 * Stand-in for the video player SDK's report sender, which no registry serves and whose log server
 * can't be had here (see README, "Stand-ins"). It keeps the members that DnsLookup calls and hands
 * each report to android.util.Log under its own tag.
 */
public class ILil_2 {
    public static final String TAG = "PlayerReporter";
    private static final ILil_2 instance = new ILil_2();

    /** The one instance. */
    public static ILil_2 l丨Li1LL() {
        return instance;
    }

    /** Sends a report text under the given key. */
    public void L丨1丨1丨I(String text, String key) {
        Log.i(TAG, "report key=" + key + " " + text);
    }

    /** Sends a report text under the given key, with the sender's flag. */
    public void 丨il(String text, String key, boolean enabled) {
        Log.i(TAG, "report key=" + key + " enabled=" + enabled + " " + text);
    }
}
