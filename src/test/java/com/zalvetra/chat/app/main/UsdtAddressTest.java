/*
 * Tests USDT address management from the Me tab. A user fills an address by scanning a QR code and
 * binds it, taps the listed row to copy it, and deletes it behind an SMS code check. openFromMeTab
 * is called twice: once to bind and once to reach the list that was just updated. The copy check
 * also reruns after the row is rebound, to make sure each tap still copies once.
 */
package com.zalvetra.chat.app.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.brimetec.chat.kit.ChatManagerHolder;

import com.zalvetra.chat.AppTestBase;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.login.model.LoginResult;
import com.zalvetra.chat.app.utile.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class UsdtAddressTest extends AppTestBase {
    private static final String MOBILE = "13800000098";

    private static UaddressmanageActivity openFromMeTab() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((ViewPager) main.findViewById(R.id.contentViewPager)).setCurrentItem(4);
        // The Me tab entries sit on page index 4; pending work is run before the entry is tapped.
        later();
        click(main.findViewById(R.id.tv_usdt_manager));
        return next(main, UaddressmanageActivity.class);
    }

    @Test
    public void scanBindCopyAndDeleteWithCode() {
        LoginResult login = signIn(MOBILE, "pw");
        ChatManagerHolder.gChatManager.connect(login.getUserId(), login.getToken());
        UaddressmanageActivity bind = openFromMeTab();
        click(bind.findViewById(R.id.bindu));
        assertEquals("请输入USDT地址", ShadowToast.getTextOfLatestToast());

        click(bind.findViewById(R.id.iv_scan));
        String[] asked = shadowOf(bind).getLastRequestedPermission().requestedPermissions;
        // The scan button asks for permissions first; answering with request code 123 and three
        // grants lets it go on to start the scanner.
        bind.onRequestPermissionsResult(123, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult scan = shadowOf(bind).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The scanner's result is read from the "qr_scan_result" extra and written into the
        // address field.
        shadowOf(bind).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("qr_scan_result", "TXuserAddress01"));
        assertEquals("TXuserAddress01", ((EditText) bind.findViewById(R.id.et_dizhi)).getText().toString());
        click(bind.findViewById(R.id.bindu));
        // A successful bind closes this screen, shows a toast and opens a success screen.
        waitFor(bind::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        AddSuccessActivity added = next(bind, AddSuccessActivity.class);
        assertEquals("您的新地址成功", ((TextView) added.findViewById(R.id.tv_title_top)).getText().toString());

        UaddressmanageActivity manage = openFromMeTab();
        RecyclerView list = manage.findViewById(R.id.recycle);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Rows get view holders only after a measure and layout pass; 320 by 600 px is enough for
        // the single row.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 600);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("TXuserAddress01", ((TextView) row.findViewById(R.id.name)).getText().toString());
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a tap on the row, which copies its
        // address.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 20, 20, 0));
        ClipboardManager clipboard = (ClipboardManager) manage.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("TXuserAddress01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // bound again, as a row is when it is reused, it still copies once a tap
        list.getAdapter().notifyDataSetChanged();
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 600);
        // The same row view must come back after the rebind, so the tap below goes to a view whose
        // listener was set again.
        assertEquals(row, list.findViewHolderForAdapterPosition(0).itemView);
        int toasts = ShadowToast.shownToastCount();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_DOWN, 20, 20, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 20, 20, 0));
        // Exactly one more toast shows that the tap ran the copy once, not once for each time the
        // row was bound.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());

        click(row.findViewById(R.id.trash));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(MOBILE, ((TextView) dialog.findViewById(R.id.tv_phone)).getText().toString());
        click(dialog.findViewById(R.id.btn_code));
        waitFor(() -> server.smsCode(MOBILE) != null);
        ((EditText) dialog.findViewById(R.id.et_code)).setText("000000".equals(server.smsCode(MOBILE)) ? "111111" : "000000");
        click(dialog.findViewById(R.id.btn_ok));
        // The latest toast may be null until one is shown, so String.valueOf turns it into text
        // before comparing.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).equals("验证码错误"));
        ((EditText) dialog.findViewById(R.id.et_code)).setText(server.smsCode(MOBILE));
        click(dialog.findViewById(R.id.btn_ok));
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Deleting the only address leaves nothing to list, so the list is hidden.
        assertEquals(View.GONE, list.getVisibility());
    }
}
