package cn.brimetec.chat.kit.favorite.viewholder;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import cn.brimetec.chat.kit.R2;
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
        Glide.with(itemView).load(((MediaMessageContent) message.content).source()).into(imageView);
    }

    @OnClick(R2.id.favImageContentImageView)
    void showFavImage() {
        Dialog dialog = new Dialog(fragment.getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView fullImageView = new ImageView(fragment.getContext());
        fullImageView.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(fullImageView);
        Glide.with(fullImageView).load(((MediaMessageContent) message.content).source()).into(fullImageView);
        dialog.show();
    }
}
