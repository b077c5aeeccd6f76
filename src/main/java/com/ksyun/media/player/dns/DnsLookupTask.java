/*
 * Fetches the body of a fixed HTTPS endpoint on a worker thread and posts it to a Handler as
 * message 501. A 200 reply joins the body lines into one string, any other status posts the same
 * code without a body, and an exception posts nothing.
 */
package com.ksyun.media.player.dns;

import android.os.Handler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class DnsLookupTask implements Runnable {
    private Handler handler;

    public DnsLookupTask(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        HttpsURLConnection connection = null;
        try {
            final URL url = new URL("https://trace-ldns.example/getlocaldns");
            SSLContext sslContext= SSLContext.getInstance("TLS");
            // platform default trust managers
            sslContext.init(null, null, null);

            // This replaces the default socket factory for every HttpsURLConnection the process
            // opens afterwards, not just this one.
            HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());

            connection = (HttpsURLConnection) url.openConnection();
            connection.setConnectTimeout(5000);

            StringBuffer buffer = new StringBuffer("");
            if (connection.getResponseCode() == HttpsURLConnection.HTTP_OK) {
                InputStreamReader streamReader = new InputStreamReader(connection.getInputStream());
                BufferedReader bufferedReader = new BufferedReader(streamReader);
                String line = null;
                // readLine drops line terminators, so a body "a\nb" arrives as "ab".
                while ((line = bufferedReader.readLine()) != null) {
                    buffer.append(line);
                }
                streamReader.close();
                bufferedReader.close();

                // On success, arg1 is 7, arg2 is 0 and obj holds the body text.
                handler.obtainMessage(501, 7, 0, buffer.toString()).sendToTarget();
            } else {
                // This overload is (what, obj), so 7 arrives boxed in obj and arg1 stays 0, unlike
                // the success message.
                handler.obtainMessage(501, 7).sendToTarget();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Also closes the body's stream, so a failed read releases the socket too.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
