/*
 * Connects a ResetPasswordActivity to the views of its screen: the constructor finds each required
 * view under a root view, stores it in the activity's fields, and attaches listeners that forward
 * events to the activity's methods. Taps on confirmButton, requestAuthCodeButton and the fanhui
 * view reach resetPassword, requestAuthCode and OnClick, while edits to the three text fields
 * reach authCode, newPassword and confirmPassword. The binding keeps its own references to every
 * view that got a listener, and to each watcher, so unbind can detach exactly those listeners and
 * clear the activity's fields. unbind works once; a second call throws.
 */
package com.zalvetra.chat.app.setting;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.chat.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then uses this null as the sign that the bindings are already
     * cleared.
     */
    private ResetPasswordActivity target;

    private View view2131296584;

    private View view2131296413;

    /**
     * The same watcher instance must be passed to removeTextChangedListener in unbind, so it is
     * kept here rather than created inline.
     */
    private TextWatcher view2131296413TextWatcher;

    private View view2131297232;

    private TextWatcher view2131297232TextWatcher;

    private View view2131296585;

    private TextWatcher view2131296585TextWatcher;

    private View view2131297398;

    private View view2131296748;

    public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
        this.target = target;

        // findRequiredView fails with an exception that includes this description if the id is not
        // in the layout, so a missing view shows up here instead of as a later null field.
        view2131296584 = Utils.findRequiredView(source, R.id.confirmButton, "field 'confirmButton' and method 'resetPassword'");
        // castView also fails if the found view is not a Button.
        target.confirmButton = Utils.castView(view2131296584, R.id.confirmButton, "field 'confirmButton'", Button.class);
        // A fast double tap calls resetPassword only once.
        view2131296584.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.resetPassword();
            }
        });
        // toolbar, llphone and phonenum are only assigned and get no listeners, so unbind just
        // nulls them.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        target.llphone = Utils.findRequiredViewAsType(source, R.id.llphone, "field 'llphone'", LinearLayout.class);
        target.phonenum = Utils.findRequiredViewAsType(source, R.id.phonenum, "field 'phonenum'", TextView.class);

        view2131296413 = Utils.findRequiredView(source, R.id.authCodeEditText, "field 'authCodeEditText' and method 'authCode'");
        target.authCodeEditText = Utils.castView(view2131296413, R.id.authCodeEditText, "field 'authCodeEditText'", EditText.class);
        // Only afterTextChanged does any work. It passes the whole Editable, so authCode sees the
        // full current text after every change, including an empty text when the field is cleared.
        view2131296413TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                target.authCode(p0);
            }
        };
        ((TextView) view2131296413).addTextChangedListener(view2131296413TextWatcher);
        // Follows the same pattern as the auth code field: each change hands the current text of
        // the new password field to newPassword.
        view2131297232 = Utils.findRequiredView(source, R.id.newPasswordEditText, "field 'newPasswordEditText' and method 'newPassword'");
        target.newPasswordEditText = Utils.castView(view2131297232, R.id.newPasswordEditText, "field 'newPasswordEditText'", EditText.class);
        view2131297232TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                target.newPassword(p0);
            }
        };
        ((TextView) view2131297232).addTextChangedListener(view2131297232TextWatcher);
        // Each change hands the current text of the confirm password field to confirmPassword.
        view2131296585 = Utils.findRequiredView(source, R.id.confirmPasswordEditText, "field 'confirmPasswordEditText' and method 'confirmPassword'");
        target.confirmPasswordEditText = Utils.castView(view2131296585, R.id.confirmPasswordEditText, "field 'confirmPasswordEditText'", EditText.class);
        view2131296585TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                target.confirmPassword(p0);
            }
        };
        ((TextView) view2131296585).addTextChangedListener(view2131296585TextWatcher);
        view2131297398 = Utils.findRequiredView(source, R.id.requestAuthCodeButton, "field 'requestAuthCodeButton' and method 'requestAuthCode'");
        // The field is typed as a TextView, yet it still gets a click listener like a button.
        target.requestAuthCodeButton = Utils.castView(view2131297398, R.id.requestAuthCodeButton, "field 'requestAuthCodeButton'", TextView.class);
        view2131297398.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.requestAuthCode();
            }
        });
        target.authCodeFrameLayout = Utils.findRequiredViewAsType(source, R.id.authCodeFrameLayout, "field 'authCodeFrameLayout'", FrameLayout.class);


        // This view is bound only for its click, so no activity field holds it and unbind only
        // detaches its listener.
        view2131296748 = Utils.findRequiredView(source, R.id.fanhui, "method 'OnClick'");
        view2131296748.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the tapped view through so OnClick can tell which view was tapped.
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Keeps a local copy, because this.target is cleared before the activity's fields are
        // nulled.
        ResetPasswordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before any other step, so a repeated unbind fails at the null check above.
        this.target = null;

        target.confirmButton = null;
        target.toolbar = null;
        target.llphone = null;
        target.phonenum = null;
        target.authCodeEditText = null;
        target.newPasswordEditText = null;
        target.confirmPasswordEditText = null;
        target.requestAuthCodeButton = null;
        target.authCodeFrameLayout = null;

        // The anonymous listeners hold the activity, so removing them stops these views from
        // keeping it reachable.
        view2131296584.setOnClickListener(null);
        view2131296584 = null;
        ((TextView) view2131296413).removeTextChangedListener(view2131296413TextWatcher);
        // The watcher is dropped only after it has been removed from its view.
        view2131296413TextWatcher = null;
        view2131296413 = null;
        ((TextView) view2131297232).removeTextChangedListener(view2131297232TextWatcher);
        view2131297232TextWatcher = null;
        view2131297232 = null;
        ((TextView) view2131296585).removeTextChangedListener(view2131296585TextWatcher);
        view2131296585TextWatcher = null;
        view2131296585 = null;
        view2131297398.setOnClickListener(null);
        view2131297398 = null;

        view2131296748.setOnClickListener(null);
        view2131296748 = null;
    }
}
