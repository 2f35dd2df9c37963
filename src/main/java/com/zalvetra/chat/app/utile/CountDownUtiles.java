package com.zalvetra.chat.app.utile;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts 60 seconds down on a send-code button, which stays disabled until the count ends.
 */
public class CountDownUtiles {
    private final TextView view;
    private CountDownTimer timer;

    public CountDownUtiles(TextView view) {
        this.view = view;
    }

    public void startCountDown() {
        final CharSequence text = view.getText();
        view.setEnabled(false);
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                view.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                view.setText(text);
                view.setEnabled(true);
            }
        }.start();
    }
}
