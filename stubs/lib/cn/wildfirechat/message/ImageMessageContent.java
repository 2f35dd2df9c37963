/*
 * Stand-in for the chat SDK's image message.
 */
package cn.wildfirechat.message;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.PersistFlag;

@ContentTag(type = 3, flag = PersistFlag.Persist_And_Count)
public class ImageMessageContent extends MediaMessageContent {
    @Override
    public String digest(Message message) {
        return "[图片]";
    }
}
