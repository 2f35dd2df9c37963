/*
 * Tests person-to-person transfers. A payee shows a receive QR code, a payer scans it from the
 * main screen, pays after setting a pay password, and both balances and the payee's received list
 * are then checked. A second test checks that payments over the balance or to oneself are refused
 * on the payment screen. as switches the signed-in and connected user. pay taps the transfer
 * button and types a password into the dialog it opens.
 */
package com.zalvetra.chat.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.contact.SetzhifupassActivity;

import com.zalvetra.chat.AppTestBase;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.login.model.LoginResult;
import com.zalvetra.chat.app.utile.zxing.util.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

public class TransferTest extends AppTestBase {
    private static final String PAYEE = "13900000011";
    private static final String PAYER = "13900000022";

    /**
     * Signs in and connects chat as the given mobile, making it the current user for the calls and
     * screens that follow.
     */
    private LoginResult as(String mobile) {
        LoginResult login = signIn(mobile, "pw");
        ChatManagerHolder.gChatManager.connect(login.getUserId(), login.getToken());
        return login;
    }
    private static void pay(PaymentActivity payment, String password) {
        later();
        click(payment.findViewById(R.id.zhuanzhang));
        // No button is pressed after the password is typed; the callers wait for the result toast
        // directly.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.password)).setText(password);
    }

    @Test
    public void receiveQrScanPayAndSeeItReceived() {
        String payee = as(PAYEE).getUserId();
        TransferActivity qr = Robolectric.setupActivity(TransferActivity.class);
        // The QR image arrives asynchronously, so the payee's screen is kept open until it has
        // one; it is reused at the end to open the received list.
        waitFor(() -> ((ImageView) qr.findViewById(R.id.imgs)).getDrawable() != null);

        as(PAYER);
        // Gives the payer 100 to spend, through an approved recharge.
        recharged("100", 1);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The scan entry needs camera permission, granted up front so the tap goes straight to the
        // scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.onOptionsItemSelected(new RoboMenuItem(R.id.add));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.llsaoma));
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).getNextStartedActivity();
        // The scanner's result carries the transfer link with the payee's user id, which the main
        // screen turns into a payment screen for that user.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra(Constant.INTENT_EXTRA_KEY_QR_SCAN, "wildfirechat://transfer/" + payee));
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(payee, opened.getStringExtra("userid"));
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, opened).setup().get();
        later();
        // The payee is shown by mobile, followed by the same number with its middle four digits
        // masked.
        assertEquals("转账给：" + PAYEE + "(139****0011)", ((TextView) payment.findViewById(R.id.names)).getText().toString());

        click(payment.findViewById(R.id.zhuanzhang));
        assertEquals("请输人转账金额", ShadowToast.getTextOfLatestToast());
        ((EditText) payment.findViewById(R.id.money)).setText("30");
        ((EditText) payment.findViewById(R.id.remarks)).setText("午饭");
        later();
        click(payment.findViewById(R.id.zhuanzhang));
        // With no pay password set yet, paying first asks to set one; the positive button opens
        // the setup screen.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        SetzhifupassActivity setPassword = next(payment, SetzhifupassActivity.class);
        ((EditText) setPassword.findViewById(R.id.passnew)).setText("123456");
        ((EditText) setPassword.findViewById(R.id.passagain)).setText("123456");
        click(setPassword.findViewById(R.id.setpass));
        waitFor(setPassword::isFinishing);

        // A wrong password gives an error toast and leaves the payment screen open for another
        // try.
        pay(payment, "000000");
        waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        pay(payment, "123456");
        waitFor(payment::isFinishing);
        assertEquals("转账成功", ShadowToast.getTextOfLatestToast());
        // 100 − 30 = 70 stays with the payer; the payee, who started at nothing, holds 30.
        assertEquals(new BigDecimal("70"), server.balance(PAYER));
        assertEquals(new BigDecimal("30"), server.balance(PAYEE));

        // Switching back to the payee lets the still-open QR screen list transfers received as
        // that user.
        as(PAYEE);
        click(qr.findViewById(R.id.llsk));
        SkJiluActivity received = next(qr, SkJiluActivity.class);
        RecyclerView list = received.findViewById(R.id.recycle);
        // A view holder may come later than the item count, so both are waited for before the row
        // is read.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name);
        assertEquals("来自" + PAYER + "的转账", name.getText().toString());
        assertNotNull(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.remarks));
        assertTrue(((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.remarks)).getText().toString().endsWith("午饭"));
    }

    @Test
    public void transferOverTheBalanceOrToMyselfIsRefusedOnTheScreen() {
        // The payee only needs a user id here, so it is signed in without connecting; the payer is
        // signed in last and stays current.
        String payee = signIn(PAYEE, "pw").getUserId();
        String me = as(PAYER).getUserId();
        recharged("10", 1);
        setPayPassword("123456");
        // Each case is a target user id, an amount and the expected refusal: 30 against a balance
        // of 10, and 1 to the payer's own id.
        for (String[] refused : new String[][]{{payee, "30", "余额不足"}, {me, "1", "不能转账给自己"}}) {
            PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, new Intent().putExtra("userid", refused[0])).setup().get();
            ((EditText) payment.findViewById(R.id.money)).setText(refused[1]);
            pay(payment, "123456");
            waitFor(() -> refused[2].equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(payment.isFinishing());
        }
        // Neither refused payment moved money; the payer still has the 10 recharged.
        assertEquals(new BigDecimal("10"), server.balance(PAYER));
    }
}
