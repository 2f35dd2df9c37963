/*
 * Binds views from the SingleVideoFragment layout into the fragment and routes taps on its
 * controls to fragment methods; unbind undoes both. The constructor fetches each required view
 * from the source hierarchy and stores twelve of them in fragment fields. It attaches a debouncing
 * click listener to thirteen views and keeps those thirteen in private fields of this binding.
 * Three views, the picture-in-picture container, the fullscreen container and the audio mute
 * button, are both stored on the fragment and clickable. unbind nulls the fragment fields,
 * detaches every listener and forgets the stored views, and it may run only once.
 */
package cn.brimetec.chat.kit.voip;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class SingleVideoFragment_ViewBinding implements Unbinder {
    /**
     * Assigned in the constructor and nulled by unbind; its null state is the guard against
     * unbinding twice.
     */
    private SingleVideoFragment target;

    /**
     * Each of these thirteen fields holds a view that received a listener. Ten of them are
     * click-only views that the fragment cannot reach, and unbind needs these references to remove
     * their listeners.
     */
    private View view135a;
    private View view11ae;
    private View view12fe;
    private View viewff6;
    private View view120f;
    private View view132b;
    private View view10f3;
    private View view10f4;
    private View view132c;
    private View view1210;
    private View view1454;
    private View view13fb;
    private View view12ca;

    @UiThread
    public SingleVideoFragment_ViewBinding(final SingleVideoFragment target, View source) {
        this.target = target;

        View view;
        // Tapping the picture-in-picture container calls setSwappedFeeds. The same view is cast to
        // FrameLayout and stored, and a view of another type makes castView throw
        // IllegalStateException while the fragment is being bound.
        view = Utils.findRequiredView(source, R.id.pip_video_view, "field 'pipVideoContainer' and method 'setSwappedFeeds'");
        target.pipVideoContainer = Utils.castView(view, R.id.pip_video_view, "field 'pipVideoContainer'", FrameLayout.class);
        view135a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setSwappedFeeds();
            }
        });
        // Taps anywhere on the fullscreen container go to toggleCallControlVisibility, so this
        // view is both a layout field and a click target.
        view = Utils.findRequiredView(source, R.id.fullscreen_video_view, "field 'fullscreenVideoContainer' and method 'toggleCallControlVisibility'");
        target.fullscreenVideoContainer = Utils.castView(view, R.id.fullscreen_video_view, "field 'fullscreenVideoContainer'", FrameLayout.class);
        view11ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toggleCallControlVisibility();
            }
        });
        // These four containers and the portrait image get no listener, so this binding keeps no
        // reference to them and unbind only nulls the fragment fields.
        target.outgoingActionContainer = Utils.findRequiredViewAsType(source, R.id.outgoingActionContainer, "field 'outgoingActionContainer'", ViewGroup.class);
        target.incomingActionContainer = Utils.findRequiredViewAsType(source, R.id.incomingActionContainer, "field 'incomingActionContainer'", ViewGroup.class);
        target.connectedActionContainer = Utils.findRequiredViewAsType(source, R.id.connectedActionContainer, "field 'connectedActionContainer'", ViewGroup.class);
        target.inviteeInfoContainer = Utils.findRequiredViewAsType(source, R.id.inviteeInfoContainer, "field 'inviteeInfoContainer'", ViewGroup.class);
        target.portraitImageView = Utils.findRequiredViewAsType(source, R.id.portraitImageView, "field 'portraitImageView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.muteAudioImageView, "field 'muteAudioImageView' and method 'muteAudio'");
        target.muteAudioImageView = Utils.castView(view, R.id.muteAudioImageView, "field 'muteAudioImageView'", ImageView.class);
        view12fe = view;
        // The listener uses the final constructor parameter, not this.target, so nulling
        // this.target alone would not stop it; it reaches the fragment until unbind clears it, and
        // the debouncing base drops a repeat tap that comes before the main thread's next posted
        // task.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.muteAudio();
            }
        });
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
        target.descTextView = Utils.findRequiredViewAsType(source, R.id.descTextView, "field 'descTextView'", TextView.class);
        target.durationTextView = Utils.findRequiredViewAsType(source, R.id.durationTextView, "field 'durationTextView'", TextView.class);
        target.shareScreenTextView = Utils.findRequiredViewAsType(source, R.id.shareScreenTextView, "field 'shareScreenTextView'", TextView.class);
        // The accept button calls accept, while the incoming audio-only button below calls
        // audioAccept instead.
        view = Utils.findRequiredView(source, R.id.acceptImageView, "method 'accept'");
        viewff6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.accept();
            }
        });
        view = Utils.findRequiredView(source, R.id.incomingAudioOnlyImageView, "method 'audioAccept'");
        view120f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.audioAccept();
            }
        });
        // The outgoing and connected audio-only buttons are separate views, each with its own
        // listener, and both call audioCall.
        view = Utils.findRequiredView(source, R.id.outgoingAudioOnlyImageView, "method 'audioCall'");
        view132b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.audioCall();
            }
        });
        view = Utils.findRequiredView(source, R.id.connectedAudioOnlyImageView, "method 'audioCall'");
        view10f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.audioCall();
            }
        });
        // Three hang-up buttons with distinct ids all call hangUp, and each gets its own stored
        // field so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.connectedHangupImageView, "method 'hangUp'");
        view10f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hangUp();
            }
        });
        view = Utils.findRequiredView(source, R.id.outgoingHangupImageView, "method 'hangUp'");
        view132c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hangUp();
            }
        });
        view = Utils.findRequiredView(source, R.id.incomingHangupImageView, "method 'hangUp'");
        view1210 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hangUp();
            }
        });
        // The switch-camera, share-screen and minimize buttons are click-only and have no fragment
        // field.
        view = Utils.findRequiredView(source, R.id.switchCameraImageView, "method 'switchCamera'");
        view1454 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.switchCamera();
            }
        });
        view = Utils.findRequiredView(source, R.id.shareScreenImageView, "method 'shareScreen'");
        view13fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareScreen();
            }
        });
        view = Utils.findRequiredView(source, R.id.minimizeImageView, "method 'minimize'");
        view12ca = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.minimize();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SingleVideoFragment target = this.target;
        // Calling unbind again fails here rather than dereferencing view fields that are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields keeps the fragment from holding views from the hierarchy it was
        // bound to once unbind has run.
        target.pipVideoContainer = null;
        target.fullscreenVideoContainer = null;
        target.outgoingActionContainer = null;
        target.incomingActionContainer = null;
        target.connectedActionContainer = null;
        target.inviteeInfoContainer = null;
        target.portraitImageView = null;
        target.muteAudioImageView = null;
        target.nameTextView = null;
        target.descTextView = null;
        target.durationTextView = null;
        target.shareScreenTextView = null;

        // Each listener is removed before its view field is released, so no view still holds a
        // listener that captures the fragment.
        view135a.setOnClickListener(null);
        view135a = null;
        view11ae.setOnClickListener(null);
        view11ae = null;
        view12fe.setOnClickListener(null);
        view12fe = null;
        viewff6.setOnClickListener(null);
        viewff6 = null;
        view120f.setOnClickListener(null);
        view120f = null;
        view132b.setOnClickListener(null);
        view132b = null;
        view10f3.setOnClickListener(null);
        view10f3 = null;
        view10f4.setOnClickListener(null);
        view10f4 = null;
        view132c.setOnClickListener(null);
        view132c = null;
        view1210.setOnClickListener(null);
        view1210 = null;
        view1454.setOnClickListener(null);
        view1454 = null;
        view13fb.setOnClickListener(null);
        view13fb = null;
        view12ca.setOnClickListener(null);
        view12ca = null;
    }
}
