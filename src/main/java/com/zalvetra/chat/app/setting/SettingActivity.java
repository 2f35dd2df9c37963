/*
 * Builds the settings screen by wiring three rows: privacy and about each open their own screen,
 * and exit logs the user out. Logging out removes the saved id and token, disconnects the chat
 * manager, and starts the login screen in a fresh task.
 */
package com.zalvetra.chat.app.setting;

import android.content.Intent;

import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.settings.PrivacySettingActivity;

import com.zalvetra.chat.R;
import com.zalvetra.chat.app.login.NewLoginActivity;

/**
 * Settings: privacy, about, and logging out, which forgets the saved session.
 */
public class SettingActivity extends WfcBaseActivity {

    @Override
    protected int contentLayout() {
        return R.layout.setting_activity;
    }

    @Override
    protected void afterViews() {
        setTitle("设置");
        findViewById(R.id.privacySettingOptionItemView).setOnClickListener(v -> startActivity(new Intent(this, PrivacySettingActivity.class)));
        findViewById(R.id.aboutOptionItemView).setOnClickListener(v -> startActivity(new Intent(this, AboutActivity.class)));
        findViewById(R.id.exitOptionItemView).setOnClickListener(v -> {
            // apply writes to disk in the background, but the in-memory preferences already lack
            // id and token by the time the login screen reads them.
            getSharedPreferences("config", MODE_PRIVATE).edit().remove("id").remove("token").apply();
            ChatManagerHolder.gChatManager.disconnect();
            // NEW_TASK together with CLEAR_TASK removes every activity in the task, so Back cannot
            // return to a signed-in screen; finish then ends this one.
            startActivity(new Intent(this, NewLoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        });
    }
}
