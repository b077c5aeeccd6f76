/*
 * Robolectric tests of the VIP purchase screen, run against a local PayServer whose recorded
 * requests show what the screen sent. Before each test, both PayConfig URLs are pointed at that
 * server and the static PayRepository.service is reset. Sign-in state lives in the UserInfoUtils
 * singleton, so signIn must run before the screen is opened or before the next tap.
 * openWithProducts yields a screen with its four product rows laid out, and orders() filters the
 * server's log down to order-creation calls. The tests cover listing, login redirection, order
 * parameters, refusal of an owned type, the notice screen and VipGuard.
 */
package com.brarefen.modulepay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarefen.common.utils.AppConfigInfo;
import com.brarefen.modulepay.R;
import com.brarefen.modulepay.model.PayRepository;
import com.brarefen.modulepay.vip.PayConfig;
import com.brarefen.modulepay.vip.VipGuard;
import com.google.gson.Gson;
import com.lorvadex.module_user.activity.login.LoginActivity;
import com.lorvadex.module_user.entity.UserInfoEntity;
import com.lorvadex.module_user.utils.UserInfoUtils;
import com.txjsq.mfwnbsq.Await;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.PayServer;

@RunWith(RobolectricTestRunner.class)
public class VipActivityTest {
    /**
     * A new server per test, closed again in stop.
     */
    private PayServer pay;

    @Before
    public void pointAtThePayStandIn() throws Exception {
        pay = new PayServer();
        // Both the primary and backup URL name the same server, so requests reach it whichever of
        // the two is used.
        PayConfig.payBaseUrl = pay.url();
        PayConfig.payBackupUrl = pay.url();
        // The service is a static field shared by every test, so it is reset here after the URLs
        // change.
        PayRepository.service = null;
    }

    @After
    public void stop() {
        // Closing after each test frees the server before the next one opens its own.
        pay.close();
    }

    /** Test code alone stands in for a sign-in: it stores the user as the app does. */
    private static void signIn(String json) {
        // Gson fills only the fields present in the JSON, so {"token":...} alone gives a signed-in
        // user whose VIP fields keep their defaults. A later call replaces the whole stored
        // entity.
        UserInfoUtils.getInstance().setUserInfoEntity(new Gson().fromJson(json, UserInfoEntity.class));
    }

    private static VipActivity openWithProducts() {
        // setup() takes the activity through create, start and resume, which starts the product
        // request.
        VipActivity activity = Robolectric.buildActivity(VipActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvPayProduct);
        // The rows come from an asynchronous request, so the wait ends only once all four products
        // are in the adapter.
        Await.until(() -> list.getAdapter().getItemCount() == 4);
        // The list is measured and laid out explicitly at a phone-sized 1080 by 1920, so
        // getChildCount and getChildAt see real row views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return activity;
    }

    private List<PayServer.Request> orders() {
        // Only create-order calls count, so product-list and other requests to the same server do
        // not make these lists non-empty.
        return pay.requests.stream().filter(r -> r.path.equals("/pay/create_orderid")).collect(Collectors.toList());
    }

    @Test
    public void listsTheProductsWithTheDefaultTypeSelected() {
        RecyclerView list = openWithProducts().findViewById(R.id.rvPayProduct);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(4, list.getChildCount());
        for (int i = 0; i < 4; i++) {
            // Only index 2, the lifetime product, starts selected: the default VIP type.
            assertEquals(i == 2, list.getChildAt(i).isSelected());
        }
        View lifetime = list.getChildAt(2);
        assertEquals("永久会员", ((TextView) lifetime.findViewById(R.id.tv_product_name)).getText().toString());
        // The server sends 98 and 298, as PayViewModelTest checks; both are shown with two
        // decimals behind a yuan sign.
        assertEquals("¥98.00", ((TextView) lifetime.findViewById(R.id.tv_price)).getText().toString());
        assertEquals("¥298.00", ((TextView) lifetime.findViewById(R.id.tv_original_price)).getText().toString());
        assertEquals("永久会员权益", ((TextView) lifetime.findViewById(R.id.tv_context)).getText().toString());
    }

    @Test
    public void guestPayOpensLogin() {
        VipActivity activity = openWithProducts();
        activity.findViewById(R.id.tvAliPay).performClick();
        // With no token stored, the pay tap goes to login before any request is made, so no order
        // reaches the server.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(orders().isEmpty());
    }

    @Test
    public void signedInPaySendsTheOrderAndEndsUnpaid() {
        signIn("{\"token\":\"token-user-1\"}");
        VipActivity activity = openWithProducts();
        activity.findViewById(R.id.tvAliPay).performClick();
        // The order call is asynchronous and the server's answer leaves it unpaid, so the test
        // waits for the failure toast, not for the request.
        Await.until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        PayServer.Request order = orders().get(0);
        assertEquals("token-user-1", order.headers.get("token"));
        assertEquals(activity.getPackageName(), order.query.get("appid"));
        // productId 3 is the default lifetime product and pay_type 0 is the Alipay button; in
        // PayViewModelTest, type 0 is what posts to aliPayPreId.
        assertEquals("3", order.query.get("productId"));
        assertEquals("0", order.query.get("pay_type"));

        // Replacing the stored user with a token the server rejects makes the same tap end in the
        // token-expired toast.
        signIn("{\"token\":\"expired\"}");
        activity.findViewById(R.id.tvAliPay).performClick();
        Await.until(() -> "token失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void ownedTypeIsRefused() {
        // This user holds VIP type 2. Picking the first row and paying is refused with a toast
        // before any order request is made.
        signIn("{\"token\":\"token-user-1\",\"vipType\":2,\"vip\":true}");
        VipActivity activity = openWithProducts();
        ((RecyclerView) activity.findViewById(R.id.rvPayProduct)).getChildAt(0).performClick();
        activity.findViewById(R.id.tvAliPay).performClick();
        assertEquals("您已购买该类型会员", ShadowToast.getTextOfLatestToast());
        assertTrue(orders().isEmpty());
    }

    @Test
    public void payDetailOpensTheNoticeAndBackFinishes() {
        VipActivity activity = openWithProducts();
        activity.findViewById(R.id.tvPayDetail).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The intent the detail tap started is passed on to build the notice screen, as the system
        // would.
        PayNoticeActivity notice = Robolectric.buildActivity(PayNoticeActivity.class, intent).setup().get();
        String text = ((TextView) notice.findViewById(R.id.tvNotice)).getText().toString();
        // The text is passed as the failure message, so a mismatch shows what the notice actually
        // said.
        assertTrue(text, text.contains(AppConfigInfo.APP_NAME) && text.contains(AppConfigInfo.APP_COMPANY));
        notice.findViewById(R.id.ivBack).performClick();
        assertTrue(notice.isFinishing());
        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fetchVipInfoRefreshesTheUser() {
        signIn("{\"token\":\"token-user-1\",\"vipType\":4,\"vip\":true}");
        VipActivity activity = openWithProducts();
        // The presenter is built directly, with the activity serving as both arguments. The
        // server's VIP answer clears the user's VIP flag but keeps the token, and the activity
        // finishing marks the end of the call.
        new VipActivityPresenter(activity, activity).fetchVipInfo(activity);
        Await.until(activity::isFinishing);
        assertFalse(UserInfoUtils.getInstance().isVip());
        assertEquals("token-user-1", UserInfoUtils.getInstance().getUserInfoEntity().getToken());
    }

    @Test
    public void vipGuardLetsOnlyVipsIn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A null activity is let through without any check or navigation.
        assertTrue(VipGuard.checkVipAccess(null));
        // A guest is sent to login, a signed-in non-VIP to VipActivity, and a VIP gets true with
        // nothing started.
        assertFalse(VipGuard.checkVipAccess(activity));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        signIn("{\"token\":\"token-user-1\"}");
        assertFalse(VipGuard.checkVipAccess(activity));
        assertEquals(VipActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        signIn("{\"token\":\"token-user-1\",\"vipType\":4,\"vip\":true}");
        assertTrue(VipGuard.checkVipAccess(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // isVipFromBaseCore stays false even while the stored user is a VIP.
        assertFalse(VipGuard.isVipFromBaseCore());
    }
}
