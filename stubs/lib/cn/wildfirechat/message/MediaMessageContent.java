/*
 * Stand-in for the chat SDK's media message base: a file on this device and its uploaded copy.
 */
package cn.wildfirechat.message;

import cn.wildfirechat.message.core.MessagePayload;

public abstract class MediaMessageContent extends MessageContent {
    public String localPath;
    public String remoteUrl;

    @Override
    public MessagePayload encode() {
        MessagePayload payload = super.encode();
        payload.localMediaPath = localPath;
        payload.remoteMediaUrl = remoteUrl;
        return payload;
    }

    @Override
    public void decode(MessagePayload payload) {
        localPath = payload.localMediaPath;
        remoteUrl = payload.remoteMediaUrl;
        extra = payload.extra;
    }

    /**
     * The local file when there is one, else the uploaded copy.
     */
    public String source() {
        return localPath != null && new java.io.File(localPath).exists() ? localPath : remoteUrl;
    }
}
