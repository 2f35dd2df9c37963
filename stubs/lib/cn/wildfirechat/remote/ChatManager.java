/*
 * Stand-in for the chat SDK's client (cn.wildfirechat.remote.ChatManager), which no registry
 * serves. It keeps everything in memory in the app's process: the users it starts with come from a
 * seed file, the rest from calls. What the chat server would do (create a user an app server
 * registers) is a call of the stand-in's own, which the app never makes.
 */
package cn.wildfirechat.remote;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.model.UserInfo;

public class ChatManager {
    private static ChatManager INST;

    private final Map<String, UserInfo> users = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Set<String> blackList = ConcurrentHashMap.newKeySet();
    private final Map<String, String> userSettings = new ConcurrentHashMap<>();
    private final Map<Integer, Class<? extends MessageContent>> contentTypes = new ConcurrentHashMap<>();
    private final Map<Conversation, List<Message>> messages = new ConcurrentHashMap<>();
    private long lastMessageId;
    private final Set<String> pcSessions = ConcurrentHashMap.newKeySet();
    private final List<String> pcOnline = new java.util.concurrent.CopyOnWriteArrayList<>();
    private String userId;

    /**
     * Creates the client; seedFile (may be null) is a JSON file {"users":[{uid, name, displayName,
     * portrait, mobile}]}.
     */
    public static void init(Context context, String seedFile) {
        INST = new ChatManager();
        if (seedFile != null) {
            INST.loadSeed(seedFile);
        }
    }

    public static ChatManager Instance() {
        if (INST == null) {
            throw new IllegalStateException("ChatManager.init() was not called");
        }
        return INST;
    }

    private void loadSeed(String seedFile) {
        try {
            JSONObject seed = new JSONObject(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8));
            JSONArray seedUsers = seed.optJSONArray("users");
            for (int i = 0; seedUsers != null && i < seedUsers.length(); i++) {
                JSONObject u = seedUsers.getJSONObject(i);
                UserInfo user = new UserInfo(u.getString("uid"));
                user.name = u.optString("name", user.uid);
                user.displayName = u.optString("displayName", user.name);
                user.portrait = u.optString("portrait", null);
                user.mobile = u.optString("mobile", null);
                users.put(user.uid, user);
            }
        } catch (IOException | JSONException e) {
            throw new IllegalArgumentException("bad chat seed " + seedFile, e);
        }
    }

    /**
     * The chat server's side: registers a user (or updates its name and mobile) and returns the
     * token the user connects with.
     */
    public String createUser(String uid, String name, String mobile) {
        UserInfo user = users.get(uid);
        if (user == null) {
            user = new UserInfo(uid);
            users.put(uid, user);
        }
        user.name = name;
        user.displayName = name;
        user.mobile = mobile;
        return tokens.computeIfAbsent(uid, k -> UUID.randomUUID().toString());
    }

    /**
     * Connects as userId when token is the one the server was given for that user.
     */
    public boolean connect(String userId, String token) {
        if (token == null || !token.equals(tokens.get(userId))) {
            return false;
        }
        this.userId = userId;
        return true;
    }

    public void disconnect() {
        userId = null;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * A known user, or for an unknown id a placeholder that shows the id as its name.
     */
    public UserInfo getUserInfo(String uid, boolean refresh) {
        UserInfo user = users.get(uid);
        if (user == null) {
            user = new UserInfo(uid);
            user.name = uid;
            user.displayName = uid;
        }
        return user;
    }

    public List<String> getBlackList(boolean refresh) {
        return new ArrayList<>(blackList);
    }

    public void setBlackList(String uid, boolean isBlacked) {
        if (isBlacked) {
            blackList.add(uid);
        } else {
            blackList.remove(uid);
        }
    }

    /**
     * A setting of the signed-in user (notifications, receipts, ...), "" when never set.
     */
    public String getUserSetting(int scope, String key) {
        return userSettings.getOrDefault(scope + "/" + key, "");
    }

    public void setUserSetting(int scope, String key, String value) {
        userSettings.put(scope + "/" + key, value);
    }

    /**
     * Makes a content type known, so that messages of its type number decode into it.
     */
    public void registerMessageContent(Class<? extends MessageContent> contentClass) {
        contentTypes.put(contentClass.getAnnotation(ContentTag.class).type(), contentClass);
    }

    /**
     * Sends as the signed-in user: the content goes through its payload, as over the wire, and
     * the message is stored in its conversation. An unregistered content type is refused.
     */
    public void sendMessage(Message message, SendMessageCallback callback) {
        MessagePayload payload = message.content.encode();
        Class<? extends MessageContent> contentClass = contentTypes.get(payload.type);
        if (contentClass == null) {
            callback.onFail(-1);
            return;
        }
        try {
            MessageContent content = contentClass.getConstructor().newInstance();
            content.decode(payload);
            message.content = content;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        synchronized (this) {
            message.messageId = ++lastMessageId;
        }
        message.sender = userId;
        message.serverTime = System.currentTimeMillis();
        messages.computeIfAbsent(message.conversation, k -> new ArrayList<>()).add(message);
        callback.onSuccess(message.messageId, message.serverTime);
    }

    /**
     * The conversations that hold messages, of the given types and lines, latest first.
     */
    public List<ConversationInfo> getConversationList(List<Conversation.ConversationType> types, List<Integer> lines) {
        List<ConversationInfo> result = new ArrayList<>();
        for (Map.Entry<Conversation, List<Message>> entry : messages.entrySet()) {
            Conversation conversation = entry.getKey();
            if (types.contains(conversation.type) && lines.contains(conversation.line)) {
                ConversationInfo info = new ConversationInfo();
                info.conversation = conversation;
                info.lastMessage = entry.getValue().get(entry.getValue().size() - 1);
                info.timestamp = info.lastMessage.serverTime;
                result.add(info);
            }
        }
        result.sort(Comparator.comparingLong((ConversationInfo info) -> info.timestamp).reversed());
        return result;
    }

    /**
     * A PC client's side: opens a login session and returns the token its QR code shows.
     */
    public String createPCSession() {
        String token = UUID.randomUUID().toString();
        pcSessions.add(token);
        return token;
    }

    /**
     * Confirms from the phone that the PC showing this token may log in as me.
     */
    public boolean confirmPCLogin(String token) {
        if (userId == null || !pcSessions.remove(token)) {
            return false;
        }
        pcOnline.add(token);
        return true;
    }

    /**
     * The PC sessions logged in as me.
     */
    public List<String> getPCOnlineInfos() {
        return new ArrayList<>(pcOnline);
    }
}
