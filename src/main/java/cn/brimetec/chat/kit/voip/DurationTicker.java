package cn.brimetec.chat.kit.voip;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import cn.wildfirechat.avenginekit.AVEngineKit;

/**
 * Shows how long a connected call has lasted, mm:ss, in a text view, once a second until stopped.
 */
public class DurationTicker {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick;

    public DurationTicker(AVEngineKit.CallSession session, TextView view) {
        tick = new Runnable() {
            @Override
            public void run() {
                long seconds = (System.currentTimeMillis() - session.connectedTime) / 1000;
                view.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
                handler.postDelayed(this, 1000);
            }
        };
    }

    public void start() {
        stop();
        tick.run();
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }
}
