/*
 * Shows a red packet that can no longer be opened, with the sender's name and portrait over one of
 * three covers. The constructor only stores the values; onCreate sets the layout and then fills it
 * through showPacket, which takes any dialog already holding that layout and wires its close
 * button.
 */
package cn.brimetec.chat.kit.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import cn.brimetec.chat.kit.R;

/**
 * A red packet that can no longer be opened: status 2 all taken, 3 expired.
 */
public class GuoqiredEnvelopesDialog extends Dialog {
    private static final int[] COVERS = {R.mipmap.hbfm_back0, R.mipmap.hbfm_back1, R.mipmap.hbfm_back2};

    private final String senderName;
    private final String senderPortrait;
    private final int status;
    private final String cover;

    public GuoqiredEnvelopesDialog(Context context, String senderName, String senderPortrait, int status, String cover) {
        super(context, R.style.MyDialog);
        this.senderName = senderName;
        this.senderPortrait = senderPortrait;
        this.status = status;
        this.cover = cover;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_red_envelope);
        // Only status 3 picks the expired text; any other status shows the all-taken text.
        showPacket(this, senderName, senderPortrait, status == 3 ? "该红包已过期" : "手慢了，红包派完了", cover);
    }

    /**
     * Fills a red-packet dialog: the cover ("0" to "2") behind the sender and a line of text; the
     * close button dismisses it.
     */
    static void showPacket(Dialog dialog, String senderName, String senderPortrait, String text, String cover) {
        // Only a single character from 0 to 2 selects a cover; "2" gives the third, while null,
        // "5" or "10" fall back to the first, keeping the index inside COVERS.
        int index = cover != null && cover.matches("[0-2]") ? Integer.parseInt(cover) : 0;
        dialog.findViewById(R.id.envelopeLayout).setBackgroundResource(COVERS[index]);
        Glide.with(dialog.getContext()).load(senderPortrait).placeholder(R.mipmap.avatar_def)
                .into((ImageView) dialog.findViewById(R.id.senderImageView));
        ((TextView) dialog.findViewById(R.id.senderTextView)).setText(senderName + "的红包");
        ((TextView) dialog.findViewById(R.id.envelopeTextView)).setText(text);
        dialog.findViewById(R.id.closeTextView).setOnClickListener(v -> dialog.dismiss());
    }
}
