package cn.wildfirechat.moment.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A comment on a feed, or a like (type 1): who wrote it, to whom it replies, and when.
 */
public class Comment {
    public long commentId;
    public long feedId;
    /** 0 a comment, 1 a like. */
    public int type;
    public String sender;
    public String text;
    public String replyTo;
    public long replyId;
    public String extra;
    public long serverTime;

    public Comment() {
    }

    public JSONObject toJsonObject() {
        JSONObject object = new JSONObject();
        try {
            object.put("commentId", commentId);
            object.put("feedId", feedId);
            object.put("type", type);
            object.putOpt("sender", sender);
            object.putOpt("text", text);
            object.putOpt("replyTo", replyTo);
            object.put("replyId", replyId);
            object.putOpt("extra", extra);
            object.put("timestamp", serverTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Reads the keys toJsonObject writes; a server's "_id" stands for the comment id.
     */
    public void fromJsonObject(JSONObject object) throws JSONException {
        commentId = object.optLong("_id", object.optLong("commentId"));
        feedId = object.optLong("feedId");
        type = object.optInt("type");
        sender = object.getString("sender");
        text = object.optString("text");
        replyTo = object.optString("replyTo");
        replyId = object.optLong("replyId");
        extra = object.optString("extra");
        serverTime = object.optLong("timestamp");
    }
}
