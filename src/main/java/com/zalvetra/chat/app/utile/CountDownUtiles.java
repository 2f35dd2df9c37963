package com.zalvetra.chat.app.utile;

import android.widget.TextView;

import cn.brimetec.chat.kit.utils.CountDownTimerUtilss;

/**
 * Counts 60 seconds down on a send-code button, which stays disabled until the count ends.
 */
public class CountDownUtiles {
    private final CountDownTimerUtilss timer;

    public CountDownUtiles(TextView view) {
        timer = new CountDownTimerUtilss(view, 60 * 1000, 1000);
    }

    public void startCountDown() {
        timer.start();
    }
}
