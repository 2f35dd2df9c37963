/*
 * Runs the phone-number login and its neighbours (registration, setting a password, forgot
 * password, the older SMS login screen, agreement links) against the test server. Every test opens
 * NewLoginActivity into the login field, and view looks its views up there, so a test that moves
 * on to a new login screen reassigns login. Verification codes are read from the server with
 * smsCode, so tests can type the code it really issued. Taps on the login button go through
 * clickLogin, which first moves the fake clock on so the screen's double-tap guard lets the tap
 * through.
 */
package com.zalvetra.chat.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.WfcWebViewActivity;

import com.zalvetra.chat.AppTestBase;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.main.MainActivity;
import com.zalvetra.chat.app.setting.ResetPasswordActivity;
import com.zalvetra.chat.app.setting.SetPswdSuccessActivity;
import com.zalvetra.chat.app.web.PubWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestBase {
    /**
     * This number is unregistered unless the test itself signs it in first.
     */
    private static final String NEW_MOBILE = "13900000001";

    private NewLoginActivity login;

    private void open() {
        login = Robolectric.setupActivity(NewLoginActivity.class);
    }

    private <T extends View> T view(int id) {
        return login.findViewById(id);
    }

    /**
     * Types the number, asks for a code and types the code the server issued, once the app has
     * heard that it was sent (so that toast comes before the next ones).
     */
    private void enterCode(String mobile) {
        ((EditText) view(R.id.phoneNumberEditText)).setText(mobile);
        click(view(R.id.requestAuthCodeButton));
        waitFor(() -> "发送验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) view(R.id.authCodeEditText)).setText(server.smsCode(mobile));
        // Runs the main looper one more time so the typed code has been handled before the next
        // step.
        waitFor(() -> true);
    }

    private void clickLogin() {
        // Without this 2 s step a second login tap in the same test falls inside the double-tap
        // guard and is ignored.
        later();
        click(view(R.id.loginButton));
    }

    @Test
    public void newNumberShowsInviteRow() {
        // Registers this number, so the invite-code row is shown for NEW_MOBILE but hidden for it.
        signIn("13900000002", "pw");
        open();
        View invite = login.findViewById(R.id.llyaoqing);
        ((EditText) view(R.id.phoneNumberEditText)).setText(NEW_MOBILE);
        waitFor(() -> invite.getVisibility() == View.VISIBLE);
        ((EditText) view(R.id.phoneNumberEditText)).setText("13900000002");
        waitFor(() -> invite.getVisibility() == View.GONE);
    }

    @Test
    public void requestCodeChecksNumberAndCountsDown() {
        open();
        TextView button = view(R.id.requestAuthCodeButton);
        ((EditText) view(R.id.phoneNumberEditText)).setText("12345678901");
        click(button);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) view(R.id.phoneNumberEditText)).setText(NEW_MOBILE);
        click(button);
        waitFor(() -> "发送验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(button.isEnabled());
        // While counting down, the button is disabled and shows seconds left, so its text ends in
        // "s".
        assertTrue(button.getText().toString().endsWith("s"));
        assertEquals(6, server.smsCode(NEW_MOBILE).length());
    }

    @Test
    public void loginChecksAgreementInviteAndCode() {
        open();
        enterCode(NEW_MOBILE);
        // The checks run in order: agreement not ticked, then missing invite code, then a wrong
        // code rejected by the server.
        waitFor(() -> login.findViewById(R.id.llyaoqing).getVisibility() == View.VISIBLE);
        clickLogin();
        assertEquals("请阅读并同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        click(view(R.id.iv_select));
        clickLogin();
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
        ((EditText) view(R.id.yqm)).setText("abc");
        ((EditText) view(R.id.authCodeEditText)).setText("000000".equals(server.smsCode(NEW_MOBILE)) ? "111111" : "000000");
        clickLogin();
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("登录失败：401"));
        // After a refused login the button is enabled again for a retry.
        assertTrue(view(R.id.loginButton).isEnabled());
    }

    @Test
    public void registerSetPasswordThenLogInToMain() {
        open();
        enterCode(NEW_MOBILE);
        click(view(R.id.iv_select));
        ((EditText) view(R.id.yqm)).setText("abc");
        clickLogin();
        // peekNextStartedActivity leaves the intent in place, so next can still consume it below.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent reset = shadowOf(login).peekNextStartedActivity();
        assertEquals(NEW_MOBILE, reset.getStringExtra("account"));
        assertTrue(reset.hasExtra("resetCode") && reset.hasExtra("token") && reset.hasExtra("userId"));

        ResetPasswordActivity resetActivity = next(login, ResetPasswordActivity.class);
        // Because the login handed over a resetCode, the reset screen hides its code entry.
        assertEquals(View.GONE, resetActivity.findViewById(R.id.authCodeFrameLayout).getVisibility());
        ((EditText) resetActivity.findViewById(R.id.newPasswordEditText)).setText("secret1");
        ((EditText) resetActivity.findViewById(R.id.confirmPasswordEditText)).setText("secret2");
        click(resetActivity.findViewById(R.id.confirmButton));
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) resetActivity.findViewById(R.id.confirmPasswordEditText)).setText("secret1");
        later();
        click(resetActivity.findViewById(R.id.confirmButton));
        waitFor(resetActivity::isFinishing);
        // A successful first password sets the "setPwd" flag in "config".
        assertTrue(resetActivity.getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("setPwd", false));

        SetPswdSuccessActivity success = next(resetActivity, SetPswdSuccessActivity.class);
        click(success.findViewById(R.id.confirmButton));
        // The login field now holds the new screen, so view reads from it from here on.
        login = next(success, NewLoginActivity.class);
        enterCode(NEW_MOBILE);
        // This time no invite code is typed, since the number is now registered.
        click(view(R.id.iv_select));
        clickLogin();
        waitFor(login::isFinishing);
        Intent main = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // MainActivity is started with FLAG_ACTIVITY_CLEAR_TASK.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        String id = login.getSharedPreferences("config", Context.MODE_PRIVATE).getString("id", null);
        assertEquals(id, ChatManagerHolder.gChatManager.getUserId());
    }

    @Test
    public void forgotPasswordSendsCodeThenResets() {
        signIn(NEW_MOBILE, "old");
        open();
        click(view(R.id.forgetTextView));
        ForgetActivity forget = next(login, ForgetActivity.class);
        ((EditText) forget.findViewById(R.id.et_phone)).setText(NEW_MOBILE);
        click(forget.findViewById(R.id.tv_send));
        // Waits until the server has issued the code before typing it.
        waitFor(() -> server.smsCode(NEW_MOBILE) != null);
        ((EditText) forget.findViewById(R.id.et_yam)).setText(server.smsCode(NEW_MOBILE));
        click(forget.findViewById(R.id.loginButton));
        ResetPasswordActivity reset = next(forget, ResetPasswordActivity.class);
        ((EditText) reset.findViewById(R.id.newPasswordEditText)).setText("new");
        ((EditText) reset.findViewById(R.id.confirmPasswordEditText)).setText("new");
        click(reset.findViewById(R.id.confirmButton));
        waitFor(reset::isFinishing);
        assertEquals(SetPswdSuccessActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void olderSmsLoginScreenLogsIn() {
        signIn(NEW_MOBILE, "pw");
        SMSLoginActivity activity = Robolectric.setupActivity(SMSLoginActivity.class);
        // "setPwd" is stored as true before logging in, and the test then expects MainActivity
        // rather than the reset screen.
        activity.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean("setPwd", true).apply();
        ((EditText) activity.findViewById(R.id.phoneNumberEditText)).setText(NEW_MOBILE);
        click(activity.findViewById(R.id.requestAuthCodeButton));
        waitFor(() -> server.smsCode(NEW_MOBILE) != null);
        ((EditText) activity.findViewById(R.id.authCodeEditText)).setText(server.smsCode(NEW_MOBILE));
        click(activity.findViewById(R.id.loginButton));
        waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void agreementAndPrivacyShowServerTexts() {
        open();
        // The agreement texts are loaded from the server into "config" under "xieyi"; the links
        // are tapped only once that has happened.
        waitFor(() -> !login.getSharedPreferences("config", Context.MODE_PRIVATE).getString("xieyi", "").isEmpty());
        click(view(R.id.xy));
        Intent agreement = shadowOf(login).getNextStartedActivity();
        assertEquals(WfcWebViewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("用户协议", agreement.getStringExtra("title"));
        assertTrue(agreement.getStringExtra("data").contains("用户协议"));
        later();
        click(view(R.id.ys));
        assertTrue(shadowOf(login).getNextStartedActivity().getStringExtra("data").contains("隐私政策"));

        Spanned text = (Spanned) ((TextView) view(R.id.tv_textview)).getText();
        // The span at character 7 opens the user agreement and the one at 14 the privacy policy;
        // character 12 lies between them and carries no span.
        text.getSpans(7, 7, ClickableSpan.class)[0].onClick(view(R.id.tv_textview));
        Intent web = shadowOf(login).getNextStartedActivity();
        assertEquals(PubWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("webUrl").contains("用户协议"));
        text.getSpans(14, 14, ClickableSpan.class)[0].onClick(view(R.id.tv_textview));
        assertTrue(shadowOf(login).getNextStartedActivity().getStringExtra("webUrl").contains("隐私政策"));
        assertEquals(0, text.getSpans(12, 12, ClickableSpan.class).length);
    }
}
