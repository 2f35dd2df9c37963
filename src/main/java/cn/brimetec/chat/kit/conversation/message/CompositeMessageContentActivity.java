/*
 * Shows the parts of a composite message in a vertical list. afterViews reads the Message passed
 * in the intent under the key "message", titles the screen from its CompositeMessageContent and
 * hands the whole message to CompositeMessageContentAdapter; any other input closes the screen.
 */
package cn.brimetec.chat.kit.conversation.message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.wildfirechat.message.CompositeMessageContent;
import cn.wildfirechat.message.Message;

public class CompositeMessageContentActivity extends WfcBaseActivity {
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    private CompositeMessageContentAdapter adapter;
    @Override
    protected int contentLayout() {
        return R.layout.composite_message_activity;
    }

    @Override
    protected void afterViews() {
        Message message = getIntent().getParcelableExtra("message");
        // A missing extra, or a message with another content type, cannot be shown here, so the
        // activity finishes at once instead of showing an empty list.
        if (message != null && message.content instanceof CompositeMessageContent) {
            CompositeMessageContent content = (CompositeMessageContent) message.content;
            setTitle(content.getTitle());
            adapter = new CompositeMessageContentAdapter(message);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
        } else {
            finish();
        }
    }
}
