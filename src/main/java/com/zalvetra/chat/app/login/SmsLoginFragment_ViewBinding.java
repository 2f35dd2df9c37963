/*
 * Binds SmsLoginFragment to its inflated views with ButterKnife. The constructor looks up each
 * view by id in the given root and stores ten of them in the fragment's fields. It routes clicks
 * on six views through debouncing listeners to the fragment's single onClick. The six clicked
 * views are also kept here so that unbind, which may run only once, can detach their listeners and
 * null both sets of references.
 */
package com.zalvetra.chat.app.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.chat.R;

public class SmsLoginFragment_ViewBinding implements Unbinder {
  private SmsLoginFragment target;

  /**
   * iv_clear has no field on the fragment; this reference exists only so unbind can remove its
   * listener.
   */
  private View viewIvClear;

  private View viewXy;

  private View viewRequestAuthCodeButton;

  private View viewLoginButton;

  private View viewYs;

  private View viewIvSelect;

  /**
   * Each findRequired call throws, naming the given field or method, if the id is missing from
   * source, so a layout without one of these ids fails at bind time.
   */
  @UiThread
  public SmsLoginFragment_ViewBinding(final SmsLoginFragment target, View source) {
    this.target = target;

    // One temporary reused for every view that also gets a click listener.
    View view;
    target.phoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.phoneNumberEditText, "field 'phoneNumberEditText'", EditText.class);
    target.authCodeEditText = Utils.findRequiredViewAsType(source, R.id.authCodeEditText, "field 'authCodeEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.requestAuthCodeButton, "field 'requestAuthCodeButton' and method 'onClick'");
    target.requestAuthCodeButton = Utils.castView(view, R.id.requestAuthCodeButton, "field 'requestAuthCodeButton'", TextView.class);
    viewRequestAuthCodeButton = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive in quick succession,
    // so a double tap does not fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views call the same onClick, which has to tell them apart by the
        // view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginButton, "field 'loginButton' and method 'onClick'");
    target.loginButton = Utils.castView(view, R.id.loginButton, "field 'loginButton'", TextView.class);
    viewLoginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // yqm and the other views bound with findRequiredViewAsType get a field but no listener.
    target.yqm = Utils.findRequiredViewAsType(source, R.id.yqm, "field 'yqm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'iv_select' and method 'onClick'");
    target.iv_select = Utils.castView(view, R.id.iv_select, "field 'iv_select'", ImageView.class);
    viewIvSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_textview = Utils.findRequiredViewAsType(source, R.id.tv_textview, "field 'tv_textview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xy, "field 'xy' and method 'onClick'");
    target.xy = Utils.castView(view, R.id.xy, "field 'xy'", TextView.class);
    viewXy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ys, "field 'ys' and method 'onClick'");
    target.ys = Utils.castView(view, R.id.ys, "field 'ys'", TextView.class);
    viewYs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llyaoqing = Utils.findRequiredViewAsType(source, R.id.llyaoqing, "field 'llyaoqing'", LinearLayout.class);
    // iv_clear is bound for its click only; the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'onClick'");
    viewIvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SmsLoginFragment target = this.target;
    // A second unbind hits this throw, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first makes any later call fail fast instead of touching freed views.
    this.target = null;

    // Nulling the fragment's fields releases the old view hierarchy when the fragment outlives its
    // views.
    target.phoneNumberEditText = null;
    target.authCodeEditText = null;
    target.requestAuthCodeButton = null;
    target.loginButton = null;
    target.yqm = null;
    target.iv_select = null;
    target.tv_textview = null;
    target.xy = null;
    target.ys = null;
    target.llyaoqing = null;

    // Removing each listener breaks the listener's reference to the fragment before the view
    // reference is dropped.
    viewIvClear.setOnClickListener(null);
    viewIvClear = null;
    viewXy.setOnClickListener(null);
    viewXy = null;
    viewRequestAuthCodeButton.setOnClickListener(null);
    viewRequestAuthCodeButton = null;
    viewLoginButton.setOnClickListener(null);
    viewLoginButton = null;
    viewYs.setOnClickListener(null);
    viewYs = null;
    viewIvSelect.setOnClickListener(null);
    viewIvSelect = null;
  }
}
