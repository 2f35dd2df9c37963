/*
 * Walks the recharge flow once, start to end, as a signed-in user: an amount typed on the screen's
 * own keypad, the order screen showing the amount and the deposit address, a receipt picture
 * chosen through the image picker and the system picker behind it, and the pending result. The
 * server then refuses the recharge, and the records list shows the failure and opens it with the
 * refusal reason.
 */
package com.zalvetra.chat.app.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.brimetec.chat.kit.ChatManagerHolder;

import com.lqr.imagepicker.ImageGridActivity;
import com.zalvetra.chat.AppTestBase;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.login.model.LoginResult;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

public class LegacyRechargeTest extends AppTestBase {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Presses keys of the screen's own keypad. */
    private static void press(ChongzhiActivity recharge, int... codes) throws Exception {
        // The keypad's listener getter is protected in KeyboardView, so it is reached by
        // reflection and each code goes to onKey, as a real key press would send it.
        Method listener = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
        listener.setAccessible(true);
        KeyboardView.OnKeyboardActionListener keys = (KeyboardView.OnKeyboardActionListener) listener.invoke(recharge.findViewById(R.id.keyboard_view));
        for (int code : codes) {
            keys.onKey(code, new int[]{code});
        }
    }

    @Test
    public void keypadOrderReceiptAndRecords() throws Exception {
        LoginResult login = signIn("13000000001", "pw");
        ChatManagerHolder.gChatManager.connect(login.getUserId(), login.getToken());
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((ViewPager) main.findViewById(R.id.contentViewPager)).setCurrentItem(4);
        click(main.findViewById(R.id.rl_chongzhi));
        ChongzhiActivity recharge = next(main, ChongzhiActivity.class);
        // Submitting before any key is pressed is rejected as an empty amount.
        click(recharge.findViewById(R.id.congzhi));
        assertEquals("金额不能为空", ShadowToast.getTextOfLatestToast());
        // -5 is the keyboard's delete code: 5, 0, 7 type 507, delete leaves 50, then . and 5 give
        // 50.5.
        press(recharge, '5', '0', '7', -5, '.', '5');
        assertEquals("50.5", ((EditText) recharge.findViewById(R.id.edtext)).getText().toString());
        click(recharge.findViewById(R.id.congzhi));
        waitFor(() -> shadowOf(recharge).peekNextStartedActivity() != null);

        CreatOrderActivity order = next(recharge, CreatOrderActivity.class);
        assertEquals("50.5", text(order, R.id.nums));
        assertEquals("TXplatformUsdtAddress0000000000001", text(order, R.id.address));
        click(order.findViewById(R.id.uimgs));
        ShadowActivity.IntentForResult picker = shadowOf(order).getNextStartedActivityForResult();
        // A start for a result is also recorded in the plain started-activity queue, so it is
        // drained here and a later read of that queue does not return the picker.
        shadowOf(order).getNextStartedActivity();
        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, picker.intent).setup().get();
        ShadowActivity.IntentForResult system = shadowOf(grid).getNextStartedActivityForResult();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "receipt.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        // The result travels back in two hops: the system picker answers the grid, then the grid's
        // own result code and intent are handed to the order screen.
        shadowOf(grid).receiveResult(system.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        shadowOf(order).receiveResult(picker.intent, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        click(order.findViewById(R.id.tijiao));
        waitFor(order::isFinishing);
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        PaysuccessActivity paid = next(order, PaysuccessActivity.class);
        waitFor(() -> text(paid, R.id.tijiao).equals("审核中"));

        // After the refusal with 1 and a reason, the records list shows the recharge as failed,
        // and opening it shows the reason where the pending screen showed its status.
        server.refuseRecharge(1, "未收到转账");
        // The records screen is opened through the menu handler with a Robolectric menu item for
        // R.id.invite, not by tapping a menu.
        recharge.onOptionsItemSelected(new RoboMenuItem(R.id.invite));
        CzjiluActivity records = next(recharge, CzjiluActivity.class);
        RecyclerView list = records.findViewById(R.id.recycle);
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("充值失败", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.type)).getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        PaysuccessActivity refused = next(records, PaysuccessActivity.class);
        waitFor(() -> text(refused, R.id.tijiao).equals("未收到转账"));
    }
}
