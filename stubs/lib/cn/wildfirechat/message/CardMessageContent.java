/*
 * Stand-in for the chat SDK's user card: a user shared into a chat.
 */
package cn.wildfirechat.message;

import org.json.JSONException;
import org.json.JSONObject;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;

@ContentTag(type = 10, flag = PersistFlag.Persist_And_Count)
public class CardMessageContent extends MessageContent {
    public String userId;
    public String name;
    public String displayName;
    public String portrait;

    @Override
    public MessagePayload encode() {
        MessagePayload payload = super.encode();
        payload.searchableContent = displayName;
        try {
            payload.content = new JSONObject().put("u", userId).put("n", name).put("p", portrait).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return payload;
    }

    @Override
    public void decode(MessagePayload payload) {
        displayName = payload.searchableContent;
        extra = payload.extra;
        try {
            JSONObject object = new JSONObject(payload.content);
            userId = object.getString("u");
            name = object.optString("n", null);
            portrait = object.optString("p", null);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public String digest(Message message) {
        return "[个人名片]" + displayName;
    }
}
