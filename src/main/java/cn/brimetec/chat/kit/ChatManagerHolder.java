package cn.brimetec.chat.kit;

import cn.wildfirechat.remote.ChatManager;

/**
 * The chat client the app shares; BaseApp sets it when the application starts.
 */
public class ChatManagerHolder {
    public static ChatManager gChatManager;
}
