/*
 * Binds the activity's RecyclerView on top of the base binding and clears it on unbind. The base
 * constructor runs first and the base unbind runs last, and a second unbind throws because target
 * is already null.
 */
package com.zalvetra.chat.app.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

import com.zalvetra.chat.R;

public class CzjiluActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private CzjiluActivity target;

  public CzjiluActivity_ViewBinding(CzjiluActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CzjiluActivity_ViewBinding(CzjiluActivity target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup, so a layout without this id fails when the binding is built.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CzjiluActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;

    super.unbind();
  }
}
