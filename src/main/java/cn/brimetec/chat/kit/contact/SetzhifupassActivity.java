/*
 * Sets the payment password in one of two modes chosen by the "type" extra. Type 0 shows the
 * old/new password form and hides the old-password field when the "ispass" flag in the "config"
 * preferences is false. Any other type shows an SMS form with the current user's mobile number and
 * a countdown on the get-code button. Both forms post to /userInfo/setPayPassword, through
 * setmmpass or setzfpass. On success they set "ispass" to true, which RedpackageActivity checks
 * before letting a packet be sent.
 */
package cn.brimetec.chat.kit.contact;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.net.OKHttpHelper;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.net.base.StatusResult;
import cn.brimetec.chat.kit.utils.Apiserver;
import cn.brimetec.chat.kit.utils.CountDownTimerUtilss;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.HashMap;
import java.util.Map;

public class SetzhifupassActivity extends WfcBaseActivity {

    @Override
    protected int contentLayout() {
        return R.layout.activity_setzhifupass;
    }

    @BindView(R2.id.mmpass)
    LinearLayout mmpass;
    @BindView(R2.id.floldpass)
    FrameLayout floldpass;
    @BindView(R2.id.phonepass)
    LinearLayout phonepass;
    @BindView(R2.id.passold)
    EditText passold;
    @BindView(R2.id.passnew)
    EditText passnew;
    @BindView(R2.id.passagain)
    TextView passagain;
    @BindView(R2.id.setpass)
    TextView setpass;
    @BindView(R2.id.zfpassphonenum)
    TextView zfpassphonenum;
    @BindView(R2.id.zfpassyzm)
    EditText zfpassyzm;
    @BindView(R2.id.zfpassgetcode)
    TextView zfpassgetcode;
    @BindView(R2.id.zfpassnewpass)
    EditText zfpassnewpass;
    @BindView(R2.id.zfagainpass)
    EditText zfagainpass;
    @BindView(R2.id.zfpasspost)
    TextView zfpasspost;

    /**
     * Created only in the SMS mode, whose get-code button starts it.
     */
    CountDownTimerUtilss countDownTimerUtilss;
    private String titleContent;
    private int type = 0;
    /**
     * Copy of the stored "ispass" flag, read only in type 0. It decides whether the old password
     * is required on the form and sent to the server.
     */
    private boolean issetzf;

    @Override
    protected void afterViews() {
        super.afterViews();
        titleContent = getIntent().getStringExtra("titleContent");
        type = getIntent().getIntExtra("type", 0);
        setTitle(titleContent);
        if (type == 0) {
            mmpass.setVisibility(View.VISIBLE);
            phonepass.setVisibility(View.GONE);
            SharedPreferences sp = getSharedPreferences("config", MODE_PRIVATE);
            issetzf = sp.getBoolean("ispass", false);
            if (!issetzf) {
                floldpass.setVisibility(View.GONE);
            }

        } else {
            mmpass.setVisibility(View.GONE);
            phonepass.setVisibility(View.VISIBLE);
            // Given the get-code view, a 60000 ms total and a 1000 ms step.
            countDownTimerUtilss = new CountDownTimerUtilss(zfpassgetcode, 60000L, 1000L);
            // Reads the signed-in user's profile to show the mobile number in the SMS form.
            UserInfo userInfo = ChatManager.Instance().getUserInfo(ChatManager.Instance().getUserId(), false);
            zfpassphonenum.setText(userInfo.mobile);
        }
    }

    @OnClick(R2.id.zfpassgetcode)
    void requestAuthCode() {
        // The countdown starts before the request is sent, so it runs whether or not sending
        // succeeds. No fields are posted with the request.
        countDownTimerUtilss.start();
        Toast.makeText(this, "请求验证码...", Toast.LENGTH_SHORT).show();
        String url = Apiserver.SERVER_ADDRESS + "/userInfo/sendPaypasswordCode";
        Map<String, Object> params = new HashMap<>();
        OKHttpHelper.post(url, params, new SimpleCallback<StatusResult>() {
            @Override
            public void onUiSuccess(StatusResult statusResult) {
                if (statusResult.getCode() == 0) {
                    Toast.makeText(SetzhifupassActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(SetzhifupassActivity.this, statusResult.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onUiFailure(int code, String msg) {
                Toast.makeText(SetzhifupassActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R2.id.zfpasspost)
    void zfpasspost() {
        // All three SMS-form fields must be non-empty and the two passwords must match before
        // setzfpass runs.
        if (zfpassyzm.getText().toString().isEmpty() || zfpassnewpass.getText().toString().isEmpty() || zfagainpass.getText().toString().isEmpty()) {
            Toast.makeText(this, "验证码密码不能为空", Toast.LENGTH_SHORT).show();
        } else {
            if (zfpassnewpass.getText().toString().equals(zfagainpass.getText().toString())) {
                setzfpass(zfpassyzm.getText().toString(), zfpassnewpass.getText().toString());
            } else {
                Toast.makeText(SetzhifupassActivity.this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * 设置密码
     */
    @OnClick(R2.id.setpass)
    void setpassword() {
        // When a password already exists, the old one must be filled in first. Both branches then
        // require two matching, non-empty new entries before calling setmmpass.
        if (issetzf) {
            if (passold.getText().toString().isEmpty()) {
                Toast.makeText(this, "请输入原支付密码", Toast.LENGTH_SHORT).show();
            } else {
                if (passnew.getText().toString().isEmpty() || passagain.getText().toString().isEmpty()) {
                    Toast.makeText(this, "请输入新支付密码", Toast.LENGTH_SHORT).show();
                } else {
                    if (passnew.getText().toString().equals(passagain.getText().toString())) {
                        setmmpass(passnew.getText().toString());
                    } else {
                        Toast.makeText(SetzhifupassActivity.this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
                    }
                }
            }

        } else {
            if (passnew.getText().toString().isEmpty() || passagain.getText().toString().isEmpty()) {
                Toast.makeText(this, "请输入新支付密码", Toast.LENGTH_SHORT).show();
            } else {
                if (passnew.getText().toString().equals(passagain.getText().toString())) {
                    setmmpass(passnew.getText().toString());
                } else {
                    Toast.makeText(SetzhifupassActivity.this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private void setmmpass(String newPassword) {
        // A progress dialog that cannot be cancelled covers the screen until one of the callbacks
        // dismisses it.
        MaterialDialog dialog = new MaterialDialog.Builder(this).content("正在修改密码...").progress(true, 10).cancelable(false).build();
        dialog.show();
        Map<String, Object> params = new HashMap<>();
        // The old password is sent only when one exists; otherwise an empty string is posted in
        // its place.
        if (issetzf) {
            params.put("oldPayPassword", passold.getText().toString());
        } else {
            params.put("oldPayPassword", "");
        }

        params.put("payPassword", newPassword);
        // The same value goes into both fields, since the form already checked that the two
        // entries match.
        params.put("rePayPassword", newPassword);

        OKHttpHelper.post(Apiserver.SERVER_ADDRESS + "/userInfo/setPayPassword", params, new SimpleCallback<StatusResult>() {
            @Override
            public void onUiSuccess(StatusResult result) {
                Toast.makeText(SetzhifupassActivity.this, "重置密码成功", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                // Records that a password is set, so RedpackageActivity skips its setup prompt and
                // this form asks for the old password next time.
                SharedPreferences sp = getSharedPreferences("config", MODE_PRIVATE);
                sp.edit().putBoolean("ispass", true).apply();
                finish();
            }

            @Override
            public void onUiFailure(int code, String msg) {
                dialog.dismiss();
                Toast.makeText(SetzhifupassActivity.this, "重置密码失败:" + code + " " + msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * SMS reset: posts the code instead of the old password to the same endpoint, and handles
     * success and failure the same way setmmpass does.
     */
    private void setzfpass(String smsCode, String newPassword) {
        MaterialDialog dialog = new MaterialDialog.Builder(this).content("正在修改密码...").progress(true, 10).cancelable(false).build();
        dialog.show();
        Map<String, Object> params = new HashMap<>();
        params.put("smsCode", smsCode);
        params.put("payPassword", newPassword);
        params.put("rePayPassword", newPassword);

        OKHttpHelper.post(Apiserver.SERVER_ADDRESS + "/userInfo/setPayPassword", params, new SimpleCallback<StatusResult>() {
            @Override
            public void onUiSuccess(StatusResult result) {
                Toast.makeText(SetzhifupassActivity.this, "重置密码成功", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                SharedPreferences sp = getSharedPreferences("config", MODE_PRIVATE);
                sp.edit().putBoolean("ispass", true).apply();
                SetzhifupassActivity.this.finish();
            }

            @Override
            public void onUiFailure(int code, String msg) {
                dialog.dismiss();
                Toast.makeText(SetzhifupassActivity.this, "重置密码失败:" + code + " " + msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
