/*
 * Binds the single TextView field of an ExpandViewHolder, found by id in the source view, and
 * clears it again on unbind.
 */
package cn.brimetec.chat.kit.search.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class ExpandViewHolder_ViewBinding implements Unbinder {
  private ExpandViewHolder target;

  @UiThread
  public ExpandViewHolder_ViewBinding(ExpandViewHolder target, View source) {
    this.target = target;

    target.expandTextView = Utils.findRequiredViewAsType(source, R.id.expandTextView, "field 'expandTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpandViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null marks the binding as used, so any later unbind call throws at the
    // check above.
    this.target = null;

    target.expandTextView = null;
  }
}
