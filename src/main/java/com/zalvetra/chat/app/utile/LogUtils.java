/*
 * Writes error-level log lines under one fixed tag; a null message is logged as the text "null".
 */
package com.zalvetra.chat.app.utile;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "zalvetra";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
