/*
 * Binds three views of a FriendRequestListFragment layout into the fragment's fields: the
 * empty-state layout, the list layout and the RecyclerView. No click handlers are attached. The
 * caller always supplies the source view. unbind can run only once, and it nulls the three fields.
 */
package cn.brimetec.chat.kit.contact.newfriend;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class FriendRequestListFragment_ViewBinding implements Unbinder {
  private FriendRequestListFragment target;

  @UiThread
  public FriendRequestListFragment_ViewBinding(FriendRequestListFragment target, View source) {
    this.target = target;

    target.noNewFriendLinearLayout = Utils.findRequiredViewAsType(source, R.id.noNewFriendLinearLayout, "field 'noNewFriendLinearLayout'", LinearLayout.class);
    // The id newFriendListLinearLayout differs from the field name newFriendLinearLayout. Renaming
    // one does not rename the other.
    target.newFriendLinearLayout = Utils.findRequiredViewAsType(source, R.id.newFriendListLinearLayout, "field 'newFriendLinearLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.friendRequestListRecyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendRequestListFragment target = this.target;
    // Calling unbind again throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noNewFriendLinearLayout = null;
    target.newFriendLinearLayout = null;
    target.recyclerView = null;
  }
}
