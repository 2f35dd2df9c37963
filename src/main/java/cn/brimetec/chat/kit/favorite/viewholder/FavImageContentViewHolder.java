/*
 * Loads the image favourite's source into its thumbnail with Glide. A tap on the image opens the
 * full-screen viewer with that same source. Both steps read the content as a MediaMessageContent.
 */
package cn.brimetec.chat.kit.favorite.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.conversation.message.viewholder.ImageMessageContentViewHolder;
import cn.brimetec.chat.kit.favorite.FavoriteListFragment;
import cn.wildfirechat.message.MediaMessageContent;
import cn.wildfirechat.message.Message;

/**
 * An image favourite; a tap shows it full screen.
 */
public class FavImageContentViewHolder extends FavContentViewHolder {
    @BindView(R2.id.favImageContentImageView)
    ImageView imageView;

    public FavImageContentViewHolder(FavoriteListFragment fragment, View itemView) {
        super(fragment, itemView);
    }

    @Override
    protected void onBind(Message message) {
        // Glide takes the source string as given, whether it is a local path or a URL.
        Glide.with(itemView).load(((MediaMessageContent) message.content).source()).into(imageView);
    }

    @OnClick(R2.id.favImageContentImageView)
    void showFavImage() {
        ImageMessageContentViewHolder.showFullScreen(fragment.getContext(), ((MediaMessageContent) message.content).source(), 0);
    }
}
