package cn.brimetec.chat.kit.contact.newfriend;

import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GeneralCallback;

/**
 * Asks a user (extra "userId") to be my friend, with an intro text; the menu sends it.
 */
public class InviteFriendActivity extends WfcBaseActivity {
    @BindView(R2.id.introTextView)
    TextView introTextView;

    @Override
    protected int contentLayout() {
        return R.layout.invite_friend_activity;
    }

    @Override
    protected void afterViews() {
        setTitle("好友验证");
        String me = ChatManager.Instance().getUserInfo(ChatManager.Instance().getUserId(), false).displayName;
        introTextView.setText("我是 " + me);
    }

    @Override
    protected int menu() {
        return R.menu.invite;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.menu_send) {
            return super.onOptionsItemSelected(item);
        }
        ChatManager.Instance().sendFriendRequest(getIntent().getStringExtra("userId"), introTextView.getText().toString(), new GeneralCallback() {
            @Override
            public void onSuccess() {
                Toast.makeText(InviteFriendActivity.this, "好友请求已发送", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFail(int errorCode) {
                Toast.makeText(InviteFriendActivity.this, "发送失败 " + errorCode, Toast.LENGTH_SHORT).show();
            }
        });
        return true;
    }

    @OnClick(R2.id.clearImageButton)
    void clear() {
        introTextView.setText("");
    }
}
