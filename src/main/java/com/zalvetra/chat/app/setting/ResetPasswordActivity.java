/*
 * Sets a new login password in one of two modes, chosen by the resetCode extra. With a resetCode,
 * the code field and phone row are hidden and that code is sent in place of an SMS code. Without
 * one, the phone number is shown and requestAuthCode sends an SMS code. The account comes from the
 * account extra, or else from the authPhone preference. On success the setPwd preference is
 * written and the screen moves on to SetPswdSuccessActivity.
 */
package com.zalvetra.chat.app.setting;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.net.base.StatusResult;

import com.gyf.immersionbar.ImmersionBar;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.AppService;
import com.zalvetra.chat.app.utile.CountDownUtiles;
import com.zalvetra.chat.app.utile.Utiles;

/**
 * Sets the login password. After a first SMS login the reset code it handed out stands in for the
 * SMS code; otherwise an SMS code is sent to the signed-in phone.
 */
public class ResetPasswordActivity extends AppCompatActivity {
    Button confirmButton;
    Toolbar toolbar;
    LinearLayout llphone;
    TextView phonenum;
    EditText authCodeEditText;
    EditText newPasswordEditText;
    EditText confirmPasswordEditText;
    TextView requestAuthCodeButton;
    FrameLayout authCodeFrameLayout;

    /**
     * Non-empty means the screen was opened with a reset code, which switches off the SMS step
     * everywhere below.
     */
    private String resetCode;
    /**
     * The phone number the code goes to and the reset applies to; it is "" when neither the extra
     * nor the saved preference exists.
     */
    private String account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        // Must follow setContentView so the fields can be found in the inflated layout.
        ButterKnife.bind(this);
        // Needs toolbar to be bound already, so it comes after ButterKnife.bind.
        ImmersionBar.with(this).titleBar(toolbar).init();
        resetCode = getIntent().getStringExtra("resetCode");
        account = getIntent().getStringExtra("account");
        // Only a missing extra falls back to the preference; an empty string passed as the extra
        // is kept.
        if (account == null) {
            account = getSharedPreferences("config", MODE_PRIVATE).getString("authPhone", "");
        }
        // TextUtils.isEmpty treats both null and "" as empty, so either one means SMS mode.
        if (!TextUtils.isEmpty(resetCode)) {
            authCodeFrameLayout.setVisibility(View.GONE);
            llphone.setVisibility(View.GONE);
        } else {
            // Only SMS mode shows the phone, formatted by Utiles.phonenum.
            phonenum.setText(Utiles.phonenum(account));
        }
        confirmButton.setEnabled(false);
    }

    void authCode(Editable editable) {
        updateConfirmButton();
    }

    void newPassword(Editable editable) {
        updateConfirmButton();
    }

    void confirmPassword(Editable editable) {
        updateConfirmButton();
    }

    private void updateConfirmButton() {
        // In reset-code mode the code field is hidden and cannot be filled, so the code counts as
        // ready. For example, a non-empty resetCode plus both password fields typed is enough to
        // enable the button.
        boolean codeReady = !TextUtils.isEmpty(resetCode) || authCodeEditText.getText().length() > 0;
        confirmButton.setEnabled(codeReady && newPasswordEditText.getText().length() > 0
                && confirmPasswordEditText.getText().length() > 0);
    }

    void requestAuthCode() {
        AppService.Instance().requestAuthCode(account, new AppService.SendCodeCallback() {
            @Override
            public void onUiSuccess() {
                // The countdown starts only after the server confirms the send, so a failed send
                // leaves the button free for a retry.
                new CountDownUtiles(requestAuthCodeButton).startCountDown();
                Toast.makeText(ResetPasswordActivity.this, "发送验证码成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onUiFailure(int code, String msg) {
                Toast.makeText(ResetPasswordActivity.this, "发送验证码失败: " + code + " " + msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    void resetPassword() {
        String newPassword = newPasswordEditText.getText().toString();
        if (!newPassword.equals(confirmPasswordEditText.getText().toString())) {
            Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }
        // Takes the code from the same source that updateConfirmButton checked.
        String code = TextUtils.isEmpty(resetCode) ? authCodeEditText.getText().toString() : resetCode;
        // Disabled for the duration of the request so it cannot be sent twice; it is re-enabled
        // only on failure, since success leaves the screen.
        confirmButton.setEnabled(false);
        AppService.Instance().resetPassword(account, code, newPassword, new SimpleCallback<StatusResult>() {
            @Override
            public void onUiSuccess(StatusResult result) {
                SharedPreferences sp = getSharedPreferences("config", MODE_PRIVATE);
                // Records in the config preferences that a password has now been set.
                sp.edit().putBoolean("setPwd", true).apply();
                startActivity(new Intent(ResetPasswordActivity.this, SetPswdSuccessActivity.class));
                finish();
            }

            @Override
            public void onUiFailure(int code, String msg) {
                confirmButton.setEnabled(true);
                Toast.makeText(ResetPasswordActivity.this, "设置密码失败: " + code + " " + msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Closes the screen whichever view was tapped.
     */
    void OnClick(View view) {
        finish();
    }
}
