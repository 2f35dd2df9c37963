/*
 * Lets the user withdraw their balance to a saved bank card. `onCreate` binds the views and
 * requests user info, which supplies the balance (shown in `tv_money`) and the exchange rate in
 * `usdtTocny`. `onResume` reloads the card list and selects the first card. A watcher on the
 * amount field compares the entry with the balance, enables or disables the submit button, and
 * shows the converted amount. Submitting opens a dialog for an SMS code and a payment password,
 * then sends the request using the card fields (`bankname`, `uaddress`, `cardname`); `getJson` and
 * the card picker write those fields and `tixian` reads them.
 */
package com.zalvetra.chat.app.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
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

import com.google.gson.GsonBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v2.SelectDialog;
import com.luck.picture.lib.tools.ToastUtils;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.AppService;
import com.zalvetra.chat.app.main.adapter.CardListAdapter;
import com.zalvetra.chat.app.main.bean.NewmybankBean;
import com.zalvetra.chat.app.main.bean.UserInfoTxBean;
import com.zalvetra.chat.app.utile.CountDownUtiles;
import com.zalvetra.chat.app.utile.GsonTypeAdapterFactory;
import com.zalvetra.chat.app.utile.LogUtils;
import com.zalvetra.chat.app.utile.ScreenSizeUtils;
import com.zalvetra.chat.app.utile.Utiles;
import cn.brimetec.chat.kit.utils.InputFilterMinMax;
import com.songsenior.verifyedittext.VerifyEditText;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TiXianYhkActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_money)
    LinearLayout ll_money;
    @BindView(R.id.textright)
    TextView textright;
    @BindView(R.id.et_tx_money)
    EditText et_tx_money;
    @BindView(R.id.tv_supper)
    TextView tv_supper;
    @BindView(R.id.tv_toCny)
    TextView tv_toCny;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tijiao)
    TextView tijiao;
    @BindView(R.id.huilv)
    TextView tvHuilv;

    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_yhk_name)
    TextView tv_yhk_name;
    @BindView(R.id.yhktype)
    TextView yhktype;
    /**
     * Phone number read from the "authPhone" preference in `initData`; it is masked in the dialog,
     * used to request the SMS code, and passed twice to the withdrawal request.
     */
    private String call;
    private SharedPreferences sp;
    private  List<NewmybankBean> list;
    /**
     * Id of the selected card, as a string; written by `getJson` and by the card picker.
     */
    private String uaddressid = "";
    private String  uaddress = "";//银行卡号
    private String mymoney="0.00";
    private int authStatus = 2;
    private String zfPassword= ""; // 支付密码
    private  String bankname;
    private String cardname;

    /**
     * Exchange rate from user info; until that response arrives it stays 0.0, so any typed amount
     * converts to 0.0.
     */
    private double usdtTocny;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian_yhk);
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(toolbar).init();
        initData();
    }

    private void initData() {
        sp = getSharedPreferences("config", Context.MODE_PRIVATE);
         list = new ArrayList<>();
        setTitle("提现到银行卡");
        call = sp.getString("authPhone", "");
        textright.setVisibility(View.VISIBLE);
        textright.setText("提现记录");
        // Submit starts disabled and is enabled only by the amount watcher once a valid amount
        // within the balance is typed.
        tijiao.setEnabled(false);
        tijiao.setBackgroundResource(R.drawable.shape_card_button);
        // InputFilterMinMax is given the range 0 to 100000000 for this field.
        et_tx_money.setFilters(new InputFilter[]{new InputFilterMinMax(0, (float) 100000000.00)});
        et_tx_money.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et_tx_money.addTextChangedListener(new OnlyOneEditText(et_tx_money, 2).setDigits(2));
        et_tx_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A lone point, which the digits watcher turns into "0.", counts as no amount.
                if (!TextUtils.isEmpty(et_tx_money.getText().toString()) && !".".equals(et_tx_money.getText().toString())
                        && !TextUtils.isEmpty(tv_money.getText().toString())) {
                    // Only an amount strictly greater than the balance is blocked: with a balance
                    // of "50.00", typing "60" hides `ll_money`, shows `tv_supper` and disables
                    // submit, while "50" is accepted.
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
                    tv_toCny.setVisibility(View.VISIBLE);
                    // The rate goes through `Double.toString` so the BigDecimal holds its decimal
                    // text rather than the exact binary double. The product is rounded half up to
                    // two places, e.g. 1.11 × 7.123 = 7.90653 gives 7.91.
                    BigDecimal amount = new BigDecimal(et_tx_money.getText().toString());
                    BigDecimal rate = new BigDecimal(Double.toString(usdtTocny));
                    double cny = amount.multiply(rate).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

               // `doubleValue` drops trailing zeros, so 88.50 is shown as 88.5.
               tv_toCny.setText("可换算成人民币为:" +cny + "元");
                } else {
                    // Reached for an empty amount, a lone point, or a balance not yet loaded; all
                    // three hide the conversion and keep submit disabled.
                    tv_toCny.setVisibility(View.GONE);
                    tijiao.setEnabled(false);
                    tijiao.setBackgroundResource(R.drawable.shape_card_button);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // User info is fetched once per creation, while the card list is fetched on every resume.
        getUserInfo();
    }
     @Override
      protected void onResume() {
         super.onResume();
         // Reloading here picks up a card added in AddbankActivity on return. It also resets the
         // selection to the first card, replacing any earlier pick once the user comes back from
         // another screen.
         getJson();
     }

    // 按钮点击事件
    @OnClick({R.id.fanhui, R.id.textright, R.id.tijiao, R.id.tv_all, R.id.ll_card})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.fanhui:
                finish();
                break;
            case R.id.textright:
                // Opens the withdrawal records with type "1", the same type value `tixian` later
                // passes to the result screen.
                startActivity(new Intent(this, yhkTiXianJlActivity.class).putExtra("type","1"));
                break;
            case R.id.tijiao:
                if(et_tx_money.getText().toString().isEmpty()){
                    Toast.makeText(this, "请输入提现金额", Toast.LENGTH_SHORT).show();
                }else {
                    // bankname, uaddress and cardname are only set once a card is loaded or
                    // picked, so submission needs at least one card.
                    if(list.size()==0){
                        ToastUtils.s(this, "请选择提现银行卡");
                    }else {
                        pswdDialog();
                    }
                }


                break;
            case R.id.tv_all:
                // Copies the balance text into the amount field, which runs the amount watcher and
                // so enables submit if the balance is loaded.
                et_tx_money.setText(tv_money.getText().toString());
                break;
            case R.id.ll_card:
                Utiles.closekeybord(this);
                // With no cards, the prompt's confirm button opens AddbankActivity with an int
                // type of 0; `onResume` then reloads the list on return.
                if(list.size()==0){
                    SelectDialog.show(this, "提示", "请添加银行卡", "确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(TiXianYhkActivity.this, AddbankActivity.class);
                                    intent.putExtra("type", 0);
                                    startActivity(intent);
                                }
                            },
                            "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                }else {
                    showCard(list);
                }


                break;
        }
    }

    /**
     * 支付密码弹窗 就是输入验证码
     */
    private void pswdDialog() {
        // Each opening starts with an empty password box: no password from an earlier one is kept.
        zfPassword = "";
        // A new dialog is built on every submit; nothing from an earlier dialog is reused except
        // the shared `countDownUtiles` field.
        Dialog dialog = new Dialog(this, R.style.NormalDialogStyle);
        View view = View.inflate(this, R.layout.dialog_tixian, null);
        ImageView tv_cancel = view.findViewById(R.id.tv_cancel);
        ImageView iv_clear = view.findViewById(R.id.iv_clear); // 清空验证码
        TextView tv_send = view.findViewById(R.id.tv_send); // 发送验证码
        // This local `tv_money` belongs to the dialog layout and shadows the balance field of the
        // same name.
        TextView tv_money = view.findViewById(R.id.tv_money);
        TextView tv_card = view.findViewById(R.id.tv_card); // 电话号码
        EditText authCodeEditText = view.findViewById(R.id.authCodeEditText); // 验证码输入框
        VerifyEditText verifyEditText = view.findViewById(R.id.password); // 支付密码
        verifyEditText.clearFocus();
        closeKeybord(this);
        TextView loginButton = view.findViewById(R.id.loginButton); // 提交按钮
        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                authCodeEditText.setText("");
            }
        });
        tv_money.setText(et_tx_money.getText().toString());

        // Keeps the first three and last four characters of the phone number with "****" between
        // them; an 11-character number shows 3 + 4 + 4 characters.
        tv_card.setText(call.substring(0, 3) + "****" + call.substring(call.length() - 4)); // 电话
        // 提交按钮控制
        authCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The submit button in the dialog depends only on the code box having text; the
                // password is checked separately when it is clicked.
                if (TextUtils.isEmpty(editable.toString()) || TextUtils.isEmpty(authCodeEditText.getText().toString())) {
                    loginButton.setEnabled(false);
                    loginButton.setBackgroundResource(R.drawable.shape_card_button);
                    loginButton.setTextColor(getResources().getColor(R.color.color_00040));
                } else {
                    loginButton.setEnabled(true);
                    loginButton.setBackgroundResource(R.drawable.shape_sm_check_button);
                    loginButton.setTextColor(getResources().getColor(R.color.color_00080));
                }
            }
        });
        // 获取验证码时间
        countDownUtiles = new CountDownUtiles(tv_send);
        // 发送验证码
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(TiXianYhkActivity.this, "请求验证码...", Toast.LENGTH_SHORT).show();
                // The countdown starts only after the server confirms the code was sent; on
                // failure the code and message are shown instead.
                AppService.Instance().requestAuthCode(call, new AppService.SendCodeCallback() {
                    @Override
                    public void onUiSuccess() {
                        countDownUtiles.startCountDown();
                        Toast.makeText(TiXianYhkActivity.this, "发送验证码成功",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onUiFailure(int code, String msg) {
                        Toast.makeText(TiXianYhkActivity.this,"发送验证码失败: "+ code + " " + msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        // 提交提现请求
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order (code, then password), and each stops at its first missing
                // value with its own toast.
                if (authCodeEditText.getText().toString().length() == 0) {
                    Toast.makeText(TiXianYhkActivity.this, "请输入验证码",Toast.LENGTH_SHORT).show();
                    return;
                }
                // zfPassword is set only by the complete listener, when every cell is filled.
                if (zfPassword.length() == 0) {
                    Toast.makeText(TiXianYhkActivity.this, "请输入支付密码",Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog is handed to `tixian` so it can be dismissed only when the request
                // succeeds.
                tixian(zfPassword, dialog,authCodeEditText.getText().toString(),call);

            }
        });
        // 支付密码
        verifyEditText.addInputCompleteListener(new VerifyEditText.InputCompleteListener() {
            @Override
            public void complete(String content) {
                // Holds the completed password in the activity field that the submit handler
                // checks; the keyboard is closed once all cells are filled.
                zfPassword = content;
                Utiles.closekeybord(TiXianYhkActivity.this);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        // Touching outside does not close the dialog; the cancel icon dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int screenWidth = ScreenSizeUtils.getInstance(this).getScreenWidth();
        // The dialog is 85% of the screen width and centred.
        lp.width = (int) (screenWidth * 0.85f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    CountDownUtiles countDownUtiles;

    /**
     * Expects a response of the form `result.data[]`, where each item has `id`, `bankId`, `card`,
     * `bankName`, `bankImage` and `bankIco`. A missing key or wrong type throws JSONException,
     * which is only logged, leaving the list with the cards parsed before the failure.
     */
    public void getJson() {
        AppService.Instance().getMybank(new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                Log.e("onUiSuccess: ",s );
                try {
                    JSONObject jsonObject =  new JSONObject(s);
                    JSONArray data = jsonObject.getJSONObject("result").getJSONArray("data");
                    // Clearing first keeps repeated resumes from adding duplicate cards.
                    list.clear();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject object = data.getJSONObject(i);
                        int id = object.getInt("id");
                        int bankId = object.getInt("bankId");
                        String card = object.getString("card");
                        String bankName = object.getString("bankName");
                        String bankImage = object.getString("bankImage");
                        String bankIco = object.getString("bankIco");
                        // The third constructor argument is always passed as an empty string here.
                        NewmybankBean newmybankBean = new NewmybankBean(id,bankId,"",card,bankName,bankImage,bankIco);
                        list.add(newmybankBean);
                    }
                    // The first card becomes the default selection and fills every field that
                    // `tixian` sends.
                    if(list.size()>0){
                        tv_yhk_name.setText(list.get(0).getBankName());
                        yhktype.setText(list.get(0).getCard());
                        String cardnum = list.get(0).getCard();
                        // Replaces the full card number set just above with a masked form that
                        // keeps only the first four and last four characters.
                        yhktype.setText(cardnum.substring(0, 4) + "  ****  ****" + cardnum.substring(cardnum.length() - 4));
                        uaddressid = list.get(0).getId() + "";
                        uaddress = list.get(0).getCard();
                        bankname = list.get(0).getBankName();
                        cardname = list.get(0).getCardName();
                    }else {
                        // With an empty list only the labels change; submission is still stopped
                        // by the `list.size()` check in `OnClick`.
                        tv_yhk_name.setText("请添加银行卡");
                        yhktype.setText("您还没有添加任何银行卡");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // On failure the list and the selection keep their previous contents.
            @Override
            public void onUiFailure(int code, String msg) {

            }
        });
    }
    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        AppService.Instance().getUserInfo(new AppService.GetUserCallback() {
            @Override
            public void onUiSuccess(String str) {
                LogUtils.e(str);
                authStatus = 2;
                // Gson is built with GsonTypeAdapterFactory registered before parsing into
                // UserInfoTxBean.
                UserInfoTxBean userCallBean = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create().fromJson(str, UserInfoTxBean.class);
                // The amount watcher fires only on edits to `et_tx_money`, so an amount typed
                // before this arrives keeps submit disabled until the next edit.
                tv_money.setText(userCallBean.getResult().getBalance());
                usdtTocny =  userCallBean.getResult().getUsdtToCny();
                tvHuilv.setText("汇率:"+usdtTocny);
            }

            @Override
            public void onUiFailure(int code, String msg) {
                LogUtils.e(code + msg);
            }
        });
    }

    /**
     * 提现
     */
    private void tixian(String pass, Dialog inputPswdDialog,String code,String authPhone) {
        // Sends the phone, the fixed type "1", the amount text, the selected card's bank name, its
        // `cardName` value and its card number, the payment password, the phone again, and the SMS
        // code.
        AppService.Instance().newbanktixian(authPhone,  "1",et_tx_money.getText().toString(),bankname,cardname,uaddress,pass,call,code, new SimpleCallback<StatusResult>() {
            @Override
            public void onUiSuccess(StatusResult statusResult) {
                // 客户端提交成功
                Toast.makeText(TiXianYhkActivity.this, "提现申请已提交",Toast.LENGTH_SHORT).show();
                closeKeybord(TiXianYhkActivity.this);
                // On success the dialog closes and the result screen receives the bank name, type
                // "1", the card number and the amount with "元" appended. `finish` then removes
                // this screen so Back does not return to it.
                inputPswdDialog.dismiss();
                startActivity(new Intent(TiXianYhkActivity.this,TiXianResultActivity.class).putExtra("bankname",bankname).putExtra("type","1").putExtra("uaddress",uaddress).putExtra("money",et_tx_money.getText().toString()+ "元"));
                finish();
            }

            @Override
            public void onUiFailure(int code, String msg) {
                // On failure the server message is shown and the dialog stays open, so the same
                // code and password can be submitted again.
                Toast.makeText(TiXianYhkActivity.this, msg,Toast.LENGTH_SHORT).show();
                closeKeybord(TiXianYhkActivity.this);
            }
        });
    }

    /**
     * Hides the soft keyboard using the window token of the activity's decor view; it does nothing
     * if the input method service is unavailable.
     */
    public static void closeKeybord(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Shows the cards as a full-width sheet at the bottom of the screen. The list passed in is the
     * activity's own `list`, so check marks set here persist on the card objects.
     */
    private void showCard(List<NewmybankBean> list){

        Dialog dialog = new Dialog(this, R.style.NormalDialogStyle);
        View view = View.inflate(this, R.layout.dialog_card_list, null);
        RecyclerView rv_card = view.findViewById(R.id.rv_card);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        LinearLayout ll_add_card = view.findViewById(R.id.ll_add_card);
        ll_add_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going to add a card closes the sheet; the new card appears through the
                // `onResume` reload.
                Intent intent = new Intent(TiXianYhkActivity.this, AddbankActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        rv_card.setLayoutManager(new LinearLayoutManager(this));
        CardListAdapter listAdapter = new CardListAdapter(R.layout.item_card, list);
        rv_card.setAdapter(listAdapter);
        listAdapter.getItemClickListener(new CardListAdapter.ItemClickListener() {
            @Override
            public void setItemClick(int i) {
                // Marks every card whose id matches the tapped card's id and clears the rest, so
                // only one card is checked when ids are distinct.
                for (int j = 0; j <list.size() ; j++) {
                    if(list.get(i).getId()==list.get(j).getId()){
                        list.get(j).setCheck(true);
                    }else {
                        list.get(j).setCheck(false);
                    }
                }
                tv_yhk_name.setText(list.get(i).getBankName());
                String cardnum = list.get(i).getCard();
                yhktype.setText(cardnum.substring(0, 4) + "  ****  ****" + cardnum.substring(cardnum.length() - 4));
                // These four fields now point at the tapped card and are what the next withdrawal
                // request sends.
                uaddressid = list.get(i).getId() + "";
                uaddress = list.get(i).getCard();
                bankname = list.get(i).getBankName();
                cardname = list.get(i).getCardName();
                listAdapter.notifyDataSetChanged();
                Handler handler = new Handler();
                // The sheet closes 500 ms later, after `notifyDataSetChanged` has redrawn the new
                // check mark.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        dialog.dismiss();
                    }
                }, 500);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }
}
