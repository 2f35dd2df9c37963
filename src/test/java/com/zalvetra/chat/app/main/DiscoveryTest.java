/*
 * Exercises two entries of the main screen for a signed-in user. The scan button is followed end
 * to end: a camera permission request, then a capture screen fed a generated QR picture, whose
 * result main receives and turns into a PC login confirmation that a session token allows only
 * once. The score shop test opens the shop, its exchange records and its draw screen from their
 * buttons and checks each list's size.
 */
package com.zalvetra.chat.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.brimetec.chat.kit.ChatManagerHolder;

import com.flyco.tablayout.SlidingTabLayout;
import com.king.zxing.util.CodeUtils;
import com.zalvetra.chat.AppTestBase;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.login.model.LoginResult;
import com.zalvetra.chat.app.utile.zxing.activity.CaptureActivity;
import com.zalvetra.chat.app.utile.zxing.util.Constant;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

public class DiscoveryTest extends AppTestBase {
    private MainActivity main;

    @Before
    public void openMain() {
        LoginResult login = signIn("13500000001", "pw");
        ChatManagerHolder.gChatManager.connect(login.getUserId(), login.getToken());
        main = Robolectric.setupActivity(MainActivity.class);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scanAsksCameraReadsCodeAndConfirmsPcLogin() throws Exception {
        // The first tap only asks for the camera permission; once it is granted, the second tap
        // starts the capture screen for a result with the QR request code.
        click(main.findViewById(R.id.saoyisao));
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(main.findViewById(R.id.saoyisao));
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(Constant.REQ_QR_CODE, scan.requestCode);

        // zxing misreads a few percent of the codes it draws itself, whatever their size: the
        // picture handed to the scanner is one of a session whose code it reads.
        String token;
        Bitmap code;
        do {
            token = ChatManagerHolder.gChatManager.createPCSession();
            code = CodeUtils.createQRCode("wildfirechat://pcsession/" + token, 300);
        } while (CodeUtils.parseCode(code) == null);
        // The code is written to a cache file because the capture screen is handed it as a file
        // URI in its intent data.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            code.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, new Intent().setData(Uri.fromFile(picture))).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        // Main gets the capture result under the original request intent, as a real return would
        // deliver it, and opens the PC login screen from it.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(capture).getResultIntent());

        PCLoginActivity pc = next(main, PCLoginActivity.class);
        click(pc.findViewById(R.id.confirmButton));
        assertEquals("电脑已登录", ShadowToast.getTextOfLatestToast());
        assertTrue(ChatManagerHolder.gChatManager.getPCOnlineInfos().contains(new cn.wildfirechat.model.PCOnlineInfo(token, 0)));
        // A second screen for the same token is refused, so a session is confirmed only once.
        PCLoginActivity again = Robolectric.buildActivity(PCLoginActivity.class, new Intent().putExtra("token", token)).setup().get();
        click(again.findViewById(R.id.confirmButton));
        assertEquals("二维码已失效", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scoreShopFromDiscovery() {
        click(main.findViewById(R.id.scoreShopOptionItemView));
        ScoreShopActivity shop = next(main, ScoreShopActivity.class);
        assertEquals(6, ((SlidingTabLayout) shop.findViewById(R.id.tab)).getTabCount());
        ViewPager pages = shop.findViewById(R.id.vp);
        // The pager creates its pages after layout, so the grid is read only once one child
        // exists.
        waitFor(() -> pages.getChildCount() > 0);
        RecyclerView grid = pages.getChildAt(0).findViewById(R.id.recycle);
        assertEquals(33, grid.getAdapter().getItemCount());
        click(shop.findViewById(R.id.ll_record));
        ScoreDuiHuanActivity records = next(shop, ScoreDuiHuanActivity.class);
        assertEquals(33, ((RecyclerView) records.findViewById(R.id.recycle)).getAdapter().getItemCount());
        click(shop.findViewById(R.id.ll_yiyuan));
        YiYuanDbActivity draw = next(shop, YiYuanDbActivity.class);
        assertEquals(33, ((RecyclerView) draw.findViewById(R.id.rv_yiyuan)).getAdapter().getItemCount());
        click(draw.findViewById(R.id.fanhui));
        assertTrue(draw.isFinishing());
        // The detail screen is started directly rather than through a button.
        ScoreDetailActivity detail = Robolectric.setupActivity(ScoreDetailActivity.class);
        assertEquals(33, ((RecyclerView) detail.findViewById(R.id.recycle)).getAdapter().getItemCount());
    }
}
