/*
 * Binds the status text view of a PC online notification holder with ButterKnife. The constructor
 * looks up the view, stores it both in the holder and in this binder, and wires a debounced click
 * to showPCSessionInfo. unbind releases both references and may run only once per binding.
 */
package cn.brimetec.chat.kit.conversationlist.notification.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class PCOnlineNotificationViewHolder_ViewBinding implements Unbinder {
    private PCOnlineNotificationViewHolder target;

    /**
     * Kept apart from the holder's field so unbind can still detach the click listener after the
     * holder reference is cleared.
     */
    private View statusTextView;

    @UiThread
    public PCOnlineNotificationViewHolder_ViewBinding(final PCOnlineNotificationViewHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.statusTextView, "field 'statusTextView' and method 'showPCSessionInfo'");
        target.statusTextView = Utils.castView(view, R.id.statusTextView, "field 'statusTextView'", TextView.class);
        statusTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showPCSessionInfo();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PCOnlineNotificationViewHolder target = this.target;
        // A second unbind call fails here because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusTextView = null;

        statusTextView.setOnClickListener(null);
        statusTextView = null;
    }
}
