/*
 * Shows a file message's name and readable size, and on a tap passes the file's remote URL to
 * whatever app handles its MIME type. The static open needs only a context and the file content,
 * so it works without a holder instance. Resolving the type goes from file name to extension to
 * MIME type, with a catch-all fallback when the extension is unknown.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.format.Formatter;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.annotation.EnableContextMenu;
import cn.brimetec.chat.kit.annotation.MessageContentType;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.wildfirechat.message.FileMessageContent;

/**
 * A file bubble: its name and size. A tap hands the file to an app that opens its kind.
 */
@EnableContextMenu
@MessageContentType(FileMessageContent.class)
public class FileMessageContentViewHolder extends NormalMessageContentViewHolder {
    @BindView(R2.id.fileIconImageView)
    ImageView fileIconImageView;
    /**
     * The file's name; it hides the sender's name view of the bubble, which stays bound there.
     */
    @BindView(R2.id.fileNameTextView)
    TextView nameTextView;
    @BindView(R2.id.fileSizeTextView)
    TextView sizeTextView;

    public FileMessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }

    @Override
    protected void onBind(UiMessage message) {
        FileMessageContent content = (FileMessageContent) message.message.content;
        nameTextView.setText(content.name);
        // formatFileSize turns the raw byte count into a localized unit string; for example, 1500
        // bytes shows as about 1.5 kB.
        sizeTextView.setText(Formatter.formatFileSize(fragment.getContext(), content.size));
    }

    @OnClick(R2.id.fileMessageContentItemView)
    void onClick(View view) {
        // The content comes from the stored message, which bind sets before any tap can reach this
        // row.
        open(fragment.getContext(), (FileMessageContent) message.message.content);
    }

    /**
     * Hands the file to an app that opens its kind.
     */
    public static void open(Context context, FileMessageContent content) {
        // The extension comes from the file name, not from the remote URL; for report.pdf it is
        // pdf.
        String extension = MimeTypeMap.getFileExtensionFromUrl(content.name);
        // A known extension such as pdf maps to application/pdf, and an unknown one gives null.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(content.remoteUrl), type == null ? "*/*" : type);
        try {
            // startActivity throws ActivityNotFoundException when no app can handle the intent;
            // the catch turns that into a short toast instead of a crash.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有能打开此文件的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
