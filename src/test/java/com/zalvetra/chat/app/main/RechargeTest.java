/*
 * Covers wallet top-ups in bank-transfer and USDT form and the recharge record list. Each test is
 * already signed in by signedIn. Orders are placed either through the screens or directly through
 * AppService, and then approved or refused on the test server, whose balance is checked
 * afterwards. pickReceipt and receiptNotUploaded stand in for the image picker, with and without a
 * working upload. pullUpForPageTwo drives the list's pull-up gesture to load the second page.
 */
package com.zalvetra.chat.app.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.net.SimpleCallback;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastUtils;
import com.zalvetra.chat.AppTestBase;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.AppService;
import com.zalvetra.chat.app.model.PaysuccessResult;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

public class RechargeTest extends AppTestBase {
    private static final String MOBILE = "13200000001";

    @Before
    public void signedIn() {
        // Signs in without connecting chat; these screens only need the account.
        signIn(MOBILE, "pw");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Picks a receipt picture in the picker the screen opened, as the user would; returns it. */
    private static File pickReceipt(Activity screen) throws Exception {
        click(screen.findViewById(R.id.iv_upload));
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).getNextStartedActivity();
        // A real 4x4 PNG is written to the cache dir so the upload sends actual bytes, which the
        // USDT test later compares with the stored copy.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "receipt.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        // The picker's for-result start and its plain copy were popped above, and its result is
        // built with the library's own putIntentResult, as if the user had chosen this one file.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        return picture;
    }

    /** Picks a receipt while uploads fail: submitting then still asks for one. */
    private static void receiptNotUploaded(Activity screen) throws Exception {
        String serverAddress = AppService.APP_SERVER_ADDRESS;
        // Port 1 on the local host has nothing listening, so the upload fails at once; the real
        // address is kept so it can be put back.
        AppService.APP_SERVER_ADDRESS = "http://127.0.0.1:1";
        ShadowLog.clear();
        pickReceipt(screen);
        // The upload reports its failure by logging under the tag "onError: ". Only after that log
        // appears is the address restored, so the failed upload can't reach the real server.
        waitFor(() -> !ShadowLog.getLogsForTag("onError: ").isEmpty());
        AppService.APP_SERVER_ADDRESS = serverAddress;
        // Earlier toasts are cleared so the assertion below can only match the toast from this
        // submit.
        ShadowToast.reset();
        later();
        click(screen.findViewById(R.id.tijiao));
        assertEquals("请上传转账凭证", ShadowToast.getTextOfLatestToast());
    }

    private ChongZhiYhkActivity openRecharge(String type) {
        ChongZhiYhkActivity recharge = Robolectric.buildActivity(ChongZhiYhkActivity.class,
                new android.content.Intent().putExtra("type", type)).setup().get();
        waitFor(() -> true);
        return recharge;
    }

    @Test
    public void bankRechargeConvertsAtServerRateAndIsCreditedOnApproval() throws Exception {
        // Type "1" opens the bank form, priced in yuan; type "2" opens the USDT form.
        ChongZhiYhkActivity recharge = openRecharge("1");
        assertEquals("元", text(recharge, R.id.tv_danwei));
        click(recharge.findViewById(R.id.tijiao));
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        ((EditText) recharge.findViewById(R.id.et_tx_money)).setText("700.555");
        // The amount field drops digits past the second decimal as they are typed, so 700.555 is
        // shown as 700.55.
        assertEquals("700.55", text(recharge, R.id.et_tx_money));
        ((EditText) recharge.findViewById(R.id.et_tx_money)).setText("700");
        later();
        click(recharge.findViewById(R.id.tijiao));
        waitFor(() -> shadowOf(recharge).peekNextStartedActivity() != null);
        ChongzhiDetailActivity detail = next(recharge, ChongzhiDetailActivity.class);
        waitFor(() -> text(detail, R.id.tv_card_num).equals("6222000011112222"));
        // The detail screen converts at the server's rate: 700 yuan at 7.0 is 100.0 USDT.
        assertEquals("汇率:7.0换算成USDT为:100.0USDT", text(detail, R.id.tv_tousdt));

        later();
        click(detail.findViewById(R.id.tijiao));
        assertEquals("请上传转账凭证", ShadowToast.getTextOfLatestToast());
        receiptNotUploaded(detail);
        pickReceipt(detail);
        // The submit is only tried once the picked picture is shown in the upload slot, that is,
        // once the upload has finished.
        waitFor(() -> ((ImageView) detail.findViewById(R.id.iv_upload)).getDrawable() instanceof BitmapDrawable);
        later();
        click(detail.findViewById(R.id.tijiao));
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        ChongZhiResultActivity result = next(detail, ChongZhiResultActivity.class);
        assertEquals("700", text(result, R.id.tv_money));

        server.approveRecharge(1);
        // Approving order 1 credits the converted sum, 700 / 7.0 = 100.00, not the 700 yuan paid.
        assertEquals(new BigDecimal("100.00"), server.balance(MOBILE));
    }

    @Test
    public void usdtRechargeShowsPlatformAddress() throws Exception {
        ChongZhiYhkActivity recharge = openRecharge("2");
        assertEquals("USDT", text(recharge, R.id.tv_danwei));
        ((EditText) recharge.findViewById(R.id.et_tx_money)).setText("50");
        click(recharge.findViewById(R.id.tijiao));
        waitFor(() -> shadowOf(recharge).peekNextStartedActivity() != null);
        ChongzhiUsdtDetailActivity detail = next(recharge, ChongzhiUsdtDetailActivity.class);
        // The platform address is loaded from the server, so the test waits until it appears
        // before going on.
        waitFor(() -> text(detail, R.id.tv_card_num).startsWith("TX"));
        assertEquals("50", text(detail, R.id.et_address));
        receiptNotUploaded(detail);
        File receipt = pickReceipt(detail);
        waitFor(() -> ((ImageView) detail.findViewById(R.id.iv_upload)).getDrawable() instanceof BitmapDrawable);
        later();
        click(detail.findViewById(R.id.tijiao));
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        server.approveRecharge(1);
        assertEquals(new BigDecimal("50"), server.balance(MOBILE));

        String[] voucher = new String[1];
        // Reads order 1 back through the API to get the stored voucher URL. One-element arrays
        // carry the results out of the anonymous callbacks.
        AppService.Instance().czmsg("1", new SimpleCallback<PaysuccessResult>() {
            @Override
            public void onUiSuccess(PaysuccessResult order) {
                voucher[0] = order.getVoucher();
            }

            @Override
            public void onUiFailure(int code, String msg) {
                throw new AssertionError(msg);
            }
        });
        waitFor(() -> voucher[0] != null);
        HttpURLConnection uploaded = (HttpURLConnection) new URL(voucher[0]).openConnection();
        // The bytes served at the voucher URL must equal the picture that was picked.
        assertArrayEquals(Files.readAllBytes(receipt.toPath()), uploaded.getInputStream().readAllBytes());
        // Changing the stored file name gives a 404, so the earlier match came from the uploaded
        // file and not from a catch-all reply.
        HttpURLConnection never = (HttpURLConnection) new URL(voucher[0].replace("upload_", "upload_x")).openConnection();
        assertEquals(404, never.getResponseCode());
    }

    private void order(String money) {
        boolean[] done = new boolean[1];
        AppService.Instance().uploadCz(money, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                done[0] = true;
            }

            @Override
            public void onUiFailure(int code, String msg) {
                // A failure reply becomes an AssertionError carrying the server's message.
                throw new AssertionError(msg);
            }
        });
        waitFor(() -> done[0]);
    }

    private void hasReceipt(int id) {
        boolean[] done = new boolean[1];
        // Attaches a receipt named "receipt" to the order with this id, which is what moves an
        // order into review.
        AppService.Instance().PingZheng(id, "receipt", new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                done[0] = true;
            }

            @Override
            public void onUiFailure(int code, String msg) {
                throw new AssertionError(msg);
            }
        });
        waitFor(() -> done[0]);
    }

    @Test
    public void recordsPageAndOpenByState() {
        // Places 25 orders of 7, 14, … 175, so ids 1 to 25 are created in that order and one page
        // of 20 can't hold them all.
        for (int i = 1; i <= 25; i++) {
            order(String.valueOf(i * 7));
        }
        hasReceipt(25);
        hasReceipt(24);
        // Order 24 is refused after its receipt, and order 25 stays in review. Orders 1 to 23 have
        // no receipt.
        server.refuseRecharge(24, "凭证不清晰");
        ChongZhiRecordActivity records = Robolectric.buildActivity(ChongZhiRecordActivity.class,
                new android.content.Intent().putExtra("type", "1")).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_record);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        // Rows get view holders only after a measure and layout pass; 2000 px is tall enough to
        // lay out the rows asserted on below.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
        View newest = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("审核中", ((TextView) newest.findViewById(R.id.tv_state)).getText().toString());
        // Newest first: row 0 is order 25, 25 × 7 = 175.
        assertEquals("+175.0", ((TextView) newest.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("审核拒绝", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_state)).getText().toString());

        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_ll));
        ChongZhiRecordDetail refused = next(records, ChongZhiRecordDetail.class);
        assertEquals("审核拒绝", text(refused, R.id.tv_result));
        // The refused order 24 was 168 yuan, shown as 168 / 7.0 = 24.0 USDT credited if approved.
        assertEquals("24.0", text(refused, R.id.tv_daoMoney));
        click(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.item_ll));
        // Row 2 is order 23, which has no receipt, so tapping it reopens the payment detail screen
        // to upload one, not the record detail screen.
        assertEquals(ChongzhiDetailActivity.class.getName(), shadowOf(records).getNextStartedActivity().getComponent().getClassName());

        pullUpForPageTwo(list);
    }

    @Test
    public void usdtRecordsPageOn() {
        for (int i = 1; i <= 25; i++) {
            boolean[] step = new boolean[1];
            // USDT orders of 1 to 25 are placed one at a time, each waiting for its reply, so ids
            // follow the loop order.
            AppService.Instance().addchongzhis(String.valueOf(i), done(step));
            waitFor(() -> step[0]);
        }
        ChongZhiRecordActivity records = Robolectric.buildActivity(ChongZhiRecordActivity.class,
                new android.content.Intent().putExtra("type", "2")).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_record);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
        pullUpForPageTwo(list);
    }

    /** Pulls up at the end of a list of 20 records: the next 5 are added below them. */
    private static void pullUpForPageTwo(RecyclerView list) {
        // The pull-up only fires once the list can't scroll further down, so the last loaded row
        // is brought into view first.
        list.scrollToPosition(19);
        waitFor(() -> !list.canScrollVertically(1));
        // The gesture goes to the list's parent, the layout that handles pull-to-refresh and
        // load-more.
        View refresh = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        // Dragging from y 300 to y 100 pulls the content up by 200 px within 60 ms; releasing then
        // asks for the next page of 5.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, 100, 0));
        waitFor(() -> list.getAdapter().getItemCount() == 25);
    }
}
