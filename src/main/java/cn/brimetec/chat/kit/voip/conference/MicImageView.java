/*
 * Shows the mute state through the view's selected state, so a state-list drawable keyed on
 * state_selected can pick the muted icon.
 */
package cn.brimetec.chat.kit.voip.conference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The microphone: selected while muted.
 */
public class MicImageView extends AppCompatImageView {
    public MicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMuted(boolean muted) {
        setSelected(muted);
    }
}
