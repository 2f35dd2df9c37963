package cn.brimetec.chat.kit.settings;

import android.content.Intent;
import android.widget.CompoundButton;

import com.google.android.material.switchmaterial.SwitchMaterial;

import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;

/**
 * Message notification settings: each switch shows and saves one setting of the chat client.
 */
public class MessageNotifySettingActivity extends WfcBaseActivity {
    /** The scope the chat client keeps these settings under. */
    private static final int SCOPE_NOTIFY = 1;

    SwitchMaterial switchMsgNotification;
    SwitchMaterial switchVoipNotification;
    SwitchMaterial switchShowMsgDetail;
    SwitchMaterial switchUserReceipt;
    SwitchMaterial switchSyncDraft;
    SwitchMaterial switchPtt;

    @Override
    protected int contentLayout() {
        return R.layout.message_notify_setting_activity;
    }

    @Override
    protected void afterViews() {
        setTitle("新消息通知");
        bind(switchMsgNotification, "msgNotification", true);
        bind(switchVoipNotification, "voipNotification", true);
        bind(switchShowMsgDetail, "showMsgDetail", true);
        bind(switchUserReceipt, "userReceipt", true);
        bind(switchSyncDraft, "syncDraft", true);
        bind(switchPtt, "ptt", false);
    }

    /** Shows the saved value (or the default when never set) and saves each change. */
    private void bind(SwitchMaterial view, String key, boolean defaultOn) {
        String saved = ChatManagerHolder.gChatManager.getUserSetting(SCOPE_NOTIFY, key);
        view.setChecked(saved.isEmpty() ? defaultOn : "1".equals(saved));
        view.setOnCheckedChangeListener((CompoundButton button, boolean isChecked) ->
                ChatManagerHolder.gChatManager.setUserSetting(SCOPE_NOTIFY, key, isChecked ? "1" : "0"));
    }

    void moneypackage() {
        startActivity(new Intent().setClassName(getPackageName(), "com.zalvetra.chat.app.main.MoneyPackageActivity"));
    }
}
