package cn.brimetec.chat.kit.conversationlist.notification.viewholder;

import android.view.View;

import androidx.fragment.app.Fragment;

import cn.brimetec.chat.kit.conversationlist.notification.StatusNotification;

/**
 * Shows one status notification in the header of the conversation list.
 */
public abstract class StatusNotificationViewHolder {
    protected Fragment fragment;

    public StatusNotificationViewHolder(Fragment fragment) {
        this.fragment = fragment;
    }

    public abstract void onBind(View view, StatusNotification notification);
}
