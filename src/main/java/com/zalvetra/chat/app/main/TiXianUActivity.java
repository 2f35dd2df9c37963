/*
 * Lets the user withdraw account balance to a USDT address. onCreate loads the balance into
 * mymoney and tv_money, and every onResume reloads the address list and selects its first address.
 * Watchers on the amount field compare it with the balance to clamp it, show the over-balance hint
 * and enable tijiao. A valid submit opens a dialog that needs an SMS code sent to the stored
 * authPhone and a payment password. Its confirm button calls tixian, which on success opens
 * TiXianResultActivity and closes this screen.
 */
package com.zalvetra.chat.app.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.net.base.StatusResult;
import cn.brimetec.chat.kit.utils.OnlyOneEditText;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.AppService;
import com.zalvetra.chat.app.main.adapter.UsdtListAdapter;
import com.zalvetra.chat.app.main.bean.UserInfoTxBean;
import com.zalvetra.chat.app.model.AddresslistResult;
import com.zalvetra.chat.app.utile.CountDownUtiles;
import com.zalvetra.chat.app.utile.GsonTypeAdapterFactory;
import com.zalvetra.chat.app.utile.LogUtils;
import com.zalvetra.chat.app.utile.ScreenSizeUtils;
import com.zalvetra.chat.app.utile.Utiles;
import cn.brimetec.chat.kit.utils.InputFilterMinMax;
import com.songsenior.verifyedittext.VerifyEditText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TiXianUActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.textright)
    TextView textright;
    @BindView(R.id.et_tx_money)
    EditText et_tx_money;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_yhk_name)
    TextView tvYhkName;
    @BindView(R.id.tv_ucard)
    TextView tvUcard;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tijiao)
    TextView tijiao;
    @BindView(R.id.tv_supper)
    TextView tv_supper;
    @BindView(R.id.ll_money)
    LinearLayout ll_money;

    private SharedPreferences sp;


    /**
     * Addresses loaded by getJson and shared with the picker dialog, which sets their check flags;
     * getJson empties it before each load.
     */
    private List<AddresslistResult> list;
    /**
     * uaddress stays empty until getJson finds an address or the user picks one, and an empty
     * value blocks submission at tijiao.
     */
    private String uaddressid = "";
    private String uaddress = "";
    /**
     * Balance string from getUserInfo; it is empty until that call succeeds, and the clamp in
     * afterTextChanged is skipped while it is empty.
     */
    private String mymoney = "";
    private int authStatus = 2;
    /**
     * zfPassword gets a value only when the dialog's code boxes report complete input. call is the
     * stored authPhone, used to request the code, for the masked display and in the submit
     * request.
     */
    private String zfPassword = "", call;
    /**
     * Rebuilt for each password dialog around that dialog's send button.
     */
    CountDownUtiles countDownUtiles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_tixian_u);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .init();
        initData();
    }

    private void initData() {
        // The phone comes from the "config" preferences; when the key is absent, call is an empty
        // string.
        sp = getSharedPreferences("config", Context.MODE_PRIVATE);
        textright.setVisibility(View.VISIBLE);
        textright.setText("提现记录");
        list = new ArrayList<>();
        // Submission starts disabled; only the amount watcher below enables it.
        tijiao.setEnabled(false);
        tijiao.setBackgroundResource(R.drawable.shape_card_button);
        call = sp.getString("authPhone", "");

        //设置输入框输入小数
        et_tx_money.setFilters(new InputFilter[]{new InputFilterMinMax(0, (float) 100000000.00)});
        // The keyboard offers digits and a decimal point.
        et_tx_money.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // This watcher is added before the comparison watcher, so Android calls it first on each
        // change.
        et_tx_money.addTextChangedListener(new OnlyOneEditText(et_tx_money, 2).setDigits(2));
        et_tx_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The amount is compared with tv_money's text, which holds the balance string from
                // getUserInfo. An amount equal to the balance is accepted. A lone point, which the
                // digits watcher turns into "0.", or a balance not loaded yet counts as no amount.
                if (!TextUtils.isEmpty(et_tx_money.getText().toString()) && !".".equals(et_tx_money.getText().toString())
                        && !TextUtils.isEmpty(tv_money.getText().toString())) {
                    // Example: a balance of "99.5" and an input of "100" shows the over-balance
                    // hint, hides ll_money and disables tijiao, while "99.5" enables it.
                    if (Double.valueOf(et_tx_money.getText().toString()) > Double.valueOf(tv_money.getText().toString())) {
                        tv_supper.setVisibility(View.VISIBLE);
                        ll_money.setVisibility(View.GONE);
                        tijiao.setEnabled(false);
                        tijiao.setBackgroundResource(R.drawable.shape_card_button);
                        tijiao.setTextColor(getResources().getColor(R.color.color_00040));
                    } else {
                        tv_supper.setVisibility(View.GONE);
                        ll_money.setVisibility(View.VISIBLE);
                        tijiao.setEnabled(true);
                        tijiao.setBackgroundResource(R.drawable.shape_sm_check);
                        tijiao.setTextColor(getResources().getColor(R.color.color_00080));
                    }
                } else {
                    tijiao.setEnabled(false);
                    tijiao.setBackgroundResource(R.drawable.shape_card_button);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clamps the input to the balance. With mymoney "50.5", typing "60" resets the
                // text to "50.5". That setText runs both watchers again, and since 50.5 is not
                // greater than 50.5, the loop stops with the hint hidden and tijiao enabled.
                if (!s.toString().isEmpty() && !mymoney.isEmpty() && Double.valueOf(s.toString()) > Double.valueOf(mymoney)) {
                    et_tx_money.setText(mymoney);
                }
            }
        });
        // The balance is fetched after the watchers are attached; until it arrives, both balance
        // values are empty.
        getUserInfo();
    }

    //获取个人信息
    private void getUserInfo() {
        AppService.Instance().getUserInfo(new AppService.GetUserCallback() {
            @Override
            public void onUiSuccess(String response) {
                LogUtils.e(response);
                authStatus = 2;
                Gson customGson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                UserInfoTxBean qrcodeResult = customGson.fromJson(response, UserInfoTxBean.class);
                // mymoney and tv_money get the same balance string, so the clamp and the
                // comparison in the amount watchers test against the same number.
                mymoney = qrcodeResult.getResult().getBalance();
                tv_money.setText(qrcodeResult.getResult().getBalance());
            }

            @Override
            public void onUiFailure(int code, String msg) {
                // Failure is only logged; the balance stays empty, so the amount watcher keeps
                // tijiao disabled.
                LogUtils.e(code + msg);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, for example after adding an address in
        // UaddressmanageActivity, so the address list and the shown address are reloaded.
        getJson();
    }

    public void getJson() {
        //获取USDT地址列表
        AppService.Instance().getUaddress("1", "150", new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String response) {
                try {
                    // Emptying the list first stops repeated resumes from adding the same
                    // addresses twice.
                    list.clear();
                    JSONObject root = new JSONObject(response);
                    JSONObject result = root.getJSONObject("result");
                    JSONArray jsonArray = result.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        // Each entry needs all six keys. A missing or mistyped key throws
                        // JSONException, which ends the loop with the entries read so far and
                        // leaves the labels unchanged.
                        AddresslistResult addresslistResult = new AddresslistResult(
                                jsonObject.getInt("id"),
                                jsonObject.getInt("type"),
                                jsonObject.getString("address"),
                                jsonObject.getString("remark"),
                                jsonObject.getLong("createTime"),
                                jsonObject.getString("userId")
                        );
                        list.add(addresslistResult);

                    }

                    // The first address is selected automatically, which replaces any address
                    // picked earlier in showCard.
                    if (list.size() > 0) {
                        tvYhkName.setText("USDT地址");
                        tvUcard.setText(list.get(0).getAddress());
                        uaddress = list.get(0).getAddress();
                        uaddressid = list.get(0).getId() + "";
                    } else {
                        tvYhkName.setText("USDT地址");
                        tvUcard.setText("您还没有添加任何USDT地址");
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

    @OnClick({R.id.fanhui, R.id.textright, R.id.ll_card, R.id.tijiao, R.id.tv_all})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_card:
                Utiles.closekeybord(TiXianUActivity.this);
                // With no addresses, the management screen opens with the phone instead of the
                // empty picker.
                if (list.size() == 0) {
                    startActivity(new Intent(TiXianUActivity.this, UaddressmanageActivity.class).putExtra("phone", call));
                } else {
                    showCard(list);
                }
                break;
            case R.id.tv_all:
                // Copies the balance text into the input, which runs the amount watchers; an
                // amount equal to the balance passes and enables tijiao.
                et_tx_money.setText(tv_money.getText().toString());
                break;
            case R.id.tijiao:
                // Checks run in order: empty amount, amount above mymoney, no address. Only when
                // all three pass does the password dialog open.
                if (et_tx_money.getText().toString().isEmpty()) {
                    Toast.makeText(TiXianUActivity.this, "请输入提现金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                Double hightMoney = Double.valueOf(AppService.cashMaxMoney);
                Double lowMoney = Double.valueOf(AppService.cashMinMoney);
                Double djmmoney = Double.valueOf(et_tx_money.getText().toString());
                Double mymoneyD = Double.valueOf(mymoney);
                if (djmmoney > mymoneyD) {
                    Toast.makeText(TiXianUActivity.this, "已超出您账户余额", Toast.LENGTH_SHORT).show();
                } else if (uaddress.equals("")) {
                    Toast.makeText(TiXianUActivity.this, "请选择USDT地址", Toast.LENGTH_SHORT).show();
                } else {
                    pswdDialog();
                }
                break;
            case R.id.fanhui:
                finish();
                break;
            case R.id.textright:
                Intent intent = new Intent(TiXianUActivity.this, yhkTiXianJlActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
        }
    }

    private void pswdDialog() {
        // Each opening starts with an empty password box: no password from an earlier one is kept.
        zfPassword = "";
        Dialog dialog = new Dialog(this, R.style.NormalDialogStyle);
        // The dialog's views are local to each opening, so each dialog gets its own listeners and
        // countdown.
        View view = View.inflate(this, R.layout.dialog_tixian, null);
        ImageView tv_cancel = view.findViewById(R.id.tv_cancel);
        ImageView iv_clear = view.findViewById(R.id.iv_clear);
        TextView tv_send = view.findViewById(R.id.tv_send);
        TextView tv_money = view.findViewById(R.id.tv_money);
        TextView tv_card = view.findViewById(R.id.tv_card);
        EditText authCodeEditText = view.findViewById(R.id.authCodeEditText);
        VerifyEditText verifyEditText = view.findViewById(R.id.password);
        verifyEditText.clearFocus();
        TiXianYhkActivity.closeKeybord(TiXianUActivity.this);
        TextView loginButton = view.findViewById(R.id.loginButton);
        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                authCodeEditText.setText("");
            }
        });
        // The dialog repeats the amount exactly as typed.
        tv_money.setText(et_tx_money.getText().toString());
        // 手机号中间四位打码显示
        String strPhone = call.substring(0, 3);
        // The first three and last four characters stay visible, so an 11-character number has
        // exactly its middle four replaced by "****".
        tv_card.setText(strPhone + "****" + call.substring(call.length() - 4));
        authCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The confirm button follows only the code field's text; a missing password is
                // caught when it is clicked.
                if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(authCodeEditText.getText().toString())) {
                    loginButton.setEnabled(true);
                    loginButton.setBackgroundResource(R.drawable.shape_sm_check_button);
                    loginButton.setTextColor(getResources().getColor(R.color.color_00080));
                } else {
                    loginButton.setEnabled(false);
                    loginButton.setBackgroundResource(R.drawable.shape_card_button);
                    loginButton.setTextColor(getResources().getColor(R.color.color_00040));
                }
            }
        });
        // The countdown drives this dialog's send button and replaces the one from any earlier
        // dialog.
        countDownUtiles = new CountDownUtiles(tv_send);
        tv_send.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Toast.makeText(TiXianUActivity.this, "请求验证码...", Toast.LENGTH_SHORT).show();
                AppService.Instance().requestAuthCode(call, new AppService.SendCodeCallback() {
                    @Override
                    public void onUiSuccess() {
                        // The countdown starts only after the code request succeeds, so a failed
                        // request leaves the send button ready to try again.
                        countDownUtiles.startCountDown();
                        Toast.makeText(TiXianUActivity.this, "发送验证码成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onUiFailure(int code, String msg) {
                        Toast.makeText(TiXianUActivity.this, "发送验证码失败: " + code + " " + msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The code is checked before the password, so only the first missing one is
                // reported.
                if (authCodeEditText.getText().toString().length() == 0) {
                    Toast.makeText(TiXianUActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (zfPassword.length() == 0) {
                    Toast.makeText(TiXianUActivity.this, "请输入支付密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The amount is read again from the form, and the address is whatever uaddress
                // holds at the time of the click.
                tixian(call, authCodeEditText.getText().toString(), zfPassword, et_tx_money.getText().toString(), uaddress, dialog);
            }
        });
        verifyEditText.addInputCompleteListener(new VerifyEditText.InputCompleteListener() {
            @Override
            public void complete(String content) {
                // Set only when every box is filled; until then the confirm click reports a
                // missing password.
                zfPassword = content;
                Utiles.closekeybord(TiXianUActivity.this);
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        // Only the cancel icon or a successful submit closes this dialog.
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog is 85% of the screen width, for example 918 px on a 1080 px wide screen.
        lp.width = (int) (ScreenSizeUtils.getInstance(this).getScreenWidth() * 0.85f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * The parameters call, zfPassword and uaddress hide the fields of the same name, so the
     * request and result use the values passed in at the click.
     */
    private void tixian(String call, String authCode, String zfPassword, String money, String uaddress, Dialog dialog) {
        AppService.Instance().newusdttixian(call, "2", authCode, zfPassword, money, uaddress, new SimpleCallback<StatusResult>() {
            @Override
            public void onUiSuccess(StatusResult statusResult) {
                Toast.makeText(TiXianUActivity.this, "提现申请已提交", Toast.LENGTH_SHORT).show();
                TiXianYhkActivity.closeKeybord(TiXianUActivity.this);
                // The dialog is dismissed only on success; on failure it stays open with the
                // entered code so the user can retry.
                dialog.dismiss();
                // Type "2" makes TiXianResultActivity show the address in full instead of a masked
                // card number.
                startActivity(new Intent(TiXianUActivity.this, TiXianResultActivity.class)
                        .putExtra("type", "2")
                        .putExtra("bankname", uaddress)
                        .putExtra("uaddress", uaddress)
                        .putExtra("money", et_tx_money.getText().toString() + "USDT")
                );
                // Finishing means Back from the result screen skips this form.
                finish();
            }

            @Override
            public void onUiFailure(int code, String msg) {
                Toast.makeText(TiXianUActivity.this, msg, Toast.LENGTH_SHORT).show();
                TiXianYhkActivity.closeKeybord(TiXianUActivity.this);
            }
        });
    }

    /**
     * Shows the loaded addresses in a bottom sheet for choosing one, with an entry that opens
     * address management.
     */
    private void showCard(List<AddresslistResult> list) {
        Dialog dialog = new Dialog(this, R.style.NormalDialogStyle);
        View dialogview = View.inflate(this, R.layout.dialog_usdt_list, null);
        RecyclerView rv_card = dialogview.findViewById(R.id.rv_card);
        TextView tv_cancel = dialogview.findViewById(R.id.tv_cancel);
        LinearLayout ll_add_usdt = dialogview.findViewById(R.id.ll_add_usdt);
        ll_add_usdt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new address appears after the return, when onResume runs getJson again.
                startActivity(new Intent(TiXianUActivity.this, UaddressmanageActivity.class).putExtra("phone", call));
                dialog.dismiss();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_card.setLayoutManager(manager);
        UsdtListAdapter listAdapter = new UsdtListAdapter(R.layout.item_usdt, list);
        rv_card.setAdapter(listAdapter);
        listAdapter.getItemClickListener(new UsdtListAdapter.ItemClickListener() {
            @Override
            public void setItemClick(int pos) {
                // Checks every entry whose id matches the tapped one and clears the rest, so one
                // tap leaves only that address marked.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(pos).getId() == list.get(i).getId()) {
                        list.get(i).setCheck(true);
                    } else {
                        list.get(i).setCheck(false);
                    }
                }

                tvUcard.setText(list.get(pos).getAddress());
                // The picked address becomes the one shown and submitted, until the next getJson
                // reload selects the first address again.
                uaddressid = list.get(pos).getId() + "";
                uaddress = list.get(pos).getAddress();
                listAdapter.notifyDataSetChanged();

                Handler handler = new Handler();
                // The dialog closes 500 ms after the list is redrawn, so the new check mark shows
                // before it disappears.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                    }
                }, 500);

            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(dialogview);

        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full width and anchored to the bottom, unlike the centred password dialog.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        dialog.show();
    }
}
