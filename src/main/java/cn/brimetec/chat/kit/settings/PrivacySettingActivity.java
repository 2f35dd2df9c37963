package cn.brimetec.chat.kit.settings;

import android.content.Intent;

import butterknife.OnClick;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.settings.blacklist.BlacklistListActivity;

public class PrivacySettingActivity extends WfcBaseActivity {

    @Override
    protected int contentLayout() {
        return R.layout.privacy_setting_activity;
    }

    /**
     * The click is wired in the generated binding class, so this method must stay non-private.
     */
    @OnClick(R2.id.blacklistOptionItemView)
    void blacklistSettings() {
        Intent intent = new Intent(this, BlacklistListActivity.class);
        startActivity(intent);
    }

    @OnClick(R2.id.momentsPrivacyOptionItemView)
    void mementsSettings() {
    }
}
