/*
 * Lets the user add a bank card for withdrawals or, when started with a non-zero "type" extra,
 * view and delete an existing card. onCreate binds the views and calls afterViews, which fills the
 * name row from AppService.getRealName, reads manage-mode extras, mirrors the card-number text
 * into cardNum and fetches the bank types into list. Picking a bank in the OpenWindow popup built
 * from list sets bank_id and the shown name. The submit button then validates the input and calls
 * addBank, opening AddSuccessActivity on success, or in manage mode calls delBank.
 */
package com.zalvetra.chat.app.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brimetec.chat.kit.net.SimpleCallback;

import com.gyf.immersionbar.ImmersionBar;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.AppService;
import com.zalvetra.chat.app.main.bean.BankBean;
import com.zalvetra.chat.app.model.AddbankResult;
import com.zalvetra.chat.app.utile.NoDoubleClickUtils;
import com.zalvetra.chat.app.utile.Utiles;
import com.zalvetra.chat.app.view.OpenWindow;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddbankActivity extends AppCompatActivity {

    @BindView(R.id.srname)
    TextView srname;
    @BindView(R.id.relname)
    TextView relname;
    @BindView(R.id.names)
    TextView names;
    @BindView(R.id.llyhk)
    LinearLayout llyhk;
    @BindView(R.id.etname)
    EditText etname;
    @BindView(R.id.cardnum)
    EditText cardnum;
    @BindView(R.id.tijiao)
    TextView tijiao;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * 0 selects add mode and any other value selects manage mode; it is read once in afterViews.
     */
    private int type;
    /**
     * Record id of an existing card, filled only in manage mode; in add mode it stays "" and is
     * passed to addBank that way.
     */
    private String id = "";
    /**
     * Id of the chosen bank type as a string. "" means none has been chosen yet, which the
     * add-mode check rejects.
     */
    private String bank_id = "";

    private String bank_ico;
    private String bank_name;
    private String bank_num;
    /**
     * Bank types from the server, filled asynchronously by getBanklist, so a picker opened before
     * the reply arrives gets an empty list.
     */
    private List<BankBean> list;
    /**
     * Copy of the card-number text kept by the watcher below, used for the minimum-length check.
     */
    String cardNum;
    private String card_name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addbank);
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(toolbar).init();
        afterViews();


    }


    protected void afterViews() {
        // When a real name is known it is shown read-only in relname and also copied into the
        // hidden etname, because submit always reads the name from etname.
        if (AppService.getRealName.equals("")) {
            etname.setVisibility(View.VISIBLE);
            relname.setVisibility(View.GONE);
            srname.setText("输入姓名");
        } else {
            etname.setVisibility(View.GONE);
            relname.setVisibility(View.VISIBLE);
            relname.setText(AppService.getRealName);
            etname.setText(AppService.getRealName);
            srname.setText("姓名");
        }

        type = getIntent().getIntExtra("type",0);

        // In manage mode the extras prefill the bank name and card number and supply the id and
        // bank_id used for deletion.
        if (type==0){
            setTitle("添加银行卡");
            tijiao.setText("提交卡号");

        }else {
            setTitle("银行卡管理");
            tijiao.setText("删除卡号");
            bank_ico = getIntent().getStringExtra("bank_ico");
            bank_name = getIntent().getStringExtra("bank_name");
            bank_num = getIntent().getStringExtra("bank_num");
            id = getIntent().getStringExtra("id");
            bank_id = getIntent().getStringExtra("bank_id");
            names.setText(bank_name);
            cardnum.setText(bank_num);

        }

        // Only afterTextChanged acts, copying the whole text into cardNum. The watcher is added
        // after the manage-mode prefill, so that setText does not reach cardNum.
        cardnum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                cardNum = s.toString();


            }
        });

        // The list exists before the request starts, so the reply callback always has a list to
        // clear and fill.
        list = new ArrayList<BankBean>();
        getBanklist();
    }
    @OnClick({R.id.fanhui, R.id.llyhk, R.id.tijiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fanhui:
                finish();
                break;
            case R.id.llyhk:
                // The keyboard is closed first so it does not cover the bank-picker popup.
                Utiles.closekeybord(AddbankActivity.this);
                OpenWindow openWindow = OpenWindow.getInstance();
                openWindow.openbank(AddbankActivity.this, list);
                openWindow.setCallbacks(new OpenWindow.Callbacks() {
                    @Override
                    public void click(String id, int position) {
                        bank_id = "";
                        // position indexes the same list handed to openbank; bank_id is rebuilt as
                        // a string from the int id, so id 12 gives "12".
                        bank_id += list.get(position).getId();
                        names.setText(list.get(position).getName());
                    }
                });

                break;
            case R.id.tijiao:
                // A repeat tap inside NoDoubleClickUtils' window is ignored, so the request is not
                // sent twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Checks run in order: bank type, then name, then card number, and each failure
                // shows one toast and stops.
                if (type==0){
                    if (bank_id.equals("")){
                        Toast.makeText(AddbankActivity.this, "请选择银行卡类型", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (etname.getText().toString().isEmpty()){
                        Toast.makeText(AddbankActivity.this, "请输入姓名", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The number must have at least 10 characters: "6222021234" (10) passes and a
                    // 9-character entry is rejected.
                    if (cardnum.getText().toString().isEmpty()||cardNum.length()<10){
                        Toast.makeText(AddbankActivity.this, "请输入正确的银行卡号", Toast.LENGTH_SHORT).show();
                        return;
                    }else {
                        AppService.Instance().addBank(id,bank_id,etname.getText().toString(),cardnum.getText().toString(),new SimpleCallback<AddbankResult>() {
                            @Override
                            public void onUiSuccess(AddbankResult addbankResult) {
                                Toast.makeText(AddbankActivity.this, "银行卡添加成功", Toast.LENGTH_SHORT).show();
                                // Type "1" makes AddSuccessActivity show the bank-card texts;
                                // finishing here means going back from it skips this form.
                                startActivity(new Intent(AddbankActivity.this, AddSuccessActivity.class).putExtra("type", "1"));
                                finish();
                            }

                            @Override
                            public void onUiFailure(int code, String msg) {
                                Toast.makeText(AddbankActivity.this, msg, Toast.LENGTH_SHORT).show();

                            }
                        });
                    }
                }else {
                    // In manage mode the same button deletes the card in id. A failure shows the
                    // server's message and leaves the screen open.
                    AppService.Instance().delBank(id,new SimpleCallback<String>() {
                        @Override
                        public void onUiSuccess(String  addbankResult) {
                            Toast.makeText(AddbankActivity.this, "银行卡已删除", Toast.LENGTH_SHORT).show();
                            finish();
                        }

                        @Override
                        public void onUiFailure(int code, String msg) {
                            Toast.makeText(AddbankActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                break;
        }
    }

    /**
     * Requests the bank types and parses the result.data array into BankBean items. Each entry
     * needs an int id and string name, image and ico. A missing key or malformed reply stops
     * parsing, leaving only the entries read before it.
     */
    private void getBanklist() {
        AppService.Instance().banklist(new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String  s) {
                Log.e("ssssssssss", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    JSONObject result = jsonObject.getJSONObject("result");
                    JSONArray data = result.getJSONArray("data");

                    // Cleared before refilling so that a repeated call does not duplicate entries.
                    list.clear();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject o = data.getJSONObject(i);
                        int id = o.getInt("id");
                        String name = o.getString("name");
                        String image = o.getString("image");
                        String ico = o.getString("ico");

                        BankBean bean = new BankBean(id, name, image, ico);
                        list.add(bean);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onUiFailure(int code, String msg) {
                Toast.makeText(AddbankActivity.this, msg, Toast.LENGTH_SHORT).show();
            }


        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The invite menu item deletes the card in id, the same way as the manage-mode button; the
        // event is still passed on to super.
        if (item.getItemId() == R.id.invite) {
            AppService.Instance().delBank(id,new SimpleCallback<String>() {
                @Override
                public void onUiSuccess(String  addbankResult) {
                    Toast.makeText(AddbankActivity.this, "银行卡已删除", Toast.LENGTH_SHORT).show();
                    finish();
                }

                @Override
                public void onUiFailure(int code, String msg) {
                    Toast.makeText(AddbankActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
        return super.onOptionsItemSelected(item);
    }
}
