/*
 * Binds ScoreDuiHuanActivity's toolbar and recycle fields by id, throwing if either view is absent
 * or of another type, and releases them in unbind. It attaches no listeners, so unbind has only
 * fields to clear. Calling unbind a second time throws IllegalStateException.
 */
package com.zalvetra.chat.app.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvetra.chat.R;

public class ScoreDuiHuanActivity_ViewBinding implements Unbinder {
  private ScoreDuiHuanActivity target;

  @UiThread
  public ScoreDuiHuanActivity_ViewBinding(ScoreDuiHuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreDuiHuanActivity_ViewBinding(ScoreDuiHuanActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Both views come from the same root, which is the decor view when the one-argument
    // constructor is used.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreDuiHuanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recycle = null;
  }
}
