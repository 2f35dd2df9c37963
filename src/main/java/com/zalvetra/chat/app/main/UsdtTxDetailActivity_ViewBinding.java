/*
 * Binds UsdtTxDetailActivity's views and click handlers. The constructor looks up five fields and
 * two clickable views in the given root, each lookup failing if the id is missing or the type
 * differs, and routes both clicks to the activity's OnClick. unbind reverses this once, nulling
 * the fields and detaching the listeners.
 */
package com.zalvetra.chat.app.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.chat.R;

public class UsdtTxDetailActivity_ViewBinding implements Unbinder {
  private UsdtTxDetailActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View view7f0901ec;

  private View view7f09058f;

  @UiThread
  public UsdtTxDetailActivity_ViewBinding(UsdtTxDetailActivity target) {
    // Without an explicit root, the activity window's decor view is searched, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsdtTxDetailActivity_ViewBinding(final UsdtTxDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_tiem = Utils.findRequiredViewAsType(source, R.id.tv_tiem, "field 'tv_tiem'", TextView.class);
    target.tv_card_address = Utils.findRequiredViewAsType(source, R.id.tv_card_address, "field 'tv_card_address'", TextView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fanhui, "method 'OnClick'");
    view7f0901ec = view;
    // The debouncing listener drops rapid repeated clicks. Both views go to OnClick, which tells
    // them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tijiao, "method 'OnClick'");
    view7f09058f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UsdtTxDetailActivity target = this.target;
    // A second call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tv_money = null;
    target.tv_tiem = null;
    target.tv_card_address = null;
    target.tv_result = null;

    // Removing the listeners drops their references to the activity. There is no super call, as
    // this class implements Unbinder directly.
    view7f0901ec.setOnClickListener(null);
    view7f0901ec = null;
    view7f09058f.setOnClickListener(null);
    view7f09058f = null;
  }
}
