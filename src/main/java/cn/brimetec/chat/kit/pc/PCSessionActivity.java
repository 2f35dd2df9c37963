/*
 * Shows when a PC client logged in and offers three actions on it. The PCOnlineInfo from the
 * intent drives the description and the kick-off call. The mute icon's selected state mirrors the
 * user setting under SCOPE_MUTE_WHEN_PC_ONLINE. The file helper button opens a single chat with
 * FILE_HELPER.
 */
package cn.brimetec.chat.kit.pc;

import android.content.Intent;
import android.text.format.DateFormat;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.PCOnlineInfo;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GeneralCallback;

/**
 * A PC logged in as me (extra "pcOnlineInfo"): log it out, mute the phone while it is online, or
 * open the file helper to pass files to it.
 */
public class PCSessionActivity extends WfcBaseActivity {
    /** The setting scope of muting the phone while a PC is online; "1" mutes. */
    public static final int SCOPE_MUTE_WHEN_PC_ONLINE = 15;
    /** The user the file helper conversation is with. */
    public static final String FILE_HELPER = "wfc_file_transfer";

    @BindView(R2.id.kickOffPCButton)
    Button kickOffPCButton;
    @BindView(R2.id.descTextView)
    TextView descTextView;
    @BindView(R2.id.muteImageView)
    ImageView muteImageView;
    private PCOnlineInfo pcOnlineInfo;

    @Override
    protected int contentLayout() {
        return R.layout.pc_session_activity;
    }

    @Override
    protected void afterViews() {
        setTitle("PC 登录");
        pcOnlineInfo = getIntent().getParcelableExtra("pcOnlineInfo");
        // The timestamp is shown as month-day and hour:minute on a 24-hour clock.
        descTextView.setText("PC 已登录，" + DateFormat.format("MM-dd HH:mm", pcOnlineInfo.timestamp));
        // Any stored value other than "1", including a missing or empty one, shows the phone as
        // not muted.
        muteImageView.setSelected("1".equals(ChatManager.Instance().getUserSetting(SCOPE_MUTE_WHEN_PC_ONLINE, "")));
    }

    @OnClick(R2.id.kickOffPCButton)
    void kickOffPC() {
        ChatManager.Instance().kickoffPCClient(pcOnlineInfo.clientId, new GeneralCallback() {
            @Override
            public void onSuccess() {
                // The screen closes only once the kick-off succeeds. A failure leaves it open and
                // shows the error code.
                finish();
            }

            @Override
            public void onFail(int errorCode) {
                Toast.makeText(PCSessionActivity.this, "操作失败 " + errorCode, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R2.id.muteImageView)
    void mutePhone() {
        // The new state is the opposite of what the icon shows. The setting is written and the
        // icon is flipped straight away, with no result checked.
        boolean mute = !muteImageView.isSelected();
        ChatManager.Instance().setUserSetting(SCOPE_MUTE_WHEN_PC_ONLINE, "", mute ? "1" : "0");
        muteImageView.setSelected(mute);
    }

    @OnClick(R2.id.fileHelperImageView)
    void fileHelper() {
        // Opens a one-to-one conversation whose target is FILE_HELPER.
        startActivity(new Intent(this, ConversationActivity.class)
                .putExtra("conversation", new Conversation(Conversation.ConversationType.Single, FILE_HELPER)));
    }
}
