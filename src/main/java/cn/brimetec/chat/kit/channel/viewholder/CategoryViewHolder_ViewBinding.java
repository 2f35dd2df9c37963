/*
 * Binds the category holder's single text view from its item view and clears it in unbind. A
 * second unbind throws, since target is nulled first.
 */
package cn.brimetec.chat.kit.channel.viewholder;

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

    // Fails at bind time if the item layout lacks categoryTextView or it is not a TextView.
    target.categoryTextView = Utils.findRequiredViewAsType(source, R.id.categoryTextView, "field 'categoryTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryTextView = null;
  }
}
