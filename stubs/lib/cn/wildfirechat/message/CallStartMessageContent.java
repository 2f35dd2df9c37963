/*
 * Stand-in for the chat SDK's call record: an audio or video call and when it was connected and
 * ended (0 when never connected).
 */
package cn.wildfirechat.message;

import org.json.JSONException;
import org.json.JSONObject;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;

@ContentTag(type = 400, flag = PersistFlag.Persist)
public class CallStartMessageContent extends MessageContent {
    public String callId;
    public boolean audioOnly;
    public long connectTime;
    public long endTime;

    @Override
    public MessagePayload encode() {
        MessagePayload payload = super.encode();
        try {
            payload.content = new JSONObject().put("c", callId).put("a", audioOnly).put("t", connectTime).put("e", endTime).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return payload;
    }

    @Override
    public void decode(MessagePayload payload) {
        extra = payload.extra;
        try {
            JSONObject object = new JSONObject(payload.content);
            callId = object.getString("c");
            audioOnly = object.getBoolean("a");
            connectTime = object.getLong("t");
            endTime = object.getLong("e");
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public String digest(Message message) {
        return audioOnly ? "[语音通话]" : "[视频通话]";
    }
}
