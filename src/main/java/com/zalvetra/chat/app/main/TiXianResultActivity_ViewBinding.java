/*
 * Binds TiXianResultActivity's toolbar, fanhui image and three text views, and calls the
 * activity's no-argument onClick when fanhui is tapped. tijiao is bound as a field only, with no
 * listener from this class. unbind nulls the five fields, detaches the fanhui listener, and throws
 * if the binding was already cleared.
 */
package com.zalvetra.chat.app.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.chat.R;

public class TiXianResultActivity_ViewBinding implements Unbinder {
  private TiXianResultActivity target;

  private View viewFanhui;

  @UiThread
  public TiXianResultActivity_ViewBinding(TiXianResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiXianResultActivity_ViewBinding(final TiXianResultActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.fanhui, "field 'fanhui' and method 'onClick'");
    target.fanhui = Utils.castView(view, R.id.fanhui, "field 'fanhui'", ImageView.class);
    viewFanhui = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is dropped, as the target method takes no arguments.
        target.onClick();
      }
    });
    // The field name tvBankNumber differs from the id tv_bank_number; the string passed is the
    // field name used in error messages.
    target.tvBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tvBankNumber'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tijiao = Utils.findRequiredViewAsType(source, R.id.tijiao, "field 'tijiao'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiXianResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.fanhui = null;
    target.tvBankNumber = null;
    target.tvMoney = null;
    target.tijiao = null;

    // Done after nulling target.fanhui, which is why the view is kept separately.
    viewFanhui.setOnClickListener(null);
    viewFanhui = null;
  }
}
