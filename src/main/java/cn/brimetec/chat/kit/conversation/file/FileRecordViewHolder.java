/*
 * Binds one file message to a row and sets a tap that opens the file through
 * FileMessageContentViewHolder.open.
 */
package cn.brimetec.chat.kit.conversation.file;

import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.conversation.message.viewholder.FileMessageContentViewHolder;
import cn.wildfirechat.message.FileMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.remote.ChatManager;

/**
 * A file record: name, size, who sent it and when; a tap hands the file to an app that opens it.
 */
public class FileRecordViewHolder extends RecyclerView.ViewHolder {
    @BindView(R2.id.fileNameTextView)
    TextView fileNameTextView;
    @BindView(R2.id.fileSizeTextView)
    TextView fileSizeTextView;
    @BindView(R2.id.fileIconImageView)
    ImageView fileIconImageView;
    @BindView(R2.id.fileFromTextView)
    TextView fileFromTextView;
    @BindView(R2.id.fileTimeTextView)
    TextView fileTimeTextView;

    public FileRecordViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void onBind(Message message) {
        // The content is cast without a check, so only messages carrying FileMessageContent may be
        // bound.
        FileMessageContent file = (FileMessageContent) message.content;
        fileNameTextView.setText(file.name);
        // formatFileSize turns the byte count into a readable size with units for the device
        // locale.
        fileSizeTextView.setText(Formatter.formatFileSize(itemView.getContext(), file.size));
        fileFromTextView.setText("来自" + ChatManager.Instance().getUserInfo(message.sender, false).displayName);
        // serverTime is read as milliseconds since the epoch, and only the day is shown.
        fileTimeTextView.setText(DateFormat.format("yyyy-MM-dd", message.serverTime));
        // The listener is set again on every bind, so a recycled row opens the file it currently
        // shows.
        itemView.setOnClickListener(v -> FileMessageContentViewHolder.open(itemView.getContext(), file));
    }
}
