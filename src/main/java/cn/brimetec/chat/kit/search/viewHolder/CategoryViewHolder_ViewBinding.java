/*
 * Connects a CategoryViewHolder to the TextView found by id in its item view, and on unbind clears
 * that field so the holder no longer references the view.
 */
package cn.brimetec.chat.kit.search.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class CategoryViewHolder_ViewBinding implements Unbinder {
  private CategoryViewHolder target;

  @UiThread
  public CategoryViewHolder_ViewBinding(CategoryViewHolder target, View source) {
    this.target = target;

    target.categoryTextView = Utils.findRequiredViewAsType(source, R.id.categoryTextView, "field 'categoryTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryViewHolder target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryTextView = null;
  }
}
