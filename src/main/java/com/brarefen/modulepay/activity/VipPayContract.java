package com.brarefen.modulepay.activity;

import androidx.lifecycle.LifecycleOwner;

/**
 * What the VIP screen asks of its presenter; the answers reach its PayView.
 */
public interface VipPayContract {

    /**
     * Creates the order for the product and pays it in the payment app.
     */
    void requestPrePayId(LifecycleOwner owner, String token, String appId, int productId, int payType);

    /**
     * Refreshes the signed-in user from the user server, ending in PayView.refreshPayInfo.
     */
    void fetchVipInfo(LifecycleOwner owner);
}
