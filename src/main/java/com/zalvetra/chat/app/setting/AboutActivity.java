/*
 * Shows the app name and version, and opens the about, agreement and privacy pages in
 * PubWebActivity. Each page uses the value saved under its key in the config shared preferences.
 */
package com.zalvetra.chat.app.setting;

import android.content.SharedPreferences;
import android.widget.TextView;

import cn.brimetec.chat.kit.WfcBaseActivity;

import com.zalvetra.chat.BuildConfig;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.web.PubWebActivity;

/**
 * The app's version, and the about text, user agreement and privacy policy of the server's
 * configuration.
 */
public class AboutActivity extends WfcBaseActivity {
    /**
     * Must be set before afterViews runs, since it is written there.
     */
    TextView infoTextView;

    @Override
    protected int contentLayout() {
        return R.layout.activity_about;
    }

    @Override
    protected void afterViews() {
        setTitle("关于");
        infoTextView.setText(getString(R.string.app_name) + " " + BuildConfig.VERSION_NAME);
    }

    private void show(String key, String title) {
        SharedPreferences sp = getSharedPreferences("config", MODE_PRIVATE);
        // A key that was never saved gives an empty string, which is passed on unchanged.
        PubWebActivity.startWeb(this, sp.getString(key, ""), true, title, 1);
    }

    void intro() {
        show("guanyu", "关于我们");
    }

    void agreement() {
        show("xieyi", "用户协议");
    }

    void privacy() {
        show("yinshi", "隐私政策");
    }
}
