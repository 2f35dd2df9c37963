/*
 * Binds the SMS login screen's views to an SMSLoginActivity and routes their events to the
 * activity's handler methods. The constructor looks up each view by id under a root view, stores
 * typed references on the activity, and attaches click listeners and text watchers that call
 * activity methods. It also keeps each view it listens to, and the two watchers, in its own
 * fields. unbind later uses those fields to detach every listener and clear the activity's fields.
 * Each instance can be unbound once.
 */
package com.zalvetra.chat.app.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.chat.R;

public class SMSLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes this field the guard that rejects a second unbind call.
   */
  private SMSLoginActivity target;

  /**
   * Views are kept here so unbind can detach their listeners even after the activity's fields are
   * cleared; some, such as xyView, have no matching activity field at all.
   */
  private View leftfanView;

  private View loginButtonView;

  private View requestAuthCodeButtonView;

  private View passwordLoginTextView;

  private View xyView;

  private View ysView;

  /**
   * The exact watcher instance must be kept, because removeTextChangedListener only detaches the
   * same object that was added.
   */
  private TextWatcher phoneNumberEditTextWatcher;

  private View phoneNumberEditTextView;

  private TextWatcher authCodeEditTextWatcher;

  private View authCodeEditTextView;

  public SMSLoginActivity_ViewBinding(SMSLoginActivity target) {
    // The window's decor view is the lookup root, so only views already in the window can be
    // found; the activity's layout must be in place before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SMSLoginActivity_ViewBinding(final SMSLoginActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception if the id is absent, and the quoted description
    // names the field or method that needed it.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.leftfan, "field 'leftfan' and method 'fanhui'");
    target.leftfan = Utils.castView(view, R.id.leftfan, "field 'leftfan'", ImageView.class);
    leftfanView = view;
    // The listener is debounced, so a rapid burst of taps calls fanhui once rather than several
    // times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fanhui();
      }
    });
    view = Utils.findRequiredView(source, R.id.loginButton, "field 'loginButton' and method 'login'");
    target.loginButton = Utils.castView(view, R.id.loginButton, "field 'loginButton'", TextView.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.phoneNumberEditText, "field 'phoneNumberEditText' and method 'inputPhoneNumber'");
    target.phoneNumberEditText = Utils.castView(view, R.id.phoneNumberEditText, "field 'phoneNumberEditText'", EditText.class);
    phoneNumberEditTextView = view;
    // Only afterTextChanged forwards anything, passing the full edited text after each change;
    // typing, pasting and setText all trigger it.
    phoneNumberEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.inputPhoneNumber(p0);
      }
    };
    ((TextView) view).addTextChangedListener(phoneNumberEditTextWatcher);
    view = Utils.findRequiredView(source, R.id.authCodeEditText, "field 'authCodeEditText' and method 'inputAuthCode'");
    target.authCodeEditText = Utils.castView(view, R.id.authCodeEditText, "field 'authCodeEditText'", EditText.class);
    authCodeEditTextView = view;
    authCodeEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.inputAuthCode(p0);
      }
    };
    ((TextView) view).addTextChangedListener(authCodeEditTextWatcher);
    view = Utils.findRequiredView(source, R.id.requestAuthCodeButton, "field 'requestAuthCodeButton' and method 'requestAuthCode'");
    target.requestAuthCodeButton = Utils.castView(view, R.id.requestAuthCodeButton, "field 'requestAuthCodeButton'", TextView.class);
    requestAuthCodeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestAuthCode();
      }
    });
    // This view is bound only for its click handler, so nothing is assigned on the activity.
    view = Utils.findRequiredView(source, R.id.passwordLoginTextView, "method 'authCodeLogin'");
    passwordLoginTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.authCodeLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.xy, "method 'agreement'");
    xyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.ys, "method 'privacy'");
    ysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacy();
      }
    });
  }

  @Override
  public void unbind() {
    SMSLoginActivity target = this.target;
    // A second call fails here, because the first call already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to views that belong to the old
    // layout.
    target.toolbar = null;
    target.leftfan = null;
    target.loginButton = null;
    target.phoneNumberEditText = null;
    target.authCodeEditText = null;
    target.requestAuthCodeButton = null;

    // The anonymous listeners capture target, so detaching them removes the path from each view
    // back to the activity.
    leftfanView.setOnClickListener(null);
    leftfanView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    ((TextView) phoneNumberEditTextView).removeTextChangedListener(phoneNumberEditTextWatcher);
    // The watcher is set to null only after it has been removed, since the removal call needed
    // this instance.
    phoneNumberEditTextWatcher = null;
    phoneNumberEditTextView = null;
    ((TextView) authCodeEditTextView).removeTextChangedListener(authCodeEditTextWatcher);
    authCodeEditTextWatcher = null;
    authCodeEditTextView = null;
    requestAuthCodeButtonView.setOnClickListener(null);
    requestAuthCodeButtonView = null;
    passwordLoginTextView.setOnClickListener(null);
    passwordLoginTextView = null;
    xyView.setOnClickListener(null);
    xyView = null;
    ysView.setOnClickListener(null);
    ysView = null;
  }
}
