/*
 * Callback base that moves results onto the main thread. onSuccess and onFailure post to a Handler
 * bound to the main looper, which then calls onUiSuccess or onUiFailure, so subclasses can update
 * views from those methods.
 */
package cn.brimetec.chat.kit.net;

import android.os.Handler;
import android.os.Looper;

public abstract class SimplelistCallback<T> implements Callback<T> {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onSuccess(final T t) {
        // Posting always defers the call, even when onSuccess itself runs on the main thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onUiSuccess(t);
            }
        });
    }

    @Override
    public void onFailure(final int code, final String msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onUiFailure(code, msg);
            }
        });
    }

    public abstract void onUiSuccess(T t);

    public abstract void onUiFailure(int code, String msg);
}
