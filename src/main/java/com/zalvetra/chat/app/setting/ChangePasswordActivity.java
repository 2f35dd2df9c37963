/*
 * Lets the signed-in user change the login password. Three text-change handlers each re-run one
 * check, which enables the confirm button only when all three fields are non-empty. resetPassword
 * first compares the new password with its confirmation on the device, then sends the old and new
 * passwords through AppService. On success it closes the screen; on failure it shows the code and
 * message in a toast.
 */
package com.zalvetra.chat.app.setting;

import android.text.Editable;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.net.base.StatusResult;

import com.zalvetra.chat.R;
import com.zalvetra.chat.app.AppService;

/**
 * Changes the login password with the old one.
 */
public class ChangePasswordActivity extends WfcBaseActivity {
    Button confirmButton;
    EditText oldPasswordEditText;
    EditText newPasswordEditText;
    EditText confirmPasswordEditText;
    FrameLayout flayout;

    @Override
    protected int contentLayout() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void afterViews() {
        setTitle("修改密码");
        // Starts disabled because all three fields begin empty; updateConfirmButton turns it on
        // later.
        confirmButton.setEnabled(false);
    }

    void oldPassword(Editable editable) {
        updateConfirmButton();
    }

    void newPassword(Editable editable) {
        updateConfirmButton();
    }

    void confirmPassword(Editable editable) {
        updateConfirmButton();
    }

    private void updateConfirmButton() {
        confirmButton.setEnabled(oldPasswordEditText.getText().length() > 0
                && newPasswordEditText.getText().length() > 0 && confirmPasswordEditText.getText().length() > 0);
    }

    void resetPassword() {
        String newPassword = newPasswordEditText.getText().toString();
        // A mismatch is caught here without any network call; only the server checks the old
        // password.
        if (!newPassword.equals(confirmPasswordEditText.getText().toString())) {
            Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }
        AppService.Instance().changePassword(oldPasswordEditText.getText().toString(), newPassword, new SimpleCallback<StatusResult>() {
            @Override
            public void onUiSuccess(StatusResult result) {
                Toast.makeText(ChangePasswordActivity.this, "修改密码成功", Toast.LENGTH_SHORT).show();
                // The screen closes only on success, so after a failure the typed input stays and
                // the user can try again.
                finish();
            }

            @Override
            public void onUiFailure(int code, String msg) {
                Toast.makeText(ChangePasswordActivity.this, "修改密码失败: " + code + " " + msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
