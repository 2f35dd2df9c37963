/*
 * Connects ZixunMessageContentViewholder to its layout. The clickable container, image and title
 * views are assigned to the holder's fields, and taps on the container go to onZixunClick. Unbind
 * clears those fields and the listener, then defers to the parent binding for the inherited views.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class ZixunMessageContentViewholder_ViewBinding extends NormalMessageContentViewHolder_ViewBinding {
  private ZixunMessageContentViewholder target;

  /**
   * Kept apart from target.zixunlinear, so the listener can still be removed after the holder's
   * fields are nulled in unbind.
   */
  private View zixunlinearClickView;

  @UiThread
  public ZixunMessageContentViewholder_ViewBinding(final ZixunMessageContentViewholder target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // A single lookup feeds both the field and the click handler, so the description string names
    // both for the missing-view error.
    view = Utils.findRequiredView(source, R.id.zixunlinear, "field 'zixunlinear' and method 'onZixunClick'");
    target.zixunlinear = Utils.castView(view, R.id.zixunlinear, "field 'zixunlinear'", LinearLayout.class);
    zixunlinearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onZixunClick();
      }
    });
    target.zixunimg = Utils.findRequiredViewAsType(source, R.id.zixunimg, "field 'zixunimg'", ImageView.class);
    target.zixuntitle = Utils.findRequiredViewAsType(source, R.id.zixuntitle, "field 'zixuntitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ZixunMessageContentViewholder target = this.target;
    // Guards against a double unbind, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zixunlinear = null;
    target.zixunimg = null;
    target.zixuntitle = null;

    zixunlinearClickView.setOnClickListener(null);
    zixunlinearClickView = null;

    // Parent cleanup runs after this class's own views and listener are released.
    super.unbind();
  }
}
