/*
 * Binds PubWebActivity's title, toolbar and back image fields to the views with matching ids.
 * unbind clears those fields again.
 */
package com.zalvetra.chat.app.web;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvetra.chat.R;

public class PubWebActivity_ViewBinding implements Unbinder {
  private PubWebActivity target;

  @UiThread
  public PubWebActivity_ViewBinding(PubWebActivity target) {
    // Uses the window's decor view as the root to search for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PubWebActivity_ViewBinding(PubWebActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must have all three ids.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fanhui = Utils.findRequiredViewAsType(source, R.id.fanhui, "field 'fanhui'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PubWebActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding stops holding the activity.
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.fanhui = null;
  }
}
