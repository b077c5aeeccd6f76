/*
 * Process-wide singleton that forwards URLs and JSON payloads to ReportSender under a shared key
 * and runs lookup tasks on a two-thread pool. Lookup results reach the caller only through the
 * Handler passed to startDnsLookup, and send failures are printed and swallowed.
 */
package com.ksyun.media.player.dns;

import android.os.Handler;

import com.ksyun.media.player.log.ReportSender;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class DnsLookup {
    private static DnsLookup instance = null;

    private ExecutorService executor;
    private boolean enabled;
    private String key;

    private DnsLookup() {
        executor = Executors.newFixedThreadPool(2);
        enabled = false;
    }

    /**
     * The class lock makes creation happen once, even when several threads make the first call at
     * the same time.
     */
    public static DnsLookup getInstance() {
        synchronized (DnsLookup.class) {
            if (instance == null) {
                instance = new DnsLookup();
            }
        }
        return instance;
    }

    public void lookupHost(String url) {
        if (url == null) {
            return;
        }
        try {
            ReportSender.getInstance().send(url, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The task runs off the calling thread, and its reply arrives as a message on the given
     * handler.
     */
    public void startDnsLookup(Handler handler) {
        if (executor != null) {
            executor.execute(new DnsLookupTask(handler));
        }
    }

    /**
     * The enabled argument shadows the field and is passed straight to ReportSender, and the field
     * itself is left unchanged.
     */
    public void sendData(JSONObject object, boolean enabled) {
        if (object == null) {
            return;
        }
        try {
            ReportSender.getInstance().send(object.toString(), key, enabled);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendJson(JSONObject object) {
        if (object == null) {
            return;
        }
        try {
            ReportSender.getInstance().send(object.toString(), key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
