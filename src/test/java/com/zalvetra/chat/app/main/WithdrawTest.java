/*
 * Drives the app's withdrawal screens end to end under Robolectric against AppTestBase's server:
 * bank-card and USDT withdrawals confirmed with an SMS code and pay password, the two older
 * withdrawal screens, and the record and detail screens that follow. Each test first builds the
 * same account through verifiedWithBalanceAndCard. It then types into the screen, clicks, and
 * waits for the server's answer before asserting on texts, toasts and the server-side balance.
 * Each submitted amount is checked against the 100 the account starts with.
 */
package com.zalvetra.chat.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.brimetec.chat.kit.ChatManagerHolder;

import com.zalvetra.chat.AppTestBase;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.AppService;
import com.zalvetra.chat.app.login.model.LoginResult;
import com.zalvetra.chat.app.model.AddbankResult;
import com.zalvetra.chat.app.model.AddresslistResult;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

public class WithdrawTest extends AppTestBase {
    /**
     * The one account every test uses: it signs in, gets the SMS codes read back through
     * server.smsCode, and owns the balance the assertions check.
     */
    private static final String MOBILE = "13800000097";
    /** A verified user with 100 USDT, a pay password and a bank card, as the app would set them up. */
    private LoginResult verifiedWithBalanceAndCard() {
        LoginResult login = signIn(MOBILE, "pw");
        // Saved in the config preferences before any screen opens, so a screen that reads
        // authPhone from them sees this account.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("authPhone", MOBILE).apply();
        // A one-element array so the callback lambdas can set the flag; it is reused for the
        // second request and must be reset to false first, or that wait would pass at once.
        boolean[] step = new boolean[1];
        AppService.Instance().ApplyRZ("张三", "110101199001011234", "front", "back", done(step));
        waitFor(() -> step[0]);
        // The real-name application is approved only after its submit call has answered, so there
        // is an application on the server to review.
        server.reviewRealName(MOBILE, true);
        // Gives the account a balance of 100; later amounts are measured against it: 100 - 50 =
        // 50, 100 - 30 = 70, 100 - 40 = 60, 100 - 20 = 80.
        recharged("100", 1);
        setPayPassword("123456");
        step[0] = false;
        AppService.Instance().addBank("", "1", "张三", "6222000012345678", AppTestBase.<AddbankResult>done(step));
        waitFor(() -> step[0]);
        return login;
    }

    /**
     * Throws ClassCastException if the view is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void withdrawToBankCardThenSeeItInRecords() {
        verifiedWithBalanceAndCard();
        TiXianYhkActivity withdraw = Robolectric.buildActivity(TiXianYhkActivity.class, new Intent().putExtra("phone", MOBILE)).setup().get();
        View screen = withdraw.getWindow().getDecorView();
        // The screen loads asynchronously; it is ready once the balance reads 100.00 and the card
        // row ends with the card's last four digits.
        waitFor(() -> text(screen, R.id.tv_money).equals("100.00") && text(screen, R.id.yhktype).endsWith("5678"));
        // The card 6222000012345678 shows only its first four and last four digits, with the
        // middle masked.
        assertEquals("6222  ****  ****5678", text(screen, R.id.yhktype));
        ((EditText) withdraw.findViewById(R.id.et_tx_money)).setText(".");
        // A bare decimal point becomes 0., so the amount never starts with a point.
        assertEquals("0.", text(screen, R.id.et_tx_money));
        ((EditText) withdraw.findViewById(R.id.et_tx_money)).setText("150");
        // 150 is more than the 100 balance, so the over-balance hint shows and submit is disabled.
        assertEquals(View.VISIBLE, withdraw.findViewById(R.id.tv_supper).getVisibility());
        assertFalse(withdraw.findViewById(R.id.tijiao).isEnabled());
        ((EditText) withdraw.findViewById(R.id.et_tx_money)).setText("50");
        // A valid 50 shows its yuan value as 350.0, so the expected text implies a rate of 7 (50 ×
        // 7 = 350).
        assertEquals("可换算成人民币为:350.0元", text(screen, R.id.tv_toCny));

        click(withdraw.findViewById(R.id.tijiao));
        // Submitting opens a confirmation dialog, taken as the latest dialog shown.
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The dialog masks 13800000097 to its first three and last four digits.
        assertEquals("138****0097", text(confirm.getWindow().getDecorView(), R.id.tv_card));
        // Asks for the SMS code; the test types the code the server issued, with the pay password
        // set during setup.
        click(confirm.findViewById(R.id.tv_send));
        waitFor(() -> server.smsCode(MOBILE) != null);
        ((EditText) confirm.findViewById(R.id.authCodeEditText)).setText(server.smsCode(MOBILE));
        ((EditText) confirm.findViewById(R.id.password)).setText("123456");
        click(confirm.findViewById(R.id.loginButton));
        // A successful request finishes this screen and opens the result screen, which shows the
        // bank name and the card's last four digits.
        waitFor(withdraw::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        TiXianResultActivity result = next(withdraw, TiXianResultActivity.class);
        assertEquals("示例银行（5678）", text(result.getWindow().getDecorView(), R.id.tv_bank_number));
        assertEquals("50元", text(result.getWindow().getDecorView(), R.id.tv_money));
        // The server already holds 100 - 50 = 50 before any review.
        assertEquals(new BigDecimal("50"), server.balance(MOBILE));

        click(withdraw.findViewById(R.id.textright));
        yhkTiXianJlActivity records = next(withdraw, yhkTiXianJlActivity.class);
        RecyclerView list = records.findViewById(R.id.rv_txjl);
        // Row 0 exists only once the adapter is set and a holder has been laid out for it, so both
        // are waited for.
        waitFor(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The new request is row 0: pending review and marked as a bank-card withdrawal.
        assertEquals("待审核", text(row, R.id.tv_state));
        assertEquals("提现到银行卡", text(row, R.id.tv_con));
        row.performClick();
        YHKTxDetailActivity detail = next(records, YHKTxDetailActivity.class);
        View detailScreen = detail.getWindow().getDecorView();
        assertEquals("示例银行", text(detailScreen, R.id.tv_card_address));
        assertEquals("张三", text(detailScreen, R.id.tv_name));
        // The detail shows the converted 50 × 7 = 350.0 yuan, not the 50 withdrawn.
        assertEquals("350.0元", text(detailScreen, R.id.tv_daoMoney));

        // Refusing the request with a reason gives back the 50, so the balance returns to 100.
        server.reviewWithdrawal(MOBILE, false, "卡号有误");
        assertEquals(new BigDecimal("100"), server.balance(MOBILE));
    }

    /** The USDT withdrawal screen of a verified user with one saved address, its balance and address shown. */
    private TiXianUActivity usdtWithdrawal(String address) {
        verifiedWithBalanceAndCard();
        boolean[] step = new boolean[1];
        // The address is saved before the screen opens, so the screen's load can show it in
        // tv_ucard.
        AppService.Instance().addUaddress(address, AppTestBase.<AddresslistResult>done(step));
        waitFor(() -> step[0]);
        TiXianUActivity withdraw = Robolectric.buildActivity(TiXianUActivity.class, new Intent().putExtra("phone", MOBILE)).setup().get();
        View screen = withdraw.getWindow().getDecorView();
        waitFor(() -> text(screen, R.id.tv_money).equals("100.00") && text(screen, R.id.tv_ucard).equals(address));
        return withdraw;
    }

    @Test
    public void withdrawToUsdtAddress() {
        String serverAddress = AppService.APP_SERVER_ADDRESS;
        // The static server address points at a port nothing listens on while this screen is set
        // up, so its data cannot load; it is restored right after so the rest of the test reaches
        // the server again.
        AppService.APP_SERVER_ADDRESS = "http://127.0.0.1:1";
        TiXianUActivity unloaded = Robolectric.buildActivity(TiXianUActivity.class).setup().get();
        AppService.APP_SERVER_ADDRESS = serverAddress;
        ((EditText) unloaded.findViewById(R.id.et_tx_money)).setText("30");
        // With no balance loaded, an amount of 30 still leaves submit disabled.
        assertFalse(unloaded.findViewById(R.id.tijiao).isEnabled());

        TiXianUActivity withdraw = usdtWithdrawal("TXuserAddress02");
        ((EditText) withdraw.findViewById(R.id.et_tx_money)).setText(".");
        assertEquals("0.", text(withdraw.getWindow().getDecorView(), R.id.et_tx_money));
        ((EditText) withdraw.findViewById(R.id.et_tx_money)).setText("30");
        click(withdraw.findViewById(R.id.tijiao));
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.tv_send));
        waitFor(() -> server.smsCode(MOBILE) != null);
        ((EditText) confirm.findViewById(R.id.authCodeEditText)).setText(server.smsCode(MOBILE));
        ((EditText) confirm.findViewById(R.id.password)).setText("123456");
        click(confirm.findViewById(R.id.loginButton));
        waitFor(withdraw::isFinishing);
        TiXianResultActivity result = next(withdraw, TiXianResultActivity.class);
        assertEquals("TXuserAddress02", text(result.getWindow().getDecorView(), R.id.tv_bank_number));
        assertEquals("30USDT", text(result.getWindow().getDecorView(), R.id.tv_money));
        // 100 - 30 = 70 after the USDT request.
        assertEquals(new BigDecimal("70"), server.balance(MOBILE));

        yhkTiXianJlActivity records = Robolectric.setupActivity(yhkTiXianJlActivity.class);
        RecyclerView list = records.findViewById(R.id.rv_txjl);
        waitFor(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Row 0 here is the USDT request, and it opens the USDT detail screen rather than the
        // bank-card one.
        UsdtTiXianJlActivity detail = next(records, UsdtTiXianJlActivity.class);
        assertEquals("TXuserAddress02", text(detail.getWindow().getDecorView(), R.id.tv_card_address));
        // The detail prints the amount as a decimal: 30 shows as 30.0USDT.
        assertEquals("30.0USDT", text(detail.getWindow().getDecorView(), R.id.tv_daoMoney));
    }

    @Test
    public void addressManagerFromAWithdrawalSendsTheDeletionCode() {
        TiXianUActivity withdraw = usdtWithdrawal("TXuserAddress03");
        // The address row opens a dialog whose add-address entry leads to the address manager.
        click(withdraw.findViewById(R.id.ll_card));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_add_usdt));
        UaddressmanageActivity manage = next(withdraw, UaddressmanageActivity.class);
        RecyclerView list = manage.findViewById(R.id.recycle);
        // Waits until the one saved address is listed.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // A measure and layout pass at 320 × 600 makes RecyclerView create the holder for row 0;
        // without it findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 600);
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.trash));
        Dialog delete = ShadowDialog.getLatestDialog();
        // The delete dialog shows the full phone number, unmasked.
        assertEquals(MOBILE, text(delete.getWindow().getDecorView(), R.id.tv_phone));
        click(delete.findViewById(R.id.btn_code));
        // The test passes once the server has issued a code for this number; no address is
        // deleted.
        waitFor(() -> server.smsCode(MOBILE) != null);
    }

    @Test
    public void wrongCodeOrPayPasswordIsRefusedAndTheDialogStays() {
        verifiedWithBalanceAndCard();
        TiXianYhkActivity withdraw = Robolectric.buildActivity(TiXianYhkActivity.class, new Intent().putExtra("phone", MOBILE)).setup().get();
        View screen = withdraw.getWindow().getDecorView();
        waitFor(() -> text(screen, R.id.tv_money).equals("100.00") && text(screen, R.id.yhktype).endsWith("5678"));
        ((EditText) withdraw.findViewById(R.id.et_tx_money)).setText("50");
        click(withdraw.findViewById(R.id.tijiao));
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.tv_send));
        waitFor(() -> server.smsCode(MOBILE) != null);
        String code = server.smsCode(MOBILE);
        // Each case is {code, pay password, expected toast}: first a wrong code with the right
        // password, then the right code with a wrong password.
        for (String[] refused : new String[][]{{code + "x", "123456", "验证码错误"}, {code, "654321", "支付密码错误"}}) {
            ((EditText) confirm.findViewById(R.id.authCodeEditText)).setText(refused[0]);
            ((EditText) confirm.findViewById(R.id.password)).setText(refused[1]);
            later();
            click(confirm.findViewById(R.id.loginButton));
            waitFor(() -> refused[2].equals(ShadowToast.getTextOfLatestToast()));
            // A refused attempt leaves the dialog open, so the next case can retry in it.
            assertTrue(confirm.isShowing());
        }
        // Neither refused attempt changed the 100 balance.
        assertEquals(new BigDecimal("100"), server.balance(MOBILE));
    }

    @Test
    public void olderBankWithdrawalFromTheMeTab() {
        LoginResult login = verifiedWithBalanceAndCard();
        // Connects the chat session with the sign-in's user id and token before MainActivity
        // opens.
        ChatManagerHolder.gChatManager.connect(login.getUserId(), login.getToken());
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean("ispass", true).apply();
        // Waits until AppService's static minimum withdrawal amount has arrived as 10.
        waitFor(() -> "10".equals(AppService.cashMinMoney));
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((ViewPager) main.findViewById(R.id.contentViewPager)).setCurrentItem(4);
        waitFor(() -> text(main.getWindow().getDecorView(), R.id.tv_mine_yq).length() > 0);
        click(main.findViewById(R.id.rl_tixian));
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first menu item opens the older bank-card withdrawal screen.
        shadowOf(menu.getListView()).performItemClick(0);
        TixianBankActivity withdraw = next(main, TixianBankActivity.class);
        // Picks the first saved account from the popup list opened from llyhk.
        click(popupRows(withdraw.findViewById(R.id.llyhk)).findViewHolderForAdapterPosition(0).itemView);
        ((EditText) withdraw.findViewById(R.id.money)).setText("40");
        click(withdraw.findViewById(R.id.chongzhi));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.password)).setText("123456");
        waitFor(withdraw::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals(new BigDecimal("60"), server.balance(MOBILE));
    }

    @Test
    public void olderAlipayWithdrawal() {
        verifiedWithBalanceAndCard();
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean("ispass", true).apply();
        waitFor(() -> "10".equals(AppService.cashMinMoney));
        boolean[] step = new boolean[1];
        // Saves an Alipay account; it becomes row 0 of this screen's account popup.
        AppService.Instance().addzfb("", "张三", "zs@example.com", AppTestBase.<AddbankResult>done(step));
        waitFor(() -> step[0]);
        // This screen takes the balance as the mymoney text extra, together with type 2.
        TixianActivity withdraw = Robolectric.buildActivity(TixianActivity.class, new Intent().putExtra("mymoney", "100.00").putExtra("type", 2)).setup().get();
        click(popupRows(withdraw.findViewById(R.id.llyhk)).findViewHolderForAdapterPosition(0).itemView);
        assertEquals("zs@example.com", text(withdraw.getWindow().getDecorView(), R.id.yhktype));
        ((EditText) withdraw.findViewById(R.id.money)).setText(".");
        assertEquals("0.", text(withdraw.getWindow().getDecorView(), R.id.money));
        ((EditText) withdraw.findViewById(R.id.money)).setText("5");
        click(withdraw.findViewById(R.id.chongzhi));
        // 5 is below the minimum of 10 waited for above, so submit is refused with a toast.
        assertEquals("提现金额不能少于10", ShadowToast.getTextOfLatestToast());
        ((EditText) withdraw.findViewById(R.id.money)).setText("20");
        later();
        click(withdraw.findViewById(R.id.chongzhi));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.password)).setText("123456");
        waitFor(withdraw::isFinishing);
        // 100 - 20 = 80 after the request.
        assertEquals(new BigDecimal("80"), server.balance(MOBILE));

        // Refuses the request with a reason, which the record detail must then show.
        server.reviewWithdrawal(MOBILE, false, "账号有误");
        TxjiluActivity records = Robolectric.setupActivity(TxjiluActivity.class);
        RecyclerView list = records.findViewById(R.id.recycle);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        View refused = next(records, TixianmsgActivity.class).getWindow().getDecorView();
        // The detail loads its state asynchronously; once it reads as failed, the reason row must
        // be visible with the server's reason.
        waitFor(() -> text(refused, R.id.zt).equals("提现失败"));
        assertEquals(View.VISIBLE, refused.findViewById(R.id.llyuanyin).getVisibility());
        assertEquals("账号有误", text(refused, R.id.tvyuanyin));
    }
}
