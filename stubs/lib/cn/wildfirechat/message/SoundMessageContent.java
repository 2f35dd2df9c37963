/*
 * Stand-in for the chat SDK's voice message: a recording and its length in seconds.
 */
package cn.wildfirechat.message;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;

@ContentTag(type = 2, flag = PersistFlag.Persist_And_Count)
public class SoundMessageContent extends MediaMessageContent {
    public int duration;

    public SoundMessageContent() {
    }

    public SoundMessageContent(String localPath, int duration) {
        this.localPath = localPath;
        this.duration = duration;
    }

    @Override
    public MessagePayload encode() {
        MessagePayload payload = super.encode();
        payload.content = String.valueOf(duration);
        return payload;
    }

    @Override
    public void decode(MessagePayload payload) {
        super.decode(payload);
        duration = Integer.parseInt(payload.content);
    }

    @Override
    public String digest(Message message) {
        return "[语音]";
    }
}
