/*
 * A frame that inflates its video layout and binds two containers, one for the focused speaker and
 * one for the local preview, as package-visible fields so other classes in the package can place
 * video views in them.
 */
package cn.brimetec.chat.kit.voip.conference;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.R2;

/**
 * A page of conference video: the focused speaker big, my preview small.
 */
public class VideoConferenceMainView extends FrameLayout {
    @BindView(R2.id.previewContainerFrameLayout)
    FrameLayout previewContainerFrameLayout;
    @BindView(R2.id.focusContainerFrameLayout)
    FrameLayout focusContainerFrameLayout;

    public VideoConferenceMainView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.video_conference_main_view, this, true);
        ButterKnife.bind(this, this);
    }
}
