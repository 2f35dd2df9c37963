/*
 * Checks the main screen's fifth page, the user's own page, for a signed-in user: the header shows
 * the phone number and a six-character invite code that can be copied, the share entry sends a
 * download link, three parts of the header open the user's own info, each row opens its screen,
 * and logging out from settings clears the session. The setup also writes the user's id and token
 * to the config preferences, which the logout test then finds removed.
 */
package com.zalvetra.chat.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.conversation.file.FileRecordListActivity;
import cn.brimetec.chat.kit.favorite.FavoriteListActivity;
import cn.brimetec.chat.kit.settings.MessageNotifySettingActivity;
import cn.brimetec.chat.kit.user.UserInfoActivity;

import com.zalvetra.chat.AppTestBase;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.login.NewLoginActivity;
import com.zalvetra.chat.app.login.model.LoginResult;
import com.zalvetra.chat.app.setting.AccountActivity;
import com.zalvetra.chat.app.setting.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

@Config(qualifiers = "w360dp-h1500dp")
public class MeTest extends AppTestBase {
    private static final String MOBILE = "13400000001";
    private MainActivity main;

    @Before
    public void openMain() {
        LoginResult login = signIn(MOBILE, "pw");
        ChatManagerHolder.gChatManager.connect(login.getUserId(), login.getToken());
        main = Robolectric.setupActivity(MainActivity.class);
        // Stores id and token in the config preferences so logout has a saved token to remove.
        main.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("id", login.getUserId()).putString("token", login.getToken()).apply();
        ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.contentViewPager)).setCurrentItem(4);
    }

    private TextView text(int id) {
        return main.findViewById(id);
    }

    @Test
    public void headerShowsMeCopiesInviteCodeAndSharesDownloadLink() {
        // The invite code arrives asynchronously; the test waits for its six characters before
        // reading the header.
        waitFor(() -> text(R.id.tv_mine_yq).getText().length() == 6);
        assertEquals(MOBILE, text(R.id.nameTextView).getText().toString());
        assertEquals("账号：" + MOBILE, text(R.id.accountTextView).getText().toString());
        click(main.findViewById(R.id.rl_yaoqing));
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text(R.id.tv_mine_yq).getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(main.findViewById(R.id.tv_mine_share));
        // The share goes through a chooser, and the send intent with the text sits in its
        // EXTRA_INTENT.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://download.example/zalvetra.apk", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void headerAndEditOpenMyOwnInfo() {
        View header = main.findViewById(R.id.meLinearLayout);
        // Each opener must start the info screen for the signed-in user's own id.
        for (View opener : new View[]{header, header.findViewById(R.id.portraitImageView), header.findViewById(R.id.tv_edit)}) {
            later();
            click(opener);
            UserInfoActivity me = next(main, UserInfoActivity.class);
            assertEquals(ChatManagerHolder.gChatManager.getUserId(), me.getIntent().getStringExtra("userId"));
        }
    }

    @Test
    public void entriesOpenTheirScreensAndLogoutForgetsSession() {
        int[] rows = {R.id.tv_mine_shoucang, R.id.tv_mine_wenjian, R.id.tv_mine_anquan, R.id.tv_mine_message, R.id.tv_mine_setting};
        Class<?>[] screens = {FavoriteListActivity.class, FileRecordListActivity.class, AccountActivity.class, MessageNotifySettingActivity.class, SettingActivity.class};
        // rows and screens are parallel arrays: each click must start the class at the same index.
        // peek leaves each started intent in place, and settings is clicked last, the screen built
        // afterwards.
        for (int i = 0; i < rows.length; i++) {
            later();
            click(main.findViewById(rows[i]));
            assertEquals(screens[i].getName(), shadowOf(main).peekNextStartedActivity().getComponent().getClassName());
        }
        SettingActivity settings = next(main, SettingActivity.class);
        // Logout must restart at the login screen with the task cleared, and drop both the saved
        // token and the chat client's user id.
        click(settings.findViewById(R.id.exitOptionItemView));
        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNull(settings.getSharedPreferences("config", Context.MODE_PRIVATE).getString("token", null));
        assertNull(ChatManagerHolder.gChatManager.getUserId());
    }
}
