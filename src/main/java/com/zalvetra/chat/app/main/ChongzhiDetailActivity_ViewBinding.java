/*
 * Binds ChongzhiDetailActivity's ten view fields by id under a root view and hooks tijiao,
 * tv_copy, iv_upload and fanhui to the activity's OnClick. Each clickable view is kept in its own
 * field so unbind can detach its listener. unbind then nulls every bound field and refuses a
 * second call.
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

/**
 * Binds ChongzhiDetailActivity's views and routes four clicks to its OnClick(View) switch.
 */
public class ChongzhiDetailActivity_ViewBinding implements Unbinder {
  private ChongzhiDetailActivity target;

  private View tijiaoView;

  private View tvCopyView;

  private View ivUploadView;

  private View fanhuiView;

  @UiThread
  public ChongzhiDetailActivity_ViewBinding(ChongzhiDetailActivity target) {
    // Searches the activity's window decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChongzhiDetailActivity_ViewBinding(final ChongzhiDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is missing from the
    // layout or the view has another type, so the layout must hold every one of these ids.
    target.textright = Utils.findRequiredViewAsType(source, R.id.textright, "field 'textright'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tijiao, "field 'tijiao' and method 'OnClick'");
    target.tijiao = Utils.castView(view, R.id.tijiao, "field 'tijiao'", TextView.class);
    tijiaoView = view;
    // The debouncing listener ignores further clicks until the current one has been posted. All
    // four listeners pass the clicked view, and OnClick switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_card_num = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tv_card_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tv_copy' and method 'OnClick'");
    target.tv_copy = Utils.castView(view, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_upload, "field 'iv_upload' and method 'OnClick'");
    target.iv_upload = Utils.castView(view, R.id.iv_upload, "field 'iv_upload'", ImageView.class);
    ivUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", TextView.class);
    target.tv_tousdt = Utils.findRequiredViewAsType(source, R.id.tv_tousdt, "field 'tv_tousdt'", TextView.class);
    // fanhui has no field in the activity; only its listener is set, and the view is kept just so
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.fanhui, "method 'OnClick'");
    fanhuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * This class implements Unbinder directly, with no base binding to hand off to, so the fields
   * and listeners cleared here are all that unbinding undoes.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChongzhiDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call throws above instead of nulling
    // twice.
    this.target = null;

    target.textright = null;
    target.toolbar = null;
    target.tijiao = null;
    target.tv_card_num = null;
    target.tv_copy = null;
    target.et_address = null;
    target.et_name = null;
    target.iv_upload = null;
    target.et_money = null;
    target.tv_tousdt = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity.
    tijiaoView.setOnClickListener(null);
    tijiaoView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    ivUploadView.setOnClickListener(null);
    ivUploadView = null;
    fanhuiView.setOnClickListener(null);
    fanhuiView = null;
  }
}
