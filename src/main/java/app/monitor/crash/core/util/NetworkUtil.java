/*
 * Classifies the active connection into a Network.Type and maps that type to a short label.
 * detectNetworkType reads ConnectivityManager and, for cellular links, the TelephonyManager
 * network code, and getCurrentNetworkName chains the two. No usable connection gives NONE, which
 * the label map turns into an empty string. Any exception during detection reports MOBILE instead.
 */
package app.monitor.crash.core.util;

import app.monitor.crash.core.CrashComponents.Network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public final class NetworkUtil {
    /**
     * Types without a case, including NONE and OTHER values, give an empty string. A null argument
     * throws inside the switch, is caught and also gives an empty string.
     */
    public static String getNetworkTypeName(Network.Type networkType) {
        String name = "";

        try {
            switch (networkType) {
                case WIFI:
                    name = "wifi";
                    break;
                case MOBILE_2G:
                    name = "2g";
                    break;
                case MOBILE_3G:
                    name = "3g";
                    break;
                case MOBILE_4G:
                    name = "4g";
                    break;
                case MOBILE:
                    name = "mobile";
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
        }

        return name;
    }

    /**
     * True only when there is an active network that reports itself available. A missing service
     * or any exception gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return false;
            } else {
                NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
                return netInfo != null && netInfo.isAvailable();
            }
        } catch (Exception e) {
            return false;
        }
    }

    public static String getCurrentNetworkName(Context context) {
        return getNetworkTypeName(detectNetworkType(context));
    }

    /**
     * Starts from NONE, which is returned when the service is absent or no active network is
     * available.
     */
    private static Network.Type detectNetworkType(Context context) {
        Network.Type networkType = Network.Type.NONE;

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return networkType;
            } else {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                    int type = activeNetworkInfo.getType();
                    // Any type other than WIFI and MOBILE is reported as generic MOBILE without
                    // checking telephony, so only TYPE_MOBILE goes on to the subtype check.
                    if (ConnectivityManager.TYPE_WIFI == type) {
                        return Network.Type.WIFI;
                    } else if (type != ConnectivityManager.TYPE_MOBILE) {
                        return Network.Type.MOBILE;
                    } else {
                        // A null TelephonyManager throws here, and the outer catch reports MOBILE.
                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                        int mobileType = telephonyManager.getNetworkType();
                        // Only the codes listed under MOBILE_3G and LTE map to a specific
                        // generation. Every other code falls to the default and reports MOBILE.
                        switch (mobileType) {
                            case TelephonyManager.NETWORK_TYPE_GPRS:
                            case TelephonyManager.NETWORK_TYPE_EDGE:
                            case TelephonyManager.NETWORK_TYPE_CDMA:
                            case TelephonyManager.NETWORK_TYPE_1xRTT:
                            default:
                                return Network.Type.MOBILE;
                            // Example: NETWORK_TYPE_HSPAP lands here, giving MOBILE_3G and the
                            // label "3g".
                            case TelephonyManager.NETWORK_TYPE_UMTS:
                            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            case TelephonyManager.NETWORK_TYPE_HSDPA:
                            case TelephonyManager.NETWORK_TYPE_HSUPA:
                            case TelephonyManager.NETWORK_TYPE_HSPA:
                            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                            case TelephonyManager.NETWORK_TYPE_EHRPD:
                            case TelephonyManager.NETWORK_TYPE_HSPAP:
                                return Network.Type.MOBILE_3G;
                            // LTE is the only code reported as 4G.
                            case TelephonyManager.NETWORK_TYPE_LTE:
                                return Network.Type.MOBILE_4G;
                        }
                    }
                } else {
                    return networkType;
                }
            }
        } catch (Throwable e) {
            // Any failure in these lookups is reported as MOBILE rather than NONE, so a non-empty
            // label is still produced.
            return Network.Type.MOBILE;
        }
    }
}
