package cn.brimetec.chat.kit.conversation.message;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

/**
 * Binds CompositeMessageContentActivity's recyclerView on top of the base activity's bindings and
 * clears it again on unbind.
 */
public class CompositeMessageContentActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private CompositeMessageContentActivity target;

  @UiThread
  public CompositeMessageContentActivity_ViewBinding(CompositeMessageContentActivity target) {
    // Without an explicit source view, views are found under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompositeMessageContentActivity_ViewBinding(CompositeMessageContentActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no RecyclerView with this id, and names the field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CompositeMessageContentActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears its own field before the base class clears its bindings.
    target.recyclerView = null;

    super.unbind();
  }
}
