/*
 * Connects a PublishFeedActivity to its layout: it finds the text input and the image grid, plus
 * two option rows that are stored on the activity and also wired so their clicks call mention and
 * visibleScope. The lookup starts from the decor view unless a root is passed in, and a missing or
 * wrongly typed view fails right there. unbind may run only once; it nulls the four activity
 * fields and detaches both listeners.
 */
package cn.brimetec.chat.moment;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.OptionItemView;
import cn.brimetec.chat.moment.third.widgets.NineGridView;

public class PublishFeedActivity_ViewBinding implements Unbinder {
    private PublishFeedActivity target;

    private View view7f0c0002;
    private View view7f0c0003;

    @UiThread
    public PublishFeedActivity_ViewBinding(PublishFeedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishFeedActivity_ViewBinding(final PublishFeedActivity target, View source) {
        this.target = target;

        View view;
        target.editText = Utils.findRequiredViewAsType(source, R.id.publish_input, "field 'editText'", EditText.class);
        target.nineGridView = Utils.findRequiredViewAsType(source, R.id.preview_image_content, "field 'nineGridView'", NineGridView.class);
        // One lookup serves both the field and the click handler: the same View is cast for the
        // field and kept uncast for later listener removal.
        view = Utils.findRequiredView(source, R.id.mentionOptionItemView, "field 'mentionOptionItemView' and method 'mention'");
        // castView checks that the found view is an OptionItemView and fails with this description
        // if it is not.
        target.mentionOptionItemView = Utils.castView(view, R.id.mentionOptionItemView, "field 'mentionOptionItemView'", OptionItemView.class);
        view7f0c0002 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mention();
            }
        });
        view = Utils.findRequiredView(source, R.id.visibleScopeOptionItemView, "field 'visibleScopeOptionItemView' and method 'visibleScope'");
        target.visibleScopeOptionItemView = Utils.castView(view, R.id.visibleScopeOptionItemView, "field 'visibleScopeOptionItemView'", OptionItemView.class);
        view7f0c0003 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.visibleScope();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PublishFeedActivity target = this.target;
        // A second call throws, because the first call sets target to null on the next line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editText = null;
        target.nineGridView = null;
        target.mentionOptionItemView = null;
        target.visibleScopeOptionItemView = null;

        // The held views, not the activity fields that were just nulled, are used to detach the
        // listeners, so this still works after those fields are cleared.
        view7f0c0002.setOnClickListener(null);
        view7f0c0002 = null;
        view7f0c0003.setOnClickListener(null);
        view7f0c0003 = null;
    }
}
