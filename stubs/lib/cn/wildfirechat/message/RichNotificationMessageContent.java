/*
 * Stand-in for the chat SDK's rich notification: a title, a description, key/value rows, and an
 * origin (name and portrait) with a link.
 */
package cn.wildfirechat.message;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;

@ContentTag(type = 12, flag = PersistFlag.Persist_And_Count)
public class RichNotificationMessageContent extends MessageContent {
    public String title;
    public String desc;
    /**
     * Rows of two strings: a key and its value.
     */
    public List<String[]> datas = new ArrayList<>();
    public String exName;
    public String exPortrait;
    public String exUrl;

    @Override
    public MessagePayload encode() {
        MessagePayload payload = super.encode();
        payload.searchableContent = title;
        try {
            JSONArray rows = new JSONArray();
            for (String[] row : datas) {
                rows.put(new JSONArray().put(row[0]).put(row[1]));
            }
            payload.binaryContent = new JSONObject().put("desc", desc).put("datas", rows).put("exName", exName)
                    .put("exPortrait", exPortrait).put("exUrl", exUrl).toString().getBytes();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return payload;
    }

    @Override
    public void decode(MessagePayload payload) {
        title = payload.searchableContent;
        extra = payload.extra;
        datas = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(new String(payload.binaryContent));
            desc = object.optString("desc", null);
            JSONArray rows = object.getJSONArray("datas");
            for (int i = 0; i < rows.length(); i++) {
                datas.add(new String[]{rows.getJSONArray(i).getString(0), rows.getJSONArray(i).getString(1)});
            }
            exName = object.optString("exName", null);
            exPortrait = object.optString("exPortrait", null);
            exUrl = object.optString("exUrl", null);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public String digest(Message message) {
        return title;
    }
}
