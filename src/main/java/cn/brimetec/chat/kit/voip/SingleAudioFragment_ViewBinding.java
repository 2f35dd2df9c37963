/*
 * Binds views from the SingleAudioFragment layout into the fragment and routes clicks on its
 * controls to fragment methods; unbind reverses both. The constructor looks up each required view
 * in the source hierarchy and assigns nine of them to fragment fields. It attaches a debouncing
 * click listener to six views and keeps those six in private fields of this binding. unbind nulls
 * the fragment fields, detaches each listener and drops the stored views, and it may run only once
 * per binding.
 */
package cn.brimetec.chat.kit.voip;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class SingleAudioFragment_ViewBinding implements Unbinder {
    /**
     * The constructor sets this and unbind sets it to null, so a null value is how unbind detects
     * that the binding was already cleared.
     */
    private SingleAudioFragment target;

    /**
     * These six views are kept only so unbind can remove the listeners attached to them; the
     * hang-up, accept and minimize views have no fragment field, so these are the only references
     * to them.
     */
    private View view12ff;
    private View view141f;
    private View view1210;
    private View view132c;
    private View viewff6;
    private View view12ca;

    @UiThread
    public SingleAudioFragment_ViewBinding(final SingleAudioFragment target, View source) {
        this.target = target;

        target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.backgroundImageView, "field 'backgroundImageView'", ImageView.class);
        target.portraitImageView = Utils.findRequiredViewAsType(source, R.id.portraitImageView, "field 'portraitImageView'", ImageView.class);
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
        View view;
        // findRequiredView throws IllegalStateException with this description if the id is absent,
        // and castView throws if the view is not an ImageView, so a layout without these views
        // fails here rather than later in the fragment.
        view = Utils.findRequiredView(source, R.id.muteImageView, "field 'muteImageView' and method 'mute'");
        target.muteImageView = Utils.castView(view, R.id.muteImageView, "field 'muteImageView'", ImageView.class);
        view12ff = view;
        // The listener calls through the final constructor parameter rather than this.target, so
        // it keeps reaching the fragment until unbind removes it. The debouncing base class drops
        // a repeat click that arrives before the main thread's next posted task.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mute();
            }
        });
        view = Utils.findRequiredView(source, R.id.speakerImageView, "field 'spearImageView' and method 'speakerClick'");
        target.spearImageView = Utils.castView(view, R.id.speakerImageView, "field 'spearImageView'", ImageView.class);
        view141f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.speakerClick();
            }
        });
        target.incomingActionContainer = Utils.findRequiredViewAsType(source, R.id.incomingActionContainer, "field 'incomingActionContainer'", ViewGroup.class);
        target.outgoingActionContainer = Utils.findRequiredViewAsType(source, R.id.outgoingActionContainer, "field 'outgoingActionContainer'", ViewGroup.class);
        target.descTextView = Utils.findRequiredViewAsType(source, R.id.descTextView, "field 'descTextView'", TextView.class);
        target.durationTextView = Utils.findRequiredViewAsType(source, R.id.durationTextView, "field 'durationTextView'", TextView.class);
        // Two hang-up buttons with distinct ids both call the same hangup method.
        view = Utils.findRequiredView(source, R.id.incomingHangupImageView, "method 'hangup'");
        view1210 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hangup();
            }
        });
        view = Utils.findRequiredView(source, R.id.outgoingHangupImageView, "method 'hangup'");
        view132c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hangup();
            }
        });
        view = Utils.findRequiredView(source, R.id.acceptImageView, "method 'onCallConnect'");
        viewff6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCallConnect();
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
        SingleAudioFragment target = this.target;
        // A second call fails here instead of dereferencing view fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backgroundImageView = null;
        target.portraitImageView = null;
        target.nameTextView = null;
        target.muteImageView = null;
        target.spearImageView = null;
        target.incomingActionContainer = null;
        target.outgoingActionContainer = null;
        target.descTextView = null;
        target.durationTextView = null;

        // Clearing each listener drops its reference to the fragment before the view field itself
        // is released.
        view12ff.setOnClickListener(null);
        view12ff = null;
        view141f.setOnClickListener(null);
        view141f = null;
        view1210.setOnClickListener(null);
        view1210 = null;
        view132c.setOnClickListener(null);
        view132c = null;
        viewff6.setOnClickListener(null);
        viewff6 = null;
        view12ca.setOnClickListener(null);
        view12ca = null;
    }
}
