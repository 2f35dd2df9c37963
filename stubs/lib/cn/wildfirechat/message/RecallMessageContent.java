/*
 * Stand-in for the chat SDK's recall notification: what a recalled message becomes. It keeps the
 * original's type and text so that its sender can edit it again.
 */
package cn.wildfirechat.message;

import org.json.JSONException;
import org.json.JSONObject;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;

@ContentTag(type = 80, flag = PersistFlag.Persist)
public class RecallMessageContent extends MessageContent {
    public String operatorId;
    public int originalContentType;
    public String originalSearchableContent;

    @Override
    public MessagePayload encode() {
        MessagePayload payload = super.encode();
        payload.searchableContent = originalSearchableContent;
        try {
            payload.content = new JSONObject().put("o", operatorId).put("t", originalContentType).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return payload;
    }

    @Override
    public void decode(MessagePayload payload) {
        originalSearchableContent = payload.searchableContent;
        extra = payload.extra;
        try {
            JSONObject object = new JSONObject(payload.content);
            operatorId = object.getString("o");
            originalContentType = object.getInt("t");
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public String digest(Message message) {
        // The digest is the same fixed text for any operator; the SDK's recall notification also
        // keeps the original sender, content and time.
        return "撤回了一条消息";
    }
}
