package com.zalvetra.chat.app.main;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.chat.R;

public class ChongZhiYhkActivity_ViewBinding implements Unbinder {
  private ChongZhiYhkActivity target;

  private View viewTijiao;

  private View viewFanhui;

  private View viewTextright;

  @UiThread
  public ChongZhiYhkActivity_ViewBinding(ChongZhiYhkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChongZhiYhkActivity_ViewBinding(final ChongZhiYhkActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tijiao, "field 'tijiao' and method 'OnClick'");
    target.tijiao = Utils.castView(view, R.id.tijiao, "field 'tijiao'", TextView.class);
    viewTijiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_danwei = Utils.findRequiredViewAsType(source, R.id.tv_danwei, "field 'tv_danwei'", TextView.class);
    target.et_tx_money = Utils.findRequiredViewAsType(source, R.id.et_tx_money, "field 'et_tx_money'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textright, "field 'textright' and method 'OnClick'");
    target.textright = Utils.castView(view, R.id.textright, "field 'textright'", TextView.class);
    viewTextright = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fanhui, "method 'OnClick'");
    viewFanhui = view;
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
    ChongZhiYhkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tijiao = null;
    target.tv_danwei = null;
    target.et_tx_money = null;
    target.textright = null;

    viewTijiao.setOnClickListener(null);
    viewTijiao = null;
    viewFanhui.setOnClickListener(null);
    viewFanhui = null;
    viewTextright.setOnClickListener(null);
    viewTextright = null;
  }
}
