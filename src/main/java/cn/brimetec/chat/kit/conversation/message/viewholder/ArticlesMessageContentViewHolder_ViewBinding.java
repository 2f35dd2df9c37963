/*
 * Wires an ArticlesMessageContentViewHolder to its layout. After the base binding fills the time
 * view, the constructor stores the single-article views, the top-article views and the sub-article
 * container in the holder's fields. Both article containers forward taps to onClick, and their
 * views are kept so unbind can detach those listeners.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class ArticlesMessageContentViewHolder_ViewBinding extends MessageContentViewHolder_ViewBinding {
  private ArticlesMessageContentViewHolder target;

  private View view2131296460;

  private View view2131296464;

  @UiThread
  public ArticlesMessageContentViewHolder_ViewBinding(final ArticlesMessageContentViewHolder target,
                                                      View source) {
    super(target, source);
    this.target = target;

    View view;
    // Utils.findRequiredView throws if source has no view with this id; the description string
    // only names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.singleArticleContainerLinearLayout, "field 'singleArticleContainerLinearLayout' and method 'onClick'");
    target.singleArticleContainerLinearLayout = Utils.castView(view, R.id.singleArticleContainerLinearLayout, "field 'singleArticleContainerLinearLayout'", LinearLayout.class);
    view2131296460 = view;
    // DebouncingOnClickListener collapses rapid repeated taps into a single call to the holder's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.singleCoverImageView = Utils.findRequiredViewAsType(source, R.id.singleCoverImageView, "field 'singleCoverImageView'", ImageView.class);
    target.singleTitleTextView = Utils.findRequiredViewAsType(source, R.id.singleTitleTextView, "field 'singleTitleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.topArticleContainerLinearLayout, "field 'topArticleContainerRelativeLayout' and method 'onClick'");
    target.topArticleContainerRelativeLayout = Utils.castView(view, R.id.topArticleContainerLinearLayout, "field 'topArticleContainerRelativeLayout'", RelativeLayout.class);
    view2131296464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topCoverImageView = Utils.findRequiredViewAsType(source, R.id.topCoverImageView, "field 'topCoverImageView'", ImageView.class);
    target.topTitleTextView = Utils.findRequiredViewAsType(source, R.id.topTitleTextView, "field 'topTitleTextView'", TextView.class);
    target.subArticlesContainerRelativeLayout = Utils.findRequiredViewAsType(source, R.id.subArticlesContainerLinearLayout, "field 'subArticlesContainerRelativeLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ArticlesMessageContentViewHolder target = this.target;
    // Nulling target first makes a second unbind fail fast with IllegalStateException instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.singleArticleContainerLinearLayout = null;
    target.singleCoverImageView = null;
    target.singleTitleTextView = null;
    target.topArticleContainerRelativeLayout = null;
    target.topCoverImageView = null;
    target.topTitleTextView = null;
    target.subArticlesContainerRelativeLayout = null;

    // Removing the listeners drops the anonymous classes' reference to the holder, so a view that
    // outlives the binding does not keep the holder alive.
    view2131296460.setOnClickListener(null);
    view2131296460 = null;
    view2131296464.setOnClickListener(null);
    view2131296464 = null;

    // The base unbind runs last and clears timeTextView; it also throws if its own target was
    // already cleared.
    super.unbind();
  }
}
