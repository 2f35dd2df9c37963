/*
 * Edits a group's announcement. The current notice is loaded into the text box, each edit
 * re-checks whether the confirm item is enabled, and confirming saves the text and closes the
 * screen.
 */
package cn.brimetec.chat.kit.group;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnTextChanged;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.wildfirechat.remote.ChatManager;

/**
 * Sets a group's announcement (extra "groupId"); the confirm item works once the text changed.
 */
public class SetGroupAnnouncementActivity extends WfcBaseActivity {
    @BindView(R2.id.announcementEditText)
    EditText announcementEditText;
    private String groupId;
    private String notice;

    @Override
    protected int contentLayout() {
        return R.layout.group_set_announcement_activity;
    }

    @Override
    protected void afterViews() {
        setTitle("群公告");
        groupId = getIntent().getStringExtra("groupId");
        // notice keeps the value loaded here. afterMenus compares the text against it, so confirm
        // stays disabled until the text differs from this starting value.
        notice = ChatManager.Instance().getGroupNotice(groupId);
        announcementEditText.setText(notice);
    }

    @Override
    protected int menu() {
        return R.menu.confirm;
    }

    @Override
    protected void afterMenus(Menu menu) {
        menu.findItem(R.id.menu_confirm).setEnabled(!announcementEditText.getText().toString().equals(notice));
    }

    @OnTextChanged(R2.id.announcementEditText)
    void onTextChanged() {
        // Invalidating the options menu makes Android rebuild it, so the confirm item's enabled
        // state can be recalculated after every edit.
        invalidateOptionsMenu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.menu_confirm) {
            return super.onOptionsItemSelected(item);
        }
        // The text is saved untrimmed, so leading and trailing spaces stay in the announcement.
        ChatManager.Instance().setGroupNotice(groupId, announcementEditText.getText().toString());
        finish();
        return true;
    }
}
