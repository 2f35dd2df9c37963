/*
 * Stand-in for the chat SDK's client (cn.wildfirechat.remote.ChatManager), which no registry
 * serves. It keeps everything in memory in the app's process: the users it starts with come from a
 * seed file, the rest from calls. What the chat server would do (create a user an app server
 * registers) is a call of the stand-in's own, which the app never makes.
 */
package cn.wildfirechat.remote;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import cn.wildfirechat.message.ArticlesMessageContent;
import cn.wildfirechat.message.CallStartMessageContent;
import cn.wildfirechat.message.CardMessageContent;
import cn.wildfirechat.message.CompositeMessageContent;
import cn.wildfirechat.message.ConferenceInviteMessageContent;
import cn.wildfirechat.message.FileMessageContent;
import cn.wildfirechat.message.ImageMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.RecallMessageContent;
import cn.wildfirechat.message.RichNotificationMessageContent;
import cn.wildfirechat.message.SoundMessageContent;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.message.TipNotificationContent;
import cn.wildfirechat.message.VideoMessageContent;
import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.MessageStatus;
import cn.wildfirechat.message.core.PersistFlag;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ChannelInfo;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.model.FriendRequest;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.PCOnlineInfo;
import cn.wildfirechat.model.UserInfo;

public class ChatManager {
    private static ChatManager INST;

    private final Map<String, UserInfo> users = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Set<String> blackList = ConcurrentHashMap.newKeySet();
    private final Map<String, String> userSettings = new ConcurrentHashMap<>();
    private final Map<Integer, Class<? extends MessageContent>> contentTypes = new ConcurrentHashMap<>();
    private final Map<Conversation, List<Message>> messages = new ConcurrentHashMap<>();
    private final List<Message> favorites = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final Map<Conversation, Map<String, Long>> reads = new ConcurrentHashMap<>();
    private final Map<String, GroupInfo> groups = new ConcurrentHashMap<>();
    private final Map<String, String> groupNotices = new ConcurrentHashMap<>();
    private final List<OnReceiveMessageListener> receiveListeners = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private long lastMessageId;
    private boolean online = true;
    private String host = "localhost";
    private int port = 80;
    private final String clientId = UUID.randomUUID().toString();
    private Context context;
    private final Set<String> pcSessions = ConcurrentHashMap.newKeySet();
    private final List<PCOnlineInfo> pcOnline = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final Set<Conversation> topConversations = ConcurrentHashMap.newKeySet();
    private final Set<Conversation> silentConversations = ConcurrentHashMap.newKeySet();
    private final Map<Conversation, Integer> burnTimes = new ConcurrentHashMap<>();
    private final Map<String, List<String>> groupMembers = new ConcurrentHashMap<>();
    private final Map<String, String> groupAliases = new ConcurrentHashMap<>();
    private final Map<String, ChannelInfo> channels = new ConcurrentHashMap<>();
    private final Set<String> listenedChannels = ConcurrentHashMap.newKeySet();
    private final Set<String> favGroups = ConcurrentHashMap.newKeySet();
    private final Map<String, Set<String>> chatRoomMembers = new ConcurrentHashMap<>();
    private final Map<String, String> groupRemarks = new ConcurrentHashMap<>();
    private final Set<String> groupManagers = ConcurrentHashMap.newKeySet();
    private final Set<String> mutedMembers = ConcurrentHashMap.newKeySet();
    private final Set<String> allowedMembers = ConcurrentHashMap.newKeySet();
    private final Set<String> friendships = ConcurrentHashMap.newKeySet();
    private final List<FriendRequest> friendRequests = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final Map<String, String> friendAliases = new ConcurrentHashMap<>();
    private String userId;

    /**
     * Creates the client, knowing the SDK's own content types; seedFile (may be null) is a JSON
     * file {"users":[{uid, name, displayName, portrait, mobile}], "groups":[{gid, name, portrait,
     * owner, members:[uid]}], "channels":[{cid, name, portrait, desc, owner, listened,
     * menus:[{name, url}]}]} (listened, by default, when I follow it),
     * "friends":[[uid, uid]]}.
     */
    public static void init(Context context, String seedFile) {
        INST = new ChatManager();
        INST.context = context;
        for (Class<? extends MessageContent> type : Arrays.asList(TextMessageContent.class, SoundMessageContent.class,
                ImageMessageContent.class, FileMessageContent.class, CardMessageContent.class, CompositeMessageContent.class,
                RichNotificationMessageContent.class, ArticlesMessageContent.class, RecallMessageContent.class,
                TipNotificationContent.class, CallStartMessageContent.class, ConferenceInviteMessageContent.class,
                VideoMessageContent.class)) {
            INST.registerMessageContent(type);
        }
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
            JSONArray seedGroups = seed.optJSONArray("groups");
            for (int i = 0; seedGroups != null && i < seedGroups.length(); i++) {
                JSONObject g = seedGroups.getJSONObject(i);
                GroupInfo group = new GroupInfo(g.getString("gid"));
                group.name = g.optString("name", group.target);
                group.portrait = g.optString("portrait", null);
                group.owner = g.optString("owner", null);
                groups.put(group.target, group);
                List<String> members = new java.util.concurrent.CopyOnWriteArrayList<>();
                JSONArray seedMembers = g.optJSONArray("members");
                for (int j = 0; seedMembers != null && j < seedMembers.length(); j++) {
                    members.add(seedMembers.getString(j));
                }
                groupMembers.put(group.target, members);
            }
            JSONArray seedFriends = seed.optJSONArray("friends");
            for (int i = 0; seedFriends != null && i < seedFriends.length(); i++) {
                befriend(seedFriends.getJSONArray(i).getString(0), seedFriends.getJSONArray(i).getString(1));
            }
            JSONArray seedChannels = seed.optJSONArray("channels");
            for (int i = 0; seedChannels != null && i < seedChannels.length(); i++) {
                JSONObject c = seedChannels.getJSONObject(i);
                ChannelInfo channel = new ChannelInfo(c.getString("cid"));
                channel.name = c.optString("name", channel.channelId);
                channel.portrait = c.optString("portrait", null);
                channel.desc = c.optString("desc", "");
                channel.owner = c.optString("owner", null);
                JSONArray menus = c.optJSONArray("menus");
                for (int j = 0; menus != null && j < menus.length(); j++) {
                    channel.menus.add(new ChannelInfo.Menu(menus.getJSONObject(j).getString("name"), menus.getJSONObject(j).getString("url")));
                }
                channels.put(channel.channelId, channel);
                if (c.optBoolean("listened", true)) {
                    listenedChannels.add(channel.channelId);
                }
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

    private void befriend(String one, String other) {
        friendships.add(one + "|" + other);
        friendships.add(other + "|" + one);
    }

    /**
     * My friends, by user id.
     */
    public List<String> getMyFriendList(boolean refresh) {
        List<String> friends = new ArrayList<>();
        for (String pair : friendships) {
            if (pair.startsWith(userId + "|")) {
                friends.add(pair.substring(userId.length() + 1));
            }
        }
        return friends;
    }

    public boolean isMyFriend(String uid) {
        return friendships.contains(userId + "|" + uid);
    }

    /**
     * Asks a user to be my friend.
     */
    public void sendFriendRequest(String uid, String reason, GeneralCallback callback) {
        if (isMyFriend(uid) || uid.equals(userId)) {
            callback.onFail(-1);
            return;
        }
        requestFriend(userId, uid, reason);
        callback.onSuccess();
    }

    /**
     * A user's side: from asks target to be friends.
     */
    public void requestFriend(String from, String target, String reason) {
        FriendRequest request = new FriendRequest();
        request.from = from;
        request.target = target;
        request.reason = reason;
        request.timestamp = System.currentTimeMillis();
        friendRequests.add(0, request);
    }

    /**
     * The requests sent to me, the latest first.
     */
    public List<FriendRequest> getFriendRequest(boolean incoming) {
        List<FriendRequest> mine = new ArrayList<>();
        for (FriendRequest request : friendRequests) {
            if (userId.equals(incoming ? request.target : request.from)) {
                mine.add(request);
            }
        }
        return mine;
    }

    /**
     * How many requests sent to me are unread.
     */
    public int getUnreadFriendRequestStatus() {
        int unread = 0;
        for (FriendRequest request : getFriendRequest(true)) {
            unread += request.readStatus == 0 ? 1 : 0;
        }
        return unread;
    }

    public void clearUnreadFriendRequestStatus() {
        for (FriendRequest request : getFriendRequest(true)) {
            request.readStatus = 1;
        }
    }

    /**
     * Accepts a request sent to me: its sender becomes my friend.
     */
    public void handleFriendRequest(String from, boolean accept, GeneralCallback callback) {
        for (FriendRequest request : getFriendRequest(true)) {
            if (request.from.equals(from) && request.status == 0) {
                request.status = accept ? 1 : 2;
                if (accept) {
                    befriend(from, userId);
                }
                callback.onSuccess();
                return;
            }
        }
        callback.onFail(-1);
    }

    /**
     * The name I gave a friend, "" when none.
     */
    public String getFriendAlias(String uid) {
        return friendAliases.getOrDefault(uid, "");
    }

    public void setFriendAlias(String uid, String alias, GeneralCallback callback) {
        friendAliases.put(uid, alias);
        callback.onSuccess();
    }

    /**
     * Changes my display name.
     */
    public void modifyMyInfo(String displayName, GeneralCallback callback) {
        getUserInfo(userId, false).displayName = displayName;
        callback.onSuccess();
    }

    /** Puts the item into the set, or takes it out. */
    private static <T> void mark(Set<T> set, T item, boolean in) {
        if (in) {
            set.add(item);
        } else {
            set.remove(item);
        }
    }

    public List<String> getBlackList(boolean refresh) {
        return new ArrayList<>(blackList);
    }

    public void setBlackList(String uid, boolean isBlacked) {
        mark(blackList, uid, isBlacked);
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
     * Where the chat server is, which other services of it (moments) are reached at too.
     */
    public void setServerAddress(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public String getHost() {
        return host;
    }

    public String getHostEx() {
        return host;
    }

    public int getPort() {
        return port;
    }

    /**
     * This client's id, as the chat server's services know it.
     */
    public String getEncodedClientId() {
        return clientId;
    }

    /**
     * The wire form of data for the chat server's services: a leading status byte (0), then the
     * data; decodeData takes it back.
     */
    public byte[] encodeData(byte[] data) {
        byte[] encoded = new byte[data.length + 1];
        System.arraycopy(data, 0, encoded, 1, data.length);
        return encoded;
    }

    public byte[] decodeData(byte[] data) {
        return data;
    }

    public byte[] decodeData(int type, byte[] data, boolean flag) {
        return data;
    }

    /**
     * Uploads a file: a copy is kept in the app's files, and its address is handed back.
     */
    public void uploadMediaFile(String path, int mediaType, UploadMediaCallback callback) {
        try {
            java.io.File copy = new java.io.File(context.getFilesDir(), "media_" + UUID.randomUUID() + "_" + new java.io.File(path).getName());
            Files.copy(Paths.get(path), copy.toPath());
            callback.onSuccess(android.net.Uri.fromFile(copy).toString());
        } catch (IOException e) {
            callback.onFail(-1);
        }
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    public void addOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListeners.add(listener);
    }

    public void removeOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListeners.remove(listener);
    }

    /**
     * The content of a payload, of the type registered for its number.
     */
    public MessageContent decodeContent(MessagePayload payload) {
        Class<? extends MessageContent> contentClass = contentTypes.get(payload.type);
        if (contentClass == null) {
            return null;
        }
        try {
            MessageContent content = contentClass.getConstructor().newInstance();
            content.decode(payload);
            return content;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The network's side: while offline every send fails.
     */
    public void setOnline(boolean online) {
        this.online = online;
    }

    /**
     * Sends as the signed-in user: the content goes through its payload, as over the wire, and
     * the message is stored in its conversation. A message already stored (a failed one) is sent
     * again. An unregistered content type is refused, and so is a group message while I may not
     * speak there or a chat-room message while I am not in the room; offline the message is kept
     * as failed.
     */
    public void sendMessage(Message message, SendMessageCallback callback) {
        MessageContent content = decodeContent(message.content.encode());
        if (content == null) {
            callback.onFail(-1);
            return;
        }
        if (message.conversation.type == Conversation.ConversationType.Group && !canSpeak(message.conversation.target, userId)
                || message.conversation.type == Conversation.ConversationType.ChatRoom
                && !chatRoomMembers.getOrDefault(message.conversation.target, Collections.emptySet()).contains(userId)) {
            callback.onFail(-3);
            return;
        }
        message.content = content;
        message.direction = MessageDirection.Send;
        message.sender = userId;
        message.serverTime = System.currentTimeMillis();
        if (message.messageId == 0) {
            store(message);
        }
        message.status = online ? MessageStatus.Sent : MessageStatus.Send_Failure;
        if (online) {
            callback.onSuccess(message.messageId, message.serverTime);
        } else {
            callback.onFail(-2);
        }
    }

    private synchronized void store(Message message) {
        message.messageId = ++lastMessageId;
        if (message.content.getClass().getAnnotation(ContentTag.class).flag() != PersistFlag.No_Persist) {
            messages.computeIfAbsent(message.conversation, k -> new ArrayList<>()).add(message);
        }
    }

    /**
     * The chat server's side: a message from sender arrives in a conversation of the signed-in
     * user (a peer's reply, or what a server sends in my name). Listeners hear of it on the main
     * thread.
     */
    public Message deliver(String sender, Conversation conversation, MessageContent content) {
        Message message = new Message();
        message.conversation = conversation;
        message.sender = sender;
        message.content = decodeContent(content.encode());
        message.serverTime = System.currentTimeMillis();
        boolean mine = sender.equals(userId);
        message.direction = mine ? MessageDirection.Send : MessageDirection.Receive;
        message.status = mine ? MessageStatus.Sent : MessageStatus.Unread;
        store(message);
        mainHandler.post(() -> {
            for (OnReceiveMessageListener listener : receiveListeners) {
                listener.onReceiveMessage(Collections.singletonList(message), false);
            }
        });
        return message;
    }

    /**
     * Up to count messages of a conversation sent before the given message (0: the latest), oldest
     * first.
     */
    public synchronized List<Message> getMessages(Conversation conversation, long beforeMessageId, int count) {
        List<Message> all = messages.getOrDefault(conversation, Collections.emptyList());
        int end = all.size();
        while (beforeMessageId != 0 && end > 0 && all.get(end - 1).messageId >= beforeMessageId) {
            end--;
        }
        return new ArrayList<>(all.subList(Math.max(0, end - count), end));
    }

    /**
     * A conversation's summary; its unread count counts the received messages of counted types
     * still unread.
     */
    public synchronized ConversationInfo getConversationInfo(Conversation conversation) {
        List<Message> all = messages.getOrDefault(conversation, Collections.emptyList());
        ConversationInfo info = new ConversationInfo();
        info.conversation = conversation;
        info.lastMessage = all.isEmpty() ? null : all.get(all.size() - 1);
        info.timestamp = info.lastMessage == null ? 0 : info.lastMessage.serverTime;
        info.isTop = topConversations.contains(conversation);
        info.isSilent = silentConversations.contains(conversation);
        for (Message message : all) {
            if (message.status == MessageStatus.Unread
                    && message.content.getClass().getAnnotation(ContentTag.class).flag() == PersistFlag.Persist_And_Count) {
                info.unreadCount++;
            }
        }
        return info;
    }

    /**
     * The messages of the conversations of the given types and lines whose status is among the
     * given ones (any when none), newest first, up to count.
     */
    public synchronized List<Message> getMessagesEx2(List<Conversation.ConversationType> types, List<Integer> lines, List<MessageStatus> statuses,
                                                     long fromIndex, boolean before, int count, String withUser) {
        List<Message> found = new ArrayList<>();
        for (Map.Entry<Conversation, List<Message>> entry : messages.entrySet()) {
            if (types.contains(entry.getKey().type) && lines.contains(entry.getKey().line)) {
                for (Message message : entry.getValue()) {
                    if ((statuses.isEmpty() || statuses.contains(message.status)) && (fromIndex == 0 || message.messageId < fromIndex)
                            && (withUser == null || withUser.equals(message.sender))) {
                        found.add(message);
                    }
                }
            }
        }
        found.sort(Comparator.comparingLong((Message message) -> message.messageId).reversed());
        return new ArrayList<>(found.subList(0, Math.min(count, found.size())));
    }

    /**
     * Reads all the conversations of the given types and lines.
     */
    public void clearUnreadStatusEx(List<Conversation.ConversationType> types, List<Integer> lines) {
        for (Conversation conversation : new ArrayList<>(messages.keySet())) {
            if (types.contains(conversation.type) && lines.contains(conversation.line)) {
                clearUnreadStatus(conversation);
            }
        }
    }

    /**
     * Marks a conversation's received messages read, now, by me.
     */
    public synchronized void clearUnreadStatus(Conversation conversation) {
        for (Message message : messages.getOrDefault(conversation, Collections.emptyList())) {
            if (message.status == MessageStatus.Unread) {
                message.status = MessageStatus.Readed;
            }
        }
        if (userId != null) {
            markAsRead(userId, conversation);
        }
    }

    /**
     * A reader's side: the user has read the conversation up to now.
     */
    public void markAsRead(String uid, Conversation conversation) {
        reads.computeIfAbsent(conversation, k -> new ConcurrentHashMap<>()).put(uid, System.currentTimeMillis());
    }

    /**
     * Who has read a conversation, and up to when.
     */
    public Map<String, Long> getConversationRead(Conversation conversation) {
        return new HashMap<>(reads.getOrDefault(conversation, Collections.emptyMap()));
    }

    /**
     * Recalls a message that I sent: it becomes a recall notification that keeps its original.
     */
    public void recallMessage(Message message, GeneralCallback callback) {
        if (userId == null || !userId.equals(message.sender)) {
            callback.onFail(-1);
            return;
        }
        RecallMessageContent recall = new RecallMessageContent();
        recall.operatorId = userId;
        MessagePayload original = message.content.encode();
        recall.originalContentType = original.type;
        recall.originalSearchableContent = original.searchableContent;
        message.content = recall;
        callback.onSuccess();
    }

    /**
     * Marks a received voice message as played.
     */
    public void setMediaMessagePlayed(Message message) {
        message.status = MessageStatus.Played;
    }

    /**
     * Top conversations come first in the list.
     */
    public void setConversationTop(Conversation conversation, boolean top) {
        mark(topConversations, conversation, top);
    }

    /**
     * A silent conversation's new messages make no sound; its unread count shows as a dot.
     */
    public void setConversationSilent(Conversation conversation, boolean silent) {
        mark(silentConversations, conversation, silent);
    }

    /**
     * Deletes all the messages of a conversation.
     */
    public synchronized void clearMessages(Conversation conversation) {
        messages.remove(conversation);
    }

    /**
     * The messages of a conversation whose searchable text holds the keyword, oldest first.
     */
    public synchronized List<Message> searchMessage(Conversation conversation, String keyword) {
        List<Message> found = new ArrayList<>();
        for (Message message : messages.getOrDefault(conversation, Collections.emptyList())) {
            String text = message.content.encode().searchableContent;
            if (text != null && text.contains(keyword)) {
                found.add(message);
            }
        }
        return found;
    }

    /**
     * The file messages, newest first: of one conversation, or of all when it is null, and of one
     * sender, or of any when it is null.
     */
    public synchronized List<Message> getFileRecords(Conversation conversation, String fromUser) {
        List<Message> files = new ArrayList<>();
        for (Map.Entry<Conversation, List<Message>> entry : messages.entrySet()) {
            for (Message message : entry.getValue()) {
                if (message.content instanceof FileMessageContent && (conversation == null || conversation.equals(entry.getKey()))
                        && (fromUser == null || fromUser.equals(message.sender))) {
                    files.add(message);
                }
            }
        }
        files.sort(Comparator.comparingLong((Message message) -> message.messageId).reversed());
        return files;
    }

    /**
     * How long a secret chat's messages live once read, in seconds (0: for ever).
     */
    public int getBurnTime(Conversation conversation) {
        return burnTimes.getOrDefault(conversation, 0);
    }

    public void setBurnTime(Conversation conversation, int seconds) {
        burnTimes.put(conversation, seconds);
    }

    /**
     * Ends a secret chat: its messages and its settings are gone.
     */
    public void destroySecretChat(Conversation conversation) {
        clearMessages(conversation);
        burnTimes.remove(conversation);
    }

    /**
     * Keeps a copy of a message among my favourites, as it is now.
     */
    public void addFavoriteItem(Message message) {
        Message copy = new Message();
        copy.messageId = message.messageId;
        copy.conversation = message.conversation;
        copy.sender = message.sender;
        copy.serverTime = message.serverTime;
        copy.content = decodeContent(message.content.encode());
        favorites.removeIf(item -> item.messageId == message.messageId);
        favorites.add(0, copy);
    }

    /**
     * My favourites, the last added first.
     */
    public List<Message> getFavoriteItems() {
        return new ArrayList<>(favorites);
    }

    public void removeFavoriteItem(long messageId) {
        favorites.removeIf(item -> item.messageId == messageId);
    }

    public GroupInfo getGroupInfo(String groupId, boolean refresh) {
        return groups.computeIfAbsent(groupId, id -> {
            GroupInfo group = new GroupInfo(id);
            group.name = id;
            return group;
        });
    }

    /**
     * The members of a group, by user id.
     */
    public List<String> getGroupMembers(String groupId) {
        return new ArrayList<>(groupMembers.getOrDefault(groupId, Collections.emptyList()));
    }

    /**
     * A member's name in a group: the alias they set there, else their display name.
     */
    public String getGroupMemberDisplayName(String groupId, String memberId) {
        String alias = groupAliases.get(groupId + "/" + memberId);
        return alias != null && !alias.isEmpty() ? alias : getUserInfo(memberId, false).displayName;
    }

    /**
     * Creates a group owned by me, with me and the members in it; returns its id.
     */
    public String createGroup(String name, List<String> members) {
        GroupInfo group = new GroupInfo("g_" + UUID.randomUUID().toString().substring(0, 8));
        group.name = name;
        group.owner = userId;
        groups.put(group.target, group);
        List<String> all = new java.util.concurrent.CopyOnWriteArrayList<>(members);
        all.add(0, userId);
        groupMembers.put(group.target, all);
        return group.target;
    }

    /**
     * Adds users to a group.
     */
    public void addGroupMembers(String groupId, List<String> members, GeneralCallback callback) {
        List<String> all = groupMembers.computeIfAbsent(groupId, k -> new java.util.concurrent.CopyOnWriteArrayList<>());
        for (String member : members) {
            if (!all.contains(member)) {
                all.add(member);
            }
        }
        callback.onSuccess();
    }

    /**
     * Sets a setting of a group: "joinType", "searchable", "historyMessage", "mute" or
     * "privateChat" (see GroupInfo).
     */
    public void modifyGroupInfo(String groupId, String setting, int value) {
        GroupInfo group = getGroupInfo(groupId, false);
        switch (setting) {
            case "joinType":
                group.joinType = value;
                break;
            case "searchable":
                group.searchable = value;
                break;
            case "historyMessage":
                group.historyMessage = value;
                break;
            case "mute":
                group.mute = value;
                break;
            case "privateChat":
                group.privateChat = value;
                break;
            default:
                throw new IllegalArgumentException(setting);
        }
    }

    public void setGroupName(String groupId, String name) {
        getGroupInfo(groupId, false).name = name;
    }

    /**
     * My own remark for a group, "" when none.
     */
    public String getGroupRemark(String groupId) {
        return groupRemarks.getOrDefault(groupId, "");
    }

    public void setGroupRemark(String groupId, String remark) {
        groupRemarks.put(groupId, remark);
    }

    /**
     * The group's managers, by user id (the owner is not among them).
     */
    public List<String> getGroupManagers(String groupId) {
        return members(groupManagers, groupId);
    }

    public void setGroupManager(String groupId, boolean manager, List<String> members) {
        mark(groupManagers, groupId, members, manager);
    }

    /**
     * Whether the user owns or manages the group.
     */
    public boolean isGroupManager(String groupId, String uid) {
        return uid.equals(getGroupInfo(groupId, false).owner) || groupManagers.contains(groupId + "/" + uid);
    }

    public List<String> getMutedMembers(String groupId) {
        return members(mutedMembers, groupId);
    }

    public void muteGroupMember(String groupId, boolean mute, List<String> members) {
        mark(mutedMembers, groupId, members, mute);
    }

    /**
     * The members who may speak while the whole group is muted.
     */
    public List<String> getAllowedMembers(String groupId) {
        return members(allowedMembers, groupId);
    }

    public void allowGroupMember(String groupId, boolean allow, List<String> members) {
        mark(allowedMembers, groupId, members, allow);
    }

    /**
     * Whether the user may send into the group: not muted, and while the group is muted a
     * manager or allowed.
     */
    public boolean canSpeak(String groupId, String uid) {
        if (isGroupManager(groupId, uid)) {
            return true;
        }
        if (mutedMembers.contains(groupId + "/" + uid)) {
            return false;
        }
        return getGroupInfo(groupId, false).mute == 0 || allowedMembers.contains(groupId + "/" + uid);
    }

    private static List<String> members(Set<String> set, String groupId) {
        List<String> members = new ArrayList<>();
        for (String key : set) {
            if (key.startsWith(groupId + "/")) {
                members.add(key.substring(groupId.length() + 1));
            }
        }
        return members;
    }

    private static void mark(Set<String> set, String groupId, List<String> members, boolean in) {
        for (String member : members) {
            mark(set, groupId + "/" + member, in);
        }
    }

    /**
     * Sets my alias in a group.
     */
    public void modifyGroupAlias(String groupId, String alias) {
        groupAliases.put(groupId + "/" + userId, alias);
    }

    /**
     * Leaves a group.
     */
    public void quitGroup(String groupId, GeneralCallback callback) {
        if (groupMembers.getOrDefault(groupId, Collections.emptyList()).remove(userId)) {
            callback.onSuccess();
        } else {
            callback.onFail(-1);
        }
    }

    /**
     * Groups kept among my contacts.
     */
    public boolean isFavGroup(String groupId) {
        return favGroups.contains(groupId);
    }

    /**
     * The groups kept among my contacts.
     */
    public List<GroupInfo> getFavGroups() {
        List<GroupInfo> saved = new ArrayList<>();
        for (String groupId : favGroups) {
            saved.add(getGroupInfo(groupId, false));
        }
        return saved;
    }

    public void setFavGroup(String groupId, boolean fav) {
        mark(favGroups, groupId, fav);
    }

    public ChannelInfo getChannelInfo(String channelId, boolean refresh) {
        return channels.computeIfAbsent(channelId, ChannelInfo::new);
    }

    /**
     * The channels I follow.
     */
    public List<ChannelInfo> getListenedChannels() {
        List<ChannelInfo> listened = new ArrayList<>();
        for (String channelId : listenedChannels) {
            listened.add(getChannelInfo(channelId, false));
        }
        return listened;
    }

    /**
     * The users whose mobile, name or id holds the keyword.
     */
    public List<UserInfo> searchUser(String keyword) {
        List<UserInfo> found = new ArrayList<>();
        for (UserInfo user : users.values()) {
            if (user.uid.contains(keyword) || (user.name != null && user.name.contains(keyword))
                    || (user.displayName != null && user.displayName.contains(keyword))
                    || (user.mobile != null && user.mobile.contains(keyword))) {
                found.add(user);
            }
        }
        found.sort(Comparator.comparing(user -> user.uid));
        return found;
    }

    /**
     * The channels whose id or name holds the keyword.
     */
    public List<ChannelInfo> searchChannel(String keyword) {
        List<ChannelInfo> found = new ArrayList<>();
        for (ChannelInfo channel : channels.values()) {
            if (channel.channelId.contains(keyword) || (channel.name != null && channel.name.contains(keyword))) {
                found.add(channel);
            }
        }
        found.sort(Comparator.comparing(channel -> channel.channelId));
        return found;
    }

    /**
     * Creates a channel owned, and followed, by me.
     */
    public ChannelInfo createChannel(String name, String portrait, String desc) {
        ChannelInfo channel = new ChannelInfo("c_" + UUID.randomUUID().toString().substring(0, 8));
        channel.name = name;
        channel.portrait = portrait;
        channel.desc = desc;
        channel.owner = userId;
        channels.put(channel.channelId, channel);
        listenedChannels.add(channel.channelId);
        return channel;
    }

    /**
     * The channels I own.
     */
    public List<ChannelInfo> getMyChannels() {
        List<ChannelInfo> mine = new ArrayList<>();
        for (ChannelInfo channel : channels.values()) {
            if (userId.equals(channel.owner)) {
                mine.add(channel);
            }
        }
        return mine;
    }

    /**
     * Enters a chat room; its messages reach me while I am in it.
     */
    public void joinChatRoom(String chatRoomId, GeneralCallback callback) {
        chatRoomMembers.computeIfAbsent(chatRoomId, k -> ConcurrentHashMap.newKeySet()).add(userId);
        callback.onSuccess();
    }

    public void quitChatRoom(String chatRoomId, GeneralCallback callback) {
        chatRoomMembers.getOrDefault(chatRoomId, Collections.emptySet()).remove(userId);
        callback.onSuccess();
    }

    /**
     * How many are in a chat room now.
     */
    public int getChatRoomMemberCount(String chatRoomId) {
        return chatRoomMembers.getOrDefault(chatRoomId, Collections.emptySet()).size();
    }

    public boolean isListenedChannel(String channelId) {
        return listenedChannels.contains(channelId);
    }

    /**
     * Follows a channel, or stops following it.
     */
    public void listenChannel(String channelId, boolean listen, GeneralCallback callback) {
        mark(listenedChannels, channelId, listen);
        callback.onSuccess();
    }

    /**
     * A group's announcement, "" when it has none.
     */
    public String getGroupNotice(String groupId) {
        return groupNotices.getOrDefault(groupId, "");
    }

    public void setGroupNotice(String groupId, String notice) {
        groupNotices.put(groupId, notice);
    }

    /**
     * The conversations that hold messages, of the given types and lines, latest first.
     */
    public List<ConversationInfo> getConversationList(List<Conversation.ConversationType> types, List<Integer> lines) {
        List<ConversationInfo> result = new ArrayList<>();
        for (Map.Entry<Conversation, List<Message>> entry : messages.entrySet()) {
            Conversation conversation = entry.getKey();
            if (types.contains(conversation.type) && lines.contains(conversation.line)) {
                result.add(getConversationInfo(conversation));
            }
        }
        result.sort(Comparator.comparing((ConversationInfo info) -> info.isTop).thenComparingLong(info -> info.timestamp)
                .thenComparingLong(info -> info.lastMessage.messageId).reversed());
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
        pcOnline.add(new PCOnlineInfo(token, System.currentTimeMillis()));
        return true;
    }

    /**
     * The PC sessions logged in as me.
     */
    public List<PCOnlineInfo> getPCOnlineInfos() {
        return new ArrayList<>(pcOnline);
    }

    /**
     * Logs a PC client out.
     */
    public void kickoffPCClient(String clientId, GeneralCallback callback) {
        if (pcOnline.remove(new PCOnlineInfo(clientId, 0))) {
            callback.onSuccess();
        } else {
            callback.onFail(-1);
        }
    }
}
