/*
 * Runs a login screen that takes a phone number and an SMS code. onCreateView inflates the layout,
 * binds views with ButterKnife and calls initData, which makes two ranges of the agreement text
 * clickable and adds watchers that check the phone number with the server and enable or disable
 * the request and login buttons. onClick handles the agreement toggle, the document links,
 * clearing the code, requesting a code and logging in. A successful login goes either straight to
 * MainActivity or to ResetPasswordActivity, depending on the server's register flag and the stored
 * setPwd preference.
 */
package com.zalvetra.chat.app.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.WfcWebViewActivity;
import cn.brimetec.chat.kit.net.SimpleCallback;

import com.afollestad.materialdialogs.MaterialDialog;
import com.luck.picture.lib.tools.ToastUtils;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.AppService;
import com.zalvetra.chat.app.login.model.LoginResult;
import com.zalvetra.chat.app.main.MainActivity;
import com.zalvetra.chat.app.setting.ResetPasswordActivity;
import com.zalvetra.chat.app.utile.CountDownUtiles;
import com.zalvetra.chat.app.utile.LogUtils;
import com.zalvetra.chat.app.utile.NoDoubleClickUtils;
import com.zalvetra.chat.app.utile.StringUtil;
import com.zalvetra.chat.app.web.PubWebActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The phone watcher, the code watcher and onClick share state through the fields iszhu, select,
 * xieyi, yinsi and setPwd.
 */
public class SmsLoginFragment extends Fragment {

    @BindView(R.id.phoneNumberEditText)
    EditText phoneNumberEditText;
    @BindView(R.id.authCodeEditText)
    EditText authCodeEditText;
    @BindView(R.id.requestAuthCodeButton)
    TextView requestAuthCodeButton;
    @BindView(R.id.loginButton)
    TextView loginButton;
    /**
     * Shown only inside llyaoqing; login requires it to be non-empty only when iszhu is true, but
     * its text is always passed to smsLogin, even when empty.
     */
    @BindView(R.id.yqm)
    EditText yqm;
    /**
     * Its image follows select: icon_login_select when select is 2 and icon_login_unselect when
     * select is 1.
     */
    @BindView(R.id.iv_select)
    ImageView iv_select;
    /**
     * Its text is rebuilt in initData with spans up to offset 18, so the resource text must be at
     * least 18 characters long for setSpan to accept those ranges.
     */
    @BindView(R.id.tv_textview)
    TextView tv_textview;
    @BindView(R.id.xy)
    TextView xy;
    @BindView(R.id.ys)
    TextView ys;
    /**
     * Made visible only when the phone check reports isNewMobile; it is hidden when the check
     * fails, when the number is not new, or when the length is anything other than 11.
     */
    @BindView(R.id.llyaoqing)
    LinearLayout llyaoqing;

    /**
     * Released in onDestroy to drop the ButterKnife view bindings.
     */
    private Unbinder unbinder;
    private View view;
    /**
     * Created with requestAuthCodeButton and started only after the server confirms that a code
     * was sent.
     */
    CountDownUtiles countDownUtiles;
    /**
     * The "config" preferences hold the cached document URLs and the setPwd flag, and a direct
     * login saves id, token and authPhone here.
     */
    SharedPreferences sp;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_smslogin, container, false);
        // Inflate the layout for this fragment
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }
    /**
     * yinsi and xieyi start empty and are filled from preferences the first time a link is used;
     * once they are non-empty they are not read again.
     */
    private String yinsi="";
    private String xieyi="";
    /**
     * Set from the server's isNewMobile flag when an 11-character number is typed; when it is
     * true, login also requires yqm to be non-empty.
     */
    private boolean iszhu=false;
    /**
     * Read from preferences on each login attempt rather than in initData, so it holds the value
     * at the time of the click.
     */
    private  boolean setPwd=false;
    private void initData() {
        sp= getActivity().getSharedPreferences("config", Context.MODE_PRIVATE);
        countDownUtiles = new CountDownUtiles(requestAuthCodeButton);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append(new SpannableString(tv_textview.getText().toString()));
        // Offsets are character indexes with an exclusive end, so 7 to 11 colours indexes 7, 8, 9
        // and 10; the clickable span below uses the same range, so the coloured text and the tap
        // area match.
        stringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue4)), 7, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //对特定文字加点击事件
        stringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The URL is read from the "xieyi" key only while the field is still empty, and
                // the cached value is reused after that.
                if (xieyi.equals("")){
                    xieyi= sp.getString("xieyi", "");
                }
                PubWebActivity.startWeb(getActivity(),xieyi,true,"用户协议",1);

            }

        }, 7, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second link covers indexes 14 to 17 and opens the URL stored under the "yinshi" key.
        stringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue4)), 14, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (yinsi.equals("")){
                    yinsi= sp.getString("yinshi", "");
                }
                PubWebActivity.startWeb(getActivity(),yinsi,true,"隐私政策",1);

            }
        }, 14, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpans would not receive taps; the transparent
        // highlight keeps a pressed link from being painted with a background.
        tv_textview.setMovementMethod(LinkMovementMethod.getInstance());
        tv_textview.setHighlightColor(ContextCompat.getColor(getActivity(),R.color.transparent));
        tv_textview.setText(stringBuilder);

        phoneNumberEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The server check runs each time the text reaches exactly 11 characters. For
                // example, typing the eleventh digit, deleting it and typing it again sends two
                // requests.
                if (s.toString().length()==11){
                    requestAuthCodeButton.setEnabled(true);

                    AppService.Instance().yzphone(s.toString().toString(), new SimpleCallback<String>() {
                        @Override
                        public void onUiSuccess(String s) {
                            try {
                                // Expects a JSON body whose "result" object holds a boolean
                                // isNewMobile; a missing key throws JSONException, which is only
                                // printed, so iszhu and llyaoqing keep their earlier state.
                                JSONObject jsonObject = new JSONObject(s);
                                JSONObject result = jsonObject.getJSONObject("result");
                                iszhu=result.getBoolean("isNewMobile");
                                if (iszhu){
                                    llyaoqing.setVisibility(View.VISIBLE);
                                }else {
                                    llyaoqing.setVisibility(View.GONE);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onUiFailure(int i, String s) {
                            // On failure the yqm row is hidden and the server message is shown as
                            // a toast.
                            llyaoqing.setVisibility(View.GONE);
                            Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();
                        }
                    });
                }else {
                    requestAuthCodeButton.setEnabled(false);
                    llyaoqing.setVisibility(View.GONE);
                }
                // The login button is enabled when both fields are non-empty, not only when the
                // number has 11 digits. The code watcher runs the same check, so editing either
                // field updates the button.
                if (!TextUtils.isEmpty(s.toString())&&!TextUtils.isEmpty(authCodeEditText.getText().toString())){
                    // 设置背景
                    loginButton.setBackgroundResource(R.drawable.shape_sm_check_button);
                    // 设置字体颜色
                    loginButton.setTextColor(getResources().getColor(R.color.color_00080));
                    loginButton.setEnabled(true);
                }else {
                    loginButton.setEnabled(false);
                    loginButton.setBackgroundResource(R.drawable.shape_card_button);
                    loginButton.setTextColor(getResources().getColor(R.color.color_00040));
                }
            }
        });
        authCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same check as in the phone watcher, so the button stays in step whichever field
                // changes last.
                if (!TextUtils.isEmpty(s.toString())&&!TextUtils.isEmpty(phoneNumberEditText.getText().toString())){
                    loginButton.setBackgroundResource(R.drawable.shape_sm_check_button);
                    // 设置字体颜色
                    loginButton.setTextColor(getResources().getColor(R.color.color_00080));
                    loginButton.setEnabled(true);
                }else {
                    loginButton.setEnabled(false);
                    loginButton.setBackgroundResource(R.drawable.shape_card_button);
                    loginButton.setTextColor(getResources().getColor(R.color.color_00040));
                }
            }
        });

    }
    /**
     * Agreement toggle: 1 means not accepted, which is the starting state, and 2 means accepted;
     * login is blocked while it is 1.
     */
    private int select=1;
    @OnClick({R.id.iv_clear,R.id.xy,R.id.requestAuthCodeButton,R.id.loginButton,R.id.ys,R.id.iv_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_select:
                // Each tap flips the state: from 1 it goes to 2 and shows the selected icon, and a
                // second tap returns it to 1.
                if (select==1){
                    iv_select.setImageResource(R.mipmap.icon_login_select);
                    select=2;
                }else {
                    iv_select.setImageResource(R.mipmap.icon_login_unselect);
                    select=1;
                }


                break;
            case R.id.xy:
                if (xieyi.equals("")){
                    xieyi= sp.getString("xieyi", "");
                }
                // The clickable span opens this URL in PubWebActivity, while this button passes
                // the stored value to WfcWebViewActivity.loadHtmlContent.
                WfcWebViewActivity.loadHtmlContent(getActivity(),"用户协议",xieyi);
                break;
            case R.id.ys:
                if (yinsi.equals("")){
                    yinsi= sp.getString("yinshi", "");
                }
                WfcWebViewActivity.loadHtmlContent(getActivity(),"示例公司个人信息保护政策",yinsi);
                break;
            // Clears only the code field; its watcher then disables the login button.
            case R.id.iv_clear:
                authCodeEditText.setText("");
                break;
            case R.id.requestAuthCodeButton:
                // The format is checked here with StringUtil.isMobileNum because the button is
                // enabled on length alone.
                if (!StringUtil.isMobileNum(phoneNumberEditText.getText().toString())){
                    ToastUtils.s(getActivity(),"请输入正确的手机号");
                    return;
                }

                Toast.makeText(getActivity(), "请求验证码...", Toast.LENGTH_SHORT).show();
                AppService.Instance().requestAuthCode(phoneNumberEditText.getText().toString(), new AppService.SendCodeCallback() {
                    @Override
                    public void onUiSuccess() {
                        // The countdown starts only after a successful send, so a failed request
                        // does not start it.
                        countDownUtiles.startCountDown();
                        Toast.makeText(getActivity(), "发送验证码成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onUiFailure(int code, String msg) {
                        Toast.makeText(getActivity(), "发送验证码失败: " + code + " " + msg, Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.loginButton:
                // Checks run in a fixed order and stop at the first one that fails, each with its
                // own toast: repeated tap, phone format, empty code, agreement not accepted, then
                // an empty yqm when iszhu is true.
                if (NoDoubleClickUtils.isDoubleClick()) return;
                if (!StringUtil.isMobileNum(phoneNumberEditText.getText().toString())){
                    ToastUtils.s(getActivity(),"请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(authCodeEditText.getText().toString())){
                    ToastUtils.s(getActivity(),"请输入正确的验证码");
                    return;
                }
                if (select==1){
                    ToastUtils.s(getActivity(),"请阅读并同意《用户协议》和《隐私政策》");
                    return;
                }
                if (iszhu){
                    if (TextUtils.isEmpty(yqm.getText().toString())){
                        ToastUtils.s(getActivity(),"请输入邀请码");
                        return;
                    }
                }
                setPwd = sp.getBoolean("setPwd", false);
                // The dialog cannot be cancelled by the user; both callbacks dismiss it, but
                // neither does so if the activity is already finishing.
                MaterialDialog dialog = new MaterialDialog.Builder(getContext()).content("登录中...").progress(true, 100).cancelable(false).build();
                dialog.show();
                // The trimmed number is what gets stored as authPhone and passed on as the account
                // extra; smsLogin itself receives the untrimmed text.
                final String account = phoneNumberEditText.getText().toString().trim();
                AppService.Instance().smsLogin(phoneNumberEditText.getText().toString(), authCodeEditText.getText().toString(), yqm.getText().toString(), new AppService.LoginCallback() {
                    @Override
                    public void onUiSuccess(LoginResult loginResult) {
                        LogUtils.e("smsLogin success, register: " + loginResult.isRegister());
                        // Returns early if the activity is finishing, so no dialog, storage or
                        // navigation work runs on a screen that is closing.
                        if (getActivity().isFinishing()) {
                            return;
                        }
                        dialog.dismiss();
                        // Going straight to MainActivity needs an existing account (isRegister
                        // false) and setPwd true. For example, isRegister false with setPwd false,
                        // or any new registration, goes to ResetPasswordActivity instead.
                        if (!loginResult.isRegister() && setPwd) {
                            // Connects the chat manager first, then saves the credentials and
                            // launches MainActivity.
                            ChatManagerHolder.gChatManager.connect(loginResult.getUserId(), loginResult.getToken());

                            SharedPreferences sp = getActivity().getSharedPreferences("config", Context.MODE_PRIVATE);
                            sp.edit().putString("id", loginResult.getUserId()).putString("token", loginResult.getToken()).putString("authPhone", account).apply();
                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            // NEW_TASK combined with CLEAR_TASK removes the existing task's
                            // activities, so pressing Back in MainActivity does not return to this
                            // screen.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            getActivity().finish();
                        } else {
                            // This path starts ResetPasswordActivity without finishing the current
                            // activity, and passes resetCode, token, account and userId as extras.
                            Intent resetPasswordIntent = new Intent(getActivity(), ResetPasswordActivity.class);
                            resetPasswordIntent.putExtra("resetCode", loginResult.getResetCode());
                            resetPasswordIntent.putExtra("token", loginResult.getToken());
                            resetPasswordIntent.putExtra("account", account);
                            resetPasswordIntent.putExtra("userId", loginResult.getUserId());
                            startActivity(resetPasswordIntent);
                        }

                    }

                    @Override
                    public void onUiFailure(int code, String msg) {
                        if (getActivity().isFinishing()) {
                            return;
                        }
                        Toast.makeText(getActivity(), "登录失败：" + code + " " + msg, Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                        // Enables the login button again after a failed attempt.
                        loginButton.setEnabled(true);
                    }
                });
                break;
default:
break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where onDestroy runs without onCreateView having bound
        // any views.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
