/*
 * Withdrawal screen that sends an amount, capped by the balance passed in the intent, to a picked
 * account once a payment password is entered. afterViews shows only the first of two input panels,
 * clamps the typed amount to the balance and fetches the account list; onRestart fetches it again
 * when the user comes back, such as from the add-account screen opened by the empty-list prompt.
 * Tapping the account row opens a picker over that list and stores the chosen entry's account and
 * id. A submit button checks the amount against the balance and the limits in AppService.
 * Depending on a stored flag, it then either sends the user to set a password or opens a password
 * dialog whose result starts the request, and a successful request finishes the activity.
 */
package com.zalvetra.chat.app.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.contact.SetzhifupassActivity;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.net.base.StatusResult;

import com.kongzue.dialog.v2.SelectDialog;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.AppService;
import com.zalvetra.chat.app.main.bean.MyzfbBean;
import com.zalvetra.chat.app.model.AddresslistResult;
import com.zalvetra.chat.app.utile.Utiles;
import com.zalvetra.chat.app.view.PopAlipay;
import com.zalvetra.chat.app.view.PopUaddress;
import com.zalvetra.chat.app.view.ZhifuDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TixianActivity extends WfcBaseActivity {


    @BindView(R.id.allmoney)
    TextView allmoney;
    @BindView(R.id.money)
    EditText money;
    @BindView(R.id.tixian)
    TextView tixian;
    @BindView(R.id.ivtype)
    ImageView ivtype;
    @BindView(R.id.names)
    TextView names;
    @BindView(R.id.yhktype)
    TextView yhktype;
    @BindView(R.id.llyhk)
    LinearLayout llyhk;
    @BindView(R.id.chongzhi)
    TextView chongzhi;
    @BindView(R.id.linear1)
    LinearLayout linear1;
    @BindView(R.id.etname)
    EditText etname;
    @BindView(R.id.cardnum)
    EditText cardnum;
    @BindView(R.id.linear2)
    LinearLayout linear2;
    @BindView(R.id.chongzhi2)
    TextView chongzhi2;
    @BindView(R.id.utype)
    ImageView utype;
    @BindView(R.id.qiantype)
    ImageView qiantype;
    /**
     * Id of the picked account, kept as text; the chongzhi path refuses to submit while it is
     * still empty.
     */
    private String uaddressid = "";
    private String uaddress = "";
    /**
     * Filled by getJson from the address response.
     */
    private List<AddresslistResult> list;
    /**
     * Balance as a string from the intent; it is parsed with Double.valueOf both when clamping the
     * typed amount and on submit, so it must hold a number.
     */
    private String mymoney = "";
    private int type = 0;

    /**
     * Accounts loaded by getzfbList; the picker's position is used directly as an index into this
     * list.
     */
    private List<MyzfbBean> zfblist;
    /**
     * Account of the picked entry, sent by zfbtixian; empty until the user picks one.
     */
    private String zfbnum = "";
    /**
     * Holds the "ispass" flag that decides whether a payment password has been set.
     */
    private SharedPreferences sp;
    @Override
    protected int contentLayout() {
        return R.layout.activity_tixian;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        type = getIntent().getIntExtra("type",0);

        // Only the first panel and its submit button are made visible, so chongzhi is the submit
        // path the user sees; chongzhi2 and the name and account fields stay hidden.
        linear1.setVisibility(View.VISIBLE);
        linear2.setVisibility(View.GONE);

        chongzhi.setVisibility(View.VISIBLE);
        chongzhi2.setVisibility(View.GONE);

        utype.setVisibility(View.VISIBLE);
        qiantype.setVisibility(View.GONE);

        setTitle("提现到支付宝");

        mymoney = getIntent().getStringExtra("mymoney");
        // The balance is shown as received, with a fixed text prefix and no number formatting.
        allmoney.setText("当前余额" + mymoney);
        list = new ArrayList<>();
        zfblist = new ArrayList<>();
        // Private "config" preferences, read on submit for the "ispass" flag.
        sp = getSharedPreferences("config", Context.MODE_PRIVATE);

        money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is skipped because Double.valueOf("") throws, and a leading point
                // becomes "0." for the same reason. An amount above the balance is replaced by the
                // balance: with mymoney "100", typing "150" becomes "100". setText runs this
                // watcher again, but the second pass sees an equal value and stops.
                if (s.toString().startsWith(".")) {
                    // Editable.insert fires this watcher again; on that pass the text is "0.",
                    // which Double.valueOf reads as 0.0, so it goes to the numeric branch without
                    // further change.
                    s.insert(0, "0");
                } else if (!s.toString().isEmpty()) {
                    if (Double.valueOf(s.toString()) > Double.valueOf(mymoney)) {

                        money.setText(mymoney);
                    }
                }
            }
        });

        // First load of the account list; onRestart repeats it so entries added elsewhere show up.
        getzfbList();

    }

    /**
     * One handler for four ids, wired by the binding class; the switch picks the action by view
     * id.
     */
    @OnClick({R.id.tixian, R.id.llyhk,R.id.chongzhi,R.id.chongzhi2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tixian:
                // Fills the full balance as the amount; the watcher then sees a value equal to the
                // balance and leaves it unchanged.
                money.setText(mymoney);
                break;
            case R.id.chongzhi:
                if (money.getText().toString().isEmpty()) {
                    Toast.makeText(this, "请输入提现金额", Toast.LENGTH_SHORT).show();
                } else {
                    double maxmoney;
                    double minmoney;
                    double txmoney;
                    double myallmoney;

                    // The limits come from AppService as strings and are parsed on every submit.
                    // Checks run in order: balance, minimum, maximum, then account. For example,
                    // with minimum 10, maximum 500 and balance 100, entering 5 reports the
                    // minimum, while 100 passes on to the account check.
                    maxmoney = Double.valueOf(AppService.cashMaxMoney);
                    minmoney = Double.valueOf(AppService.cashMinMoney);
                    txmoney = Double.valueOf(money.getText().toString());
                    myallmoney = Double.valueOf(mymoney);
                    if (txmoney > myallmoney) {
                        Toast.makeText(this, "已超出您账户余额", Toast.LENGTH_SHORT).show();
                    } else if (txmoney < minmoney) {
                        Toast.makeText(this, "提现金额不能少于" + AppService.cashMinMoney, Toast.LENGTH_SHORT).show();

                    } else if (txmoney > maxmoney) {
                        Toast.makeText(this, "提现金额不能多于" + AppService.cashMaxMoney, Toast.LENGTH_SHORT).show();
                    }
                    else if(uaddressid.equals("")){
                        Toast.makeText(this, "请选择USDT地址", Toast.LENGTH_SHORT).show();
                    }
                    else {


                        // A false or never-saved flag means no password: confirm opens the
                        // password setup screen with type 0, cancel does nothing, and no request
                        // is sent either way.
                        if (!sp.getBoolean("ispass", false)){
                            SelectDialog.show(this, "提示", "请先设置支付密码", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(TixianActivity.this, SetzhifupassActivity.class);
                                    intent.putExtra("type", 0);
                                    startActivity(intent);
                                }
                            }, "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                        }else {
                            // The password reaches zfbtixian only through the success callback,
                            // and the dialog is dismissed right after the request starts, before
                            // its result arrives.
                            ZhifuDialog dialog = new ZhifuDialog(this);
                            dialog.show();
                            dialog.setSuccessclickListener(new ZhifuDialog.SuccessListener() {
                                @Override
                                public void oClick(String str) {
                                    zfbtixian(str);
                                    dialog.dismiss();
                                }
                            });
                        }

                    }
                }
                break;
            // Runs the same amount checks as chongzhi but requires the name and account fields
            // instead of a picked account; the request itself is built by zfbtixian from the
            // amount field, zfbnum and AppService.getRealName.
            case R.id.chongzhi2:
                if (money.getText().toString().isEmpty()) {
                    Toast.makeText(this, "请输入提现金额", Toast.LENGTH_SHORT).show();
                } else if (etname.getText().toString().isEmpty()) {
                    Toast.makeText(this, "提现人姓名", Toast.LENGTH_SHORT).show();
                } else if (cardnum.getText().toString().isEmpty()) {
                    Toast.makeText(this, "请输入提现人支付宝账号", Toast.LENGTH_SHORT).show();
                } else {
                    double maxmoney;
                    double minmoney;
                    double txmoney;
                    double myallmoney;

                    maxmoney = Double.valueOf(AppService.cashMaxMoney);
                    minmoney = Double.valueOf(AppService.cashMinMoney);
                    txmoney = Double.valueOf(money.getText().toString());
                    myallmoney = Double.valueOf(mymoney);
                    if (txmoney > myallmoney) {
                        Toast.makeText(this, "已超出您账户余额", Toast.LENGTH_SHORT).show();
                    } else if (txmoney < minmoney) {
                        Toast.makeText(this, "提现金额不能少于" + AppService.cashMinMoney, Toast.LENGTH_SHORT).show();
                    } else if (txmoney > maxmoney) {
                        Toast.makeText(this, "提现金额不能多于" + AppService.cashMaxMoney, Toast.LENGTH_SHORT).show();
                    } else {

                        if (!sp.getBoolean("ispass", false)){
                            SelectDialog.show(this, "提示", "请先设置支付密码", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(TixianActivity.this, SetzhifupassActivity.class);
                                    intent.putExtra("type", 0);
                                    startActivity(intent);
                                }
                            }, "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                        }else {
                            ZhifuDialog dialog = new ZhifuDialog(this);
                            dialog.show();
                            dialog.setSuccessclickListener(new ZhifuDialog.SuccessListener() {
                                @Override
                                public void oClick(String str) {
                                    zfbtixian(str);
                                    dialog.dismiss();
                                }
                            });
                        }
                    }

                }
                break;
            case R.id.llyhk:
                // Hides the soft keyboard before a dialog or popup is shown.
                Utiles.closekeybord(this);
                // With no accounts loaded, this prompts the user to add one. Confirm opens
                // MybankActivity with type 1, and onRestart reloads the list on return.
                if (zfblist.size()==0){

                    SelectDialog.show(this, "提示", "请添加钱包地址", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(TixianActivity.this, MybankActivity.class).putExtra("type",1));
                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });

                }else {
                    // The popup comes from getInstance, and its callback is set again after
                    // openbank on every tap.
                    PopAlipay popAlipay = PopAlipay.getInstance();
                    popAlipay.openbank(TixianActivity.this, zfblist);
                    popAlipay.setCallbacks(new PopUaddress.Callbacks() {
                        @Override
                        public void click(String id, int position) {
                            yhktype.setText(zfblist.get(position).getAlipayAccount());
                            zfbnum = zfblist.get(position).getAlipayAccount();
                            uaddressid = zfblist.get(position).getId() + "";
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected int menu() {
        return R.menu.tixian;
    }

    @Override
    protected void afterMenus(Menu menu) {
        super.afterMenus(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The invite item opens TxjiluActivity; the event still goes to super so the base class
        // can handle other items.
        if (item.getItemId() == R.id.invite) {
            startActivity(new Intent(this, TxjiluActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        getzfbList();
    }

    public void getJson() {

        // Requests address entries with "1" and "150" as the first two arguments.
        AppService.Instance().getUaddress("1", "150", new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String result) {
                try {
                    // list is cleared before parsing. A JSON error partway through keeps the
                    // entries added so far, and a failed request shows its message.
                    list.clear();
                    JSONObject j = new JSONObject(result);
                    JSONArray jsonArray = j.getJSONObject("result").getJSONArray("data");
                    for (int e = 0; e < jsonArray.length(); e++) {
                        JSONObject object = jsonArray.getJSONObject(e);
                        // Each entry needs id, type, address, remark, createTime and userId; a
                        // missing key throws JSONException and ends the loop at that entry.
                        AddresslistResult addresslistResult =
                                new AddresslistResult(object.getInt("id"),
                                        object.getInt("type"),
                                        object.getString("address"),
                                        object.getString("remark"),
                                        object.getLong("createTime"),
                                        object.getString("userId"));
                        list.add(addresslistResult);
                    }

                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onUiFailure(int i, String s) {
                Toast.makeText(TixianActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getzfbList() {
        AppService.Instance().getMyzfb(new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String result) {
                // Logs the raw response at error level before parsing.
                Log.e("onUiSuccess: ", result);
                try {
                    JSONObject j = new JSONObject(result);
                    JSONArray jsonArray = j.getJSONObject("result").getJSONArray("data");
                    // zfblist is cleared only after "result.data" parses, so a malformed response
                    // keeps the previous list. A bad entry keeps the entries before it. A failed
                    // request shows its message.
                    zfblist.clear();
                    for (int e = 0; e < jsonArray.length(); e++) {
                        JSONObject object = jsonArray.getJSONObject(e);
                        // All four keys are required; getInt and getString throw JSONException for
                        // a missing one, which ends the loop at that entry.
                        int id = object.getInt("id");
                        String alipayAccount = object.getString("alipayAccount");
                        String realName = object.getString("realName");
                        String remark = object.getString("remark");
                        MyzfbBean newmybankBean = new MyzfbBean(id, alipayAccount, realName, remark);
                        zfblist.add(newmybankBean);
                    }
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onUiFailure(int i, String s) {
                Toast.makeText(TixianActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends the amount field, uaddress and the password; on success it shows a confirmation and
     * closes the screen.
     */
    private void tixian(String password) {
        AppService.Instance().tixian(money.getText().toString(), uaddress, password, new SimpleCallback<StatusResult>() {
            @Override
            public void onUiSuccess(StatusResult result) {
                Toast.makeText(TixianActivity.this, "提现申请已提交", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onUiFailure(int i, String s) {
                // On failure the server message is shown and the screen stays open so the user can
                // try again.
                Toast.makeText(TixianActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void zfbtixian(String password) {

        // The amount is read from the field when the password arrives, not when validation ran.
        // The real name comes from AppService.getRealName, and the account comes from the last
        // pick in zfbnum.
        AppService.Instance().zfbtixian(money.getText().toString(), AppService.getRealName, zfbnum, password, new SimpleCallback<StatusResult>() {
            @Override
            public void onUiSuccess(StatusResult result) {
                Toast.makeText(TixianActivity.this, "提现申请已提交", Toast.LENGTH_SHORT).show();
                // finish runs only on success, so a failed request leaves the entered amount in
                // place.
                finish();
            }

            @Override
            public void onUiFailure(int i, String s) {
                Toast.makeText(TixianActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
