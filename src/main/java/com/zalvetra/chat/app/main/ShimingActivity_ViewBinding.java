/*
 * Binds ShimingActivity's title, toolbar, two image views, two text inputs and the submit view,
 * and routes taps on ivzm, ivfm, fanhui and tijiao to the activity's onClick(View). Views that are
 * both fields and click targets are found once as View, cast for the field and kept here for
 * listener removal. unbind clears the eight fields, then detaches and drops all four listeners,
 * and throws if run twice.
 */
package com.zalvetra.chat.app.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.chat.R;

public class ShimingActivity_ViewBinding implements Unbinder {
  private ShimingActivity target;

  /**
   * One saved view per click target, so listeners can be removed after the matching activity
   * fields are nulled.
   */
  private View viewIvzm;

  private View viewIvfm;

  private View viewFanhui;

  private View viewTijiao;

  @UiThread
  public ShimingActivity_ViewBinding(ShimingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShimingActivity_ViewBinding(final ShimingActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description names both the field and the method, so a missing-view error says what the
    // binding needed the view for.
    view = Utils.findRequiredView(source, R.id.ivzm, "field 'ivzm' and method 'onClick'");
    target.ivzm = Utils.castView(view, R.id.ivzm, "field 'ivzm'", ImageView.class);
    viewIvzm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick with the tapped view, which is how the handler
        // tells ivzm, ivfm, fanhui and tijiao apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivfm, "field 'ivfm' and method 'onClick'");
    target.ivfm = Utils.castView(view, R.id.ivfm, "field 'ivfm'", ImageView.class);
    viewIvfm = view;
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
    // The two EditText fields are bound without a listener, so typing produces no callback through
    // this class.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_num = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'et_num'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tijiao, "field 'tijiao' and method 'onClick'");
    target.tijiao = Utils.castView(view, R.id.tijiao, "field 'tijiao'", TextView.class);
    viewTijiao = view;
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
    ShimingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.ivzm = null;
    target.ivfm = null;
    target.fanhui = null;
    target.et_name = null;
    target.et_num = null;
    target.tijiao = null;

    // Only the saved views are used here, since the matching activity fields were nulled above.
    viewIvzm.setOnClickListener(null);
    viewIvzm = null;
    viewIvfm.setOnClickListener(null);
    viewIvfm = null;
    viewFanhui.setOnClickListener(null);
    viewFanhui = null;
    viewTijiao.setOnClickListener(null);
    viewTijiao = null;
  }
}
