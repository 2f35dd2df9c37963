package com.zalvetra.chat.app.utile;

import android.os.SystemClock;

public class NoDoubleClickUtils {
    private static final long MIN_INTERVAL = 1000;
    private static long lastClickTime = -MIN_INTERVAL;

    /**
     * True when the previous click was less than a second ago (on the clock that never goes back).
     */
    public static synchronized boolean isDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean isDouble = now >= lastClickTime && now - lastClickTime < MIN_INTERVAL;
        lastClickTime = now;
        return isDouble;
    }
}
