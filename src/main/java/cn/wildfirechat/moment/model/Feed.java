/*
 * Models one feed post together with its comments, mention list and paging flag, and converts it
 * to and from JSON. fromJsonObject accepts the id under "_id" or "feedId" and the extra under
 * "extra" or "e". toJsonObject writes "feedId" and "extra", so its own output reads back. Each
 * comment is handed to Comment.fromJsonObject and Comment.toJsonObject. Lists are written only
 * when non-empty and rebuilt only when non-empty, so an empty list reads back as null.
 */
package cn.wildfirechat.moment.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Feed {
    public long feedId;
    // 内容类型
    public int type;
    public String sender;
    public String text;
    public List<FeedEntry> medias;
    public List<String> toUsers;
    public List<String> excludeUsers;
    public String extra;
    public long serverTime;
    public List<String> mentionedUser;
    public List<Comment> comments;
    public boolean hasMoreComments;
    /**
     * Parses one feed object. Errors are caught and printed, and any field after the failing step
     * keeps its prior value.
     */
    public void fromJsonObject(JSONObject object) {
        try {
            this.type = object.optInt("type");
            // "_id" is tried first, and 0 counts as absent. For example, {"feedId":7} gives
            // optLong("_id") = 0, so feedId falls back to 7.
            this.feedId = object.optLong("_id");
            if(this.feedId == 0) {
                this.feedId = object.optLong("feedId");
            }

            // sender is the one required key: getString throws when it is missing. type and feedId
            // are already set by then, but every later field is skipped.
            this.sender = object.getString("sender");
            this.text = object.optString("text");
            // The server time travels under "timestamp" in both directions.
            this.serverTime = object.optLong("timestamp");
            this.extra = object.optString("extra");

            JSONArray medias = object.optJSONArray("medias");
            if (medias != null && medias.length() > 0) {
                this.medias = new ArrayList<>();
                for (int i = 0; i < medias.length(); i++) {
                    JSONObject jsonObject = medias.optJSONObject(i);
                    FeedEntry entry = new FeedEntry();
                    entry.mediaUrl = jsonObject.optString("m");
                    entry.mediaWidth = jsonObject.optInt("w");
                    entry.mediaHeight = jsonObject.optInt("h");
                    // A media entry without "t" gets an empty thumbUrl. toJsonObject likewise
                    // writes "t" only when it is non-empty.
                    entry.thumbUrl = jsonObject.optString("t");
                    this.medias.add(entry);
                }
            }
            JSONArray toUsers = object.optJSONArray("to");
            if (toUsers != null && toUsers.length() > 0) {
                this.toUsers = new ArrayList<>();
                for (int i = 0; i < toUsers.length(); i++) {
                    this.toUsers.add(toUsers.getString(i));
                }
            }

            JSONArray exUsers = object.optJSONArray("ex");
            if (exUsers != null && exUsers.length() > 0) {
                this.excludeUsers = new ArrayList<>();
                for (int i = 0; i < exUsers.length(); i++) {
                    this.excludeUsers.add(exUsers.getString(i));
                }
            }

            JSONArray commentsArray = object.optJSONArray("comments");
            if (commentsArray != null && commentsArray.length() > 0) {
                this.comments = new ArrayList<>();
                for (int i = 0; i < commentsArray.length(); i++) {
                    Comment comment = new Comment();
                    // getJSONObject throws for a non-object element, which ends parsing.
                    // mentionedUser, extra from "e" and hasMoreComments are then left unset.
                    comment.fromJsonObject(commentsArray.getJSONObject(i));
                    this.comments.add(comment);
                }
            }

            // "mu" is the key FeedMessageContent.encode fills from its toUsers.
            JSONArray mentionUsers = object.optJSONArray("mu");
            if (mentionUsers != null && mentionUsers.length() > 0) {
                this.mentionedUser = new ArrayList<>();
                for (int i = 0; i < mentionUsers.length(); i++) {
                    this.mentionedUser.add(mentionUsers.optString(i));
                }
            }

            // When both keys are present, "e" wins. For example, {"extra":"a","e":"b"} leaves
            // extra as "b".
            if (object.has("e")) {
                this.extra = object.optString("e");
            }
            // A missing "hasMore" reads as false, which matches toJsonObject writing it only when
            // true.
            this.hasMoreComments = object.optBoolean("hasMore");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public JSONObject toJsonObject() {
        JSONObject object = new JSONObject();
        try {
            object.put("type", type);
            object.put("feedId", feedId);
            object.put("sender", sender);
            // org.json drops the key for a null text, so fromJsonObject then reads an empty
            // string.
            object.put("text", text);
            // putOpt leaves out a null extra instead of writing it.
            object.putOpt("extra", extra);
            object.put("timestamp", serverTime);
            if (medias != null && medias.size() > 0) {
                JSONArray array = new JSONArray();
                for (FeedEntry media : medias) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("m", media.mediaUrl);
                    jsonObject.put("w", media.mediaWidth);
                    jsonObject.put("h", media.mediaHeight);
                    if(!TextUtils.isEmpty(media.thumbUrl)) {
                        jsonObject.put("t", media.thumbUrl);
                    }
                    array.put(jsonObject);
                }
                object.put("medias", array);
            }

            if (toUsers != null && !toUsers.isEmpty()) {
                JSONArray array = new JSONArray();
                for (String user : toUsers) {
                    array.put(user);
                }
                object.put("to", array);
            }

            if (excludeUsers != null && !excludeUsers.isEmpty()) {
                JSONArray array = new JSONArray();
                for (String user : excludeUsers) {
                    array.put(user);
                }
                object.put("ex", array);
            }

            // Written under "mu", the same key fromJsonObject reads into mentionedUser.
            if (mentionedUser != null && !mentionedUser.isEmpty()) {
                JSONArray array = new JSONArray();
                for (String user : mentionedUser) {
                    array.put(user);
                }
                object.put("mu", array);
            }

            if (comments != null && !comments.isEmpty()) {
                JSONArray array = new JSONArray();
                for (Comment comment : comments) {
                    array.put(comment.toJsonObject());
                }
                object.put("comments", array);
            }

            if(hasMoreComments) {
                object.put("hasMore", true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object;
    }

}
