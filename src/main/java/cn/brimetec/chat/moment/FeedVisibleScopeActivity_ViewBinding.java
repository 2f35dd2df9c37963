/*
 * Wires a FeedVisibleScopeActivity to its layout: it finds the radio group and four clickable
 * rows, and sends each row's click to the matching scope method on the activity. The constructor
 * looks the views up from the window's decor view unless another root is passed in, and fails if
 * an id is missing or has the wrong type. unbind reverses this once: it nulls the activity's
 * field, removes each listener and forgets the views.
 */
package cn.brimetec.chat.moment;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class FeedVisibleScopeActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields and methods this binding uses; unbind sets it to null, which also
     * marks the binding as used up.
     */
    private FeedVisibleScopeActivity target;

    /**
     * Each clickable row is kept so unbind can remove its listener; the radio group gets no slot
     * because no listener is attached to it.
     */
    private View view7f0c0114;
    private View view7f0c0097;
    private View view7f0c009f;
    private View view7f0c006d;

    @UiThread
    public FeedVisibleScopeActivity_ViewBinding(FeedVisibleScopeActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedVisibleScopeActivity_ViewBinding(final FeedVisibleScopeActivity target, View source) {
        this.target = target;

        View view;
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.privateLinearLayout, "method 'privateScope'");
        view7f0c0114 = view;
        // DebouncingOnClickListener ignores clicks that arrive before the main looper resets it,
        // so a quick double tap calls privateScope only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.privateScope();
            }
        });
        view = Utils.findRequiredView(source, R.id.allLinearLayout, "method 'allScope'");
        view7f0c0097 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.allScope();
            }
        });
        view = Utils.findRequiredView(source, R.id.partLinearLayout, "method 'partScope'");
        view7f0c009f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.partScope();
            }
        });
        view = Utils.findRequiredView(source, R.id.blockLinearLayout, "method 'blockScope'");
        view7f0c006d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.blockScope();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        FeedVisibleScopeActivity target = this.target;
        // A null target means unbind already ran; since it is cleared just below, only the first
        // call succeeds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioGroup = null;

        // Removing the listeners drops the anonymous click classes, which hold the activity, so
        // the views no longer keep it reachable.
        view7f0c0114.setOnClickListener(null);
        view7f0c0114 = null;
        view7f0c0097.setOnClickListener(null);
        view7f0c0097 = null;
        view7f0c009f.setOnClickListener(null);
        view7f0c009f = null;
        view7f0c006d.setOnClickListener(null);
        view7f0c006d = null;
    }
}
