/*
 * Binds GroupInfoActivity's name text, portrait image and action button to views found under a
 * root view, and routes taps on the button to target.action(). Every lookup is required, so
 * binding fails if any id is missing from the layout. unbind() undoes this work and may be called
 * only once.
 */
package cn.brimetec.chat.kit.group;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

public class GroupInfoActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private GroupInfoActivity target;

  private View view7f0901ca;

  @UiThread
  public GroupInfoActivity_ViewBinding(GroupInfoActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupInfoActivity_ViewBinding(final GroupInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.groupNameTextView = Utils.findRequiredViewAsType(source, R.id.groupNameTextView, "field 'groupNameTextView'", TextView.class);
    target.groupPortraitImageView = Utils.findRequiredViewAsType(source, R.id.portraitImageView, "field 'groupPortraitImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.actionButton, "field 'actionButton' and method 'action'");
    target.actionButton = Utils.castView(view, R.id.actionButton, "field 'actionButton'", Button.class);
    // Keeping this same view instance lets unbind() detach the click listener later.
    view7f0901ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action();
      }
    });
  }

  @Override
  public void unbind() {
    GroupInfoActivity target = this.target;
    // A second unbind() lands here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupNameTextView = null;
    target.groupPortraitImageView = null;
    target.actionButton = null;

    view7f0901ca.setOnClickListener(null);
    view7f0901ca = null;

    super.unbind();
  }
}
