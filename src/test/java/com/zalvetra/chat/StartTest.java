/*
 * Checks the app's first screen in two cases: with no stored session the login screen stays up,
 * and with a stored session it forwards to the main screen and connects that user. It also
 * confirms that both of the app's server addresses point at the test server that AppTestBase
 * started.
 */
package com.zalvetra.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.utils.Apiserver;

import com.zalvetra.chat.app.AppService;
import com.zalvetra.chat.app.login.NewLoginActivity;
import com.zalvetra.chat.app.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTestBase {

    @Test
    public void withoutSessionShowsLogin() {
        NewLoginActivity activity = Robolectric.setupActivity(NewLoginActivity.class);
        assertNotNull(activity.findViewById(R.id.phoneNumberEditText));
        // Both the app service and the chat kit took the address from the system property set
        // before the app started.
        assertEquals(server.url(), AppService.APP_SERVER_ADDRESS);
        assertEquals(server.url(), Apiserver.SERVER_ADDRESS);
    }

    @Test
    public void withSessionOpensMain() {
        Context app = RuntimeEnvironment.getApplication();
        String token = ChatManagerHolder.gChatManager.createUser("u1", "Alice", "13800000001");
        // A session is an "id" and a "token" in the "config" preferences; with both present the
        // login screen finishes and starts MainActivity.
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("id", "u1").putString("token", token).apply();
        NewLoginActivity activity = Robolectric.setupActivity(NewLoginActivity.class);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The stored session also connects the chat manager as u1.
        assertEquals("u1", ChatManagerHolder.gChatManager.getUserId());
    }
}
