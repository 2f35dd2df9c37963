/*
 * Lists blacklisted users by display name and takes one off the list when tapped. The adapter's
 * rows and uids share positions, so a tapped row index picks the uid to remove; after each removal
 * load() fetches the list again and rebuilds the rows, keeping the two aligned.
 */
package cn.brimetec.chat.kit.settings.blacklist;

import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.util.List;

import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;

/**
 * The users I blacklisted; tapping one takes it off the list.
 */
public class BlacklistListActivity extends WfcBaseActivity {
    private ArrayAdapter<String> adapter;
    private List<String> uids;

    @Override
    protected int contentLayout() {
        return R.layout.blacklist_list_activity;
    }

    @Override
    protected void afterViews() {
        setTitle("黑名单");
        ListView listView = findViewById(R.id.blacklistListView);
        // With an empty adapter the ListView hides itself and shows the empty text instead.
        listView.setEmptyView(findViewById(R.id.emptyTextView));
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            ChatManagerHolder.gChatManager.setBlackList(uids.get(position), false);
            Toast.makeText(this, "已移出黑名单", Toast.LENGTH_SHORT).show();
            load();
        });
        load();
    }

    private void load() {
        uids = ChatManagerHolder.gChatManager.getBlackList(false);
        adapter.clear();
        for (String uid : uids) {
            // Rows are added in the same order as uids, which the click handler relies on to map a
            // position to a uid.
            adapter.add(ChatManagerHolder.gChatManager.getUserInfo(uid, false).displayName);
        }
    }
}
