/*
 * Connects yhkTiXianJlActivity's view fields to the views in its layout and sends a tap on the
 * back image to the activity's onClick. The constructor looks up each view by id and stops with an
 * error if one is missing. unbind clears those fields and the listener, and may be called only
 * once.
 */
package com.zalvetra.chat.app.main;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.chat.R;

public class yhkTiXianJlActivity_ViewBinding implements Unbinder {
  private yhkTiXianJlActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View viewFanhui;

  @UiThread
  public yhkTiXianJlActivity_ViewBinding(yhkTiXianJlActivity target) {
    // Searches from the window's decor view, so it must run after the activity's content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public yhkTiXianJlActivity_ViewBinding(final yhkTiXianJlActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.fanhui, "field 'fanhui' and method 'onClick'");
    target.fanhui = Utils.castView(view, R.id.fanhui, "field 'fanhui'", ImageView.class);
    viewFanhui = view;
    // The debouncing listener drops a tap that follows too closely on one it has just handled, so
    // a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rv_txjl = Utils.findRequiredViewAsType(source, R.id.rv_txjl, "field 'rv_txjl'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    yhkTiXianJlActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any repeat call.
    this.target = null;

    target.toolbar = null;
    target.fanhui = null;
    target.rv_txjl = null;

    viewFanhui.setOnClickListener(null);
    viewFanhui = null;
  }
}
