/*
 * Tests the DnsLookup singleton in two ways. Its report methods are checked by the lines they log
 * under ReportSender.TAG. startDnsLookup is checked by the messages it posts to a main-looper
 * handler after querying a local DnsTraceServer. The handler flattens each message to "what arg1
 * obj" in delivered, so results are compared as plain strings.
 */
package com.ksyun.media.player.dns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ksyun.media.player.log.ReportSender;
import com.txjsq.mfwnbsq.Await;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import stubs.DnsTraceServer;

@RunWith(RobolectricTestRunner.class)
public class DnsLookupTest {
    private final List<String> delivered = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            delivered.add(msg.what + " " + msg.arg1 + " " + msg.obj);
        }
    };

    @Test
    public void reportsReachThePlayersReporter() throws Exception {
        DnsLookup lookup = DnsLookup.getInstance();
        // Null arguments produce no report line, so only the three non-null calls below appear,
        // each with key=null.
        lookup.lookupHost(null);
        lookup.sendData(null, true);
        lookup.sendJson(null);
        lookup.lookupHost("https://cdn.example/a.m3u8");
        lookup.sendData(new JSONObject("{\"a\":1}"), true);
        lookup.sendJson(new JSONObject("{\"b\":2}"));
        List<String> reports = ShadowLog.getLogsForTag(ReportSender.TAG).stream().map(item -> item.msg).collect(Collectors.toList());
        assertEquals(List.of("report key=null https://cdn.example/a.m3u8", "report key=null enabled=true {\"a\":1}",
                "report key=null {\"b\":2}"), reports);
    }

    @Test
    public void startDnsLookupDeliversTheTraceServersAnswer() throws Exception {
        // try-with-resources closes each server before the next one opens, so every lookup talks
        // to the server answering with the given status.
        try (DnsTraceServer server = new DnsTraceServer(200)) {
            DnsLookup.getInstance().startDnsLookup(handler);
            Await.until(() -> !delivered.isEmpty());
        }
        try (DnsTraceServer server = new DnsTraceServer(503)) {
            DnsLookup.getInstance().startDnsLookup(handler);
            Await.until(() -> delivered.size() == 2);
        }
        // Both answers use what 501. A 200 gives arg1 7 with an ldns string for the local address,
        // while a 503 gives arg1 0 with 7 as the object.
        assertEquals(List.of("501 7 ldns:127.0.0.1", "501 0 7"), delivered);
    }

    @Test
    public void startDnsLookupDeliversNothingWithoutServer() throws Exception {
        DnsLookup.getInstance().startDnsLookup(handler);
        // Half a second of real time for the background request, then the main looper is drained
        // so any posted message is handled before checking.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(delivered.isEmpty());
    }
}
