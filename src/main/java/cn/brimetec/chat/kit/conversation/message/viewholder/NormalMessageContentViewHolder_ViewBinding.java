/*
 * Binds the bubble views that NormalMessageContentViewHolder adds to the base time view: portrait,
 * name, progress bar, checkbox, the error area that calls onRetryClick when tapped, and the
 * read-receipt views. Required views throw when absent, while the receipt views are optional so
 * one binding serves layouts that lack them. The audio, conference, file and image bindings extend
 * this one and call its constructor first, so these fields are set before theirs.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class NormalMessageContentViewHolder_ViewBinding extends MessageContentViewHolder_ViewBinding {
  private NormalMessageContentViewHolder target;

  private View view2131296523;

  private View view2131296442;

  @UiThread
  public NormalMessageContentViewHolder_ViewBinding(final NormalMessageContentViewHolder target,
      View source) {
    super(target, source);
    this.target = target;

    View view;
    target.portraitImageView = Utils.findRequiredViewAsType(source, R.id.portraitImageView, "field 'portraitImageView'", ImageView.class);
    // The error area is required and wired to onRetryClick, so every layout for this holder must
    // include it.
    view = Utils.findRequiredView(source, R.id.errorLinearLayout, "field 'errorLinearLayout'");
    target.errorLinearLayout = Utils.castView(view, R.id.errorLinearLayout, "field 'errorLinearLayout'", LinearLayout.class);
    view2131296523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClick(p0);
      }
    });
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    // findOptionalViewAsType returns null when the id is absent instead of throwing, so
    // singleReceiptImageView, deliveryProgressBar and readProgressBar may be null.
    target.singleReceiptImageView = Utils.findOptionalViewAsType(source, R.id.singleReceiptImageView, "field 'singleReceiptImageView'", ImageView.class);
    view = source.findViewById(R.id.groupReceiptFrameLayout);
    target.groupReceiptFrameLayout = Utils.castView(view, R.id.groupReceiptFrameLayout, "field 'groupReceiptFrameLayout'", FrameLayout.class);
    // The group receipt listener is attached only when the view exists, and view2131296442 stays
    // null otherwise, which the null check in unbind relies on.
    if (view != null) {
      view2131296442 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.OnGroupMessageReceiptClick(p0);
        }
      });
    }
    target.deliveryProgressBar = Utils.findOptionalViewAsType(source, R.id.deliveryProgressBar, "field 'deliveryProgressBar'", ProgressBar.class);
    target.readProgressBar = Utils.findOptionalViewAsType(source, R.id.readProgressBar, "field 'readProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    NormalMessageContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.portraitImageView = null;
    target.errorLinearLayout = null;
    target.nameTextView = null;
    target.progressBar = null;
    target.checkBox = null;
    target.singleReceiptImageView = null;
    target.groupReceiptFrameLayout = null;
    target.deliveryProgressBar = null;
    target.readProgressBar = null;

    view2131296523.setOnClickListener(null);
    view2131296523 = null;
    // Without this check, a layout lacking groupReceiptFrameLayout would throw a
    // NullPointerException during unbind.
    if (view2131296442 != null) {
      view2131296442.setOnClickListener(null);
      view2131296442 = null;
    }

    super.unbind();
  }
}
