/*
 * Checks two settings screens with Robolectric. One is the blacklist screen reached from privacy
 * settings, set up and verified through ChatManagerHolder.gChatManager. The other is the message
 * notification screen, whose switch state has to carry over into a newly created instance.
 */
package cn.brimetec.chat.kit.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zalvetra.chat.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.settings.blacklist.BlacklistListActivity;

public class SettingsTest extends AppTestBase {

    @Test
    public void blacklistRowListsBlacklistedUsersAndRemovesOnTap() {
        // u_bob is blacklisted before the privacy screen exists, so the list opens with one row,
        // shown by display name.
        ChatManagerHolder.gChatManager.setBlackList("u_bob", true);
        PrivacySettingActivity privacy = Robolectric.setupActivity(PrivacySettingActivity.class);
        click(privacy.findViewById(R.id.blacklistOptionItemView));
        BlacklistListActivity blacklist = next(privacy, BlacklistListActivity.class);
        ListView list = blacklist.findViewById(R.id.blacklistListView);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Bob", list.getAdapter().getItem(0));
        // A single tap removes the entry both from the list and from the manager's blacklist.
        shadowOf(list).performItemClick(0);
        assertEquals(0, list.getAdapter().getCount());
        assertTrue(ChatManagerHolder.gChatManager.getBlackList(true).isEmpty());
    }

    @Test
    public void notificationSwitchesSaveTheirSetting() {
        MessageNotifySettingActivity first = Robolectric.setupActivity(MessageNotifySettingActivity.class);
        SwitchMaterial receipt = first.findViewById(R.id.switchUserReceipt);
        assertTrue(receipt.isChecked());
        assertFalse(((SwitchMaterial) first.findViewById(R.id.switchPtt)).isChecked());
        // performClick runs the switch's click handling; a second, newly created screen then has
        // to read back the changed state.
        receipt.performClick();
        MessageNotifySettingActivity again = Robolectric.setupActivity(MessageNotifySettingActivity.class);
        assertFalse(((SwitchMaterial) again.findViewById(R.id.switchUserReceipt)).isChecked());
        assertTrue(((SwitchMaterial) again.findViewById(R.id.switchMsgNotification)).isChecked());
        // The rltx row is expected to open the app's MoneyPackageActivity, compared by class name.
        click(again.findViewById(R.id.rltx));
        assertEquals("com.zalvetra.chat.app.main.MoneyPackageActivity", shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
