/*
 * Renders a rich notification card on the plain base row. It shows a title and description, one
 * generated text line per data entry, and the origin name and portrait. A tap opens the origin URL
 * in the in-app web screen, but only when one is set.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalvetra.chat.app.web.PubWebActivity;

import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.annotation.EnableContextMenu;
import cn.brimetec.chat.kit.annotation.MessageContentType;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.wildfirechat.message.RichNotificationMessageContent;

/**
 * A rich notification card: title, description, a row per key and value, and its origin; a tap
 * opens its link.
 */
@EnableContextMenu
@MessageContentType(RichNotificationMessageContent.class)
public class RichNotificationMessageContentViewHolder extends MessageContentViewHolder {
    @BindView(R2.id.titleTextView)
    TextView titleTextView;
    @BindView(R2.id.descTextView)
    TextView descTextView;
    @BindView(R2.id.dataContainerLayout)
    LinearLayout dataContainerLayout;
    @BindView(R2.id.exPortraitImageView)
    ImageView exPortraitImageView;
    @BindView(R2.id.exNameTextView)
    TextView exNameTextView;

    public RichNotificationMessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }

    @Override
    protected void onBind(UiMessage message) {
        RichNotificationMessageContent content = (RichNotificationMessageContent) message.message.content;
        titleTextView.setText(content.title);
        descTextView.setText(content.desc);
        // Clearing first is needed because holders are recycled; without it, lines from an earlier
        // message would pile up under the new ones.
        dataContainerLayout.removeAllViews();
        // Each entry is read as a key at [0] and a value at [1], so every entry must hold at least
        // two strings.
        for (String[] row : content.datas) {
            TextView rowTextView = new TextView(itemView.getContext());
            // Key and value are joined with a full-width colon; for example, {"Amount", "10"}
            // shows as Amount：10.
            rowTextView.setText(row[0] + "：" + row[1]);
            dataContainerLayout.addView(rowTextView);
        }
        exNameTextView.setText(content.exName);
        // The origin portrait loads with no placeholder, unlike the sender portraits elsewhere.
        Glide.with(itemView).load(content.exPortrait).into(exPortraitImageView);
    }

    @OnClick(R2.id.richNotificationContentItemView)
    void onClick(View view) {
        RichNotificationMessageContent content = (RichNotificationMessageContent) message.message.content;
        // Without exUrl the tap does nothing.
        if (content.exUrl != null) {
            // The origin URL and the card title are handed to startWeb along with the fixed
            // arguments true and 0.
            PubWebActivity.startWeb(fragment.getContext(), content.exUrl, true, content.title, 0);
        }
    }
}
