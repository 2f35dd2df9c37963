/*
 * Stand-in for the chat SDK's file message: the file's name and size in bytes.
 */
package cn.wildfirechat.message;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;

@ContentTag(type = 5, flag = PersistFlag.Persist_And_Count)
public class FileMessageContent extends MediaMessageContent {
    public String name;
    public long size;

    @Override
    public MessagePayload encode() {
        MessagePayload payload = super.encode();
        payload.searchableContent = name;
        payload.content = String.valueOf(size);
        return payload;
    }

    @Override
    public void decode(MessagePayload payload) {
        super.decode(payload);
        name = payload.searchableContent;
        size = Long.parseLong(payload.content);
    }

    @Override
    public String digest(Message message) {
        return "[文件]" + name;
    }
}
