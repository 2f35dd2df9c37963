package cn.brimetec.chat.kit.contact.pick;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import java.util.ArrayList;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;

/**
 * Hosts the user picker; its menu hands the picked user ids back ("pickedUsers"). Extra
 * "unpickable" leaves users out.
 */
public class PickUserActivity extends WfcBaseActivity {
    private PickUserFragment fragment;

    @Override
    protected int contentLayout() {
        return R.layout.fragment_activity;
    }

    @Override
    protected void afterViews() {
        setTitle("选择联系人");
        fragment = new PickUserFragment();
        Bundle args = new Bundle();
        args.putStringArrayList("unpickable", getIntent().getStringArrayListExtra("unpickable"));
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
    }

    @Override
    protected int menu() {
        return R.menu.pick;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.menu_done) {
            return super.onOptionsItemSelected(item);
        }
        ArrayList<String> picked = new ArrayList<>(fragment.getPickedUsers());
        if (!picked.isEmpty()) {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("pickedUsers", picked));
            finish();
        }
        return true;
    }
}
