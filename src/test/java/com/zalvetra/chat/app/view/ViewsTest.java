/*
 * Checks three pieces of UI: the plus menu's popup and its scan row on MainActivity, the invite
 * popup's tap callback, and SoundPlayer's sounds counting as played once SoundPool reports them
 * loaded.
 */
package com.zalvetra.chat.app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.media.SoundPool;
import android.view.View;
import android.widget.PopupWindow;

import cn.wildfirechat.utils.SoundPlayer;

import com.zalvetra.chat.AppTestBase;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.lang.reflect.Field;

public class ViewsTest extends AppTestBase {

    @Test
    public void plusMenuScanRowAsksForCamera() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Selecting the add item opens the popup held by the Openwin singleton.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.add));
        PopupWindow popup = Openwin.getInstance().window;
        assertTrue(popup.isShowing());
        // Tapping the scan row closes the popup and requests the camera permission.
        click(popup.getContentView().findViewById(R.id.llsaoma));
        assertFalse(popup.isShowing());
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void invitePopupHandsTheTappedRowOn() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        View[] tapped = new View[1];
        // The callback keeps the tapped view, so the test can check which row was handed on.
        Yaoqingwin.getInstance().setWincallback(v -> tapped[0] = v);
        Yaoqingwin.getInstance().openPopwinds(main, main.findViewById(R.id.toolbar));
        PopupWindow popup = Yaoqingwin.getInstance().window;
        click(popup.getContentView().findViewById(R.id.lladdpeople));
        assertEquals(R.id.lladdpeople, tapped[0].getId());
        assertFalse(popup.isShowing());
    }

    @Test
    public void soundPlayerPlaysEachLoadedSound() throws Exception {
        SoundPlayer player = new SoundPlayer(RuntimeEnvironment.getApplication());
        // soundPool is private, so it is read by reflection to reach its Robolectric shadow.
        Field field = SoundPlayer.class.getDeclaredField("soundPool");
        field.setAccessible(true);
        SoundPool pool = (SoundPool) field.get(player);
        // Both plays, the second with an extra argument of 2, come before their resources report
        // loaded; the asserts then check that each was played.
        player.play(R.drawable.shape_card_button);
        player.play(R.drawable.shape_sm_check_button, 2);
        shadowOf(pool).notifyResourceLoaded(R.drawable.shape_card_button, true);
        shadowOf(pool).notifyResourceLoaded(R.drawable.shape_sm_check_button, true);
        assertTrue(shadowOf(pool).wasResourcePlayed(R.drawable.shape_card_button));
        assertTrue(shadowOf(pool).wasResourcePlayed(R.drawable.shape_sm_check_button));
    }
}
