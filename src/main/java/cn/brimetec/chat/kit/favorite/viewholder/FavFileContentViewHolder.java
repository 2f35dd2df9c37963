/*
 * Shows a file favourite by its name and size; no click is bound here. Android's Formatter turns
 * the byte count into a short text with a unit, such as kB or MB, for the fragment's context.
 */
package cn.brimetec.chat.kit.favorite.viewholder;

import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.favorite.FavoriteListFragment;
import cn.wildfirechat.message.FileMessageContent;
import cn.wildfirechat.message.Message;

/**
 * A file favourite: its name and size.
 */
public class FavFileContentViewHolder extends FavContentViewHolder {
    @BindView(R2.id.fileIconImageView)
    ImageView fileIconImageView;
    @BindView(R2.id.fileNameTextView)
    TextView fileNameTextView;
    @BindView(R2.id.fileSizeTextView)
    TextView fileSizeTextView;

    public FavFileContentViewHolder(FavoriteListFragment fragment, View itemView) {
        super(fragment, itemView);
    }

    @Override
    protected void onBind(Message message) {
        FileMessageContent content = (FileMessageContent) message.content;
        fileNameTextView.setText(content.name);
        fileSizeTextView.setText(Formatter.formatFileSize(fragment.getContext(), content.size));
    }
}
