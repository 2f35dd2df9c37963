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

public class ChongZhiRecordDetail_ViewBinding implements Unbinder {
  private ChongZhiRecordDetail target;

  private View viewFanhui;

  private View viewTijiao;

  @UiThread
  public ChongZhiRecordDetail_ViewBinding(ChongZhiRecordDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChongZhiRecordDetail_ViewBinding(final ChongZhiRecordDetail target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_tiem = Utils.findRequiredViewAsType(source, R.id.tv_tiem, "field 'tv_tiem'", TextView.class);
    target.tv_card_address = Utils.findRequiredViewAsType(source, R.id.tv_card_address, "field 'tv_card_address'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_card_num = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tv_card_num'", TextView.class);
    target.tv_daoMoney = Utils.findRequiredViewAsType(source, R.id.tv_daoMoney, "field 'tv_daoMoney'", TextView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tijiao, "field 'tijiao' and method 'OnClick'");
    target.tijiao = Utils.castView(view, R.id.tijiao, "field 'tijiao'", TextView.class);
    viewTijiao = view;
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
    ChongZhiRecordDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_money = null;
    target.tv_tiem = null;
    target.tv_card_address = null;
    target.tv_name = null;
    target.tv_card_num = null;
    target.tv_daoMoney = null;
    target.tv_result = null;
    target.tijiao = null;

    viewFanhui.setOnClickListener(null);
    viewFanhui = null;
    viewTijiao.setOnClickListener(null);
    viewTijiao = null;
  }
}
