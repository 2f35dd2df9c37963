/*
 * Logs a user in with a phone number and SMS code, without an invite code. A valid number lets the
 * user request a code through AppService. Login then either connects the chat client and saves the
 * session in the "config" preferences, or hands the user to the password screen. That choice rests
 * on the server's isRegister flag and on the local "setPwd" flag. The agreement and privacy links
 * open web pages with texts cached in the same preferences.
 */
package com.zalvetra.chat.app.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import cn.brimetec.chat.kit.ChatManagerHolder;

import com.gyf.immersionbar.ImmersionBar;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.AppService;
import com.zalvetra.chat.app.login.model.LoginResult;
import com.zalvetra.chat.app.main.MainActivity;
import com.zalvetra.chat.app.setting.ResetPasswordActivity;
import com.zalvetra.chat.app.utile.CountDownUtiles;
import com.zalvetra.chat.app.utile.StringUtil;
import com.zalvetra.chat.app.web.PubWebActivity;

/**
 * The older SMS login screen, without an invite code.
 */
public class SMSLoginActivity extends AppCompatActivity {
    Toolbar toolbar;
    ImageView leftfan;
    TextView loginButton;
    EditText phoneNumberEditText;
    EditText authCodeEditText;
    TextView requestAuthCodeButton;

    /**
     * The "config" preferences hold the setPwd flag, the agreement texts and, after a login, the
     * session id, token and authPhone that NewLoginActivity reads at launch.
     */
    private SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_login);
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(toolbar).init();
        sp = getSharedPreferences("config", MODE_PRIVATE);
    }

    void fanhui() {
        finish();
    }

    void inputPhoneNumber(Editable editable) {
        // The code button needs exactly 11 characters. The login button is recomputed here because
        // its state depends on both fields.
        requestAuthCodeButton.setEnabled(editable.length() == 11);
        inputAuthCode(authCodeEditText.getText());
    }

    void inputAuthCode(Editable editable) {
        // Only checks that both fields are non-empty; login() does the real format check.
        loginButton.setEnabled(editable.length() > 0 && phoneNumberEditText.getText().length() > 0);
    }

    void requestAuthCode() {
        String phone = phoneNumberEditText.getText().toString();
        // An invalid number stops here with a toast, and no request is sent.
        if (!StringUtil.isMobileNum(phone)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        AppService.Instance().requestAuthCode(phone, new AppService.SendCodeCallback() {
            @Override
            public void onUiSuccess() {
                // The countdown starts only after the server accepts the send, so a failed send
                // leaves the button ready to retry.
                new CountDownUtiles(requestAuthCodeButton).startCountDown();
                Toast.makeText(SMSLoginActivity.this, "发送验证码成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onUiFailure(int code, String msg) {
                Toast.makeText(SMSLoginActivity.this, "发送验证码失败: " + code + " " + msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    void login() {
        String account = phoneNumberEditText.getText().toString().trim();
        if (!StringUtil.isMobileNum(account) || TextUtils.isEmpty(authCodeEditText.getText())) {
            Toast.makeText(this, "请输入正确的手机号和验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        // setPwd is read when the button is pressed, so a change made while the request is in
        // flight does not affect this login.
        boolean setPwd = sp.getBoolean("setPwd", false);
        // Disabled to block duplicate submissions; only onUiFailure enables it again.
        loginButton.setEnabled(false);
        AppService.Instance().smsLogin(account, authCodeEditText.getText().toString(), "", new AppService.LoginCallback() {
            @Override
            public void onUiSuccess(LoginResult loginResult) {
                // A returning user (isRegister false) whose setPwd is true goes straight in. A new
                // user, or anyone with setPwd false, goes to ResetPasswordActivity instead.
                if (!loginResult.isRegister() && setPwd) {
                    ChatManagerHolder.gChatManager.connect(loginResult.getUserId(), loginResult.getToken());
                    // Saving id and token lets NewLoginActivity connect directly on the next
                    // launch without logging in again.
                    sp.edit().putString("id", loginResult.getUserId()).putString("token", loginResult.getToken()).putString("authPhone", account).apply();
                    // These flags clear the task, so Back from the main screen does not return to
                    // the login.
                    startActivity(new Intent(SMSLoginActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    finish();
                } else {
                    // The reset code and token go along so the next screen can set a password
                    // without another SMS code.
                    startActivity(new Intent(SMSLoginActivity.this, ResetPasswordActivity.class)
                            .putExtra("resetCode", loginResult.getResetCode()).putExtra("token", loginResult.getToken())
                            .putExtra("account", account).putExtra("userId", loginResult.getUserId()));
                }
            }

            @Override
            public void onUiFailure(int code, String msg) {
                Toast.makeText(SMSLoginActivity.this, "登录失败：" + code + " " + msg, Toast.LENGTH_SHORT).show();
                loginButton.setEnabled(true);
            }
        });
    }

    /**
     * Switches to the other login screen.
     */
    void authCodeLogin() {
        // finish() keeps the two login screens from stacking on each other.
        startActivity(new Intent(this, NewLoginActivity.class));
        finish();
    }

    void agreement() {
        // The text is "" until BaseApp's config load has stored "xieyi".
        PubWebActivity.startWeb(this, sp.getString("xieyi", ""), true, "用户协议", 1);
    }

    void privacy() {
        PubWebActivity.startWeb(this, sp.getString("yinshi", ""), true, "隐私政策", 1);
    }
}
