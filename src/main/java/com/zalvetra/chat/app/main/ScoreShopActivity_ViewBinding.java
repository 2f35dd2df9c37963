/*
 * Binds ScoreShopActivity's tab strip, ll_record, toolbar and pager, and routes taps on ll_record,
 * fanhui and ll_yiyuan to a single onClick(View) on the activity. Each clickable view is kept in
 * its own field, so unbind can detach its listener after the activity's fields are cleared. unbind
 * is valid once.
 */
package com.zalvetra.chat.app.main;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zalvetra.chat.R;

public class ScoreShopActivity_ViewBinding implements Unbinder {
  private ScoreShopActivity target;

  private View viewLlRecord;

  private View viewFanhui;

  /**
   * fanhui and ll_yiyuan have no field on the activity, so these references are the only handles
   * unbind has on them.
   */
  private View viewLlYiyuan;

  @UiThread
  public ScoreShopActivity_ViewBinding(ScoreShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreShopActivity_ViewBinding(final ScoreShopActivity target, View source) {
    this.target = target;

    View view;
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_record, "field 'll_record' and method 'onClick'");
    target.ll_record = Utils.castView(view, R.id.ll_record, "field 'll_record'", LinearLayout.class);
    viewLlRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through, so the single onClick can branch on which of the
        // three views was pressed.
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // Looked up only for its click, hence no castView step.
    view = Utils.findRequiredView(source, R.id.fanhui, "method 'onClick'");
    viewFanhui = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yiyuan, "method 'onClick'");
    viewLlYiyuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.ll_record = null;
    target.toolbar = null;
    target.vp = null;

    // Each listener is removed so a tap after unbind can no longer call into the activity through
    // the captured target.
    viewLlRecord.setOnClickListener(null);
    viewLlRecord = null;
    viewFanhui.setOnClickListener(null);
    viewFanhui = null;
    viewLlYiyuan.setOnClickListener(null);
    viewLlYiyuan = null;
  }
}
