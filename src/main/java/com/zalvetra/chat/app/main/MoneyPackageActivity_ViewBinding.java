/*
 * Binds a MoneyPackageActivity to its views by finding each one by id in a root view and storing
 * it in the activity's field. Five of these views also get debouncing click listeners that forward
 * to target.onClick. unbind undoes this: it clears the fields and removes those listeners, and it
 * may run only once per binding.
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

import com.zalvetra.chat.R;

public class MoneyPackageActivity_ViewBinding implements Unbinder {
  private MoneyPackageActivity target;

  /**
   * The five views with listeners are kept here only so unbind can remove them.
   */
  private View viewTextright;

  private View viewTixian;

  private View viewFanhui;

  private View viewChongzhi;

  private View viewIvWalletLook;

  @UiThread
  public MoneyPackageActivity_ViewBinding(MoneyPackageActivity target) {
    // With no root given, the window's decor view is searched, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyPackageActivity_ViewBinding(final MoneyPackageActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted description when the id is missing or the view has
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    // The click views are found as plain Views first, so the same object can be cast into the
    // field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.tixian, "field 'tixian' and method 'onClick'");
    target.tixian = Utils.castView(view, R.id.tixian, "field 'tixian'", TextView.class);
    viewTixian = view;
    // ButterKnife's debouncing listener ignores a click that comes before the previous one has
    // finished being handled; all five listeners forward to the same onClick, which has to tell
    // them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textright, "field 'textright' and method 'onClick'");
    target.textright = Utils.castView(view, R.id.textright, "field 'textright'", TextView.class);
    viewTextright = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fanhui, "field 'fanhui' and method 'onClick'");
    target.fanhui = Utils.castView(view, R.id.fanhui, "field 'fanhui'", ImageView.class);
    viewFanhui = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chongzhi, "field 'chongzhi' and method 'onClick'");
    target.chongzhi = Utils.castView(view, R.id.chongzhi, "field 'chongzhi'", TextView.class);
    viewChongzhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wallet_look, "field 'iv_wallet_look' and method 'onClick'");
    target.iv_wallet_look = Utils.castView(view, R.id.iv_wallet_look, "field 'iv_wallet_look'", ImageView.class);
    viewIvWalletLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound like the others but without a listener, so unbind only clears its field.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyPackageActivity target = this.target;
    // A second unbind throws here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recycle = null;
    target.money = null;
    target.tixian = null;
    target.title = null;
    target.textright = null;
    target.fanhui = null;
    target.chongzhi = null;
    target.iv_wallet_look = null;
    target.rl = null;

    // Removing the listeners drops their references to the old target.
    viewTextright.setOnClickListener(null);
    viewTextright = null;
    viewTixian.setOnClickListener(null);
    viewTixian = null;
    viewFanhui.setOnClickListener(null);
    viewFanhui = null;
    viewChongzhi.setOnClickListener(null);
    viewChongzhi = null;
    viewIvWalletLook.setOnClickListener(null);
    viewIvWalletLook = null;
  }
}
