/*
 * Converts density-independent pixels to whole pixels using the system display density, rounding
 * to the nearest pixel.
 */
package com.milelia.audio.utils;

import android.content.res.Resources;

public class DensityUtils {

    public static int dp2px(float value) {
        float scale  = Resources.getSystem().getDisplayMetrics().density;
        return (int) (value * scale + 0.5f);
    }
}
