package cn.brimetec.chat.kit.conversation.ext.core;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import cn.wildfirechat.model.Conversation;

/**
 * An entry of a conversation's "+" panel. Its method marked @ExtContextMenuItem runs when the
 * entry is tapped; what it starts for a result comes back to its onActivityResult.
 */
public abstract class ConversationExt {
    protected Fragment fragment;
    protected Conversation conversation;
    private int index;

    void attach(Fragment fragment, Conversation conversation, int index) {
        this.fragment = fragment;
        this.conversation = conversation;
        this.index = index;
    }

    protected void startActivity(Intent intent) {
        fragment.startActivity(intent);
    }

    /**
     * requestCode must be below 128: the extension's place is added above it, so that the result
     * finds its way back here.
     */
    protected void startActivityForResult(Intent intent, int requestCode) {
        fragment.startActivityForResult(intent, ((index + 1) << 7) | requestCode);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Higher first in the panel.
     */
    public abstract int priority();

    public abstract int iconResId();

    public abstract String title(Context context);

    public abstract String contextMenuTitle(Context context, String tag);
}
