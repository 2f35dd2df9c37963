/*
 * Stand-in for the chat SDK's text message, optionally quoting an earlier message.
 */
package cn.wildfirechat.message;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;

@ContentTag(type = 1, flag = PersistFlag.Persist_And_Count)
public class TextMessageContent extends MessageContent {
    public String content;
    /**
     * The quoted message's sender and digest, or null.
     */
    public String quote;

    public TextMessageContent() {
    }

    public TextMessageContent(String content) {
        this.content = content;
    }

    @Override
    public MessagePayload encode() {
        MessagePayload payload = super.encode();
        payload.searchableContent = content;
        payload.content = quote;
        return payload;
    }

    @Override
    public void decode(MessagePayload payload) {
        content = payload.searchableContent;
        quote = payload.content;
        extra = payload.extra;
    }

    @Override
    public String digest(Message message) {
        return content;
    }
}
