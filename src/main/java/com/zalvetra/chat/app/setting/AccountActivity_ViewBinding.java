/*
 * Wires AccountActivity to its layout in the ButterKnife style. The changezf view is stored in the
 * activity's field and also gets a click handler that calls changezfpass. The password item's
 * clicks go to changePassword. Both handlers go through debouncing listeners. unbind nulls the
 * field and detaches both listeners, and it throws if it has already run.
 */
package com.zalvetra.chat.app.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;
import cn.brimetec.chat.kit.widget.OptionItemView;

import com.zalvetra.chat.R;

public class AccountActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private AccountActivity target;

  private View changezfView;

  private View changePasswordView;

  public AccountActivity_ViewBinding(AccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountActivity_ViewBinding(AccountActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description mentions both the field and the method, because one view serves both roles.
    view = Utils.findRequiredView(source, R.id.changezf, "field 'changezf' and method 'changezfpass'");
    // castView throws if the view is not an OptionItemView. The uncast view is kept separately so
    // unbind can remove its listener.
    target.changezf = Utils.castView(view, R.id.changezf, "field 'changezf'", OptionItemView.class);
    changezfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changezfpass();
      }
    });
    view = Utils.findRequiredView(source, R.id.changePasswordOptionItemView, "method 'changePassword'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePassword();
      }
    });
  }

  @Override
  public void unbind() {
    AccountActivity target = this.target;
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changezf = null;

    changezfView.setOnClickListener(null);
    changezfView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;

    // The parent's bindings are released last.
    super.unbind();
  }
}
