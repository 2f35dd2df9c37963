/*
 * Wires a recall-message holder to its layout. The constructor looks up the notification text and
 * the re-edit text by id and stores them on the holder. Clicks on the re-edit view go through a
 * debouncing listener to the holder's onClick. unbind clears the holder's fields, detaches that
 * listener, and then lets the parent binding clear what it set.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class RecallMessageContentViewHolder_ViewBinding extends MessageContentViewHolder_ViewBinding {
  private RecallMessageContentViewHolder target;

  private View reeditTextViewView;

  @UiThread
  public RecallMessageContentViewHolder_ViewBinding(final RecallMessageContentViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.notificationTextView = Utils.findRequiredViewAsType(source, R.id.notificationTextView, "field 'notificationTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.reeditTextView, "field 'reeditTextView' and method 'onClick'");
    target.reeditTextView = Utils.castView(view, R.id.reeditTextView, "field 'reeditTextView'", TextView.class);
    reeditTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecallMessageContentViewHolder target = this.target;
    // A second unbind call fails here, because the first call nulls target before releasing
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationTextView = null;
    target.reeditTextView = null;

    reeditTextViewView.setOnClickListener(null);
    reeditTextViewView = null;

    super.unbind();
  }
}
