package cn.wildfirechat.moment;

import cn.wildfirechat.message.Message;

/**
 * Hears of the feed notifications that arrive: a feed that mentions me, a comment or like.
 */
public interface OnReceiveFeedMessageListener {
    void onReceiveFeedMessage(Message message);

    void onReceiveFeedCommentMessage(Message message);
}
