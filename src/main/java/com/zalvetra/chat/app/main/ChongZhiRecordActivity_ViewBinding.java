package com.zalvetra.chat.app.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvetra.chat.R;

public class ChongZhiRecordActivity_ViewBinding implements Unbinder {
  private ChongZhiRecordActivity target;

  private View viewFanhui;

  @UiThread
  public ChongZhiRecordActivity_ViewBinding(ChongZhiRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChongZhiRecordActivity_ViewBinding(final ChongZhiRecordActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rv_record = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rv_record'", RecyclerView.class);
    target.srl_fresh = Utils.findRequiredViewAsType(source, R.id.srl_fresh, "field 'srl_fresh'", SmartRefreshLayout.class);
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
    ChongZhiRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rv_record = null;
    target.srl_fresh = null;

    viewFanhui.setOnClickListener(null);
    viewFanhui = null;
  }
}
