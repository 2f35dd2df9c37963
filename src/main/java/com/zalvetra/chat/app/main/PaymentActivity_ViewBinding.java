/*
 * Binds PaymentActivity's view fields to views in its layout and sends taps on zhuanzhang to the
 * activity's no-argument onClick, on top of the base activity binding it extends. The constructor
 * resolves each id and fails fast when a view is missing or of the wrong type. unbind nulls the
 * fields, detaches the listener, then runs the base unbind, and may be called only once.
 */
package com.zalvetra.chat.app.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

import com.zalvetra.chat.R;

public class PaymentActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private PaymentActivity target;

  /**
   * Kept apart from target.zhuanzhang so unbind can still reach the view after that field is
   * nulled.
   */
  private View viewZhuanzhang;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // Resolves ids under the window's decor view, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.fanhui = Utils.findRequiredViewAsType(source, R.id.fanhui, "field 'fanhui'", ImageView.class);
    target.textright = Utils.findRequiredViewAsType(source, R.id.textright, "field 'textright'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zhuanzhang, "field 'zhuanzhang' and method 'onClick'");
    target.zhuanzhang = Utils.castView(view, R.id.zhuanzhang, "field 'zhuanzhang'", TextView.class);
    viewZhuanzhang = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", EditText.class);
    target.headimg = Utils.findRequiredViewAsType(source, R.id.headimg, "field 'headimg'", ImageView.class);
    target.names = Utils.findRequiredViewAsType(source, R.id.names, "field 'names'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fanhui = null;
    target.textright = null;
    target.title = null;
    target.zhuanzhang = null;
    target.rl = null;
    target.money = null;
    target.remarks = null;
    target.headimg = null;
    target.names = null;

    viewZhuanzhang.setOnClickListener(null);
    viewZhuanzhang = null;

    // Base fields are cleared after this class's own.
    super.unbind();
  }
}
