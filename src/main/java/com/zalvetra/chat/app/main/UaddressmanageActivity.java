/*
 * Screen for managing USDT addresses: it loads the user's saved addresses into a list, lets the
 * user add a new one typed or scanned from a QR code, and deletes one after a verification code
 * sent to the phone number. getJson fills the shared list and rebuilds the adapter. A row's delete
 * callback opens showDelete, whose confirm button calls deladdress, which on success dismisses the
 * dialog and calls getJson again. Scanning asks for permissions first, opens CaptureActivity once
 * they are granted, and the scan result reaches the address field through onActivityResult.
 */
package com.zalvetra.chat.app.main;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brimetec.chat.kit.net.SimpleCallback;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.AppService;
import com.zalvetra.chat.app.main.adapter.AddressAdapter;
import com.zalvetra.chat.app.model.AddresslistResult;
import com.zalvetra.chat.app.utile.CountDownUtiles;
import com.zalvetra.chat.app.utile.Utiles;
import com.zalvetra.chat.app.utile.zxing.activity.CaptureActivity;
import com.zalvetra.chat.app.utile.zxing.util.Constant;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UaddressmanageActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fanhui)
    ImageView fanhui;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.et_dizhi)
    EditText etDizhi;
    @BindView(R.id.bindu)
    TextView bindu;
    @BindView(R.id.iv_scan)
    ImageView iv_scan;
    private AddressAdapter adapter;
    /**
     * Shared by getJson, which clears and refills it, and by the adapter callbacks, which index
     * into it by row position; the adapter is given this same list instance.
     */
    private List<AddresslistResult> list;
    /**
     * Holds the dialog from the latest showDelete call; deladdress dismisses whatever this points
     * to on success.
     */
    private Dialog mDialog;
    /**
     * Read from the "phone" intent extra; shown in the delete dialog and passed to sendCode. It is
     * null when the launcher omits the extra.
     */
    private String phone;
    /**
     * Recreated for each delete dialog around its code button, and started only after sendCode
     * succeeds.
     */
    CountDownUtiles countDownUtiles;
    String ScanValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uaddressmanage);
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(toolbar).init();
        phone=getIntent().getStringExtra("phone");
        setTitle("地址绑定");
        list = new ArrayList<>();
        // The list must exist before getJson, whose callback clears and fills it.
        getJson();
    }

    public  void getJson() {
        // Requests the address list with the fixed arguments "1" and "15" and parses the raw JSON
        // string by hand. The expected shape is {"result": {"data": [ {id, type, address, remark,
        // createTime, userId}, ... ]}}.
        AppService.Instance().getUaddress("1", "15", new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                try {
                    // Clearing first keeps repeat calls, such as the one after a delete, from
                    // duplicating rows.
                    list.clear();

                    JSONObject jsonObject = new JSONObject(s);
                    JSONObject result = jsonObject.getJSONObject("result");
                    JSONArray data = result.getJSONArray("data");

                    // Each getX call throws JSONException if its key is missing or of the wrong
                    // type. The catch then leaves list holding the items parsed before the bad
                    // one, and the recycler is not touched because the code below is skipped.
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject o = data.getJSONObject(i);
                        AddresslistResult item = new AddresslistResult(
                                o.getInt("id")
                                , o.getInt("type")
                                , o.getString("address")
                                , o.getString("remark")
                                , o.getLong("createTime")
                                , o.getString("userId")

                        );
                        list.add(item);
                    }

                    // With an empty result the recycler is left as it was, because a fresh adapter
                    // is built only when there is at least one row. After the last address is
                    // deleted, the view therefore stays hidden by deladdress.
                    if (list.size() > 0) {
                        recycle.setVisibility(View.VISIBLE);
                        recycle.setLayoutManager(new LinearLayoutManager(UaddressmanageActivity.this));
                        adapter = new AddressAdapter();
                        adapter.setNewData(list);
                        recycle.setAdapter(adapter);

                        // Row callbacks read from list by position, so they rely on the adapter
                        // showing list in the same order. The numeric id is turned into a string
                        // for showDelete.
                        adapter.setCall(new AddressAdapter.Callbacks() {
                            @Override
                            public void click(View v, int i) {
                                showDelete(list.get(i).getId()+"");
                            }

                            @Override
                            public void CopyClick(int position) {
                                Utiles.copy(list.get(position).getAddress(),UaddressmanageActivity.this);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onUiFailure(int code, String msg) {

            }
        });

    }

    /**
     * Builds a new dialog on every call, replacing mDialog and countDownUtiles. The id is captured
     * by the confirm button, which passes it with the typed code to deladdress.
     */
    private void showDelete(String id) {
        mDialog = new Dialog(this, R.style.NormalDialogStyle);
        View view = View.inflate(this, R.layout.dialog_delete_usdt, null);
//去获取控件
        ImageView tv_cancel = view.findViewById(R.id.tv_cancel);
        ImageView btnDel = view.findViewById(R.id.btn_del);
        TextView tv_phone = view.findViewById(R.id.tv_phone);
        EditText et_code = view.findViewById(R.id.et_code);
        TextView btn_code = view.findViewById(R.id.btn_code);
        TextView btn_ok = view.findViewById(R.id.btn_ok);


        countDownUtiles = new CountDownUtiles(btn_code);


        tv_phone.setText(this.phone);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        /**
         * 清空你所输入的
         */
        btnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_code.getText().clear();

            }
        });

        // The countdown on btn_code starts only in the success callback; a failed send just shows
        // a toast with the server code and message.
        btn_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Toast.makeText(UaddressmanageActivity.this, "请求验证码...", Toast.LENGTH_SHORT).show();
                AppService.Instance().sendCode(phone, new AppService.SendCodeCallback() {
                    @Override
                    public void onUiSuccess() {
                        countDownUtiles.startCountDown();
                        Toast.makeText(UaddressmanageActivity.this, "发送验证码成功", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onUiFailure(int code, String msg) {
                        Toast.makeText(UaddressmanageActivity.this, "发送验证码失败: " + code + " " + msg, Toast.LENGTH_SHORT).show();

                    }
                });

            }
        });

        /**
         * 验证码不为空的时候，才能点击
         */
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("TextInputEditText", "beforeTextChanged 修改前");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("TextInputEditText", "onTextChanged 修改中");
            }

            /**
             * s为改变后的全部内容
             */
            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so clearing the field with btnDel also disables and restyles
                // the confirm button.
                if (!s.toString().isEmpty()) {
                    btn_ok.setEnabled(true);
                    btn_ok.setBackgroundResource(R.drawable.shape_sm_check_button);
                    btn_ok.setTextColor(UaddressmanageActivity.this.getResources().getColor(R.color.color_00080));

                } else {
                    btn_ok.setEnabled(false);
                    btn_ok.setBackgroundResource(R.drawable.shape_card_button);
                    btn_ok.setTextColor(UaddressmanageActivity.this.getResources().getColor(R.color.color_00040));
                }

            }
        });


        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked again here because the watcher only reacts to edits, so before any
                // typing the button's enabled state comes from the layout.
                if (et_code.getText().toString().isEmpty()) {
                    Toast.makeText(UaddressmanageActivity.this, "验证码不能为空...", Toast.LENGTH_SHORT).show();
                } else {
                    deladdress(id, et_code.getText().toString());
                }

            }
        });

        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(true);
        // Sizes the dialog to the full screen width and its content height and centers it; tapping
        // outside dismisses it.
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;    //宽度

        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;   //高度

        lp.gravity = Gravity.CENTER;

        dialogWindow.setAttributes(lp);
        mDialog.show();

    }

    /**
     * Sends the delete with the row id and the typed code. A reply whose "code" is 0 counts as
     * success; any other value shows the reply's "message", and a malformed reply is only logged.
     */
    public void deladdress(String id, String code) {
        AppService.Instance().delUsdt(id, code, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {

                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int status = jsonObject.getInt("code");
                    if (status == 0) {
                        mDialog.dismiss();
                        // getJson is asynchronous, so the hide on the next line runs first. The
                        // recycler becomes visible again in getJson's callback only if addresses
                        // remain.
                        getJson();
                        recycle.setVisibility(View.GONE);
                        Toast.makeText(UaddressmanageActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(UaddressmanageActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onUiFailure(int code, String msg) {
                Toast.makeText(UaddressmanageActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Handles back, scan and bind. Bind rejects an empty address field. On success it puts the
     * returned record at the head of list, opens AddSuccessActivity with "type" set to "0" and
     * closes this screen, so the list here is not redrawn.
     */
    @OnClick({R.id.fanhui, R.id.bindu, R.id.iv_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fanhui:
                finish();
                break;
            case R.id.iv_scan:
                startQrCode();//先进行扫描
                break;
            case R.id.bindu:
                if (TextUtils.isEmpty(etDizhi.getText().toString())) {
                    Toast.makeText(this, "请输入USDT地址", Toast.LENGTH_SHORT).show();
                } else {
                    AppService.Instance().addUaddress(etDizhi.getText().toString(), new SimpleCallback<AddresslistResult>() {
                        @Override
                        public void onUiSuccess(AddresslistResult beanList) {
                            list.add(0, beanList);
                            Toast.makeText(UaddressmanageActivity.this, "创建成功", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(UaddressmanageActivity.this, AddSuccessActivity.class).putExtra("type", "0"));
                            finish();
                        }

                        @Override
                        public void onUiFailure(int code, String msg) {
                            Toast.makeText(UaddressmanageActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                break;
        }
    }

    /**
     * 打开二维码
     */
    private void startQrCode() {

        // 申请相机权限

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Storage and camera permissions are requested together; the scanner itself is opened
            // from onRequestPermissionsResult, not here.
            String[] mPermissionList = new String[]{

                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

            requestPermissions(mPermissionList, 123);



        }

    }

    @Override

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Grant results come only from API 23 and up, where startQrCode asks for them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            String s = new Gson().toJson(grantResults);

            // Grants are serialized to JSON and searched for -1 (PERMISSION_DENIED). Any single
            // denial, or an interrupted request with no results, keeps the scanner closed. This
            // runs for every request code.
            if (grantResults.length == 0 || s.contains("-1")) {

            } else {

//授权，then

                Intent intent = new Intent(UaddressmanageActivity.this, CaptureActivity.class);

                // The scan result comes back through onActivityResult under Constant.REQ_QR_CODE.
                startActivityForResult(intent, Constant.REQ_QR_CODE);

            }

        }

    }

    @Override

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful scan fills the address field, replacing whatever was typed, and a
        // cancelled scan leaves it as it is. Binding still needs a tap on bindu.
        if (requestCode == Constant.REQ_QR_CODE) {

            if (resultCode == RESULT_OK) {

                String result = data.getExtras().getString("qr_scan_result");



                etDizhi.setText(result);

            }

        }

    }

}
