/*
 * Assigns GroupMemberListFragment's member list, search text field and search result list from the
 * fragment's root view, then nulls them in unbind(). Only field references are set here, and no
 * listeners are attached.
 */
package cn.brimetec.chat.kit.group;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class GroupMemberListFragment_ViewBinding implements Unbinder {
  private GroupMemberListFragment target;

  @UiThread
  public GroupMemberListFragment_ViewBinding(GroupMemberListFragment target, View source) {
    this.target = target;

    target.memberRecyclerView = Utils.findRequiredViewAsType(source, R.id.memberRecyclerView, "field 'memberRecyclerView'", RecyclerView.class);
    target.editTexts = Utils.findRequiredViewAsType(source, R.id.editTexts, "field 'editTexts'", EditText.class);
    target.searchpeoplerecycle = Utils.findRequiredViewAsType(source, R.id.searchpeoplerecycle, "field 'searchpeoplerecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // This fails fast on a second call. After it returns, the three fields stay null until a new
    // binding is made.
    GroupMemberListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.memberRecyclerView = null;
    target.editTexts = null;
    target.searchpeoplerecycle = null;
  }
}
