/*
 * Looks up the seven views used by PaysuccessActivity inside the given root and assigns them to
 * its fields, then sets them back to null on unbind. The one-argument constructor uses the
 * window's decor view as the root, so it must run after the content view is set. A missing id or a
 * view of the wrong class makes findRequiredViewAsType throw. unbind sets target to null first, so
 * a second call throws IllegalStateException.
 */
package com.zalvetra.chat.app.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

import com.zalvetra.chat.R;

public class PaysuccessActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private PaysuccessActivity target;

  public PaysuccessActivity_ViewBinding(PaysuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaysuccessActivity_ViewBinding(PaysuccessActivity target, View source) {
    super(target, source);
    this.target = target;

    target.names = Utils.findRequiredViewAsType(source, R.id.names, "field 'names'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.addressfz = Utils.findRequiredViewAsType(source, R.id.addressfz, "field 'addressfz'", ImageView.class);
    target.nums = Utils.findRequiredViewAsType(source, R.id.nums, "field 'nums'", TextView.class);
    target.uimgs = Utils.findRequiredViewAsType(source, R.id.uimgs, "field 'uimgs'", ImageView.class);
    target.ucz = Utils.findRequiredViewAsType(source, R.id.ucz, "field 'ucz'", LinearLayout.class);
    target.tijiao = Utils.findRequiredViewAsType(source, R.id.tijiao, "field 'tijiao'", TextView.class);
  }

  @Override
  public void unbind() {
    PaysuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.names = null;
    target.address = null;
    target.addressfz = null;
    target.nums = null;
    target.uimgs = null;
    target.ucz = null;
    target.tijiao = null;

    super.unbind();
  }
}
