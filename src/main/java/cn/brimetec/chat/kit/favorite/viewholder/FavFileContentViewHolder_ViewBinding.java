/*
 * Binds a file favorite row's icon, name and size views to a FavFileContentViewHolder, after the
 * superclass has bound the shared views. None of these views gets a listener, so unbind only nulls
 * the three fields, then calls super.unbind. A second unbind throws before any field is touched.
 */
package cn.brimetec.chat.kit.favorite.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class FavFileContentViewHolder_ViewBinding extends FavContentViewHolder_ViewBinding {
  private FavFileContentViewHolder target;

  @UiThread
  public FavFileContentViewHolder_ViewBinding(FavFileContentViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view is of another type.
    target.fileIconImageView = Utils.findRequiredViewAsType(source, R.id.fileIconImageView, "field 'fileIconImageView'", ImageView.class);
    target.fileNameTextView = Utils.findRequiredViewAsType(source, R.id.fileNameTextView, "field 'fileNameTextView'", TextView.class);
    target.fileSizeTextView = Utils.findRequiredViewAsType(source, R.id.fileSizeTextView, "field 'fileSizeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FavFileContentViewHolder target = this.target;
    // Checking the subclass target first means a repeated unbind never reaches the superclass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileIconImageView = null;
    target.fileNameTextView = null;
    target.fileSizeTextView = null;

    super.unbind();
  }
}
