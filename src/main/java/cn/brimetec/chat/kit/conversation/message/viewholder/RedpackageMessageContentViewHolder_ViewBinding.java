/*
 * Connects a red-packet holder to its layout. The constructor finds the clickable packet bubble
 * and the remark text by id and stores them on the holder. Debounced clicks on the bubble go to
 * the holder's onredClick, which takes no view argument. unbind clears the holder's fields and the
 * click listener, then hands over to the parent binding for the views it bound.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class RedpackageMessageContentViewHolder_ViewBinding extends NormalMessageContentViewHolder_ViewBinding {
  private RedpackageMessageContentViewHolder target;

  private View audiohbleftlinearView;

  @UiThread
  public RedpackageMessageContentViewHolder_ViewBinding(final RedpackageMessageContentViewHolder target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.audiohbleftlinear, "field 'audiohbleftlinear' and method 'onredClick'");
    target.audiohbleftlinear = Utils.castView(view, R.id.audiohbleftlinear, "field 'audiohbleftlinear'", LinearLayout.class);
    audiohbleftlinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onredClick();
      }
    });
    target.tvcontent = Utils.findRequiredViewAsType(source, R.id.tvcontent, "field 'tvcontent'", TextView.class);
  }

  @Override
  public void unbind() {
    RedpackageMessageContentViewHolder target = this.target;
    // Throws on a repeated unbind, since the first call nulls target before the views are
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.audiohbleftlinear = null;
    target.tvcontent = null;

    audiohbleftlinearView.setOnClickListener(null);
    audiohbleftlinearView = null;

    super.unbind();
  }
}
