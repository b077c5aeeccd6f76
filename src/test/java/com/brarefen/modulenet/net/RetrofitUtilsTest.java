/*
 * Sends requests through RetrofitUtils' string builder to a local PayServer and checks that the
 * body arrives as raw text and that headers reach the server; a second request, made after init
 * with a header supplier, checks that extra headers are added. with(owner) binds each subscription
 * to a set-up activity, and the observer puts either the body or "error " plus the message into
 * one list.
 */
package com.brarefen.modulenet.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.activity.ComponentActivity;

import com.txjsq.mfwnbsq.Await;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.http.GET;
import retrofit2.http.Path;
import stubs.PayServer;

@RunWith(RobolectricTestRunner.class)
public class RetrofitUtilsTest {

    /**
     * Returning String lets the string builder hand over the body text without parsing it.
     */
    interface TextApi {
        @GET("productList/{appid}")
        AndroidObservable<String> productList(@Path("appid") String appId);
    }

    private static DefaultObserver<String> observer(List<String> bodies) {
        return new DefaultObserver<String>() {
            @Override
            public void onSuccess(String result) {
                bodies.add(result);
            }

            @Override
            public void onError(String errorMsg) {
                bodies.add("error " + errorMsg);
            }
        };
    }

    @Test
    public void headersReachTheServerAndStringBuilderGivesText() throws Exception {
        ComponentActivity owner = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        try (PayServer pay = new PayServer()) {
            List<String> bodies = new ArrayList<>();
            // The app's start set up the client with its own headers.
            RetrofitUtils.getRetrofitStringBuilder(pay.url()).build().create(TextApi.class)
                    .productList("10001").with(owner).subscribe(observer(bodies));
            Await.until(() -> bodies.size() == 1);
            // The body starts with the server's raw JSON text, showing it was delivered unparsed.
            assertTrue(bodies.get(0), bodies.get(0).startsWith("{\"status\":10000"));
            assertEquals(RuntimeEnvironment.getApplication().getPackageName(), pay.requests.get(0).headers.get("package"));

            // A builder created after init picks up the supplier's x-channel header.
            RetrofitUtils.init(RuntimeEnvironment.getApplication(), () -> Map.of("x-channel", "test"));
            RetrofitUtils.getRetrofitStringBuilder(pay.url()).build().create(TextApi.class)
                    .productList("99999").with(owner).subscribe(observer(bodies));
            // Only the header is checked here, so the wait is on the server's request count rather
            // than on the response.
            Await.until(() -> pay.requests.size() == 2);
            assertEquals("test", pay.requests.get(1).headers.get("x-channel"));
        }
    }
}
