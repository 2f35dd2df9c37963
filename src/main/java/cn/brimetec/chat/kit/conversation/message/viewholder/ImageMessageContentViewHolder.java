/*
 * Loads an image message's source into a bubble-shaped view and, on a tap, opens the same source
 * in a full-screen dialog. showFullScreen is static and depends only on a context, a source and a
 * placeholder, so it is not tied to a holder. The dialog stays up until its image is tapped.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.app.Dialog;
import android.content.Context;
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
        // The source is loaded with Glide tied to the item view, so the request follows that
        // view's lifecycle.
        Glide.with(itemView).load(((ImageMessageContent) message.message.content).source()).into(imageView);
    }

    @OnClick(R2.id.imageView)
    void preview() {
        // Passes 0 as the placeholder, so the full-screen view stays empty until the image
        // arrives.
        showFullScreen(fragment.getContext(), ((ImageMessageContent) message.message.content).source(), 0);
    }

    /**
     * Shows a picture over the whole screen (the placeholder while it loads, 0 for none); a tap
     * closes it.
     */
    public static void showFullScreen(Context context, String source, int placeholder) {
        // The full-screen, no-title black theme makes the dialog cover the whole screen.
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView fullImageView = new ImageView(context);
        // The listener captures this dialog, so a tap on the image dismisses exactly the dialog
        // that shows it.
        fullImageView.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(fullImageView);
        // The full image loads into a new view each time, independent of the bubble's own load.
        Glide.with(fullImageView).load(source).placeholder(placeholder).into(fullImageView);
        dialog.show();
    }
}
