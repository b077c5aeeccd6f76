/*
 * Groups crash upload and network-type pieces as nested classes; the outer class keeps no state of
 * its own. Uploader has one shared instance whose two public methods differ only in the path they
 * hand to post, which opens a new HTTP connection per report, writes the JSON as UTF-8 and reads
 * the status. serverUrl is static and read on each post, so a change applies to later uploads.
 */
package app.monitor.crash.core;

import app.monitor.crash.core.util.CrashLog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public final class CrashComponents {

    private CrashComponents() {
    }

    /**
     * Posts crash reports as JSON to the crash collection server.
     */
    public static final class Uploader {
        /**
         * The crash server's address, a setting: JAVA crashes go to serverUrl + "upload/java",
         * custom data to serverUrl + "upload/custom".
         */
        public static String serverUrl = "https://crash.example/";

        private static final Uploader instance = new Uploader();

        public static Uploader getInstance() {
            return instance;
        }

        public boolean uploadJavaCrash(JSONObject json) {
            return post("upload/java", json);
        }

        public boolean uploadCustomCrash(JSONObject json) {
            return post("upload/custom", json);
        }

        /**
         * True when the server answers 2xx; a failure is logged and gives false.
         */
        private boolean post(String path, JSONObject json) {
            // A null body is rejected before any connection is opened.
            if (json == null) {
                return false;
            }
            HttpURLConnection connection = null;
            try {
                // Plain concatenation, so serverUrl needs its trailing slash for the path to form
                // its own segment.
                connection = (HttpURLConnection) new URL(serverUrl + path).openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(json.toString().getBytes(StandardCharsets.UTF_8));
                }
                // Reading the code completes the request; a timeout or I/O error lands in the
                // catch. Example: 204 gives true, 404 gives false.
                int code = connection.getResponseCode();
                return code >= 200 && code < 300;
            } catch (Exception e) {
                CrashLog.warn(e);
                return false;
            } finally {
                // Runs on success and failure alike; the connection is null only when the URL or
                // connection could not be made.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }

    public static final class Network {
        private Network() {
        }

        public enum Type {
            NONE, WIFI, MOBILE_2G, MOBILE_3G, MOBILE_4G, MOBILE
        }
    }
}
