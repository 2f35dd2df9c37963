/*
 * Copies three views of a user list fragment's layout into the target's fields when built from a
 * root view, and clears those fields again on unbind. Each lookup is required, so a missing id or
 * a view of another type fails in the constructor rather than later in the fragment.
 */
package cn.brimetec.chat.kit.contact;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.QuickIndexBar;

public class BaseUserListFragment_ViewBinding implements Unbinder {
    private BaseUserListFragment target;

    @UiThread
    public BaseUserListFragment_ViewBinding(BaseUserListFragment target, View source) {
        this.target = target;

        target.usersRecyclerView = Utils.findRequiredViewAsType(source, R.id.usersRecyclerView, "field 'usersRecyclerView'", RecyclerView.class);
        target.quickIndexBar = Utils.findRequiredViewAsType(source, R.id.quickIndexBar, "field 'quickIndexBar'", QuickIndexBar.class);
        target.indexLetterTextView = Utils.findRequiredViewAsType(source, R.id.indexLetterTextView, "field 'indexLetterTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseUserListFragment target = this.target;
        // target is nulled by the first unbind, so a second call throws instead of passing
        // quietly; callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.usersRecyclerView = null;
        target.quickIndexBar = null;
        target.indexLetterTextView = null;
    }
}
