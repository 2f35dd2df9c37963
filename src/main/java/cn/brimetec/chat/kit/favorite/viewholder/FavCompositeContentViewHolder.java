/*
 * Shows a merged-messages favourite by its title and the digests of at most its first three inner
 * messages, one per line. A tap on the digests opens the full content, passing the whole favourite
 * message.
 */
package cn.brimetec.chat.kit.favorite.viewholder;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.conversation.message.CompositeMessageContentActivity;
import cn.brimetec.chat.kit.favorite.FavoriteListFragment;
import cn.wildfirechat.message.CompositeMessageContent;
import cn.wildfirechat.message.Message;

/**
 * A merged-messages favourite: its title and the first messages' digests; a tap opens them all.
 */
public class FavCompositeContentViewHolder extends FavContentViewHolder {
    @BindView(R2.id.titleTextView)
    TextView titleTextView;
    @BindView(R2.id.contentTextView)
    TextView contentTextView;

    public FavCompositeContentViewHolder(FavoriteListFragment fragment, View itemView) {
        super(fragment, itemView);
    }

    @Override
    protected void onBind(Message message) {
        CompositeMessageContent content = (CompositeMessageContent) message.content;
        titleTextView.setText(content.getTitle());
        StringBuilder digests = new StringBuilder();
        // min keeps subList in range: with 5 inner messages it takes indexes 0 to 2, with 2 it
        // takes both, and with none the text is empty.
        for (Message inner : content.getMessages().subList(0, Math.min(3, content.getMessages().size()))) {
            digests.append(inner.content.digest(inner)).append('\n');
        }
        // trim drops the newline left after the last digest.
        contentTextView.setText(digests.toString().trim());
    }

    @OnClick(R2.id.contentTextView)
    void showFavText() {
        fragment.startActivity(new Intent(fragment.getContext(), CompositeMessageContentActivity.class).putExtra("message", message));
    }
}
