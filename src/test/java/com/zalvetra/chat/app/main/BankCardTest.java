/*
 * Drives the bank-card screens through the UI as a signed-in, connected user: the list opens from
 * the main screen's fifth page, cards are added and deleted through the add screen's form, and the
 * list is checked again after its activity is cycled back to the foreground. The second test opens
 * the same list with a type extra of 1 and adds an account instead of a card.
 */
package com.zalvetra.chat.app.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.brimetec.chat.kit.ChatManagerHolder;

import com.zalvetra.chat.AppTestBase;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.login.model.LoginResult;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class BankCardTest extends AppTestBase {

    @Before
    public void signedIn() {
        LoginResult login = signIn("13800000099", "pw");
        ChatManagerHolder.gChatManager.connect(login.getUserId(), login.getToken());
    }

    /** The list's row at a position, laid out as the screen shows it. */
    private static View row(RecyclerView list, int position) {
        // Without a measure and layout pass the RecyclerView has bound no view holders, so
        // findViewHolderForAdapterPosition would return null; the fixed 320 by 1000 size leaves
        // room for the rows read here.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 1000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Clicks the form's submit button and waits until the latest toast is exactly the given text,
     * so each call checks one outcome of the form in turn.
     */
    private static void submit(AddbankActivity add, String toast) {
        later();
        click(add.findViewById(R.id.tijiao));
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void addListAndDeleteACard() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((ViewPager) main.findViewById(R.id.contentViewPager)).setCurrentItem(4);
        click(main.findViewById(R.id.llyhk));
        // The list is built from the intent the click started, through a controller, so the test
        // can later walk it through restart and resume.
        ActivityController<MybankActivity> cards = Robolectric.buildActivity(MybankActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        RecyclerView list = cards.get().findViewById(R.id.recycle);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("添加银行卡", ((TextView) row(list, 0).findViewById(R.id.text)).getText().toString());

        click(row(list, 0).findViewById(R.id.addbank));
        AddbankActivity add = next(cards.get(), AddbankActivity.class);
        assertEquals("输入姓名", ((TextView) add.findViewById(R.id.srname)).getText().toString());
        // The checks run in order: submitting with no card type picked is rejected first, then a
        // three-digit number, and only the sixteen-digit number is accepted.
        submit(add, "请选择银行卡类型");
        click(popupRows(add.findViewById(R.id.llyhk)).findViewHolderForAdapterPosition(0).itemView);
        assertEquals("示例银行", ((TextView) add.findViewById(R.id.names)).getText().toString());
        ((EditText) add.findViewById(R.id.etname)).setText("张三");
        ((EditText) add.findViewById(R.id.cardnum)).setText("123");
        submit(add, "请输入正确的银行卡号");
        ((EditText) add.findViewById(R.id.cardnum)).setText("6222000012345678");
        submit(add, "银行卡添加成功");
        AddSuccessActivity added = next(add, AddSuccessActivity.class);
        assertEquals("您的新银行卡成功", ((TextView) added.findViewById(R.id.tv_title_top)).getText().toString());

        // Cycling the list back to the foreground makes it load again; the new card then sits at
        // position 0, ahead of the add row, masked to its last four digits: 6222000012345678 shows
        // as 5678.
        cards.pause().stop().restart().start().resume();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("****  ****  ****5678", ((TextView) row(list, 0).findViewById(R.id.nums)).getText().toString());
        click(row(list, 0));
        // Tapping a card row opens the add screen again with the card's number under bank_num,
        // which turns its button into deleting that card.
        Intent open = shadowOf(cards.get()).getNextStartedActivity();
        assertEquals("6222000012345678", open.getStringExtra("bank_num"));
        AddbankActivity manage = Robolectric.buildActivity(AddbankActivity.class, open).setup().get();
        assertEquals("删除卡号", ((TextView) manage.findViewById(R.id.tijiao)).getText().toString());
        submit(manage, "银行卡已删除");
        cards.pause().stop().restart().start().resume();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void bindAnAlipayAccount() {
        ActivityController<MybankActivity> accounts = Robolectric.buildActivity(MybankActivity.class, new Intent().putExtra("type", 1)).setup();
        RecyclerView list = accounts.get().findViewById(R.id.recycle);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        click(row(list, 0).findViewById(R.id.addbank));
        AddzfbActivity add = next(accounts.get(), AddzfbActivity.class);
        click(add.findViewById(R.id.tijiao));
        // The empty-name toast is read straight after the click, with no wait, so that check runs
        // synchronously.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.etname)).setText("张三");
        ((EditText) add.findViewById(R.id.cardnum)).setText("zs@example.com");
        later();
        click(add.findViewById(R.id.tijiao));
        waitFor(add::isFinishing);
        accounts.pause().stop().restart().start().resume();
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("****  ****  ****.com", ((TextView) row(list, 0).findViewById(R.id.nums)).getText().toString());
    }
}
