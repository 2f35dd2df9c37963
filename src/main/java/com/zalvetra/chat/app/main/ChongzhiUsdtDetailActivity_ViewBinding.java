/*
 * Looks up ChongzhiUsdtDetailActivity's views inside a root view and stores them in the activity's
 * fields. The constructor fills the fields and attaches click listeners. unbind reverses this by
 * clearing the fields and then detaching the listeners. unbind may run only once, and every lookup
 * is required, so a layout missing any of these ids fails while the binding is being built.
 */
package com.zalvetra.chat.app.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.chat.R;

/**
 * Binds the views of ChongzhiUsdtDetailActivity and sends taps on tijiao, tv_copy, iv_upload and
 * fanhui to its one OnClick method. OnClick has to tell the views apart by the view it is given.
 */
public class ChongzhiUsdtDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which nulls it and uses that null to reject a second
   * call.
   */
  private ChongzhiUsdtDetailActivity target;

  private View tijiaoView;

  private View tvCopyView;

  private View ivUploadView;

  /**
   * fanhui gets no field on the activity, so this stored reference is the only way unbind can
   * reach its listener.
   */
  private View fanhuiView;

  public ChongzhiUsdtDetailActivity_ViewBinding(ChongzhiUsdtDetailActivity target) {
    // Searches from the window's decor view, so the activity's content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChongzhiUsdtDetailActivity_ViewBinding(final ChongzhiUsdtDetailActivity target,
      View source) {
    this.target = target;

    target.textright = Utils.findRequiredViewAsType(source, R.id.textright, "field 'textright'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // One lookup serves both the field and the listener. castView then checks the type, and the
    // message names both uses, so a missing id reports everything that depended on it.
    view = Utils.findRequiredView(source, R.id.tijiao, "field 'tijiao' and method 'OnClick'");
    target.tijiao = Utils.castView(view, R.id.tijiao, "field 'tijiao'", TextView.class);
    tijiaoView = view;
    // The debouncing listener ignores taps that arrive before it has re-enabled itself on the main
    // thread, so a fast double tap reaches OnClick once.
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
    view = Utils.findRequiredView(source, R.id.iv_upload, "field 'iv_upload' and method 'OnClick'");
    target.iv_upload = Utils.castView(view, R.id.iv_upload, "field 'iv_upload'", ImageView.class);
    ivUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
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
    ChongzhiUsdtDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was nulled by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textright = null;
    target.toolbar = null;
    target.tijiao = null;
    target.tv_card_num = null;
    target.tv_copy = null;
    target.et_address = null;
    target.iv_upload = null;

    // Listeners are detached through the stored views because the activity's own fields were just
    // nulled. This also drops the anonymous listeners' hold on the activity.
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
