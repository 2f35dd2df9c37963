/*
 * Connects ForgetActivity to its layout. The constructor looks up each view by id, stores it in
 * the activity's field and attaches a debouncing click listener that calls OnClick with the
 * clicked view. The three clickable views are also kept here so unbind can detach their listeners
 * after clearing the activity's fields.
 */
package com.zalvetra.chat.app.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.chat.R;

/**
 * Finds the screen's views, assigns its fields and routes the three clickable views to OnClick.
 * findRequiredView throws if an id is absent from the layout.
 */
public class ForgetActivity_ViewBinding implements Unbinder {
  private ForgetActivity target;

  private View view7f090603;

  private View view7f090335;

  private View view7f0901ec;

  public ForgetActivity_ViewBinding(ForgetActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view has to be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'OnClick'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    view7f090603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_yam = Utils.findRequiredViewAsType(source, R.id.et_yam, "field 'et_yam'", EditText.class);
    view = Utils.findRequiredView(source, R.id.loginButton, "field 'loginButton' and method 'OnClick'");
    target.loginButton = Utils.castView(view, R.id.loginButton, "field 'loginButton'", TextView.class);
    view7f090335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // fanhui has no field in the activity, so this binding holds the only reference used to detach
    // its listener later.
    view = Utils.findRequiredView(source, R.id.fanhui, "method 'OnClick'");
    view7f0901ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_send = null;
    target.toolbar = null;
    target.et_phone = null;
    target.et_yam = null;
    target.loginButton = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, which they
    // captured as target.
    view7f090603.setOnClickListener(null);
    view7f090603 = null;
    view7f090335.setOnClickListener(null);
    view7f090335 = null;
    view7f0901ec.setOnClickListener(null);
    view7f0901ec = null;
  }
}
