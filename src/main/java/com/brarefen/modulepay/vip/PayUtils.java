package com.brarefen.modulepay.vip;

import android.content.Context;

import com.brarefen.modulepay.R;

public class PayUtils {

    /**
     * The app's id at the pay server, which keys its product list.
     */
    public static String getAppId(Context context) {
        return context.getString(R.string.pay_app_id);
    }
}
