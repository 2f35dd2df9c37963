package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.annotation.EnableContextMenu;
import cn.brimetec.chat.kit.annotation.MessageContentType;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.brimetec.chat.kit.widget.BubbleImageView;
import cn.wildfirechat.message.ImageMessageContent;

/**
 * An image bubble; a tap shows the image full screen, and a tap there closes it.
 */
@EnableContextMenu
@MessageContentType(ImageMessageContent.class)
public class ImageMessageContentViewHolder extends NormalMessageContentViewHolder {
    @BindView(R2.id.imageView)
    BubbleImageView imageView;

    public ImageMessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }

    @Override
    protected void onBind(UiMessage message) {
        Glide.with(itemView).load(((ImageMessageContent) message.message.content).source()).into(imageView);
    }

    @OnClick(R2.id.imageView)
    void preview() {
        Dialog dialog = new Dialog(fragment.getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView fullImageView = new ImageView(fragment.getContext());
        fullImageView.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(fullImageView);
        Glide.with(fullImageView).load(((ImageMessageContent) message.message.content).source()).into(fullImageView);
        dialog.show();
    }
}
