/*
 * Runs the real-name verification flow on Robolectric: the signed-in user opens the form from the
 * Me tab, photographs both sides of an ID card, enters a name and number and submits, then sees
 * the pending, refused and approved states as the test server's review changes. fromMeTab opens
 * whichever screen the Me tab entry leads to. photograph feeds a camera result back to the form.
 * submitUntil retries the submit button until the expected toast shows the form has reached the
 * next check.
 */
package com.zalvetra.chat.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.brimetec.chat.kit.ChatManagerHolder;

import com.wildma.idcardcamera.camera.CameraActivity;
import com.zalvetra.chat.AppTestBase;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.login.model.LoginResult;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;

public class RealNameTest extends AppTestBase {
    private static final String MOBILE = "13100000001";

    /** Takes one side of the ID card with the camera the screen opened. */
    private static void photograph(ShimingActivity form, int side) {
        click(form.findViewById(side));
        // Robolectric records a start-for-result in its for-result queue and in its plain started
        // queue, so this also pops the plain one; otherwise a later next or getNextStartedActivity
        // would return the camera instead of the next screen.
        ShadowActivity.IntentForResult camera = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).getNextStartedActivity();
        // The camera screen really runs with the intent the form sent, and the result code and
        // intent it sets are handed back through receiveResult, as on a real return.
        CameraActivity shot = Robolectric.buildActivity(CameraActivity.class, camera.intent).setup().get();
        shadowOf(form).receiveResult(camera.intent, shadowOf(shot).getResultCode(), shadowOf(shot).getResultIntent());
    }

    /** Takes both sides, each once the one before is uploaded, as submitting then shows. */
    private static void photographBothSides(ShimingActivity form) {
        photograph(form, R.id.ivzm);
        // Uploads finish later, so submit is retried until the form stops asking for the front and
        // asks for the back, which shows the front was accepted.
        submitUntil(form, "请上传身份证背面照");
        photograph(form, R.id.ivfm);
        submitUntil(form, "请输入姓名");
    }

    private static void submitUntil(ShimingActivity form, String toast) {
        // Each round lets pending work run, taps submit and reads the latest toast; the wait ends
        // only when that toast equals the given text exactly.
        waitFor(() -> {
            later();
            click(form.findViewById(R.id.tijiao));
            return toast.equals(ShadowToast.getTextOfLatestToast());
        });
    }

    /** Opens the real-name entry of the Me tab and returns the screen it opened. */
    private static <T extends Activity> T fromMeTab(Class<T> expected) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ((ViewPager) main.findViewById(R.id.contentViewPager)).setCurrentItem(4);
        waitFor(() -> ((TextView) main.findViewById(R.id.tv_mine_yq)).getText().length() > 0);
        later();
        click(main.findViewById(R.id.tv_mine_shim));
        return next(main, expected);
    }

    @Test
    public void applyThenSeeReviewRefusalAndApproval() throws Exception {
        LoginResult login = signIn(MOBILE, "pw");
        ChatManagerHolder.gChatManager.connect(login.getUserId(), login.getToken());
        ShimingActivity form = fromMeTab(ShimingActivity.class);
        click(form.findViewById(R.id.tijiao));
        assertEquals("请上传身份证正面照", ShadowToast.getTextOfLatestToast());
        photographBothSides(form);
        ((EditText) form.findViewById(R.id.et_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_num)).setText("110101199001011234");
        // a reply that is not JSON is a failed submission, and the form stays
        try (AutoCloseable garbled = answering("<html>502</html>", new CountDownLatch(0))) {
            submitUntil(form, "提交失败");
        }
        // The failed reply leaves the form open with its photos and fields, so the next tap
        // resubmits the same data without re-entering it.
        assertFalse(form.isFinishing());
        later();
        click(form.findViewById(R.id.tijiao));
        waitFor(form::isFinishing);
        SmCheckActivity pending = next(form, SmCheckActivity.class);
        assertEquals("请耐心等待审核结果", ((TextView) pending.findViewById(R.id.tv_two)).getText().toString());

        // The review is set on the server, so the Me tab is opened again; its entry now leads
        // straight to the status screen, showing a re-upload button.
        server.reviewRealName(MOBILE, false);
        SmCheckActivity refused = fromMeTab(SmCheckActivity.class);
        assertEquals("重新上传", ((TextView) refused.findViewById(R.id.tijiao)).getText().toString());
        click(refused.findViewById(R.id.tijiao));
        ShimingActivity again = next(refused, ShimingActivity.class);
        // this time the back is taken while the front is still uploading
        photograph(again, R.id.ivzm);
        photograph(again, R.id.ivfm);
        // Both photos were taken back to back, so reaching the name prompt shows that both uploads
        // still landed.
        submitUntil(again, "请输入姓名");
        ((EditText) again.findViewById(R.id.et_name)).setText("张三");
        ((EditText) again.findViewById(R.id.et_num)).setText("110101199001011234");
        later();
        click(again.findViewById(R.id.tijiao));
        waitFor(again::isFinishing);

        server.reviewRealName(MOBILE, true);
        SmCheckActivity passed = fromMeTab(SmCheckActivity.class);
        assertEquals("您的实名认证已通过", ((TextView) passed.findViewById(R.id.tv_two)).getText().toString());
        click(passed.findViewById(R.id.tijiao));
        assertTrue(passed.isFinishing());
    }
}
