/*
 * Shows a user's profile by placing a UserInfoFragment in its container, passing the "userId"
 * extra on as the fragment's argument.
 */
package cn.brimetec.chat.kit.user;

import android.os.Bundle;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;

/**
 * Hosts a user's info (extra "userId").
 */
public class UserInfoActivity extends WfcBaseActivity {
    @Override
    protected int contentLayout() {
        return R.layout.fragment_activity;
    }

    @Override
    protected void afterViews() {
        setTitle("详细资料");
        // After recreation the fragment manager restores the existing fragment, so a new one is
        // added only when the container is empty.
        if (getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) == null) {
            UserInfoFragment fragment = new UserInfoFragment();
            Bundle args = new Bundle();
            args.putString("userId", getIntent().getStringExtra("userId"));
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
        }
    }
}
