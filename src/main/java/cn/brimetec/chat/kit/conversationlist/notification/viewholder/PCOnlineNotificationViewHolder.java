/*
 * Binds the PC-online banner to one notification and keeps that notification so a tap can pass its
 * PC info on. ButterKnife.bind in onBind both finds the text view and wires the click, so no tap
 * reaches showPCSessionInfo before onBind has run.
 */
package cn.brimetec.chat.kit.conversationlist.notification.viewholder;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.conversationlist.notification.PCOnlineStatusNotification;
import cn.brimetec.chat.kit.conversationlist.notification.StatusNotification;
import cn.brimetec.chat.kit.pc.PCSessionActivity;

/**
 * The banner of a PC logged in as me; a tap opens its session.
 */
public class PCOnlineNotificationViewHolder extends StatusNotificationViewHolder {
    @BindView(R2.id.statusTextView)
    TextView statusTextView;
    private PCOnlineStatusNotification notification;

    public PCOnlineNotificationViewHolder(Fragment fragment) {
        super(fragment);
    }

    @Override
    public void onBind(View view, StatusNotification notification) {
        ButterKnife.bind(this, view);
        // The cast assumes each notification given here is a PCOnlineStatusNotification; any other
        // kind throws ClassCastException.
        this.notification = (PCOnlineStatusNotification) notification;
        statusTextView.setText("PC 已登录");
    }

    @OnClick(R2.id.statusTextView)
    void showPCSessionInfo() {
        fragment.startActivity(new Intent(fragment.getContext(), PCSessionActivity.class)
                .putExtra("pcOnlineInfo", notification.getPcOnlineInfo()));
    }
}
