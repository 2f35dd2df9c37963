/*
 * Connects MybankActivity's recycle field to the R.id.recycle view and clears it on unbind. The
 * one-argument constructor searches the window's decor view. findRequiredViewAsType throws if the
 * view is missing or of the wrong class, and a second unbind throws because the first one sets
 * target to null.
 */
package com.zalvetra.chat.app.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

import com.zalvetra.chat.R;

public class MybankActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private MybankActivity target;

  public MybankActivity_ViewBinding(MybankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MybankActivity_ViewBinding(MybankActivity target, View source) {
    super(target, source);
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MybankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;

    super.unbind();
  }
}
