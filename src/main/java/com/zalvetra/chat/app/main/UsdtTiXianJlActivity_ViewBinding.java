/*
 * Binds UsdtTiXianJlActivity's toolbar and eight TextView fields, tv_money through tv_remark, and
 * calls the activity's no-argument onClick when fanhui is tapped. fanhui has no field on the
 * activity, so the saved viewFanhui is the only reference to it and the only listener unbind
 * removes. unbind nulls the nine fields and throws if called after the binding was cleared.
 */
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

public class UsdtTiXianJlActivity_ViewBinding implements Unbinder {
  private UsdtTiXianJlActivity target;

  /**
   * Needed because fanhui is bound for its click alone.
   */
  private View viewFanhui;

  @UiThread
  public UsdtTiXianJlActivity_ViewBinding(UsdtTiXianJlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsdtTiXianJlActivity_ViewBinding(final UsdtTiXianJlActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_daoMoney = Utils.findRequiredViewAsType(source, R.id.tv_daoMoney, "field 'tv_daoMoney'", TextView.class);
    target.tv_criet = Utils.findRequiredViewAsType(source, R.id.tv_criet, "field 'tv_criet'", TextView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    target.tv_tiem = Utils.findRequiredViewAsType(source, R.id.tv_tiem, "field 'tv_tiem'", TextView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    // Each text lookup throws if its id is missing from the layout or is not a TextView, so the
    // layout must contain all eight.
    target.tv_card_address = Utils.findRequiredViewAsType(source, R.id.tv_card_address, "field 'tv_card_address'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fanhui, "method 'onClick'");
    viewFanhui = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not forwarded.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UsdtTiXianJlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_money = null;
    target.tv_daoMoney = null;
    target.tv_criet = null;
    target.tv_result = null;
    target.tv_tiem = null;
    target.tv_no = null;
    target.tv_card_address = null;
    target.tv_remark = null;

    // Removing the listener stops later taps from reaching the cleared activity.
    viewFanhui.setOnClickListener(null);
    viewFanhui = null;
  }
}
