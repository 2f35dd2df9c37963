/*
 * Confirms a computer sign-in: the token from the launching intent's "token" extra goes to the
 * shared chat manager, and a toast reports the result. contentLayout names the layout, afterViews
 * sets the title and description text, and both confirm and cancel end with finish.
 */
package com.zalvetra.chat.app.main;

import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.WfcBaseActivity;

import com.zalvetra.chat.R;

/**
 * Confirms the login of the PC whose QR code was scanned (extra "token").
 */
public class PCLoginActivity extends WfcBaseActivity {
    Button confirmButton;
    TextView descTextView;

    @Override
    protected int contentLayout() {
        return R.layout.pc_login_activity;
    }

    @Override
    protected void afterViews() {
        setTitle("电脑登录");
        descTextView.setText("确认在电脑上登录");
    }

    void confirmPCLogin() {
        if (ChatManagerHolder.gChatManager.confirmPCLogin(getIntent().getStringExtra("token"))) {
            Toast.makeText(this, "电脑已登录", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "二维码已失效", Toast.LENGTH_SHORT).show();
        }
        // Runs on both outcomes, so a rejected token is not retried from this screen.
        finish();
    }

    void cancelPCLogin() {
        finish();
    }
}
