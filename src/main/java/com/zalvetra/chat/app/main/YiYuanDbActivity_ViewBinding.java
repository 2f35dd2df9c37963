/*
 * Binds YiYuanDbActivity's toolbar and rv_yiyuan fields to views found by id under a source view,
 * and forwards clicks on the fanhui view to the activity's OnClick. The constructor does every
 * lookup at once, and unbind undoes them; unbind may run only once per binding.
 */
package com.zalvetra.chat.app.main;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.chat.R;

public class YiYuanDbActivity_ViewBinding implements Unbinder {
  private YiYuanDbActivity target;

  private View fanhuiView;

  public YiYuanDbActivity_ViewBinding(YiYuanDbActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public YiYuanDbActivity_ViewBinding(final YiYuanDbActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv_yiyuan = Utils.findRequiredViewAsType(source, R.id.rv_yiyuan, "field 'rv_yiyuan'", RecyclerView.class);
    // Each required lookup throws if the id is absent under source. fanhuiView is kept so that
    // unbind can detach this listener later.
    view = Utils.findRequiredView(source, R.id.fanhui, "method 'OnClick'");
    fanhuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YiYuanDbActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rv_yiyuan = null;

    fanhuiView.setOnClickListener(null);
    fanhuiView = null;
  }
}
