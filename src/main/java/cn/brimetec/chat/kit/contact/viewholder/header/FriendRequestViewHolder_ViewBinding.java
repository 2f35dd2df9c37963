/*
 * Looks up the four views of the friend-request header row by id and stores them into the holder's
 * fields. It fails at once if any view is missing or has the wrong type. No listeners are set
 * here, so unbind only nulls the fields; it throws if called a second time.
 */
package cn.brimetec.chat.kit.contact.viewholder.header;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class FriendRequestViewHolder_ViewBinding implements Unbinder {
    /**
     * Nulled at the start of unbind, and that null is what a later call detects.
     */
    private FriendRequestViewHolder target;

    @UiThread
    public FriendRequestViewHolder_ViewBinding(FriendRequestViewHolder target, View source) {
        this.target = target;

        target.unreadRequestCountTextView = Utils.findRequiredViewAsType(source, R.id.unreadFriendRequestCountTextView, "field 'unreadRequestCountTextView'", TextView.class);
        target.llNewGroup = Utils.findRequiredViewAsType(source, R.id.llNewGroup, "field 'llNewGroup'", LinearLayout.class);
        target.llPindao = Utils.findRequiredViewAsType(source, R.id.llPindao, "field 'llPindao'", LinearLayout.class);
        target.llNewFriends = Utils.findRequiredViewAsType(source, R.id.llNewFriends, "field 'llNewFriends'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FriendRequestViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.unreadRequestCountTextView = null;
        target.llNewGroup = null;
        target.llPindao = null;
        target.llNewFriends = null;
    }
}
