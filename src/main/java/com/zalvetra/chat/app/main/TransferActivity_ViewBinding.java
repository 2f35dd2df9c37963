/*
 * Binds TransferActivity's fanhui, title, imgs, llsk, textright, rl and toolbar, and routes taps
 * on fanhui and llsk to the activity's onClick(View). The two clickable views are found as plain
 * View, cast into the activity's fields, and also saved here. This lets unbind remove their
 * listeners after those fields are nulled. unbind is one-shot: a second call throws
 * IllegalStateException.
 */
package com.zalvetra.chat.app.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.chat.R;

public class TransferActivity_ViewBinding implements Unbinder {
  private TransferActivity target;

  private View viewFanhui;

  /**
   * Second saved click target; both saved views are needed because unbind nulls target.fanhui and
   * target.llsk first.
   */
  private View viewLlsk;

  @UiThread
  public TransferActivity_ViewBinding(TransferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferActivity_ViewBinding(final TransferActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fanhui, "field 'fanhui' and method 'onClick'");
    target.fanhui = Utils.castView(view, R.id.fanhui, "field 'fanhui'", ImageView.class);
    viewFanhui = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the tapped view lets one onClick serve both fanhui and llsk.
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imgs = Utils.findRequiredViewAsType(source, R.id.imgs, "field 'imgs'", ImageView.class);
    // If llsk is not a LinearLayout, castView throws with a message naming the field.
    view = Utils.findRequiredView(source, R.id.llsk, "field 'llsk' and method 'onClick'");
    target.llsk = Utils.castView(view, R.id.llsk, "field 'llsk'", LinearLayout.class);
    viewLlsk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textright = Utils.findRequiredViewAsType(source, R.id.textright, "field 'textright'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    // The order of these lookups does not matter, since each resolves its own id independently.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferActivity target = this.target;
    // Throwing here means a double unbind is reported instead of ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fanhui = null;
    target.title = null;
    target.imgs = null;
    target.llsk = null;
    target.textright = null;
    target.rl = null;
    target.toolbar = null;

    viewFanhui.setOnClickListener(null);
    viewFanhui = null;
    viewLlsk.setOnClickListener(null);
    viewLlsk = null;
  }
}
