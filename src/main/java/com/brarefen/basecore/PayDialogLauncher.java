package com.brarefen.basecore;

import android.content.Context;

/**
 * Stand-in for the payment app and the VIP state it grants (billing is not rebuilt here, see
 * README, "Stand-ins"): it always answers unpaid.
 */
public class PayDialogLauncher {
    private static final PayDialogLauncher instance = new PayDialogLauncher();

    public static PayDialogLauncher getInstance() {
        return instance;
    }

    /**
     * Pays the created order in the payment app: true when paid. Always false.
     */
    public boolean pay(Context context, Object order) {
        return false;
    }

    public boolean isVip() {
        return false;
    }
}
