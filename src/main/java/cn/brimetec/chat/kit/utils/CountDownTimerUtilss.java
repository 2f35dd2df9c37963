package cn.brimetec.chat.kit.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on a send-code button: the seconds left while it runs, the button disabled; its
 * own text and state back when the count ends.
 */
public class CountDownTimerUtilss extends CountDownTimer {
    private final TextView view;
    private final CharSequence text;

    public CountDownTimerUtilss(TextView view, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.view = view;
        this.text = view.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setEnabled(false);
        view.setText((millisUntilFinished / 1000) + "s");
    }

    @Override
    public void onFinish() {
        view.setText(text);
        view.setEnabled(true);
    }
}
