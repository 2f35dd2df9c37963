package cn.brimetec.chat.kit;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WfcBaseActivity_ViewBinding implements Unbinder {
  private WfcBaseActivity target;

  @UiThread
  public WfcBaseActivity_ViewBinding(WfcBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WfcBaseActivity_ViewBinding(WfcBaseActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WfcBaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
