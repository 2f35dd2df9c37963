/*
 * Handles password recovery by phone number. The user enters a number, asks the server for a
 * verification code, types the code and is passed on to the reset screen. Two text watchers keep
 * the submit button enabled and styled as active only while both fields hold text. OnClick, wired
 * through ButterKnife, handles the back, send-code and submit views. Real input checks happen only
 * at click time, since the watchers test just for non-empty text.
 */
package com.zalvetra.chat.app.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.tools.ToastUtils;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.AppService;
import com.zalvetra.chat.app.setting.ResetPasswordActivity;
import com.zalvetra.chat.app.utile.CountDownUtiles;
import com.zalvetra.chat.app.utile.StringUtil;

public class ForgetActivity extends AppCompatActivity {

    /**
     * Drives the countdown shown on tv_send after a code is sent. It is built in onCreate once
     * binding has filled tv_send.
     */
    CountDownUtiles countDownUtiles;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_yam)
    EditText et_yam;
    @BindView(R.id.loginButton)
    TextView loginButton;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_forget);
        // Binding must follow setContentView and must run before the toolbar and tv_send are used
        // on the next lines, or those fields would still be null.
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(toolbar).init();
        countDownUtiles=new CountDownUtiles(tv_send);

        initData();
    }

    private void initData() {


        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // s is this field's own text and the other field is read directly, so typing in
                // either field re-evaluates both. For example, phone "138" with an empty code
                // field leaves the button disabled and dimmed.
                if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(et_yam.getText().toString())) {
                    loginButton.setBackgroundResource(R.drawable.shape_sm_check_button);
                    loginButton.setTextColor(getResources().getColor(R.color.color_00080));
                    loginButton.setEnabled(true);
                } else {
                    loginButton.setEnabled(false);

                    loginButton.setBackgroundResource(R.drawable.shape_card_button);
                    loginButton.setTextColor(getResources().getColor(R.color.color_00040));
                }
            }
        });

        et_yam.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the phone watcher with the roles swapped, so any change to the enable
                // rule has to be made in both.
                if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(et_phone.getText().toString())) {
                    loginButton.setBackgroundResource(R.drawable.shape_sm_check_button);
                    loginButton.setTextColor(getResources().getColor(R.color.color_00080));
                    loginButton.setEnabled(true);
                } else {
                    loginButton.setEnabled(false);

                    loginButton.setBackgroundResource(R.drawable.shape_card_button);
                    loginButton.setTextColor(getResources().getColor(R.color.color_00040));
                }
            }

        });
    }

    @OnClick({R.id.fanhui, R.id.tv_send,R.id.loginButton})
    public void OnClick(View view) {

        switch (view.getId())
        {
            case R.id.fanhui:
                finish();
                break;
            case R.id.tv_send:

                // A code is requested only for a number that StringUtil.isMobileNum accepts.
                // Otherwise a toast asks for a valid number and nothing is sent.
                if (StringUtil.isMobileNum(et_phone.getText().toString())) {

                    AppService.Instance().requestAuthCode(et_phone.getText().toString(), new AppService.SendCodeCallback() {
                        @Override
                        public void onUiSuccess() {
                            // The countdown starts only on success. A failure just shows the
                            // server's code and message in a toast.
                            countDownUtiles.startCountDown();
                            ToastUtils.s(ForgetActivity.this, "发送成功，请注意查收");
                        }

                        @Override
                        public void onUiFailure(int code, String msg) {
                            Toast.makeText(ForgetActivity.this, "发送验证码失败: " + code + " " + msg, Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    ToastUtils.s(ForgetActivity.this, "请输入正确的手机号");
                }


                break;
            // With a valid number and a code, the new password is set on the reset screen, which
            // sends the code to the server.
            case R.id.loginButton:

                // The number is validated again here because the button was enabled by any
                // non-empty text. The code itself is checked only for being non-empty.
                if (StringUtil.isMobileNum(et_phone.getText().toString())) {
                    if (TextUtils.isEmpty(et_yam.getText().toString())) {
                        ToastUtils.s(ForgetActivity.this, "请输入正确的验证码");
                    } else {
                        startActivity(new Intent(this, ResetPasswordActivity.class).putExtra("account", et_phone.getText().toString()).putExtra("resetCode", et_yam.getText().toString()));
                        // Finishing removes this screen from the back stack, so backing out of the
                        // reset screen does not return here.
                        finish();
                    }
                } else {
                    ToastUtils.s(ForgetActivity.this, "请输入正确的手机号");
                }
                break;
        }
    }
}
