/*
 * Binds a rich-notification holder to its layout. Five display views (title, description, data
 * container, portrait image and name) are looked up by id and written onto the holder. The item
 * container has no field on the holder; it gets a debounced click listener that calls the holder's
 * onClick with the clicked view. unbind releases the same views and the listener before handing
 * over to the parent binding.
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

public class RichNotificationMessageContentViewHolder_ViewBinding extends MessageContentViewHolder_ViewBinding {
  private RichNotificationMessageContentViewHolder target;

  private View richNotificationContentItemView;

  @UiThread
  public RichNotificationMessageContentViewHolder_ViewBinding(final RichNotificationMessageContentViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.descTextView = Utils.findRequiredViewAsType(source, R.id.descTextView, "field 'descTextView'", TextView.class);
    target.dataContainerLayout = Utils.findRequiredViewAsType(source, R.id.dataContainerLayout, "field 'dataContainerLayout'", LinearLayout.class);
    target.exPortraitImageView = Utils.findRequiredViewAsType(source, R.id.exPortraitImageView, "field 'exPortraitImageView'", ImageView.class);
    target.exNameTextView = Utils.findRequiredViewAsType(source, R.id.exNameTextView, "field 'exNameTextView'", TextView.class);
    View view;
    // Only this binding's own field keeps this view, so that unbind can remove its listener later;
    // the holder receives clicks from it but no reference.
    view = Utils.findRequiredView(source, R.id.richNotificationContentItemView, "method 'onClick'");
    richNotificationContentItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RichNotificationMessageContentViewHolder target = this.target;
    // Guards against a double unbind: target becomes null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.descTextView = null;
    target.dataContainerLayout = null;
    target.exPortraitImageView = null;
    target.exNameTextView = null;

    richNotificationContentItemView.setOnClickListener(null);
    richNotificationContentItemView = null;

    super.unbind();
  }
}
