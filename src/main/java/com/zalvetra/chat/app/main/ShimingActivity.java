/*
 * Collects a real-name check: photos of both sides of an ID card, a name and an ID number. Tapping
 * either photo sets type and opens the ID camera; onActivityResult passes the captured path to
 * postimg, which uploads the file and, on success, stores the returned URL in zmpath or fmpath and
 * shows it. The text watchers give the submit button its enabled style only when both fields have
 * text and both URLs are set. Submitting checks all four inputs, then shiming sends them and, when
 * the server accepts, moves on to SmCheckActivity in its pending state.
 */
package com.zalvetra.chat.app.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brimetec.chat.kit.net.OKHttpHelper;
import cn.brimetec.chat.kit.net.SimpleCallback;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.tools.ToastUtils;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.AppService;
import com.zalvetra.chat.app.utile.LogUtils;
import com.zalvetra.chat.app.utile.NoDoubleClickUtils;
import com.wildma.idcardcamera.camera.IDCardCamera;

import java.io.File;

import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class ShimingActivity extends AppCompatActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ivzm)
    ImageView ivzm;
    @BindView(R.id.ivfm)
    ImageView ivfm;
    @BindView(R.id.fanhui)
    ImageView fanhui;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_num)
    EditText et_num;
    @BindView(R.id.tijiao)
    TextView tijiao;
    private String card_number, name, address, race;

    // 1: front side of the ID card, 2: back side
    private int type = 1;
    /**
     * Server URLs of the uploaded front and back photos. Each stays empty until an upload
     * succeeds, and submit refuses to send while either is empty.
     */
    private String zmpath = "";
    private String fmpath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shiming);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .init();
        // Both watchers apply the same rule from either field, so the button style is recomputed
        // whenever either field's text changes.
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The enabled style needs this field and the other one non-empty and both photo
                // URLs set; anything else falls back to the plain style.
                if (s.toString().length() > 0 && et_num.getText().toString().length() > 0 && !TextUtils.isEmpty(zmpath) && !TextUtils.isEmpty(fmpath)) {
                    tijiao.setBackgroundResource(R.drawable.shape_sm_check_button);
                    tijiao.setTextColor(getResources().getColor(R.color.color_00080));
                } else {
                    tijiao.setBackgroundResource(R.drawable.shape_card_button);
                    tijiao.setTextColor(getResources().getColor(R.color.color_00060));
                }
            }
        });
        et_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0 && et_name.getText().toString().length() > 0 && !TextUtils.isEmpty(zmpath) && !TextUtils.isEmpty(fmpath)) {
                    tijiao.setBackgroundResource(R.drawable.shape_sm_check_button);
                    tijiao.setTextColor(getResources().getColor(R.color.color_00080));
                } else {
                    tijiao.setBackgroundResource(R.drawable.shape_card_button);
                    tijiao.setTextColor(getResources().getColor(R.color.color_00060));
                }
            }
        });
    }

    @OnClick({R.id.ivzm, R.id.ivfm, R.id.fanhui, R.id.tijiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivzm:
                // postimg files its result by the type set when its upload starts, so type is set
                // before the camera opens.
                type = 1;
                IDCardCamera.create(this).openCamera(IDCardCamera.TYPE_IDCARD_FRONT);
                break;
            case R.id.ivfm:
                type = 2;
                IDCardCamera.create(this).openCamera(IDCardCamera.TYPE_IDCARD_BACK);
                break;
            case R.id.fanhui:
                finish();
                break;
            case R.id.tijiao:
                // Returns without sending when NoDoubleClickUtils.isDoubleClick reports true,
                // before any checks run.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Checks run in order: front photo, back photo, name, number. The first failure
                // shows its own toast and stops.
                if (zmpath.equals("")) {
                    Toast.makeText(this, "请上传身份证正面照", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (fmpath.equals("")) {
                    Toast.makeText(this, "请上传身份证背面照", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(et_name.getText().toString())) {
                    ToastUtils.s(this, "请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(et_num.getText().toString())) {
                    ToastUtils.s(this, "请输入身份证号码");
                    return;
                }
                // Sends the URLs stored by postimg, not local file paths, together with the two
                // field texts.
                shiming();

                break;
        }
    }

    private void shiming() {
        // The reply is read as JSON with an integer code and a string message; code 0 means
        // accepted, and anything else shows message.
        AppService.Instance().ApplyRZ(et_name.getText().toString(), et_num.getText().toString(), zmpath, fmpath, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                LogUtils.e(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (code == 0) {
                        // State "1" makes SmCheckActivity show the pending-review step; this
                        // screen is finished so back does not return to the form.
                        startActivity(new Intent(ShimingActivity.this, SmCheckActivity.class)
                        .putExtra("state","1"));
                        finish();
                    } else {
                        ToastUtils.s(ShimingActivity.this, message);
                    }

                } catch (JSONException e) {
                    // A reply that is not JSON, or that lacks code or message, lands here and
                    // shows a generic failure toast.
                    e.printStackTrace();
                    ToastUtils.s(ShimingActivity.this, "提交失败");
                }
            }

            @Override
            public void onUiFailure(int code, String msg) {
                // Transport or server failures only log and show the callback's msg; the form
                // stays as filled.
                LogUtils.e(code+ msg);
                ToastUtils.s(ShimingActivity.this, msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, against the camera library's own result code; requestCode is
        // not looked at, so either camera's result takes this path.
        if (resultCode == IDCardCamera.RESULT_CODE) {
            //获取图片路径，显示图片
            String path = IDCardCamera.getImagePath(data);
            // An empty or missing path starts no upload and leaves the current photo in place.
            if (!TextUtils.isEmpty(path)) {
                postimg(path);
            }
        }
    }

    private void postimg(String imagePath) {
        // The side this upload is for; the other camera may change type meanwhile.
        final int side = type;
        OKHttpHelper.upload(AppService.APP_SERVER_ADDRESS + "/media/upload/0", null, new File(imagePath), MediaType.parse("image/*"), new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String json) {
                try {

                    JSONObject jsonObject = new JSONObject(json);
                    // The upload reply uses code and result.url; on a non-zero code its error text
                    // is read from msg, not from message as in the submit reply.
                    if (jsonObject.getInt("code") == 0) {
                        JSONObject result = jsonObject.getJSONObject("result");
                        String imgs = result.getString("url");
                        // side 1 is the front; any other value is treated as the back.
                        if (side == 1) {
                            zmpath = imgs;
                            Glide.with(ShimingActivity.this).load(imgs).into(ivzm);
                        } else {
                            fmpath = imgs;
                            Glide.with(ShimingActivity.this).load(imgs).into(ivfm);
                        }

                    } else {
                        Toast.makeText(ShimingActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A malformed reply changes neither the path nor the image, so that side must
                    // be shot again.
                    e.printStackTrace();
                }

            }

            @Override
            public void onUiFailure(int code, String msg) {
                // Failure only logs; the side keeps its earlier URL, or stays empty if none was
                // uploaded.
                Log.e("onError: ", msg);
            }
        });
    }
}
