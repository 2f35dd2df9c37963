/*
 * Binds seven SkJiluActivity view fields, including a SmartRefreshLayout and a RecyclerView, and
 * sends taps on fanhui to the activity's OnClick(View), spelled with a capital O to match the
 * activity's method. Only fanhui gets a listener; the other views are only assigned here. unbind
 * nulls all seven fields, detaches that one listener, and throws on a second call.
 */
package com.zalvetra.chat.app.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvetra.chat.R;

public class SkJiluActivity_ViewBinding implements Unbinder {
  private SkJiluActivity target;

  /**
   * Holds fanhui for listener removal, because target.fanhui is nulled first in unbind.
   */
  private View viewFanhui;

  @UiThread
  public SkJiluActivity_ViewBinding(SkJiluActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkJiluActivity_ViewBinding(final SkJiluActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The cast fails with an error naming 'fanhui' if the view under that id is not an ImageView.
    view = Utils.findRequiredView(source, R.id.fanhui, "field 'fanhui' and method 'OnClick'");
    target.fanhui = Utils.castView(view, R.id.fanhui, "field 'fanhui'", ImageView.class);
    viewFanhui = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.textright = Utils.findRequiredViewAsType(source, R.id.textright, "field 'textright'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The refresh layout is bound like any other view; no refresh or load-more listener is set
    // here.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkJiluActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.fanhui = null;
    target.rl = null;
    target.textright = null;
    target.toolbar = null;
    target.refresh = null;
    target.recycle = null;

    viewFanhui.setOnClickListener(null);
    viewFanhui = null;
  }
}
