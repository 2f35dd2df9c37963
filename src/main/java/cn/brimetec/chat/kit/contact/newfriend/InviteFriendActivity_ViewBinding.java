/*
 * Binds an InviteFriendActivity layout. It fills only introTextView and sends clicks on
 * clearImageButton to clear(). The one-argument constructor searches the window's decor view. The
 * superclass binds first, and super.unbind runs last.
 */
package cn.brimetec.chat.kit.contact.newfriend;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

public class InviteFriendActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private InviteFriendActivity target;

  private View clearImageButtonView;

  @UiThread
  public InviteFriendActivity_ViewBinding(InviteFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendActivity_ViewBinding(final InviteFriendActivity target, View source) {
    super(target, source);

    this.target = target;

    target.introTextView = Utils.findRequiredViewAsType(source, R.id.introTextView, "field 'introTextView'", TextView.class);
    // The button is looked up only to attach the click handler. It has no field on the activity,
    // so only the method is named in the description.
    View view = Utils.findRequiredView(source, R.id.clearImageButton, "method 'clear'");
    clearImageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear();
      }
    });
  }

  @Override
  public void unbind() {
    InviteFriendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.introTextView = null;

    // The private reference is the only handle on the button, so the listener can be removed only
    // through it.
    clearImageButtonView.setOnClickListener(null);
    clearImageButtonView = null;

    super.unbind();
  }
}
