/*
 * Checks the account settings screens against the test server, each test signed in as one user
 * with a connected chat session. One test follows the pay-password row from "set" to "change", and
 * opens the login-password menu's two screens. The other checks that the change-password button's
 * fill changes once all fields are filled, and that a wrong old password is refused before the
 * right one succeeds.
 */
package com.zalvetra.chat.app.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.contact.SetzhifupassActivity;

import com.zalvetra.chat.AppTestBase;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.login.model.LoginResult;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AppTestBase {

    @Before
    public void signedIn() {
        // Runs before each test: signs in and connects the chat session with the returned user id
        // and token.
        LoginResult login = signIn("13700000001", "pw");
        ChatManagerHolder.gChatManager.connect(login.getUserId(), login.getToken());
    }

    private static String title(AccountActivity activity, int id) {
        // The row's first child holds its title; throws if that child is not a TextView.
        return ((TextView) ((ViewGroup) activity.findViewById(id)).getChildAt(0)).getText().toString();
    }

    /** Picks an item of the list dialog the screen showed last. */
    private static void pick(int position) {
        // Assumes the dialog's content view holds the ListView as the first child of its first
        // child.
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ListView list = (ListView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        shadowOf(list).performItemClick(position);
    }

    @Test
    public void payPasswordTitleFollowsServerAndMenusOpenTheirScreens() {
        // The controller is kept so the screen can be paused and resumed once the pay password is
        // set.
        ActivityController<AccountActivity> controller = Robolectric.buildActivity(AccountActivity.class).setup();
        AccountActivity account = controller.get();
        // With no pay password yet, the row reads 设置支付密码.
        waitFor(() -> "设置支付密码".equals(title(account, R.id.changezf)));

        click(account.findViewById(R.id.changezf));
        // Item 1 of the pay-password menu opens the set-pay-password screen.
        pick(1);
        SetzhifupassActivity pay = next(account, SetzhifupassActivity.class);
        ((EditText) pay.findViewById(R.id.passnew)).setText("123456");
        ((EditText) pay.findViewById(R.id.passagain)).setText("123456");
        click(pay.findViewById(R.id.setpass));
        waitFor(pay::isFinishing);
        // Only after a pause and resume is the row expected to read 修改支付密码.
        controller.pause().resume();
        waitFor(() -> "修改支付密码".equals(title(account, R.id.changezf)));

        click(account.findViewById(R.id.changePasswordOptionItemView));
        // Item 0 of the login-password menu opens the reset screen; item 1 opens the change
        // screen.
        pick(0);
        assertEquals(ResetPasswordActivity.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
        click(account.findViewById(R.id.changePasswordOptionItemView));
        pick(1);
        Intent change = shadowOf(account).getNextStartedActivity();
        assertEquals(ChangePasswordActivity.class.getName(), change.getComponent().getClassName());
    }

    /** The button's fill in its current state: it shows on the white screen, and its text on it. */
    private static int readableFill(Button button) {
        // Reads the tint for the button's current drawable state, or 0 when the tint list has no
        // colour for it.
        int fill = button.getBackgroundTintList().getColorForState(button.getDrawableState(), 0);
        // Fails if the fill is opaque white or matches the text colour.
        assertNotEquals(0xFFFFFFFF, fill);
        assertNotEquals(fill, button.getCurrentTextColor());
        return fill;
    }

    @Test
    public void changePasswordNeedsTheOldOne() {
        ChangePasswordActivity change = Robolectric.setupActivity(ChangePasswordActivity.class);
        Button confirm = change.findViewById(R.id.confirmButton);
        // The button's fill while every field is empty.
        int disabledFill = readableFill(confirm);
        ((EditText) change.findViewById(R.id.oldPasswordEditText)).setText("wrong");
        ((EditText) change.findViewById(R.id.newPasswordEditText)).setText("pw2");
        ((EditText) change.findViewById(R.id.confirmPasswordEditText)).setText("pw2");
        // Filling all three fields must change the fill.
        assertNotEquals(disabledFill, readableFill(confirm));
        click(change.findViewById(R.id.confirmButton));
        // A wrong old password yields a 403 in the failure toast; String.valueOf turns a missing
        // toast into "null", so startsWith cannot throw.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("修改密码失败: 403"));
        ((EditText) change.findViewById(R.id.oldPasswordEditText)).setText("pw");
        later();
        click(change.findViewById(R.id.confirmButton));
        waitFor(change::isFinishing);
        assertTrue("修改密码成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
