/*
 * Binds an ImageMessageContentViewHolder. Beyond the normal message views it binds one
 * BubbleImageView, which is stored in the holder and wired so that a tap calls preview.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.BubbleImageView;

public class ImageMessageContentViewHolder_ViewBinding extends NormalMessageContentViewHolder_ViewBinding {
  private ImageMessageContentViewHolder target;

  private View view2131296427;

  @UiThread
  public ImageMessageContentViewHolder_ViewBinding(final ImageMessageContentViewHolder target,
      View source) {
    super(target, source);
    this.target = target;

    View view;
    // Utils.castView throws if the found view is not a BubbleImageView, so the layout must use
    // that class for the imageView id.
    view = Utils.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'preview'");
    target.imageView = Utils.castView(view, R.id.imageView, "field 'imageView'", BubbleImageView.class);
    view2131296427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.preview();
      }
    });
  }

  @Override
  public void unbind() {
    ImageMessageContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;

    // The listener is detached after the holder's own field is cleared and before super.unbind, so
    // the parent's fields are cleared last.
    view2131296427.setOnClickListener(null);
    view2131296427 = null;

    super.unbind();
  }
}
