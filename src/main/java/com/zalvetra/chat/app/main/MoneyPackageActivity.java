/*
 * Shows a wallet screen: a balance, a list of transaction entries, and actions opened from bottom
 * dialogs. `onCreate` binds the views, reads `authState` from the intent and attaches an empty
 * adapter. It then starts two independent server requests, one for the balance and one for the
 * entry list; `onRestart` repeats both. The balance text is shared by the request callback and the
 * eye-toggle click through `defaultMoney` and `lookType`. That way masking and unmasking stay
 * consistent whichever happens first. The `tixian` action opens its dialog only when `authState`
 * is 2.
 */
package com.zalvetra.chat.app.main;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.kongzue.dialog.v2.BottomMenu;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.AppService;
import com.zalvetra.chat.app.main.adapter.MingxiAdapter;
import com.zalvetra.chat.app.model.MingxiResult;
import com.zalvetra.chat.app.model.MoneypackageResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoneyPackageActivity extends AppCompatActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.tixian)
    TextView tixian;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.textright)
    TextView textright;
    @BindView(R.id.fanhui)
    ImageView fanhui;
    @BindView(R.id.chongzhi)
    TextView chongzhi;
    @BindView(R.id.iv_wallet_look)
    ImageView iv_wallet_look;

    @BindView(R.id.rl)
    RelativeLayout rl;
    private List<MingxiResult> list;
    private MingxiAdapter adapter;
    /**
     * 1 means the balance is shown and 2 means it is masked; it is toggled by `iv_wallet_look` and
     * read when a balance response arrives.
     */
    private int lookType = 1;
    /**
     * Last balance string from the server; if the user unmasks before any response arrives, "0.00"
     * is shown.
     */
    String defaultMoney = "0.00";
    //1审核中，2已认证
    private int authState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moneypackage);
        // Must run before `toolbar` or `rl` is used, since those fields are only filled by the
        // bind.
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .init();
        rl.setVisibility(View.VISIBLE);
        authState = getIntent().getIntExtra("authState", 0);
        // This one list instance is reused: `getbalancemx` clears and refills it on each response
        // and hands it to the adapter.
        list = new ArrayList<>();
        recycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MingxiAdapter();
        recycle.setAdapter(adapter);

        // The two requests run independently, so their callbacks may arrive in either order.
        getbalancemx();
        getpackageInfo();
    }

    @OnClick({R.id.textright, R.id.tixian, R.id.fanhui, R.id.chongzhi, R.id.iv_wallet_look})
    public void onClick(View view) {
        // Each case matches one of the ids listed in `@OnClick`; an id not listed there never
        // reaches this method.
        switch (view.getId()) {
            case R.id.textright:
                // Forwards the "phone" extra from this activity's own intent, which is null if the
                // caller did not supply it.
                startActivity(new Intent(MoneyPackageActivity.this, UaddressmanageActivity.class).putExtra("phone", getIntent().getStringExtra("phone")));
                break;

            case R.id.chongzhi:
                showChong();
                break;
            case R.id.tixian:
                // Example: launched without "authState", the value is 0, so neither 2 nor 1
                // matches and the last toast shows.
                if (authState == 2) {
                    showTi();
                } else if (authState == 1) {
                    Toast.makeText(this, "实名认证审核中，请耐心等待", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "请先进行实名认证", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.fanhui:
                finish();
                break;
            case R.id.iv_wallet_look:
                // Example: at `lookType` 1 a tap sets the unlook icon, switches to 2 and shows
                // "******"; the next tap restores the icon and `defaultMoney`.
                if (lookType == 1) {
                    iv_wallet_look.setImageResource(R.mipmap.icon_mine_unlook);
                    lookType = 2;
                    money.setText("******");
                } else {
                    iv_wallet_look.setImageResource(R.mipmap.icon_mine_look);
                    lookType = 1;
                    money.setText(defaultMoney);
                }
                break;

        }
    }


    /**
     * Builds a bottom dialog whose two options both open ChongZhiYhkActivity, differing only in
     * the string extra "type" ("1" or "2").
     */
    private void showChong() {
        final Dialog dialog = new Dialog(this, R.style.NormalDialogStyle);
        View view = View.inflate(this, R.layout.dialog_chongzhi_bottom, null);

        TextView tv_yhk = view.findViewById(R.id.tv_yhk);
        TextView tv_u = view.findViewById(R.id.tv_u);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_yhk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MoneyPackageActivity.this, ChongZhiYhkActivity.class).putExtra("type", "1"));
                // Dismisses after starting the activity so the dialog is not left open behind it.
                dialog.dismiss();
            }
        });

        tv_u.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MoneyPackageActivity.this, ChongZhiYhkActivity.class).putExtra("type", "2"));
                dialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        // Window attributes are changed after `setContentView`, making the dialog span the full
        // width at the bottom with wrapped height.
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        dialog.show();

    }


    /**
     * Same dialog construction as `showChong`, but with a different layout, and each option opens
     * a different activity with the forwarded "phone" extra.
     */
    private void showTi() {
        final Dialog dialog = new Dialog(this, R.style.NormalDialogStyle);
        View view = View.inflate(this, R.layout.dialog_tixian_botton, null);

        TextView tv_yhk = view.findViewById(R.id.tv_yhk);
        TextView tv_u = view.findViewById(R.id.tv_u);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_yhk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MoneyPackageActivity.this, TiXianYhkActivity.class).putExtra("phone", getIntent().getStringExtra("phone")));
                dialog.dismiss();
            }
        });

        tv_u.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MoneyPackageActivity.this, TiXianUActivity.class).putExtra("phone", getIntent().getStringExtra("phone")));
                dialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    @Override
    protected void onRestart() {
        // Runs when the activity returns after being stopped, for example from a screen started
        // here, so both requests fetch fresh data.
        super.onRestart();

        getpackageInfo();
        getbalancemx();
    }

    private void getpackageInfo() {
        // On success, stores the real name in the static `AppService.getRealName`, turning null
        // into "" so later readers never see null.
        AppService.Instance().qianbao(new SimpleCallback<MoneypackageResult>() {
            @Override
            public void onUiSuccess(MoneypackageResult result) {

                // Log only; the pay-password flag is not used further here.
                Log.e("onUiSuccess: ", result.isHasPayPassword() + "");
                if (result.getRealName() == null) {
                    AppService.getRealName = "";
                } else {
                    AppService.getRealName = result.getRealName();
                }
                // Updated even while the balance is masked, so unmasking later shows the latest
                // value; while masked the text stays hidden.
                defaultMoney = result.getBalance() + "";
                money.setText(lookType == 1 ? defaultMoney : "******");

            }

            @Override
            public void onUiFailure(int code, String msg) {

                Log.e("onUiFailure: ", code + msg);
            }
        });
    }

    private void getbalancemx() {
        // Passes "1" and "100" as string arguments to the request; the response body arrives raw
        // and is parsed by hand below.
        AppService.Instance().mingxi("1", "100", new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String response) {
                Log.e("onUiSuccess: ", response);
                try {
                    // Clearing first makes a refetch replace the entries rather than append; if
                    // parsing throws midway, the list keeps the items read so far and the adapter
                    // is not updated.
                    list.clear();
                    JSONObject object = new JSONObject(response);
                    // `getJSONObject`, `getJSONArray` and the typed getters throw JSONException
                    // when a key is missing or has the wrong type, which the catch below handles.
                    JSONObject result = object.getJSONObject("result");
                    JSONArray jsonArray = result.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject item = jsonArray.optJSONObject(i);
                        int id = item.getInt("id");
                        String userId = item.getString("userId");
                        int source = item.getInt("source");
                        double money = item.getDouble("money");
                        double nowBalance = item.getDouble("nowBalance");
                        double beforeBalance = item.getDouble("beforeBalance");
                        String sn = item.getString("sn");
                        long createTime = item.getLong("createTime");
                        String remark = item.getString("remark");
                        MingxiResult mingxiResult = new MingxiResult(id, userId, source, money, nowBalance, beforeBalance, sn, createTime, remark);
                        list.add(mingxiResult);
                    }
                    // Passes the same list instance each time rather than a copy.
                    adapter.setNewData(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onUiFailure(int code, String msg) {

                // Failure is only logged; the list and the adapter keep their previous contents.
                Log.e("onUiFailure: ", code + msg);
            }
        });
    }

    /**
     * Shows a two-entry bottom menu: index 0 opens TixianBankActivity with "type" 0, index 1 opens
     * TixianActivity with "type" 2, and both pass `defaultMoney` as "mymoney".
     */
    private void opendia() {
        BottomMenu.show(this, new String[]{"提现到银行卡", "提现到支付宝"}, new OnMenuItemClickListener() {
            @Override
            public void onClick(String text, int index) {
                switch (index) {
                    case 0:
                        startActivity(new Intent(MoneyPackageActivity.this, TixianBankActivity.class).putExtra("mymoney", defaultMoney)
                                .putExtra("type", 0));
                        break;
                    case 1:
                        startActivity(new Intent(MoneyPackageActivity.this, TixianActivity.class).putExtra("mymoney", defaultMoney)
                                .putExtra("type", 2));
                        break;

                }

            }
        });
    }

}
