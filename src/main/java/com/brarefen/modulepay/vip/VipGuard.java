/*
 * Static helpers for VIP checks. checkVipAccess reads the user state from UserInfoUtils and, when
 * access is denied, opens the screen the user needs next: the VIP purchase screen for a logged-in
 * user or the login screen otherwise. The two boolean helpers report VIP status from two separate
 * sources, UserInfoUtils and PayDialogLauncher, which are not reconciled here.
 */
package com.brarefen.modulepay.vip;

import android.app.Activity;
import android.content.Intent;

import com.brarefen.basecore.PayDialogLauncher;
import com.brarefen.modulepay.activity.VipActivity;
import com.lorvadex.module_user.activity.login.LoginActivity;
import com.lorvadex.module_user.utils.UserInfoUtils;

/**
 * VIP 权限守卫
 */
public class VipGuard {

    /**
     * Example: a logged-in non-VIP user gets VipActivity opened and false returned. A null
     * activity returns true without opening anything.
     */
    public static boolean checkVipAccess(Activity context) {
        //false 需要 VIP 权限 true 不需要 VIP 权限
        if (context == null) {
            return true;
        }
        if (UserInfoUtils.getInstance().isVip()) {
            return true;
        }
        if (UserInfoUtils.getInstance().getUserInfoEntity() != null) {
            context.startActivity(new Intent(context, VipActivity.class));
        } else {
            context.startActivity(new Intent(context, LoginActivity.class));
        }
        return false;
    }


    public static boolean isUserVip() {
        return UserInfoUtils.getInstance().isVip();
    }


    /**
     * Reads VIP state from PayDialogLauncher rather than UserInfoUtils, so it can disagree with
     * isUserVip.
     */
    public static boolean isVipFromBaseCore() {
        return PayDialogLauncher.getInstance().isVip();
    }

}
