/*
 * Stand-in for the chat SDK's conference invitation: the conference's id, host, title and
 * description.
 */
package cn.wildfirechat.message;

import org.json.JSONException;
import org.json.JSONObject;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;

@ContentTag(type = 401, flag = PersistFlag.Persist_And_Count)
public class ConferenceInviteMessageContent extends MessageContent {
    public String callId;
    public String host;
    public String title;
    public String desc;
    public boolean audioOnly;

    @Override
    public MessagePayload encode() {
        MessagePayload payload = super.encode();
        payload.searchableContent = title;
        try {
            payload.content = new JSONObject().put("c", callId).put("h", host).put("d", desc).put("a", audioOnly).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return payload;
    }

    @Override
    public void decode(MessagePayload payload) {
        title = payload.searchableContent;
        extra = payload.extra;
        try {
            JSONObject object = new JSONObject(payload.content);
            callId = object.getString("c");
            host = object.getString("h");
            desc = object.optString("d", null);
            audioOnly = object.getBoolean("a");
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public String digest(Message message) {
        return "[会议邀请]" + title;
    }
}
