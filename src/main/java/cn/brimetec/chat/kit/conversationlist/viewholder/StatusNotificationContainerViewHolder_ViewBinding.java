/*
 * Resolves the notificationContainerLayout view as a LinearLayout into the holder's
 * containerLayout field when constructed, and clears that field on unbind.
 */
package cn.brimetec.chat.kit.conversationlist.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class StatusNotificationContainerViewHolder_ViewBinding implements Unbinder {
    private StatusNotificationContainerViewHolder target;

    @UiThread
    public StatusNotificationContainerViewHolder_ViewBinding(StatusNotificationContainerViewHolder target, View source) {
        this.target = target;

        // Throws at bind time if the layout lacks this id or the view is not a LinearLayout.
        target.containerLayout = Utils.findRequiredViewAsType(source, R.id.notificationContainerLayout, "field 'containerLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StatusNotificationContainerViewHolder target = this.target;
        // Only the first unbind succeeds; later calls throw because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.containerLayout = null;
    }
}
