/*
 * Binding for TxjiluActivity: the constructors run the base binding first, then look up the
 * recycle RecyclerView in the given root, failing if it is missing or of another type. unbind
 * clears that field before handing the rest to the base class.
 */
package com.zalvetra.chat.app.main;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

import com.zalvetra.chat.R;

public class TxjiluActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private TxjiluActivity target;

  @UiThread
  public TxjiluActivity_ViewBinding(TxjiluActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TxjiluActivity_ViewBinding(TxjiluActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TxjiluActivity target = this.target;
    // A second unbind call throws here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;

    super.unbind();
  }
}
