/*
 * Binds an audio favorite row's views to a FavAudioContentViewHolder, after the superclass has
 * bound the shared sender, time and long-press views. The audio layout is both stored as
 * contentLayout and set so a click calls playAudio. unbind undoes this in reverse order: it clears
 * this class's fields and listener, then calls the superclass, and may run only once.
 */
package cn.brimetec.chat.kit.favorite.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class FavAudioContentViewHolder_ViewBinding extends FavContentViewHolder_ViewBinding {
  /**
   * Kept apart from the superclass's own target field, so each class clears only the holder fields
   * it set.
   */
  private FavAudioContentViewHolder target;

  private View audioContentLayoutView;

  @UiThread
  public FavAudioContentViewHolder_ViewBinding(final FavAudioContentViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.audioImageView = Utils.findRequiredViewAsType(source, R.id.audioImageView, "field 'audioImageView'", ImageView.class);
    View view;
    // One lookup serves both the field and the click handler. The description string is only used
    // in the error raised when the id is missing from the row layout.
    view = Utils.findRequiredView(source, R.id.audioContentLayout, "field 'contentLayout' and method 'playAudio'");
    target.contentLayout = Utils.castView(view, R.id.audioContentLayout, "field 'contentLayout'", RelativeLayout.class);
    audioContentLayoutView = view;
    // ButterKnife's debouncing listener drops a second click that arrives in quick succession, so
    // playAudio is not started twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playAudio();
      }
    });
    target.durationTextView = Utils.findRequiredViewAsType(source, R.id.durationTextView, "field 'durationTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FavAudioContentViewHolder target = this.target;
    // A second unbind fails here, before super.unbind, so the shared bindings are never cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.audioImageView = null;
    target.contentLayout = null;
    target.durationTextView = null;

    // Removing the listener stops the view from holding the holder through the anonymous listener
    // once the binding ends.
    audioContentLayoutView.setOnClickListener(null);
    audioContentLayoutView = null;

    super.unbind();
  }
}
