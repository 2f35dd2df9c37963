/*
 * Converts dips to pixels by the screen density, adding 0.5 before truncating so a positive result
 * rounds to nearest: 10 dip at density 2.75 gives 28.
 */
package cn.brimetec.chat.kit.third.utils;

import android.content.Context;

public class UIUtils {
    /**
     * Dips to pixels on this device's screen.
     */
    public static int dip2Px(int dip) {
        return (int) (dip * android.content.res.Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2Px(Context context, int dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
