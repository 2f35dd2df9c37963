/*
 * Edits my remark for a group. The stored remark fills the text box, and confirming saves the
 * trimmed text and closes the screen.
 */
package cn.brimetec.chat.kit.group;

import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.wildfirechat.remote.ChatManager;

/**
 * Sets my own remark for a group (extra "groupId"); an empty one clears it.
 */
public class SetGroupRemarkActivity extends WfcBaseActivity {
    @BindView(R2.id.remarkEditText)
    EditText remarkEditText;
    private String groupId;

    @Override
    protected int contentLayout() {
        return R.layout.group_set_remark_activity;
    }

    @Override
    protected void afterViews() {
        setTitle("备注");
        groupId = getIntent().getStringExtra("groupId");
        remarkEditText.setText(ChatManager.Instance().getGroupRemark(groupId));
    }

    @Override
    protected int menu() {
        return R.menu.confirm;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.menu_confirm) {
            return super.onOptionsItemSelected(item);
        }
        // Unlike the name and announcement screens, this class never disables confirm, so an
        // unchanged remark is saved again. Input of only spaces trims to an empty remark.
        ChatManager.Instance().setGroupRemark(groupId, remarkEditText.getText().toString().trim());
        finish();
        return true;
    }
}
