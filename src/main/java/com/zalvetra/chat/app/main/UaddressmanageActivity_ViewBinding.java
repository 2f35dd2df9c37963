/*
 * Binds UaddressmanageActivity's toolbar, list, the EditText etDizhi and three clickable views,
 * fanhui, bindu and iv_scan. Each clickable view is routed to the activity's onClick(View) with
 * the tapped view. Every click target is looked up once, cast into the activity field and saved
 * here, so unbind can null the six fields first and still detach each listener afterwards. A
 * second unbind throws IllegalStateException.
 */
package com.zalvetra.chat.app.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.chat.R;

public class UaddressmanageActivity_ViewBinding implements Unbinder {
  private UaddressmanageActivity target;

  private View viewFanhui;

  private View viewBindu;

  /**
   * Together with viewFanhui and viewBindu, these are the only references unbind uses for listener
   * removal.
   */
  private View viewIvScan;

  @UiThread
  public UaddressmanageActivity_ViewBinding(UaddressmanageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UaddressmanageActivity_ViewBinding(final UaddressmanageActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.fanhui, "field 'fanhui' and method 'onClick'");
    target.fanhui = Utils.castView(view, R.id.fanhui, "field 'fanhui'", ImageView.class);
    viewFanhui = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    // The field is etDizhi while the id is et_dizhi; only the field name appears in the error
    // text.
    target.etDizhi = Utils.findRequiredViewAsType(source, R.id.et_dizhi, "field 'etDizhi'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bindu, "field 'bindu' and method 'onClick'");
    target.bindu = Utils.castView(view, R.id.bindu, "field 'bindu'", TextView.class);
    viewBindu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'iv_scan' and method 'onClick'");
    target.iv_scan = Utils.castView(view, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    viewIvScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same handler serves all three targets; the view argument distinguishes them.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UaddressmanageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes this binding single-use.
    this.target = null;

    target.toolbar = null;
    target.fanhui = null;
    target.recycle = null;
    target.etDizhi = null;
    target.bindu = null;
    target.iv_scan = null;

    // Each listener is removed so a tap after unbind can no longer call into the activity.
    viewFanhui.setOnClickListener(null);
    viewFanhui = null;
    viewBindu.setOnClickListener(null);
    viewBindu = null;
    viewIvScan.setOnClickListener(null);
    viewIvScan = null;
  }
}
