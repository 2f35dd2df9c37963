/*
 * Binds PCLoginActivity's confirm button and description text, and routes clicks on the confirm
 * and cancel buttons to confirmPCLogin and cancelPCLogin through ButterKnife's debouncing
 * listeners, which ignore rapid repeat clicks. The clicked views are kept in fields so that unbind
 * can detach their listeners after it clears the target's fields. unbind may run only once,
 * because it sets target to null and throws when called again.
 */
package com.zalvetra.chat.app.main;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

import com.zalvetra.chat.R;

public class PCLoginActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private PCLoginActivity target;

  /**
   * Kept so unbind can remove the click listener. The cancel button has no field on the activity,
   * only a click method.
   */
  private View confirmButtonView;

  private View cancelButtonView;

  public PCLoginActivity_ViewBinding(PCLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PCLoginActivity_ViewBinding(PCLoginActivity target, View source) {
    super(target, source);
    this.target = target;

    // Reused for each lookup; the confirm button's view is both the field value and the click
    // source.
    View view;
    view = Utils.findRequiredView(source, R.id.confirmButton, "field 'confirmButton' and method 'confirmPCLogin'");
    target.confirmButton = Utils.castView(view, R.id.confirmButton, "field 'confirmButton'", Button.class);
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmPCLogin();
      }
    });
    target.descTextView = Utils.findRequiredViewAsType(source, R.id.descTextView, "field 'descTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'cancelPCLogin'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelPCLogin();
      }
    });
  }

  @Override
  public void unbind() {
    PCLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirmButton = null;
    target.descTextView = null;

    // Each listener captures target, so it is removed here to drop that reference.
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;

    super.unbind();
  }
}
