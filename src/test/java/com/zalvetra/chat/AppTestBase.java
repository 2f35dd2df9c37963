package com.zalvetra.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.tools.DoubleUtils;
import com.luck.picture.lib.tools.ToastUtils;
import com.sun.net.httpserver.HttpServer;
import com.zalvetra.chat.app.AppService;
import com.zalvetra.chat.app.BaseApp;
import com.zalvetra.chat.app.login.model.LoginResult;
import com.zalvetra.chat.server.AppServer;

import cn.brimetec.chat.kit.net.base.StatusResult;
import cn.brimetec.chat.kit.utils.Apiserver;
import cn.brimetec.chat.kit.net.OKHttpHelper;
import cn.brimetec.chat.kit.net.SimpleCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric against the server stand-in, started on a free port before the
 * app so that the app's setting points at it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public abstract class AppTestBase {
    protected AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        System.setProperty(BaseApp.SETTING_SERVER, server.url());
        RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /**
     * Taps a view, then lets the main thread run what the tap posted. The picture library's toast
     * helper drops a toast within 1.5 s of its last one, and its picker opens no more than once in
     * 0.8 s, on a clock that tests do not move like a person would: both are told that their last
     * time was long ago.
     */
    protected static void click(View view) {
        try {
            Field last = ToastUtils.class.getDeclaredField("lastToastTime");
            last.setAccessible(true);
            last.setLong(null, Long.MIN_VALUE / 2);
            Field picker = DoubleUtils.class.getDeclaredField("lastClickTime");
            picker.setAccessible(true);
            picker.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until the condition holds, as server replies come in. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.nanoTime() + Duration.ofSeconds(30).toNanos();
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.nanoTime() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Taps the view until the list popup it opens shows rows (they come from the server), and
     * returns that list laid out.
     */
    protected static RecyclerView popupRows(View opener) {
        RecyclerView[] rows = new RecyclerView[1];
        waitFor(() -> {
            click(opener);
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            rows[0] = popup == null ? null : popup.getContentView().findViewById(R.id.recycle);
            return rows[0] != null && rows[0].getAdapter() != null && rows[0].getAdapter().getItemCount() > 0;
        });
        rows[0].measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        rows[0].layout(0, 0, 320, 600);
        return rows[0];
    }

    /**
     * A server of its own on this machine that answers every request with the given body, each
     * once `go` is counted down: a reply the server stand-in never gives, or one that comes late.
     * The app's server address points at it until it is closed.
     */
    protected static AutoCloseable answering(String body, CountDownLatch go) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            try {
                go.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        http.start();
        String serverAddress = AppService.APP_SERVER_ADDRESS;
        AppService.APP_SERVER_ADDRESS = "http://127.0.0.1:" + http.getAddress().getPort();
        return () -> {
            AppService.APP_SERVER_ADDRESS = serverAddress;
            http.stop(0);
        };
    }

    /** Lets the fake clock move on, past the screens' double-tap guards. */
    protected static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Opens the activity that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** A callback that marks the flag on success and fails the test on a refusal. */
    protected static <T> SimpleCallback<T> done(boolean[] flag) {
        return new SimpleCallback<T>() {
            @Override
            public void onUiSuccess(T result) {
                flag[0] = true;
            }

            @Override
            public void onUiFailure(int code, String msg) {
                throw new AssertionError(msg);
            }
        };
    }

    /**
     * Recharges the signed-in user's balance with USDT order number `order` (counted over the
     * test), its receipt handed in and approved by the platform.
     */
    protected void recharged(String money, int order) {
        boolean[] step = new boolean[1];
        AppService.Instance().addchongzhis(money, done(step));
        waitFor(() -> step[0]);
        step[0] = false;
        AppService.Instance().UsdtPingZheng(order, "receipt", done(step));
        waitFor(() -> step[0]);
        server.approveRecharge(order);
    }

    /**
     * Sets the signed-in user's first pay password, as the pay-password screen posts it, and the
     * app's flag that one is set.
     */
    protected static void setPayPassword(String password) {
        Map<String, String> params = new HashMap<>();
        params.put("oldPayPassword", "");
        params.put("payPassword", password);
        params.put("rePayPassword", password);
        boolean[] set = new boolean[1];
        OKHttpHelper.post(Apiserver.SERVER_ADDRESS + "/userInfo/setPayPassword", params, AppTestBase.<StatusResult>done(set));
        waitFor(() -> set[0]);
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean("ispass", true).apply();
    }

    /** Signs in (registering the number if new) and sets the login password, through AppService. */
    protected LoginResult signIn(String mobile, String password) {
        boolean[] step = new boolean[1];
        AppService.Instance().requestAuthCode(mobile, new AppService.SendCodeCallback() {
            @Override
            public void onUiSuccess() {
                step[0] = true;
            }

            @Override
            public void onUiFailure(int code, String msg) {
                throw new AssertionError(msg);
            }
        });
        waitFor(() -> step[0]);
        LoginResult[] login = new LoginResult[1];
        AppService.Instance().smsLogin(mobile, server.smsCode(mobile), "abc", new AppService.LoginCallback() {
            @Override
            public void onUiSuccess(LoginResult loginResult) {
                login[0] = loginResult;
            }

            @Override
            public void onUiFailure(int code, String msg) {
                throw new AssertionError(msg);
            }
        });
        waitFor(() -> login[0] != null);
        step[0] = false;
        AppService.Instance().resetPassword(mobile, login[0].getResetCode(), password, done(step));
        waitFor(() -> step[0]);
        return login[0];
    }
}
