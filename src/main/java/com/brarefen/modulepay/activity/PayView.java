/*
 * Callbacks the pay presenter uses to report token failure, order creation, payment result and
 * refreshed user info back to the screen, plus a receiver-registration hook matching Context's
 * signature.
 */
package com.brarefen.modulepay.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import com.brarefen.common.base.BaseView;
import com.lorvadex.module_user.entity.UserInfoEntity;

public interface PayView extends BaseView {

    void tokenFaild();

    void createOrderIdFinish(boolean success);

    void PayStatus(boolean success);


    void refreshPayInfo(boolean success, UserInfoEntity userInfoEntity);

    Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter);
}
