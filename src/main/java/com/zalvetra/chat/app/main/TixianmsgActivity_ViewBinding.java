/*
 * Butter Knife binding for TixianmsgActivity that looks up six required views by id and casts them
 * into the activity's fields. No click listeners are attached, so unbind only clears those fields
 * and then unbinds the base class. Calling unbind twice throws.
 */
package com.zalvetra.chat.app.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

import com.zalvetra.chat.R;

public class TixianmsgActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private TixianmsgActivity target;

  public TixianmsgActivity_ViewBinding(TixianmsgActivity target) {
    // Searches the whole window by binding against the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TixianmsgActivity_ViewBinding(TixianmsgActivity target, View source) {
    super(target, source);

    this.target = target;

    target.zhanghao = Utils.findRequiredViewAsType(source, R.id.zhanghao, "field 'zhanghao'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.zt = Utils.findRequiredViewAsType(source, R.id.zt, "field 'zt'", TextView.class);
    target.tvyuanyin = Utils.findRequiredViewAsType(source, R.id.tvyuanyin, "field 'tvyuanyin'", TextView.class);
    target.llyuanyin = Utils.findRequiredViewAsType(source, R.id.llyuanyin, "field 'llyuanyin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TixianmsgActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind hits this guard and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhanghao = null;
    target.money = null;
    target.time = null;
    target.zt = null;
    target.tvyuanyin = null;
    target.llyuanyin = null;

    super.unbind();
  }
}
