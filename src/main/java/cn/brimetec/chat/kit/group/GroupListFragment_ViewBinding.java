/*
 * Assigns GroupListFragment's recycler view, tip text and groups container from the fragment's
 * root view, and clears them again in unbind(). Each lookup is required, so a layout that lacks
 * any of these ids fails at bind time.
 */
package cn.brimetec.chat.kit.group;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class GroupListFragment_ViewBinding implements Unbinder {
  private GroupListFragment target;

  @UiThread
  public GroupListFragment_ViewBinding(GroupListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.groupRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tipTextView = Utils.findRequiredViewAsType(source, R.id.tipTextView, "field 'tipTextView'", TextView.class);
    target.groupsLinearLayout = Utils.findRequiredViewAsType(source, R.id.groupsLinearLayout, "field 'groupsLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before this.target is nulled, so a repeated unbind() throws
    // while this call can still clear the fragment's fields.
    GroupListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tipTextView = null;
    target.groupsLinearLayout = null;
  }
}
