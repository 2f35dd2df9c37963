/*
 * Keeps two parallel lists, holder classes and content layouts, filled once in the static block,
 * so one index selects both. holderIndex scans the holders in registration order and returns the
 * first whose @MessageContentType lists the content class. holder and contentLayout then read the
 * two lists at that index.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import java.util.ArrayList;
import java.util.List;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.annotation.MessageContentType;
import cn.wildfirechat.message.MessageContent;

/**
 * Which holder shows a message content, by the holders' @MessageContentType, and the layout of the
 * holder's content. A content no holder names is shown by the text holder, as its digest.
 */
public class MessageViewHolderManager {
    /**
     * Same positions as layouts: register appends to both together, so they always have equal
     * length.
     */
    private static final List<Class<? extends MessageContentViewHolder>> holders = new ArrayList<>();
    private static final List<Integer> layouts = new ArrayList<>();

    static {
        // Registered first, so the text holder sits at index 0, which is also holderIndex's
        // fallback.
        register(TextMessageContentViewHolder.class, R.layout.conversation_item_text);
        register(AudioMessageContentViewHolder.class, R.layout.conversation_item_audio);
        register(ImageMessageContentViewHolder.class, R.layout.conversation_item_image);
        register(FileMessageContentViewHolder.class, R.layout.conversation_item_file);
        register(ArticlesMessageContentViewHolder.class, R.layout.conversation_item_articles);
        register(RichNotificationMessageContentViewHolder.class, R.layout.conversation_item_rich_notification);
        register(SimpleNotificationMessageContentViewHolder.class, R.layout.conversation_item_notification);
        register(RecallMessageContentViewHolder.class, R.layout.conversation_item_recall);
        register(UserCardMessageContentViewHolder.class, R.layout.conversation_item_user_card);
        register(VoipMessageViewHolder.class, R.layout.conversation_item_voip);
        register(ConferenceInviteMessageContentViewHolder.class, R.layout.conversation_item_conference_invite);
        register(ZixunMessageContentViewholder.class, R.layout.conversation_item_zixun);
        register(RedpackageMessageContentViewHolder.class, R.layout.conversation_item_redpackage);
    }

    /**
     * Order of calls matters: a content class claimed by two holders resolves to the one
     * registered earlier.
     */
    private static void register(Class<? extends MessageContentViewHolder> holder, int contentLayout) {
        holders.add(holder);
        layouts.add(contentLayout);
    }

    /**
     * The place of the holder that shows this content.
     */
    public static int holderIndex(Class<? extends MessageContent> contentClass) {
        for (int i = 0; i < holders.size(); i++) {
            // Classes are compared by identity, so a subclass of a listed content class does not
            // match. Each registered holder needs the annotation, since getAnnotation is
            // dereferenced directly.
            for (Class<? extends MessageContent> type : holders.get(i).getAnnotation(MessageContentType.class).value()) {
                if (type == contentClass) {
                    return i;
                }
            }
        }
        // No holder claims the class, so index 0, the text holder, shows the content as its
        // digest.
        return 0;
    }

    /**
     * The index must lie below the 13 registered entries, as holderIndex returns; otherwise
     * List.get throws.
     */
    public static Class<? extends MessageContentViewHolder> holder(int index) {
        return holders.get(index);
    }

    public static int contentLayout(int index) {
        return layouts.get(index);
    }
}
