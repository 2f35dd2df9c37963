/*
 * Shows a voice message's length and playing state, and toggles playback on tap. The MediaPlayer
 * and the playing message are static, so all audio holders share them. A tap first stops whatever
 * is playing anywhere, then starts the tapped message unless it was the one playing. Playing state
 * lives on UiMessage.isPlaying and is drawn by onBind, so each change is followed by
 * notifyDataSetChanged to rebind visible rows.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.IOException;

import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.annotation.EnableContextMenu;
import cn.brimetec.chat.kit.annotation.MessageContentType;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.wildfirechat.message.SoundMessageContent;
import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.message.core.MessageStatus;
import cn.wildfirechat.remote.ChatManager;

/**
 * A voice bubble: its length, and for a received one a dot until it is played. A tap plays it, or
 * stops it when it plays; one voice plays at a time.
 */
@EnableContextMenu
@MessageContentType(SoundMessageContent.class)
public class AudioMessageContentViewHolder extends NormalMessageContentViewHolder {
    /**
     * Shared by every holder: at most one voice plays, and null means none.
     */
    private static MediaPlayer player;
    /**
     * The UiMessage whose isPlaying is true, so stop can clear it without knowing which holder
     * shows it.
     */
    private static UiMessage playing;

    @BindView(R2.id.audioImageView)
    ImageView ivAudio;
    @BindView(R2.id.durationTextView)
    TextView durationTextView;
    @BindView(R2.id.audioContentLayout)
    RelativeLayout contentLayout;
    View playStatusIndicator;

    public AudioMessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }

    @Override
    protected void onBind(UiMessage message) {
        // The duration is followed by two apostrophes, so 5 shows as 5''.
        durationTextView.setText(((SoundMessageContent) message.message.content).duration + "''");
        ivAudio.setSelected(message.isPlaying);
        // The dot shows only for a received message not yet marked played, and is skipped when no
        // indicator view is set.
        if (playStatusIndicator != null) {
            boolean unplayed = message.message.direction == MessageDirection.Receive && message.message.status != MessageStatus.Played;
            playStatusIndicator.setVisibility(unplayed ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick(R2.id.audioContentLayout)
    void onClick(View view) {
        UiMessage tapped = message;
        // Read before stop, which clears isPlaying, so a tap on the voice that is playing only
        // stops it.
        boolean wasPlaying = tapped.isPlaying;
        stop();
        if (wasPlaying) {
            return;
        }
        player = new MediaPlayer();
        try {
            player.setDataSource(((SoundMessageContent) tapped.message.content).source());
            player.prepare();
        } catch (IOException | IllegalArgumentException e) {
            // A failed prepare releases the new player and leaves nothing playing, since stop has
            // already run.
            player.release();
            player = null;
            Toast.makeText(fragment.getContext(), "播放失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // On completion, stop releases the player and clears the playing flag.
        player.setOnCompletionListener(mp -> stop());
        player.start();
        playing = tapped;
        tapped.isPlaying = true;
        if (tapped.message.direction == MessageDirection.Receive) {
            // Marking a received message played lets the next rebind hide its dot.
            ChatManager.Instance().setMediaMessagePlayed(tapped.message);
        }
        adapter.notifyDataSetChanged();
    }

    private void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
        if (playing != null) {
            playing.isPlaying = false;
            playing = null;
            // Notifies only when a message was marked playing, so a stop with nothing playing
            // triggers no rebind.
            adapter.notifyDataSetChanged();
        }
    }
}
