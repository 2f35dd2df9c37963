/*
 * Tests the wallet screen. One test reads the balance and ledger after recharges, hides and shows
 * the amount, follows the withdraw and recharge entries, and reloads on restart. The other checks
 * that withdrawal opens only for a verified account. The wallet is opened from the Me tab, or
 * built directly with the authState and phone extras that the tab passes to it.
 */
package com.zalvetra.chat.app.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.brimetec.chat.kit.ChatManagerHolder;

import com.zalvetra.chat.AppTestBase;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.login.model.LoginResult;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class WalletTest extends AppTestBase {
    private static final String MOBILE = "13800000096";

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void balanceLedgerEyeAndEntries() {
        LoginResult login = signIn(MOBILE, "pw");
        ChatManagerHolder.gChatManager.connect(login.getUserId(), login.getToken());
        recharged("20", 1);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((ViewPager) main.findViewById(R.id.contentViewPager)).setCurrentItem(4);
        waitFor(() -> text(main.getWindow().getDecorView(), R.id.tv_mine_yq).length() > 0);
        click(main.findViewById(R.id.icon_mine_wallet));
        Intent open = shadowOf(main).getNextStartedActivity();
        // The tab passes the account's verification state, which is 0 for this new account,
        // together with its mobile.
        assertEquals(0, open.getIntExtra("authState", -1));
        assertEquals(MOBILE, open.getStringExtra("phone"));
        // The wallet is built through a controller so its lifecycle can be replayed below.
        ActivityController<MoneyPackageActivity> controller = Robolectric.buildActivity(MoneyPackageActivity.class, open).setup();
        MoneyPackageActivity wallet = controller.get();
        View screen = wallet.getWindow().getDecorView();
        RecyclerView ledger = wallet.findViewById(R.id.recycle);
        // Balance and ledger load asynchronously; the one recharge of 20 shows as 20.00 and as one
        // entry.
        waitFor(() -> text(screen, R.id.money).equals("20.00") && ledger.getAdapter().getItemCount() == 1);

        click(wallet.findViewById(R.id.iv_wallet_look));
        assertEquals("******", text(screen, R.id.money));
        click(wallet.findViewById(R.id.iv_wallet_look));
        assertEquals("20.00", text(screen, R.id.money));

        click(wallet.findViewById(R.id.tixian));
        // With state 0, withdrawal stops at a request to verify first.
        assertEquals("请先进行实名认证", ShadowToast.getTextOfLatestToast());
        click(wallet.findViewById(R.id.chongzhi));
        Dialog methods = ShadowDialog.getLatestDialog();
        click(methods.findViewById(R.id.tv_u));
        Intent usdt = shadowOf(wallet).getNextStartedActivity();
        assertEquals(ChongZhiYhkActivity.class.getName(), usdt.getComponent().getClassName());
        // Choosing USDT in the method dialog opens the recharge screen with type "2".
        assertEquals("2", usdt.getStringExtra("type"));

        // A second recharge of 5 is made while the wallet is open. The amount is hidden before the
        // reload.
        recharged("5", 2);
        click(wallet.findViewById(R.id.iv_wallet_look));
        // Running pause, stop, restart, start and resume makes the wallet reload, picking up 20 +
        // 5 = 25.00 and a second ledger entry.
        controller.pause().stop().restart().start().resume();
        waitFor(() -> wallet.defaultMoney.equals("25.00") && ledger.getAdapter().getItemCount() == 2);
        // The hidden state survives the reload even though the balance behind it changed.
        assertEquals("******", text(screen, R.id.money));
        click(wallet.findViewById(R.id.iv_wallet_look));
        assertEquals("25.00", text(screen, R.id.money));
        ledger.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        ledger.layout(0, 0, 320, 800);
        // The newest entry is the USDT recharge of 5. Removing ".0" lets it match whether it is
        // shown as 5 or 5.0.
        assertEquals("5", text(ledger.findViewHolderForAdapterPosition(0).itemView, R.id.money).replace(".0", ""));
        assertEquals("USDT充值", text(ledger.findViewHolderForAdapterPosition(0).itemView, R.id.name));
    }

    @Test
    public void withdrawalOfferedOnlyToVerifiedUser() {
        // State 1 means under review, which gets its own refusal toast instead of the method
        // dialog.
        MoneyPackageActivity reviewing = Robolectric.buildActivity(MoneyPackageActivity.class, new Intent().putExtra("authState", 1)).setup().get();
        click(reviewing.findViewById(R.id.tixian));
        assertEquals("实名认证审核中，请耐心等待", ShadowToast.getTextOfLatestToast());
        MoneyPackageActivity verified = Robolectric.buildActivity(MoneyPackageActivity.class, new Intent().putExtra("authState", 2).putExtra("phone", MOBILE)).setup().get();
        click(verified.findViewById(R.id.tixian));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yhk));
        Intent bank = shadowOf(verified).getNextStartedActivity();
        assertEquals(TiXianYhkActivity.class.getName(), bank.getComponent().getClassName());
        // With state 2 the dialog opens, and the bank choice passes the phone on to the withdrawal
        // screen.
        assertEquals(MOBILE, bank.getStringExtra("phone"));
    }
}
