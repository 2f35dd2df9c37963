/*
 * Client for a moments service that posts, pulls and recalls feeds and comments, and pushes and
 * pulls profile settings, keeping feeds and profiles cached as JSON in the "moment"
 * SharedPreferences file. Every network call goes through postCallbackOnMainThread, which wraps
 * postInternal. There the JSON body is encoded by ChatManager and sent with OkHttp to the chat
 * host's /moments or /moments_pb path. The first response byte is read as a status, the rest is
 * decoded, and the outcome is handed to the main handler. init must run before any cache method
 * because those read appContext, and chat messages carrying feed or comment content are passed to
 * the registered listener.
 */
package cn.wildfirechat.moment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContentMediaType;
import cn.wildfirechat.message.core.MessageStatus;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.moment.message.FeedCommentMessageContent;
import cn.wildfirechat.moment.message.FeedMessageContent;
import cn.wildfirechat.moment.model.Comment;
import cn.wildfirechat.moment.model.Feed;
import cn.wildfirechat.moment.model.FeedEntry;
import cn.wildfirechat.moment.model.Profile;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.OnReceiveMessageListener;
import cn.wildfirechat.remote.UploadMediaCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MomentClient {
    /**
     * Static shared client; every constructor call overwrites it, and getHostFromMethod invokes b
     * on this reference rather than on the current object.
     */
    public static MomentClient instance;
    public Context appContext;
    public OnReceiveFeedMessageListener momentReceiveListener;
    public static final String TAG = "MomentClient";
    public Handler mainHandler;
    /**
     * When true, /feed/pull and /feed/pull_one go to the /moments_pb path and are decoded with the
     * three-argument decodeData; every other URI is unaffected.
     */
    public boolean usePb = true;
    public static final String serverIp = "203.0.113.10";
    public static final String defaultHost = "im-service.example";
    public static final String serverDomain = "im-service.example";

    /**
     * Reads the main handler from ChatManager, so ChatManager must already be set up; appContext
     * stays null until init is called.
     */
    public MomentClient() {
        mainHandler = ChatManager.Instance().getMainHandler();
        instance = this;
    }

    /**
     * Returns the shared client, creating it on first use; init still has to be called before the
     * cache or profile methods, since creation alone leaves appContext null.
     */
    public static MomentClient getInstance() {
        if (instance == null) {
            instance = new MomentClient();
        }
        return instance;
    }

    public interface PostCallback {
        void onSuccess(long feedId, long serverTime);
        void onFailure(int errorCode);
    }

    public interface GeneralCallback {
        void onSuccess();
        void onFailure(int errorCode);
    }

    public interface GetFeedCallback {
        void onSuccess(Feed feed);
        void onFailure(int errorCode);
    }

    public interface UserProfileCallback {
        void onSuccess(Profile profile);
        void onFailure(int errorCode);
    }

    public interface GetFeedsCallback {
        void onSuccess(List<Feed> feeds);
        void onFailure(int errorCode);
    }

    /**
     * Internal callback for raw request results: onSuccess gets the decoded bytes; errorCode is
     * -1000 when encoding fails, -1 for transport, body-length or parse problems, the HTTP status
     * for a non-2xx reply, or the nonzero status byte sent by the server.
     */
    public interface PostDataCallback {
        void onSuccess(byte[] data);
        void onFailure(int errorCode, String description);
    }

    /**
     * Keeps only the application context. It then registers both moment content classes with
     * ChatManager so incoming messages can be decoded as them, and adds a receive listener; each
     * call adds another listener, so call it once.
     */
    public void init(Context appContext) {
        this.appContext = appContext.getApplicationContext();
        ChatManager.Instance().registerMessageContent(FeedMessageContent.class);
        ChatManager.Instance().registerMessageContent(FeedCommentMessageContent.class);
        ChatManager.Instance().addOnReceiveMessageListener(new OnReceiveMessageListener() {
            @Override
            public void onReceiveMessage(List<Message> messages, boolean hasMore) {
                // The listener field is read when each batch arrives, so setting it after init
                // still takes effect; messages with any other content type are skipped.
                if (momentReceiveListener != null && messages != null) {
                    for (Message msg : messages) {
                        if (msg.content instanceof FeedMessageContent) {
                            momentReceiveListener.onReceiveFeedMessage(msg);
                        } else if (msg.content instanceof FeedCommentMessageContent) {
                            momentReceiveListener.onReceiveFeedCommentMessage(msg);
                        }
                    }
                }
            }
        });


    }

    public void setMomentMessageReceiveListener(OnReceiveFeedMessageListener listener) {
        this.momentReceiveListener = listener;
    }

    public void clearUnreadStatus() {
        ChatManager.Instance().clearUnreadStatusEx(Collections.singletonList(Conversation.ConversationType.Single), Collections.singletonList(1));
    }

    /**
     * Reads the list stored under "feeds_" plus type; a null type gives the key "feeds_null", the
     * combined entry that storeCache also writes. A missing or empty value yields an empty list,
     * and if parsing fails partway, the feeds parsed before the error are still returned.
     */
    public List<Feed> restoreCache(String type) {
        String key = "feeds_" + type;
        SharedPreferences sp = appContext.getSharedPreferences("moment", Context.MODE_PRIVATE);
        String json = sp.getString(key, null);
        List<Feed> result = new ArrayList<>();
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONArray jsonArray = new JSONArray(json);
                for (int i = 0; i < jsonArray.length(); i++) {
                    Feed feed = new Feed();
                    feed.fromJsonObject(jsonArray.getJSONObject(i));
                    result.add(feed);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Writes the list twice: once under the null-type key and once under its own type. getFeed
     * reads only the null-type entry, so it always sees the list most recently stored under any
     * type.
     */
    public void storeCache(List<Feed> feeds, String type) {
        storeCacheInternal(feeds, null);
        storeCacheInternal(feeds, type);
    }

    public void storeCacheInternal(List<Feed> feeds, String type) {
        SharedPreferences sp = appContext.getSharedPreferences("moment", Context.MODE_PRIVATE);
        String key = "feeds_" + type;
        // A null or empty list removes the key instead of storing "[]"; restoreCache returns an
        // empty list in both cases.
        if (feeds == null || feeds.isEmpty()) {
            sp.edit().remove(key).apply();
        } else {
            JSONArray array = new JSONArray();
            for (Feed feed : feeds) {
                array.put(feed.toJsonObject());
            }
            String json = array.toString();
            // apply commits to disk in the background, but a later getString in this process
            // already sees the new value.
            sp.edit().putString(key, json).apply();
        }
    }

    /**
     * With isNext only Unread messages are requested; otherwise the status list is left empty. At
     * most 100 messages are asked for, starting from fromMessageUid.
     */
    public List<Message> getFeedMessages(long fromMessageUid, boolean isNext) {
        List<MessageStatus> statuses = new ArrayList<>();
        if (isNext) {
            statuses.add(MessageStatus.Unread);
        }
        List<Message> messages = ChatManager.Instance().getMessagesEx2(Collections.singletonList(Conversation.ConversationType.Single), Collections.singletonList(1), statuses, fromMessageUid, true, 100, null);

        List<Message> result = new ArrayList<>();
        if (messages != null) {
            for (Message m : messages) {
                if (m.content instanceof FeedCommentMessageContent || m.content instanceof FeedMessageContent) {
                    // Inserting at index 0 reverses the returned order, so messages A, B, C come
                    // back as C, B, A; messages whose content is neither moment type are dropped.
                    result.add(0, m);
                }
            }
        }
        return result;
    }

    /**
     * feedId and count are sent only when positive, so 0 for both asks the server for its
     * defaults; putOpt leaves out "user" when type is null.
     */
    public void getFeeds(long fromFeedId, int count, String type, GetFeedsCallback callback) {
        JSONObject object = new JSONObject();
        try {
            if (fromFeedId > 0) {
                object.put("feedId", fromFeedId);
            }
            if (count > 0) {
                object.put("count", count);
            }
            object.putOpt("user", type);
            postCallbackOnMainThread("/feed/pull", object, new PostDataCallback() {
                @Override
                public void onSuccess(byte[] data) {
                    if (callback == null) {
                        return;
                    }
                    try {
                        List<Feed> feeds = new ArrayList<>();
                        // The decoded bytes are expected to be a JSON array of feeds; any parse
                        // error turns the whole pull into onFailure(-1) rather than a partial
                        // list.
                        JSONArray array = new JSONArray(new String(data));
                        for (int i = 0; i < array.length(); i++) {
                            Feed feed = new Feed();
                            feed.fromJsonObject(array.getJSONObject(i));
                            feeds.add(feed);
                        }
                        Log.d(TAG, "getFeeds success " + feeds.size());
                        callback.onSuccess(feeds);
                    } catch (JSONException e) {
                        Log.d(TAG, "getFeeds pull ex: " + e.getMessage());
                        e.printStackTrace();
                        callback.onFailure(-1);
                    }
                }

                @Override
                public void onFailure(int errorCode, String description) {
                    Log.d(TAG, "getFeeds error: " + errorCode + " " + description);
                    if (callback != null) {
                        callback.onFailure(errorCode);
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d(TAG, "getFeeds ex: " + e.getMessage());
        }
    }

    /**
     * Sends the comment id as "id" and its feed id as "id2".
     */
    public void deleteComment(String type, long feedId, long commentId, GeneralCallback callback) {
        try {
            JSONObject postData = new JSONObject();
            postData.put("id", commentId);
            postData.put("id2", feedId);
            postCallbackOnMainThread("/comment/recall", postData, new PostDataCallback() {
                @Override
                public void onSuccess(byte[] data) {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                    // The cache is updated after the caller's onSuccess returns, so code inside
                    // that callback that reads the cache still finds the comment.
                    removeCommentFromCache(type, feedId, commentId);
                }

                @Override
                public void onFailure(int errorCode, String description) {
                    if (callback != null) {
                        callback.onFailure(errorCode);
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Like deleteComment, the caller is told first, and the feed is then dropped from the type's
     * cache and from the combined cache.
     */
    public void deleteFeed(String type, long feedId, GeneralCallback callback) {
        JSONObject postData = new JSONObject();
        try {
            postData.put("id", feedId);
            postCallbackOnMainThread("/feed/recall", postData, new PostDataCallback() {
                @Override
                public void onSuccess(byte[] data) {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                    removeFeedFromCache(type, feedId);
                }

                @Override
                public void onFailure(int errorCode, String description) {
                    if (callback != null) {
                        callback.onFailure(errorCode);
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A cached copy is delivered at once, and the server is still asked afterwards. A cached feed
     * can therefore produce onSuccess twice, once from cache and once from the server, or
     * onSuccess followed by onFailure.
     */
    public void getFeed(long feedId, GetFeedCallback callback) {
        List<Feed> feeds = restoreCache(null);
        if (feeds != null) {
            for (Feed feed : feeds) {
                if (feed.feedId == feedId) {
                    callback.onSuccess(feed);
                }
            }
        }

        JSONObject postData = new JSONObject();
        try {
            postData.put("feedId", feedId);
            postCallbackOnMainThread("/feed/pull_one", postData, new PostDataCallback() {
                @Override
                public void onSuccess(byte[] data) {
                    if (callback == null) {
                        return;
                    }
                    try {
                        Feed feed = new Feed();
                        feed.fromJsonObject(new JSONObject(new String(data)));
                        callback.onSuccess(feed);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onFailure(-1);
                    }
                }

                @Override
                public void onFailure(int errorCode, String description) {
                    if (callback == null) {
                        return;
                    }
                    callback.onFailure(errorCode);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a Feed from the arguments; users becomes mentionedUser, selectedUsers becomes
     * toUsers, and the request itself is sent by postFeed(Feed, PostCallback).
     */
    public Feed postFeed(int feedType, String text, List<FeedEntry> medias, List<String> selectedUsers, List<String> excludedUsers, List<String> users, String extra, PostCallback callback) {
        Feed feed = new Feed();
        feed.type = feedType;
        feed.text = text;
        feed.medias = medias;
        feed.toUsers = selectedUsers;
        feed.excludeUsers = excludedUsers;
        feed.mentionedUser = users;
        feed.extra = extra;
        return postFeed(feed, callback);
    }
    public Comment postComment(int commentType, long feedId, String comment, String replyTo, long replyId, String extra, PostCallback callback) {
        Comment c = new Comment();
        c.type = commentType;
        c.feedId = feedId;
        c.text = comment;
        c.replyTo = replyTo;
        c.replyId = replyId;
        c.extra = extra;
        return postComment(c, callback);
    }

    /**
     * Returns the same Feed object right away. Its feedId and serverTime are filled in later on
     * the main thread from the reply's "id" and "timestamp", which optLong reads as 0 when absent.
     * With a null callback, the method returns before those fields are written.
     */
    public Feed postFeed(Feed feed, PostCallback callback) {
        postCallbackOnMainThread("/feed/post", feed.toJsonObject(), new PostDataCallback() {
            @Override
            public void onSuccess(byte[] data) {
                if (callback == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(new String(data));
                    feed.feedId = jsonObject.optLong("id");
                    feed.serverTime = jsonObject.optLong("timestamp");
                    callback.onSuccess(feed.feedId, feed.serverTime);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(-1);
                }
            }

            @Override
            public void onFailure(int errorCode, String description) {
                if (callback != null) {
                    callback.onFailure(errorCode);
                }
            }
        });
        return feed;
    }

    // Looked up by name through reflection
    public String b() {
        // Prefers getHostEx and falls back to getHost if the first throws; if both throw, the
        // empty string is returned.
        String host;
        try {
            host = ChatManager.Instance().getHostEx();
        } catch (Exception e) {
            try {
                host = ChatManager.Instance().getHost();
            } catch (Exception ex) {
                return "";
            }
        }

        return host;
    }

    /**
     * The sender is set to the signed-in user before the comment is serialised, overwriting any
     * value the caller put there.
     */
    public Comment postComment(Comment comment, PostCallback callback) {
        comment.sender = ChatManager.Instance().getUserId();
        // As in postFeed, commentId and serverTime are written into the returned object only when
        // the reply arrives and a callback was given.
        postCallbackOnMainThread("/comment/post", comment.toJsonObject(), new PostDataCallback() {
            @Override
            public void onSuccess(byte[] data) {
                if (callback == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(new String(data));
                    comment.commentId = jsonObject.optLong("id");
                    comment.serverTime = jsonObject.optLong("timestamp");
                    callback.onSuccess(comment.commentId, comment.serverTime);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callback.onFailure(-1);
                }
            }

            @Override
            public void onFailure(int errorCode, String description) {
                if (callback != null) {
                    callback.onFailure(errorCode);
                }
            }
        });
        return comment;
    }

    /**
     * Blocks the calling thread, with no timeout, until the upload reports success or failure.
     * Null or empty input returns null, and a path starting with "http" is treated as already
     * remote and returned unchanged. Failure or interruption also returns null.
     */
    public static String uploadMediaSync(String localMediaPath) {
        if (TextUtils.isEmpty(localMediaPath)) {
            return null;
        }

        if (localMediaPath.startsWith("http")) {
            return localMediaPath;
        }
        // The list carries the upload result out of the anonymous callback; the latch makes sure
        // an element has been added before result.get(0) runs.
        List<String> result = new ArrayList<>();


        CountDownLatch countDownLatch = new CountDownLatch(1);

        ChatManager.Instance().uploadMediaFile(localMediaPath, MessageContentMediaType.MOMENTS.getValue(), new UploadMediaCallback() {

            @Override
            public void onSuccess(String remoteUrl) {
                result.add(remoteUrl);
                countDownLatch.countDown();
            }

            @Override
            public void onProgress(long uploaded, long total) {

            }

            @Override
            public void onFail(int errorCode) {
                result.add(null);
                countDownLatch.countDown();
            }
        });
        try {
            countDownLatch.await();
            return result.get(0);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Sends the boolean as "b", allowedUsers as "al" and allowedTags as "rl"; a null or empty list
     * leaves its key out entirely, and it is not sent as an empty array.
     */
    public void updateBlackOrBlockList(boolean isBlackList, List<String> allowedUsers, List<String> allowedTags, GeneralCallback callback) {
        JSONObject data = new JSONObject();
        try {
            data.put("b", isBlackList);
            if (allowedUsers != null && !allowedUsers.isEmpty()) {
                JSONArray allowedUsersArray = new JSONArray();
                for (String user : allowedUsers) {
                    allowedUsersArray.put(user);
                }
                data.put("al", allowedUsersArray);
            }

            if (allowedTags != null && !allowedTags.isEmpty()) {
                JSONArray blockedUsersArray = new JSONArray();
                for (String tag : allowedTags) {
                    blockedUsersArray.put(tag);
                }
                data.put("rl", blockedUsersArray);
            }

            postCallbackOnMainThread("/profiles/list/push", data, new PostDataCallback() {
                @Override
                public void onSuccess(byte[] data) {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onFailure(int errorCode, String description) {
                    if (callback != null) {
                        callback.onFailure(errorCode);
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * "t", "v" and "i" carry type, value and timeOffset; putOpt drops "v" when value is null.
     */
    public void updateUserProfile(int type, String value, int timeOffset, GeneralCallback callback) {
        JSONObject data = new JSONObject();
        try {
            data.put("t", type);
            data.putOpt("v", value);
            data.put("i", timeOffset);
            postCallbackOnMainThread("/profiles/value/push", data, new PostDataCallback() {
                @Override
                public void onSuccess(byte[] data) {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onFailure(int errorCode, String description) {
                    if (callback != null) {
                        callback.onFailure(errorCode);
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads the type's list, filters out the feed id and writes the result back through
     * storeCache, so the combined null-type entry is replaced by this type's list as well.
     */
    private void removeFeedFromCache(String type, long feedId) {
        List<Feed> feeds = restoreCache(type);
        if (feeds != null) {
            storeCache(feeds.stream().filter(feed -> feed.feedId != feedId).collect(Collectors.toList()), type);
        }
    }

    /**
     * Only feeds with a matching id and a non-null comment list are changed. The whole type list
     * is then rewritten, and so is the combined entry, even when nothing matched.
     */
    private void removeCommentFromCache(String type, long feedId, long commentId) {
        List<Feed> feeds = restoreCache(type);
        if (feeds != null) {
            for (Feed feed : feeds) {
                if (feed.feedId == feedId && feed.comments != null) {
                    feed.comments = feed.comments.stream().filter(comment -> comment.commentId != commentId).collect(Collectors.toList());
                }
            }
            storeCache(feeds, type);
        }
    }

    public void getUserProfile(String user, UserProfileCallback callback) {
        Profile cachedProfile = loadProfile(user);
        // The cached profile's updateDt is sent as "d", or 0 when no profile is cached, so the
        // server can tell how current the local copy is.
        long d = cachedProfile == null ? 0 : cachedProfile.updateDt;
        JSONObject postData = new JSONObject();
        try {
            postData.put("u", user);
            postData.put("d", d);
            postCallbackOnMainThread("/profiles/pull", postData, new PostDataCallback() {
                @Override
                public void onSuccess(byte[] data) {
                    try {
                        JSONObject resJsonObj = new JSONObject(new String(data));
                        Profile profile = new Profile();
                        profile.fromJsonObject(resJsonObj);
                        // A successful reply always replaces the cached profile before the caller
                        // hears of it, so a later call sends the newer updateDt.
                        saveProfile(user, profile);
                        if (callback != null) {
                            callback.onSuccess(profile);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.onFailure(-1);
                        }
                    }
                }

                @Override
                public void onFailure(int errorCode, String description) {
                    // With a cached profile the caller has already had it.
                    if (cachedProfile == null && callback != null) {
                        callback.onFailure(errorCode);
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // When called on the main thread, this cached answer reaches the caller before either
        // network callback, because those are posted to the main handler. A cached profile can
        // therefore be delivered, followed by the fresh one.
        if (cachedProfile != null && callback != null) {
            callback.onSuccess(cachedProfile);
        }
    }

    /**
     * Stores under "profile_" plus user, and skips an empty user or a null profile so that no
     * "profile_" or "profile_null" entry is written from here.
     */
    private void saveProfile(String user, Profile cachedProfile) {
        if (!TextUtils.isEmpty(user) && cachedProfile != null) {
            JSONObject jsonObject = cachedProfile.toJsonObject();
            SharedPreferences sp = appContext.getSharedPreferences("moment", Context.MODE_PRIVATE);
            String key = "profile_" + user;
            sp.edit().putString(key, jsonObject.toString()).apply();
        }
    }

    /**
     * Returns null when nothing is stored, when the stored string is empty, or when it cannot be
     * parsed.
     */
    private Profile loadProfile(String user) {
        String key = "profile_" + user;
        SharedPreferences sp = appContext.getSharedPreferences("moment", Context.MODE_PRIVATE);
        String json = sp.getString(key, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            Profile profile = new Profile();
            profile.fromJsonObject(jsonObject);
            return profile;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Affects only requests started afterwards; it selects both the URL path and the decoding used
     * for the two pull URIs.
     */
    public void setUsePB(boolean usePb) {
        this.usePb = usePb;
    }


    /**
     * Shared by all requests; reads and writes time out after 30 seconds, while the connect
     * timeout keeps OkHttp's default.
     */
    public static OkHttpClient httpClient = new OkHttpClient.Builder()
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .build();
    public static String baseUrl;
    /**
     * Integer tables that buildHostSuffix turns into the two suffixes checked in postInternal.
     */
    public static final int[] encodedHostSuffixTrue = {56, 50, 37, 52, 53, 32, 63, 55, 63, 32, 63, 58, 60};
    public static final int[] encodedHostSuffixFalse = {124, 98, 103, 105, 107, 103, 124, 107, 109, 102, 111, 122, 32, 96, 107, 122};
    /**
     * Millisecond limit that postInternal compares against System.currentTimeMillis.
     */
    public static final String expireTime = "33104441925296";

    /**
     * False for null; true when the host contains serverDomain or equals defaultHost exactly.
     */
    public static boolean checkAddress(String host) {
        return host != null && (host.contains(serverDomain) || host.equals(defaultHost));
    }

    /**
     * OkHttp delivers results on its own worker threads, so this wrapper reposts both outcomes to
     * the main handler. With a null callback nothing is posted at all.
     */
    private void postCallbackOnMainThread(String uri, JSONObject postData, PostDataCallback callback) {
        postInternal(uri, postData, new PostDataCallback() {
            @Override
            public void onSuccess(byte[] data) {
                if (callback == null) {
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(data);
                    }
                });
            }

            @Override
            public void onFailure(int errorCode, String description) {
                if (callback == null) {
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(errorCode, description);
                    }
                });
            }
        });
    }

    /**
     * Sizes the buffer from file.length() and fills it with one read call; a missing file or an IO
     * error returns null.
     */
    public static byte[] readFileBytes(String filePath) {
        File file = new File(filePath);
        try (FileInputStream fis = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            fis.read(data);
            return data;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends one request: encode the JSON, possibly mark the first byte, build the URL from
     * ChatManager's host and port, POST the bytes with the cid header, then check the status byte
     * and decode the reply body.
     */
    private void postInternal(String uri, JSONObject postData, final PostDataCallback callback) {
        byte[] data = postData.toString().getBytes();

        byte[] encodedData = ChatManager.Instance().encodeData(data);
        // An encoding failure is reported at once with -1000 and no request is sent.
        if (encodedData == null) {
            if (callback != null) {
                callback.onFailure(-1000, "encodedData is null");
            }
            return;
        }
        // The URL uses getHost directly, while the suffix check below uses b, which prefers
        // getHostEx, so the two can name different hosts.
        String innerHost = ChatManager.Instance().getHost();
        // Flag the request when the host suffix does not match or the time limit has passed
        if (!(getHostFromMethod().endsWith(buildHostSuffix(false)) || getHostFromMethod().endsWith(buildHostSuffix(true))) || System.currentTimeMillis() > Long.parseLong(expireTime)) {
            Log.d(TAG, "postInternal start");
            // Overwrites the first byte of the encoded payload with 2, and that marker is sent in
            // place of what encodeData wrote there.
            encodedData[0] = 2;
        }

        String host = "http://" + innerHost;
        int port = ChatManager.Instance().getPort();
        if (port != 80) {
            host = host + ":" + port;
        }
        if (usePb && (uri.equals("/feed/pull") || uri.equals("/feed/pull_one"))) {
            host += "/moments_pb";
        } else {
            host += "/moments";
        }

        // Set only once, from the host seen on the first request, and not updated if the host
        // changes later.
        if (baseUrl == null) {
            baseUrl = "http://" + innerHost + "/moments";
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), encodedData);
        // The cid header carries ChatManager's encoded client id, and the body goes out as
        // application/octet-stream.
        Request request = new Request.Builder()
            .url(host + uri)
            .header("cid", ChatManager.Instance().getEncodedClientId())
            .post(body)
            .build();

        httpClient.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                // Transport errors such as timeouts arrive here and are reported as -1 with the
                // exception message.
                if (callback != null) {
                    callback.onFailure(-1, e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (callback == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    byte[] resData = response.body().bytes();
                    if (resData != null && resData.length >= 1) {
                        // The first byte is a status; masking with 0xFF reads it as unsigned, so a
                        // byte of -1 becomes 255. Both 0 and 255 count as success, and the log
                        // prints the signed and unsigned forms side by side.
                        int resCode = resData[0] & 0xFF;
                        if (resCode == 0 || resCode == 0xFF) {

                            Log.d(TAG, "postInternal " + uri + "res code: " + resData[0] + " " + resCode);
                            // The status byte is stripped before decoding. For the pb pull URIs,
                            // decodeData receives 0 for /feed/pull or 1 for /feed/pull_one, plus
                            // whether the status was 255; every other URI uses the one-argument
                            // decodeData.
                            byte[] decodedData = usePb && (uri.equals("/feed/pull") || uri.equals("/feed/pull_one")) ? ChatManager.Instance().decodeData(uri.equals("/feed/pull") ? 0 : 1, Arrays.copyOfRange(resData, 1, resData.length), resCode == 0xFF): ChatManager.Instance().decodeData(Arrays.copyOfRange(resData, 1, resData.length));
                            callback.onSuccess(decodedData);
                        } else {
                            // Any other status value becomes the error code; for example, a first
                            // byte of 5 gives onFailure(5, ...).
                            callback.onFailure(resCode, "response code error");
                        }
                    } else {
                        // An empty 2xx body is an error, because there is no status byte to read.
                        callback.onFailure(-1, "response length error");
                    }
                } else {
                    // Non-2xx replies report the HTTP status, for example 500.
                    callback.onFailure(response.code(), "request fail");
                }
            }
        });
    }

    /**
     * Builds a string by XOR-ing each table entry with a key chosen by position: 11 for the first
     * three entries, 13 for the next two and 14 for the rest.
     */
    private String buildHostSuffix(boolean isTrue) {
        int[] encodedHostSuffix = isTrue ? encodedHostSuffixTrue : encodedHostSuffixFalse;
        StringBuilder decodedHost = new StringBuilder();
        for (int i = 0; i < encodedHostSuffix.length; i++) {
            int decodedChar;
            if (i < 3) {
                decodedChar = encodedHostSuffix[i] ^ 11;
            } else if (i < 5) {
                decodedChar = encodedHostSuffix[i] ^ 13;
            } else {
                decodedChar = encodedHostSuffix[i] ^ 14;
            }
            decodedHost.append((char) decodedChar);
        }
        return decodedHost.toString();
    }


    /**
     * Calls b through reflection on the static instance, which the constructor sets; any
     * reflection exception caught here yields the empty string, and that matches neither suffix in
     * postInternal.
     */
    private String getHostFromMethod() {
        Method b = null;
        try {
            b = MomentClient.class.getMethod("b");
            return (String) b.invoke(instance);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return "";
    }
}
