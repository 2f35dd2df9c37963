/*
 * A settings screen with two entries. One opens the blacklist screen. The other shows a list of
 * scopes and saves the picked one to the user's moments profile through MomentClient, reporting
 * success or failure in a toast. The click handlers are attached by the matching view binding, and
 * the layout comes from contentLayout.
 */
package cn.brimetec.chat.kit.settings;

import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.OnClick;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.settings.blacklist.BlacklistListActivity;
import cn.wildfirechat.moment.MomentClient;
import cn.wildfirechat.moment.model.Profile;

public class PrivacySettingActivity extends WfcBaseActivity {

    @Override
    protected int contentLayout() {
        return R.layout.privacy_setting_activity;
    }

    @Override
    protected void afterViews() {
        setTitle("隐私设置");
    }

    @OnClick(R2.id.blacklistOptionItemView)
    void blacklistSettings() {
        Intent intent = new Intent(this, BlacklistListActivity.class);
        startActivity(intent);
    }

    /**
     * How far back strangers may see my moments, saved through the moments service.
     */
    @OnClick(R2.id.momentsPrivacyOptionItemView)
    void momentsSettings() {
        // scopes and values are parallel arrays. The dialog passes the tapped index as which, so
        // tapping the second label (which = 1) sends String.valueOf(VisibleScope_3Days). Both
        // arrays must keep the same order and length.
        String[] scopes = {"不限", "最近三天", "最近一个月", "最近半年"};
        int[] values = {Profile.VisibleScope.VisibleScope_NoLimit, Profile.VisibleScope.VisibleScope_3Days,
                Profile.VisibleScope.VisibleScope_1Month, Profile.VisibleScope.VisibleScope_6Months};
        new AlertDialog.Builder(this).setTitle("允许朋友查看朋友圈的范围").setItems(scopes, (dialog, which) ->
                MomentClient.getInstance().updateUserProfile(Profile.UpdateUserProfileType.UpdateUserProfileType_VisibleScope,
                        String.valueOf(values[which]), 0, new MomentClient.GeneralCallback() {
                            @Override
                            public void onSuccess() {
                                Toast.makeText(PrivacySettingActivity.this, "已设置", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onFailure(int errorCode) {
                                // The failure toast appends the returned error code to its
                                // message.
                                Toast.makeText(PrivacySettingActivity.this, "设置失败 " + errorCode, Toast.LENGTH_SHORT).show();
                            }
                        })).show();
    }
}
