/*
 * Tests PayViewModel's product-list and order requests against a local PayServer, set up as in
 * VipActivityTest. record attaches an observer that collects every value a LiveData posts, so a
 * test can wait for and inspect those values. Where a failure posts nothing, awaitLog waits for
 * the model's own log line under tag PayViewModel instead. Closing the server mid-test turns the
 * next request into a connection failure.
 */
package com.brarefen.modulepay.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LiveData;

import com.brarefen.modulepay.bean.ProductInfo;
import com.brarefen.modulepay.vip.PayConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.txjsq.mfwnbsq.Await;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import stubs.PayServer;

@RunWith(RobolectricTestRunner.class)
public class PayViewModelTest {
    private PayServer pay;
    /**
     * The activity is the lifecycle owner handed to each request.
     */
    private final ComponentActivity owner = Robolectric.buildActivity(ComponentActivity.class).setup().get();
    private final PayViewModel model = new PayViewModel();

    @Before
    public void pointAtThePayStandIn() throws Exception {
        pay = new PayServer();
        PayConfig.payBaseUrl = pay.url();
        PayConfig.payBackupUrl = pay.url();
        PayRepository.service = null;
    }

    @After
    public void stop() {
        pay.close();
    }

    private static <T> List<T> record(LiveData<T> data) {
        List<T> values = new ArrayList<>();
        // observeForever is not tied to a lifecycle, so values arrive even though the owner
        // activity is never observed through. The observer is never removed; it ends with the test
        // instance.
        data.observeForever(values::add);
        return values;
    }

    private static void awaitLog(String start) {
        // Prefix matching is used because the rest of the message varies, such as the exception
        // text after "error:".
        Await.until(() -> ShadowLog.getLogsForTag("PayViewModel").stream().anyMatch(item -> item.msg.startsWith(start)));
    }

    @Test
    public void productListPostsTheServedProducts() {
        List<List<ProductInfo>> posted = record(model.appProductInfos);
        // 10001 is an app id the server answers with four products.
        model.getAppProductList(owner, "10001");
        Await.until(() -> !posted.isEmpty());
        List<ProductInfo> products = posted.get(0);
        assertEquals(4, products.size());
        ProductInfo lifetime = products.get(2);
        assertEquals(3, lifetime.getProductId());
        assertEquals("永久会员", lifetime.getProductName());
        assertEquals(4, lifetime.getVipType());
        assertEquals(98f, lifetime.getPrice(), 0);
        assertEquals(298f, lifetime.getOriginalPrice(), 0);
        assertEquals("永久会员权益", lifetime.getContext());
        // A product served without an original price or context maps to 0 and null.
        ProductInfo sparse = products.get(3);
        assertEquals(0f, sparse.getOriginalPrice(), 0);
        assertNull(sparse.getContext());
    }

    @Test
    public void productListPostsNothingOnErrors() {
        List<List<ProductInfo>> posted = record(model.appProductInfos);
        // An unknown app id gets an error message from the server, and a closed server gets a
        // failed call. Neither case posts a list.
        model.getAppProductList(owner, "99999");
        awaitLog("getAppProductList msg:unknown app");
        pay.close();
        model.getAppProductList(owner, "10001");
        awaitLog("getAppProductList error:");
        assertTrue(posted.isEmpty());
    }

    @Test
    public void payPreIdPostsTheOrder() {
        List<String> ali = record(model.aliPayPreId);
        model.getAppPayPreId(owner, "token-user-1", "com.txjsq.mfwnbsq", 3, 0);
        Await.until(() -> !ali.isEmpty());
        // The ids differ only in the counter, order-1 and then order-2, which counts the orders
        // made in this test, followed by app id and product id.
        assertEquals("order-1-com.txjsq.mfwnbsq-3", ali.get(0));

        List<Object> wx = new ArrayList<>();
        // wxPayPreId's element type is not needed here, so values are kept as Object and read back
        // through Gson's JSON tree.
        model.wxPayPreId.observeForever(wx::add);
        model.getAppPayPreId(owner, "token-user-1", "com.txjsq.mfwnbsq", 3, 1);
        Await.until(() -> !wx.isEmpty());
        JsonObject order = new Gson().toJsonTree(wx.get(0)).getAsJsonObject();
        assertEquals("order-2-com.txjsq.mfwnbsq-3", order.get("prepayId").getAsString());
        assertEquals("com.txjsq.mfwnbsq", order.get("appId").getAsString());
        assertEquals("Sign=WXPay", order.get("packageValue").getAsString());
        // The timestamp is only checked to be positive, not for an exact value.
        assertTrue(order.get("timestamp").getAsLong() > 0);
    }

    @Test
    public void payPreIdReportsTokenAndOtherErrors() {
        List<Boolean> token = record(model.tokenVaild);
        List<String> ali = record(model.aliPayPreId);
        model.getAppPayPreId(owner, "unknown", "com.txjsq.mfwnbsq", 3, 0);
        Await.until(() -> !token.isEmpty());
        // A rejected token posts false once to tokenVaild and nothing to aliPayPreId.
        assertEquals(List.of(false), token);

        // An unknown product (99) and then a closed server each post null to aliPayPreId without
        // touching tokenVaild, which keeps its single value.
        model.getAppPayPreId(owner, "token-user-1", "com.txjsq.mfwnbsq", 99, 0);
        Await.until(() -> !ali.isEmpty());
        pay.close();
        model.getAppPayPreId(owner, "token-user-1", "com.txjsq.mfwnbsq", 3, 0);
        Await.until(() -> ali.size() == 2);
        assertEquals(java.util.Arrays.asList(null, null), ali);
        assertEquals(1, token.size());
    }
}
