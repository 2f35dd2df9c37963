/*
 * Binds ChangePasswordActivity to its layout in the ButterKnife style. It fills the activity's
 * button, its three edit-text fields and its frame-layout field. Confirm-button clicks go to
 * resetPassword, and after every change each edit text's contents go to oldPassword, newPassword
 * or confirmPassword. Each watcher is kept in a field so unbind can remove that exact instance
 * from its view. unbind then nulls every field and throws if it is run a second time.
 */
package com.zalvetra.chat.app.setting;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

import com.zalvetra.chat.R;

public class ChangePasswordActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private ChangePasswordActivity target;

  private View confirmButtonView;

  private View oldPasswordEditTextView;

  /**
   * Kept so unbind can pass this same instance to removeTextChangedListener. A newly created
   * watcher would not match and would stay attached.
   */
  private TextWatcher oldPasswordTextWatcher;

  private View newPasswordEditTextView;

  private TextWatcher newPasswordTextWatcher;

  private View confirmPasswordEditTextView;

  private TextWatcher confirmPasswordTextWatcher;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A single view is both the confirmButton field and the source of resetPassword clicks.
    view = Utils.findRequiredView(source, R.id.confirmButton, "field 'confirmButton' and method 'resetPassword'");
    target.confirmButton = Utils.castView(view, R.id.confirmButton, "field 'confirmButton'", Button.class);
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.oldPasswordEditText, "field 'oldPasswordEditText' and method 'oldPassword'");
    target.oldPasswordEditText = Utils.castView(view, R.id.oldPasswordEditText, "field 'oldPasswordEditText'", EditText.class);
    oldPasswordEditTextView = view;
    // Only afterTextChanged does any work. The other two callbacks are required by TextWatcher and
    // left empty.
    oldPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Receives the live Editable after each edit, including a programmatic setText. For
        // example, typing "ab" calls oldPassword twice, first with "a" and then with "ab".
        target.oldPassword(p0);
      }
    };
    ((TextView) view).addTextChangedListener(oldPasswordTextWatcher);
    view = Utils.findRequiredView(source, R.id.newPasswordEditText, "field 'newPasswordEditText' and method 'newPassword'");
    target.newPasswordEditText = Utils.castView(view, R.id.newPasswordEditText, "field 'newPasswordEditText'", EditText.class);
    newPasswordEditTextView = view;
    newPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.newPassword(p0);
      }
    };
    ((TextView) view).addTextChangedListener(newPasswordTextWatcher);
    view = Utils.findRequiredView(source, R.id.confirmPasswordEditText, "field 'confirmPasswordEditText' and method 'confirmPassword'");
    target.confirmPasswordEditText = Utils.castView(view, R.id.confirmPasswordEditText, "field 'confirmPasswordEditText'", EditText.class);
    confirmPasswordEditTextView = view;
    confirmPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.confirmPassword(p0);
      }
    };
    ((TextView) view).addTextChangedListener(confirmPasswordTextWatcher);
    // flayout is only stored. It has no listener, so unbind just nulls it.
    target.flayout = Utils.findRequiredViewAsType(source, R.id.flayout, "field 'flayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views.
    target.confirmButton = null;
    target.oldPasswordEditText = null;
    target.newPasswordEditText = null;
    target.confirmPasswordEditText = null;
    target.flayout = null;

    // Listeners are detached from the saved views, so the views no longer hold callbacks into the
    // activity.
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    ((TextView) oldPasswordEditTextView).removeTextChangedListener(oldPasswordTextWatcher);
    // The watcher and its view are nulled only after the removal above, which needs both.
    oldPasswordTextWatcher = null;
    oldPasswordEditTextView = null;
    ((TextView) newPasswordEditTextView).removeTextChangedListener(newPasswordTextWatcher);
    newPasswordTextWatcher = null;
    newPasswordEditTextView = null;
    ((TextView) confirmPasswordEditTextView).removeTextChangedListener(confirmPasswordTextWatcher);
    confirmPasswordTextWatcher = null;
    confirmPasswordEditTextView = null;

    // The parent's bindings are cleared after all of this class's listeners have been removed.
    super.unbind();
  }
}
