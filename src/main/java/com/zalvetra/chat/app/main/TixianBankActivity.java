/*
 * Lets the user withdraw account balance to a saved bank card. afterViews reads the balance text
 * and a type from the intent and sets the amount field to accept decimal numbers. It then calls
 * getJson to load the user's cards into list, and onRestart calls getJson again. Tapping the card
 * row either prompts the user to add a card or opens a picker, and the picker callback stores the
 * chosen card in fields. The submit button checks the amount and the card, requires the "ispass"
 * flag in the "config" preferences, collects the payment password in a ZhifuDialog and passes it
 * to tixian, which posts the request and closes the screen on success.
 */
package com.zalvetra.chat.app.main;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.InputType;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import cn.brimetec.chat.kit.utils.OnlyOneEditText;

import com.bumptech.glide.Glide;
import com.kongzue.dialog.v2.SelectDialog;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.AppService;
import com.zalvetra.chat.app.main.bean.NewmybankBean;
import com.zalvetra.chat.app.utile.Utiles;
import com.zalvetra.chat.app.view.OpenWindow;
import com.zalvetra.chat.app.view.ZhifuDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TixianBankActivity extends WfcBaseActivity {



    @BindView(R.id.money)
    EditText money;
    @BindView(R.id.allmoney)
    TextView allmoney;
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
    private SharedPreferences sp;
    /**
     * Chosen card's id as text. It stays "" until a card is picked in the llyhk handler, and the
     * submit path treats "" as no card chosen, so it must never be set to null or equals would
     * throw.
     */
    private String uaddressid = "";

    /**
     * Card number of the chosen card; tixian sends this value to the server, not the id.
     */
    private String uaddress = "";
    /**
     * Balance as text, replaced from the "mymoney" extra in afterViews. Submit parses it with
     * Double.valueOf, so it must be a plain decimal string such as "50.00".
     */
    private String mymoney="0.00";
    private int type=0;
    /**
     * Cards parsed by getJson. Picker positions index straight into this list, so it must keep the
     * order in which the picker was filled.
     */
    private List<NewmybankBean> list;
    private String bankname;
    private String cardname;

    @Override
    protected int contentLayout() {
        return R.layout.activity_tixian_bank;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        type=getIntent().getIntExtra("type",0);
        setTitle("提现到银行卡");
        // The same string is shown in allmoney, copied into the field by the tixian button and
        // compared against at submit.
        mymoney=getIntent().getStringExtra("mymoney");
        allmoney.setText("当前余额"+mymoney);
        // list must exist before getJson runs, because the success callback clears it and adds to
        // it.
        list=new ArrayList<>();
        // The "ispass" flag read at submit comes from these preferences, and it defaults to false
        // when the key is absent.
        sp=getSharedPreferences("config",MODE_PRIVATE);

        // The two input-type flags are OR-ed together to get a numeric keyboard that allows a
        // decimal point.
        money.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);

        // setDigits(2) is set on the watcher for the two-decimal amount limit; submit parses
        // whatever text the field then holds.
        money.addTextChangedListener(new OnlyOneEditText(money, 999).setDigits(2));
        // getJson is asynchronous, so list is still empty until its response has been parsed.
        getJson();
    }

    @OnClick({R.id.tixian, R.id.llyhk,R.id.chongzhi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tixian:
                // The view with id tixian only fills the field with the whole balance; the view
                // with id chongzhi submits.
                money.setText(mymoney);
                break;

            case R.id.chongzhi:
                // Checks run in a fixed order: empty, over balance, over cashMaxMoney, under
                // cashMinMoney, no card, then payment password. Only the first failure is shown.
                // For example, with a balance of 50.00 and an entry of 80, the over-balance
                // message appears whatever the maximum is.
                if (money.getText().toString().isEmpty()) {
                    Toast.makeText(TixianBankActivity.this, "请输入提现金额", Toast.LENGTH_SHORT).show();
                } else {
                    // All four values are parsed with Double.valueOf, so text that is not a number
                    // throws NumberFormatException. For example, the entry "12.5" becomes 12.5.
                    double maxmoney=Double.valueOf(AppService.cashMaxMoney);
                    double minmoney=Double.valueOf(AppService.cashMinMoney);
                    double txmoney=Double.valueOf(money.getText().toString());
                    double myallmoney=Double.valueOf(mymoney);
                    if(txmoney>myallmoney){
                        Toast.makeText(this,"已超出您账户余额",Toast.LENGTH_SHORT).show();
                    }else if(txmoney>maxmoney){
                        Toast.makeText(this,"提现金额不能多于"+AppService.cashMaxMoney,Toast.LENGTH_SHORT).show();
                    }else if(txmoney<minmoney){
                        Toast.makeText(this,"提现金额不能少于"+AppService.cashMinMoney,Toast.LENGTH_SHORT).show();
                    }else if(uaddressid.equals("")){
                        Toast.makeText(this,"请选择银行卡",Toast.LENGTH_SHORT).show();
                    }else{
                        // If the flag was never stored, the default is false, so the user is sent
                        // to set a payment password instead of being asked for one.
                        if(!sp.getBoolean("ispass", false)){
                            SelectDialog.show(this, "提示", "请先设置支付密码", "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent=new Intent(TixianBankActivity.this, SetzhifupassActivity.class);
                                    intent.putExtra("type",0);
                                    startActivity(intent);
                                }
                            }, "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                        }else{
                            // The password reaches tixian only through oClick. The dialog is
                            // dismissed after the request starts, not after it completes.
                            final ZhifuDialog zhifuDialog = new ZhifuDialog(this);
                            zhifuDialog.show();
                            zhifuDialog.setSuccessclickListener(new ZhifuDialog.SuccessListener() {
                                @Override
                                public void oClick(String str) {
                                    tixian(str);
                                    zhifuDialog.dismiss();
                                }
                            });
                        }

                    }

                }
                break;
            case R.id.llyhk:
                // The keyboard is hidden before a dialog or popup covers the amount field.
                Utiles.closekeybord(this);

                // The list is empty when the user has no cards, when getJson has not yet returned,
                // or when its request failed; all three cases show the add-card prompt.
                if(list.size()==0){
                    SelectDialog.show(this, "提示", "请添加银行卡", "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Returning from MybankActivity triggers onRestart, which reloads list
                            // so a newly added card can be picked.
                            startActivity(new Intent(TixianBankActivity.this,MybankActivity.class).putExtra("type",0));
                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                }else{
                    // OpenWindow is obtained through getInstance, and setCallbacks is called on
                    // every tap, so each callback set here replaces the one set on the previous
                    // tap.
                    OpenWindow openWindow = OpenWindow.getInstance();
                    openWindow.openbanktype(this, list);
                    openWindow.setCallbacks(new OpenWindow.Callbacks() {
                        @Override
                        public void click(String id, int position) {
                            // position indexes list, which getJson clears and refills, so it refers
                            // to the current contents.
                            names.setText(list.get(position).getBankName());
                            yhktype.setText(list.get(position).getCard());
                            Glide.with(TixianBankActivity.this).load(list.get(position).getBankIco()).into(ivtype);

                            // Once the id is non-empty, the submit path gets past the no-card
                            // check.
                            uaddressid = list.get(position).getId() + "";
                            uaddress = list.get(position).getCard();
                            bankname=list.get(position).getBankName();
                            cardname=list.get(position).getCardName();
                        }
                    });
                }

                break;
        }
    }

    /**
     * Hides the soft keyboard using the decor view's window token and does nothing if the input
     * method service is unavailable. The click handler calls Utiles.closekeybord instead.
     */
    public static void closeKeybord(Activity activity){
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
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
        // The menu item with id invite opens the withdrawal history list.
        if (item.getItemId() == R.id.invite) {
            startActivity(new Intent(this,TxjiluActivity.class));
        }
        // super is always called, whichever item was chosen.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads cards after returning, for example from the add-card screen. getJson clears list
        // first, so cards are not duplicated.
        getJson();
    }

    /**
     * Expects a body of the form {"result":{"data":[...]}}. list is cleared only after result and
     * data have parsed, so a malformed top level keeps the old cards. A bad item stops the loop
     * and keeps only the items before it. onUiFailure leaves list unchanged.
     */
    public void getJson() {
        AppService.Instance().getMybank(new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                Log.e("onUiSuccess: ",s );
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    JSONObject result = jsonObject.getJSONObject("result");
                    JSONArray jsonArray=result.getJSONArray("data");
                    list.clear();
                    for(int i=0;i<jsonArray.length();i++){
                        JSONObject object=jsonArray.getJSONObject(i);
                        int id = object.getInt("id");
                        int bankId = object.getInt("bankId");
                        String card = object.getString("card");
                        String bankName = object.getString("bankName");
                        String bankImage = object.getString("bankImage");
                        String bankIco = object.getString("bankIco");
                        // An empty string is passed as the bean's third argument, so the cardname
                        // field picked later comes from whatever the bean holds for that argument.
                        NewmybankBean bankBean = new NewmybankBean(id,bankId,"",card,bankName,bankImage,bankIco);
                        list.add(bankBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onUiFailure(int i, String s) {

            }
        });
    }

    /**
     * Sends the amount text exactly as typed, the card number (not the id) and the password. On
     * success it closes the screen; on failure it toasts the message from the callback, and the
     * user stays on the screen to retry.
     */
    private void tixian(String pass){
        AppService.Instance().tixian(money.getText().toString(), uaddress, pass, new SimpleCallback<StatusResult>() {
            @Override
            public void onUiSuccess(StatusResult result) {
                Toast.makeText(TixianBankActivity.this, "提现申请已提交", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onUiFailure(int i, String s) {
                Toast.makeText(TixianBankActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
