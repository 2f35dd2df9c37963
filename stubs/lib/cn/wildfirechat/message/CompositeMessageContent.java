/*
 * Stand-in for the chat SDK's merged message: a title and the messages it carries.
 */
package cn.wildfirechat.message;

import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;
import cn.wildfirechat.remote.ChatManager;

@ContentTag(type = 11, flag = PersistFlag.Persist_And_Count)
public class CompositeMessageContent extends MessageContent {
    private String title;
    private List<Message> messages = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Message> getMessages() {
        return messages;
    }

    public void setMessages(List<Message> messages) {
        this.messages = messages;
    }

    @Override
    public MessagePayload encode() {
        MessagePayload payload = super.encode();
        payload.searchableContent = title;
        JSONArray array = new JSONArray();
        try {
            for (Message message : messages) {
                MessagePayload inner = message.content.encode();
                array.put(new JSONObject().put("sender", message.sender).put("time", message.serverTime)
                        .put("type", inner.type).put("search", inner.searchableContent).put("content", inner.content)
                        .put("binary", inner.binaryContent == null ? null : Base64.encodeToString(inner.binaryContent, Base64.NO_WRAP))
                        .put("extra", inner.extra).put("remote", inner.remoteMediaUrl));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        payload.binaryContent = array.toString().getBytes();
        return payload;
    }

    @Override
    public void decode(MessagePayload payload) {
        title = payload.searchableContent;
        extra = payload.extra;
        messages = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(new String(payload.binaryContent));
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                MessagePayload inner = new MessagePayload();
                inner.type = object.getInt("type");
                inner.searchableContent = object.optString("search", null);
                inner.content = object.optString("content", null);
                inner.binaryContent = object.has("binary") ? Base64.decode(object.getString("binary"), Base64.NO_WRAP) : null;
                inner.extra = object.optString("extra", null);
                inner.remoteMediaUrl = object.optString("remote", null);
                Message message = new Message();
                message.sender = object.getString("sender");
                message.serverTime = object.getLong("time");
                message.content = ChatManager.Instance().decodeContent(inner);
                messages.add(message);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public String digest(Message message) {
        return "[聊天记录]" + title;
    }
}
