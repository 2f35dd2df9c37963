/*
 * Shows a red packet's sender, portrait, remark and cover, then reveals the open button. A tap
 * starts an endless spin on that button and passes it to the registered listener, which has to
 * stop the spin itself. setOpenclickListener is to be called before the first tap, since the click
 * handler calls the listener directly.
 */
package cn.brimetec.chat.kit.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;


import cn.brimetec.chat.kit.R;

/**
 * A red packet that can be opened: its sender, remark and cover. Tapping "open" spins the button
 * and hands it to the listener, which stops it when the answer comes.
 */
public class ReceivingredEnvelopesDialog extends Dialog {
    private final String senderName;
    private final String senderPortrait;
    private final String remark;
    private final String cover;
    private OpenListener openListener;

    public ReceivingredEnvelopesDialog(Context context, String senderName, String senderPortrait, String remark, String cover) {
        super(context, R.style.MyDialog);
        this.senderName = senderName;
        this.senderPortrait = senderPortrait;
        this.remark = remark;
        this.cover = cover;
    }

    public interface OpenListener {
        void oClick(ImageView openButton);
    }

    public void setOpenclickListener(OpenListener listener) {
        this.openListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_red_envelope);
        // Filling in sender, portrait, remark and cover is handed to
        // GuoqiredEnvelopesDialog.showPacket; this dialog only adds the open control on top of it.
        GuoqiredEnvelopesDialog.showPacket(this, senderName, senderPortrait, remark, cover);
        findViewById(R.id.openLayout).setVisibility(View.VISIBLE);
        ImageView open = findViewById(R.id.openImageView);
        open.setOnClickListener(v -> {
            // Rotates the button from 0 to 360 degrees about its own centre (pivot at half its
            // width and half its height), taking 800 ms a turn and repeating without end. The spin
            // ends only when someone clears or cancels the animation on the view.
            RotateAnimation spin = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            spin.setDuration(800);
            spin.setRepeatCount(Animation.INFINITE);
            open.startAnimation(spin);
            // The listener gets the spinning view itself, so it can stop the animation once the
            // answer arrives.
            openListener.oClick(open);
        });
    }
}
