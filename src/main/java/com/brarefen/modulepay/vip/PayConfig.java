/*
 * Pay server base URLs, kept as mutable statics so they can be reassigned at runtime.
 */
package com.brarefen.modulepay.vip;

public class PayConfig {

    public static String payBaseUrl = "https://pay.example/";
    public static String payBackupUrl = "https://pay.example/";

}
