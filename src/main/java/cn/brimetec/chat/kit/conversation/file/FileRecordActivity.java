/*
 * Opens a file record list inside the shared fragment container and passes its intent extras on as
 * the fragment's arguments.
 */
package cn.brimetec.chat.kit.conversation.file;

import android.os.Bundle;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;

/**
 * Hosts a list of file records; extras "conversation" and "fromUser" narrow it, as
 * FileRecordFragment takes them.
 */
public class FileRecordActivity extends WfcBaseActivity {
    @Override
    protected int contentLayout() {
        return R.layout.fragment_activity;
    }

    @Override
    protected void afterViews() {
        setTitle("文件记录");
        // After a recreation the fragment manager restores the existing fragment, so a new one is
        // added only on first creation.
        if (getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) == null) {
            FileRecordFragment fragment = new FileRecordFragment();
            // An empty Bundle stands in when there are no extras, so the fragment always gets
            // non-null arguments from here.
            fragment.setArguments(getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
        }
    }
}
