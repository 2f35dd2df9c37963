/*
 * Shows a video favourite by a still taken from its source. A tap hands the source to whatever app
 * handles video, through an implicit view intent.
 */
package cn.brimetec.chat.kit.favorite.viewholder;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.favorite.FavoriteListFragment;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.VideoMessageContent;

/**
 * A video favourite; a tap plays it in a video player.
 */
public class FavVideoContentViewHolder extends FavContentViewHolder {
    @BindView(R2.id.favImageContentImageView)
    ImageView imageView;

    public FavVideoContentViewHolder(FavoriteListFragment fragment, View itemView) {
        super(fragment, itemView);
    }

    @Override
    protected void onBind(Message message) {
        // frame(0) asks Glide for the frame at time zero, so the thumbnail is the video's first
        // frame.
        Glide.with(itemView).load(((VideoMessageContent) message.content).source()).frame(0).into(imageView);
    }

    @OnClick(R2.id.favImageContentImageView)
    void showFavImage() {
        Intent play = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(((VideoMessageContent) message.content).source()), "video/*");
        try {
            fragment.startActivity(play);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(fragment.getContext(), "没有能播放视频的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
