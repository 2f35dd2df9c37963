/*
 * Rebuilds the list header on each bind: it empties its container, then inflates and adds one
 * banner per notification in list order. Every banner uses the PC-online layout and holder,
 * whatever the notification's kind. Only PCOnlineStatusNotification items can therefore be bound,
 * because the holder casts to that type.
 */
package cn.brimetec.chat.kit.conversationlist.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.conversationlist.notification.StatusNotification;
import cn.brimetec.chat.kit.conversationlist.notification.viewholder.PCOnlineNotificationViewHolder;

/**
 * The header of the conversation list: a banner for each status notification.
 */
public class StatusNotificationContainerViewHolder extends RecyclerView.ViewHolder {
    @BindView(R2.id.notificationContainerLayout)
    LinearLayout containerLayout;

    public StatusNotificationContainerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void onBind(Fragment fragment, List<StatusNotification> notifications) {
        // Clearing first keeps a rebind from stacking new banners on the old ones. An empty list
        // leaves the header empty.
        containerLayout.removeAllViews();
        for (StatusNotification notification : notifications) {
            View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.conversationlist_item_notification_pc_online, containerLayout, false);
            new PCOnlineNotificationViewHolder(fragment).onBind(view, notification);
            containerLayout.addView(view);
        }
    }
}
