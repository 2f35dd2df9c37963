/*
 * Reads the screen width in pixels from the context's display metrics. Each getInstance call wraps
 * the context in a new object.
 */
package com.zalvetra.chat.app.utile;

import android.content.Context;

public class ScreenSizeUtils {
    private final Context context;

    private ScreenSizeUtils(Context context) {
        this.context = context;
    }

    public static ScreenSizeUtils getInstance(Context context) {
        return new ScreenSizeUtils(context);
    }

    public int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
