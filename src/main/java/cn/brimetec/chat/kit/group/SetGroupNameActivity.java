/*
 * Renames a group. The current name fills the text box, every edit re-checks the confirm item, and
 * confirming saves the trimmed name and closes the screen.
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
 * Renames a group (extra "groupId"); the confirm item works once the name is new and not empty.
 */
public class SetGroupNameActivity extends WfcBaseActivity {
    @BindView(R2.id.nameEditText)
    EditText nameEditText;
    private String groupId;
    private String name;

    @Override
    protected int contentLayout() {
        return R.layout.group_set_name_activity;
    }

    @Override
    protected void afterViews() {
        setTitle("修改群名称");
        groupId = getIntent().getStringExtra("groupId");
        name = ChatManager.Instance().getGroupInfo(groupId, false).name;
        nameEditText.setText(name);
    }

    @Override
    protected int menu() {
        return R.menu.confirm;
    }

    @Override
    protected void afterMenus(Menu menu) {
        // The check uses the trimmed text, so blank input and the old name padded with spaces both
        // leave confirm disabled. For example, with the name "abc", typing " abc " trims to "abc"
        // and stays disabled.
        String text = nameEditText.getText().toString().trim();
        menu.findItem(R.id.menu_confirm).setEnabled(!text.isEmpty() && !text.equals(name));
    }

    @OnTextChanged(R2.id.nameEditText)
    void onTextChanged() {
        invalidateOptionsMenu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.menu_confirm) {
            return super.onOptionsItemSelected(item);
        }
        // The name is trimmed again here, so the saved name is exactly the text that afterMenus
        // approved.
        ChatManager.Instance().setGroupName(groupId, nameEditText.getText().toString().trim());
        finish();
        return true;
    }
}
