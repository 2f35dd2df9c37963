/*
 * Binds SetPswdSuccessActivity's confirmButton and toolbar fields to their views and routes
 * confirmButton taps to OnClick; unbind undoes this once.
 */
package com.zalvetra.chat.app.setting;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.chat.R;

public class SetPswdSuccessActivity_ViewBinding implements Unbinder {
  private SetPswdSuccessActivity target;

  private View view2131296584;

  public SetPswdSuccessActivity_ViewBinding(SetPswdSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetPswdSuccessActivity_ViewBinding(final SetPswdSuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout has no confirmButton.
    view = Utils.findRequiredView(source, R.id.confirmButton, "field 'confirmButton' and method 'OnClick'");
    target.confirmButton = Utils.castView(view, R.id.confirmButton, "field 'confirmButton'", TextView.class);
    // Stored so unbind can remove the click listener from this same view.
    view2131296584 = view;
    // Clicks arriving in quick succession are dropped, so OnClick runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view so OnClick's switch can match the confirmButton id.
        target.OnClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SetPswdSuccessActivity target = this.target;
    // A second unbind fails here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirmButton = null;
    target.toolbar = null;

    // Detaching the listener drops its reference to the activity before the field is cleared.
    view2131296584.setOnClickListener(null);
    view2131296584 = null;
  }
}
