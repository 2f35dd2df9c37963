/*
 * Plays a voice favourite with a MediaPlayer held by the holder. A tap creates the player,
 * prepares it synchronously from the content's source, starts it and marks the icon selected. A
 * later tap, the end of playback, or a failed setup each goes through stop, which releases the
 * player and clears the mark. A non-null player therefore means playback is under way.
 */
package cn.brimetec.chat.kit.favorite.viewholder;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.IOException;

import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.favorite.FavoriteListFragment;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.SoundMessageContent;

/**
 * A voice favourite: its length; a tap plays it, or stops it while it plays.
 */
public class FavAudioContentViewHolder extends FavContentViewHolder {
    @BindView(R2.id.audioImageView)
    ImageView audioImageView;
    @BindView(R2.id.audioContentLayout)
    RelativeLayout contentLayout;
    @BindView(R2.id.durationTextView)
    TextView durationTextView;
    private MediaPlayer player;

    public FavAudioContentViewHolder(FavoriteListFragment fragment, View itemView) {
        super(fragment, itemView);
    }

    @Override
    protected void onBind(Message message) {
        durationTextView.setText(((SoundMessageContent) message.content).duration + "''");
    }

    @OnClick(R2.id.audioContentLayout)
    void playAudio() {
        // A tap while playing stops playback instead of starting again, so the click acts as a
        // toggle.
        if (player != null) {
            stop();
            return;
        }
        player = new MediaPlayer();
        try {
            player.setDataSource(((SoundMessageContent) message.content).source());
            player.prepare();
        } catch (IOException | IllegalArgumentException e) {
            stop();
            Toast.makeText(fragment.getContext(), "播放失败", Toast.LENGTH_SHORT).show();
            return;
        }
        player.setOnCompletionListener(mp -> stop());
        player.start();
        audioImageView.setSelected(true);
    }

    private void stop() {
        player.release();
        player = null;
        audioImageView.setSelected(false);
    }
}
