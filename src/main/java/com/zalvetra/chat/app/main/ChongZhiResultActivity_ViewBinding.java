package com.zalvetra.chat.app.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.chat.R;

public class ChongZhiResultActivity_ViewBinding implements Unbinder {
  private ChongZhiResultActivity target;

  private View viewFanhui;

  private View viewTijiao;

  @UiThread
  public ChongZhiResultActivity_ViewBinding(ChongZhiResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChongZhiResultActivity_ViewBinding(final ChongZhiResultActivity target, View source) {
    this.target = target;

    View view;
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.fanhui, "method 'OnClick'");
    viewFanhui = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tijiao, "method 'OnClick'");
    viewTijiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChongZhiResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_money = null;
    target.toolbar = null;

    viewFanhui.setOnClickListener(null);
    viewFanhui = null;
    viewTijiao.setOnClickListener(null);
    viewTijiao = null;
  }
}
