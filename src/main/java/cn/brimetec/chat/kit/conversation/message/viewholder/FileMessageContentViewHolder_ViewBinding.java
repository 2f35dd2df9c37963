/*
 * Binds a FileMessageContentViewHolder on top of the normal message binding. It fills the file
 * icon, name and size views and sends taps on the whole file item view to the holder's onClick,
 * passing the tapped view.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class FileMessageContentViewHolder_ViewBinding extends NormalMessageContentViewHolder_ViewBinding {
  private FileMessageContentViewHolder target;

  private View view2131296375;

  @UiThread
  public FileMessageContentViewHolder_ViewBinding(final FileMessageContentViewHolder target,
      View source) {
    super(target, source);
    this.target = target;

    View view;
    target.fileIconImageView = Utils.findRequiredViewAsType(source, R.id.fileIconImageView, "field 'fileIconImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.fileNameTextView, "field 'nameTextView'", TextView.class);
    target.sizeTextView = Utils.findRequiredViewAsType(source, R.id.fileSizeTextView, "field 'sizeTextView'", TextView.class);
    // The file item view is required but used only for its click; findRequiredView throws if the
    // layout lacks it.
    view = Utils.findRequiredView(source, R.id.fileMessageContentItemView, "method 'onClick'");
    view2131296375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FileMessageContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileIconImageView = null;
    target.nameTextView = null;
    target.sizeTextView = null;

    // Holder fields are nulled before the listener is detached, and then super.unbind clears the
    // inherited normal-message fields.
    view2131296375.setOnClickListener(null);
    view2131296375 = null;

    super.unbind();
  }
}
