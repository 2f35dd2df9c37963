/*
 * Sends money to another chat user whose id comes in the "userid" extra. afterViews loads that
 * user's avatar, shows their name and formatted phone after a short delay, and limits the amount
 * field to numeric input. A tap on the transfer button checks the amount and a saved flag. Without
 * a payment password it offers to open the password setup screen. Otherwise it asks for the
 * password in ZhifuDialog and passes it to zhuanzhang, which calls AppService and closes the
 * screen when the server answers with code 0.
 */
package com.zalvetra.chat.app.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.contact.SetzhifupassActivity;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.third.utils.UIUtils;
import cn.brimetec.chat.kit.utils.OnlyOneEditText2;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.SelectDialog;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.AppService;
import com.zalvetra.chat.app.utile.Utiles;
import com.zalvetra.chat.app.view.ZhifuDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentActivity extends WfcBaseActivity {
    @BindView(R.id.fanhui)
    ImageView fanhui;
    @BindView(R.id.textright)
    TextView textright;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.zhuanzhang)
    TextView zhuanzhang;
    @BindView(R.id.rl)
    RelativeLayout rl;

    @BindView(R.id.money)
    EditText money;

    @BindView(R.id.remarks)
    EditText remarks;

    @BindView(R.id.headimg)
    ImageView headimg;
    @BindView(R.id.names)
    TextView names;

    /**
     * Opened from the "config" preferences. Only the "ispass" flag is read, and it is read again
     * on each click, so a value changed while this screen is open is seen on the next tap.
     */
    private SharedPreferences sp;
    private UserInfo userInfo;
    private String beizhu="";
    private String userid="";
    @Override
    protected int contentLayout() {
        return R.layout.activity_payments;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        setTitle("转账");
        sp=getSharedPreferences("config", MODE_PRIVATE);
        userid=getIntent().getStringExtra("userid");
        // Looked up once here; the delayed label below reads the same object.
        userInfo= ChatManager.Instance().getUserInfo(userid,false);
        // The default avatar shows while loading; the image is center-cropped with corners rounded
        // by 5 dp converted to pixels.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.avatar_def).transforms(new CenterCrop(), new RoundedCorners(UIUtils.dip2Px(this, 5)));

        Glide.with(this).load(userInfo.portrait)
                .apply(options)

                .into(headimg);

        // Runs 800 ms later on the main thread. The label is set only when the user has a
        // non-empty mobile; otherwise names keeps its layout text.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (userInfo!=null&&!TextUtils.isEmpty(userInfo.mobile)){
                    names.setText("转账给："+userInfo.displayName+"("+ Utiles.phonenum(userInfo.mobile)+")");
                 }
            }
        },800);
        money.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);//只能输入数字和小数点
        // The watcher wraps this same EditText and is configured with setDigits(2).
        money.addTextChangedListener(new OnlyOneEditText2(money).setDigits(2));



    }


    /**
     * Only emptiness is checked here, and the amount is sent exactly as typed.
     */
    @OnClick(R.id.zhuanzhang)
    public void onClick() {
        if (!TextUtils.isEmpty(money.getText().toString())){
            // The flag defaults to false, so with no saved flag the user is sent to password
            // setup.
            if (!sp.getBoolean("ispass", false)) {
                SelectDialog.show(PaymentActivity.this, "提示", "请先设置支付密码",
                        "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent=new Intent(PaymentActivity.this, SetzhifupassActivity.class);
                                intent.putExtra("type",0);
                                startActivity(intent);

                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
            } else {
                // The transfer starts only from the dialog's success callback, which hands over
                // the entered password; the dialog is dismissed afterwards.
                ZhifuDialog dialog = new ZhifuDialog(this);
                dialog.show();
                dialog.setSuccessclickListener(new ZhifuDialog.SuccessListener() {
                    @Override
                    public void oClick( String pass) {
                        zhuanzhang(pass);
                        dialog.dismiss();
                    }
                });

            }
        }else {
            Toast.makeText(this, "请输人转账金额", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts the transfer with the raw amount text, remark text and password. Code 0 shows a toast
     * and finishes the screen, and any other code shows the server's message. A response without
     * code, or without message on a non-zero code, only prints the exception, so the user sees
     * nothing. A transport failure shows its message.
     */
    private void zhuanzhang(String pass) {
        if (TextUtils.isEmpty(remarks.getText().toString())){
            beizhu="";
        }else {
            beizhu=remarks.getText().toString();
        }
        AppService.Instance().zhuanzhang(userid,money.getText().toString(),remarks.getText().toString(),pass, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                Log.e("转账返回数据：：", s);
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    if (jsonObject.getInt("code")==0){
                        Toast.makeText(PaymentActivity.this, "转账成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }else {
                        Toast.makeText(PaymentActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onUiFailure(int i, String s) {
                Toast.makeText(PaymentActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
