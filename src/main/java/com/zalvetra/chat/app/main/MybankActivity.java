/*
 * Shows the user's saved bank cards or, when the launching intent's "type" extra is non-zero, the
 * saved zfb entries, in one RecyclerView with a shared "add" footer. afterViews picks the mode
 * once, builds only that mode's list and adapter, and starts loading it from AppService. onRestart
 * reloads the same mode and the wallet info, so the rows are refetched when the user comes back
 * from the add or edit screen. Each load clears and refills the list in place and hands it to the
 * adapter. Tapping the footer opens the add screen with type 0, and tapping a row opens it with
 * type 1 and that row's fields.
 */
package com.zalvetra.chat.app.main;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.net.SimpleCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.AppService;
import com.zalvetra.chat.app.main.adapter.MybankAdapter;
import com.zalvetra.chat.app.main.adapter.MyzfbAdapter;
import com.zalvetra.chat.app.main.bean.MyzfbBean;
import com.zalvetra.chat.app.main.bean.NewmybankBean;
import com.zalvetra.chat.app.model.MoneypackageResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MybankActivity extends WfcBaseActivity {
@BindView(R.id.recycle)
RecyclerView recycle;
/**
 * Only the adapter matching type is created and the other stays null, so every use of either one
 * sits behind the same type check.
 */
private MybankAdapter adapter;
private MyzfbAdapter zfbadapter;
/**
 * Inflated once in afterViews and attached as the footer of whichever adapter is in use; it holds
 * the add button and its label.
 */
private View view;
/**
 * Row clicks read these lists by position, so a row's position in the adapter must index the same
 * entry here.
 */
private List<NewmybankBean> list;
private List<MyzfbBean> zfblist;
private int page = 1;
/**
 * Read once from the intent and never changed afterwards; any value other than 0 takes the zfb
 * branch everywhere, so type 2 behaves like 1.
 */
private int type = 0;//0银行卡，1支付宝



    @Override
    protected int contentLayout() {
        return R.layout.activity_mybank;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        type = getIntent().getIntExtra("type", 0);
        // Inflated with a null parent so that it can be attached below as an adapter footer.
        view = LayoutInflater.from(this).inflate(R.layout.mybank_foot, null);
        LinearLayout addbank = view.findViewById(R.id.addbank);
        TextView text = view.findViewById(R.id.text);
        if (type == 0) {
            text.setText("添加银行卡");
        } else {
            text.setText("添加支付宝");
        }

        // Both add screens get type 0 and no id, while the row clicks below send type 1 with the
        // row's fields.
        addbank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    Intent intent = new Intent(MybankActivity.this, AddbankActivity.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MybankActivity.this, AddzfbActivity.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                }


            }
        });
        // Fetched in both modes; its only effect is to update AppService.getRealName.
        getpackageInfo();
        if (type == 0) {
            setTitle("银行卡管理");
            // The adapter must exist before getList runs, because its callback calls
            // adapter.setNewData.
            list = new ArrayList<>();
            adapter = new MybankAdapter();
            recycle.setLayoutManager(new LinearLayoutManager(this));
            recycle.setAdapter(adapter);
            adapter.addFooterView(view);
            getList();
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(MybankActivity.this, AddbankActivity.class);
                    intent.putExtra("type", 1);
                    // Numeric ids are turned into strings with + "", so they arrive as String
                    // extras; id 42 is sent as "42".
                    intent.putExtra("id", list.get(position).getId() + "");
                    intent.putExtra("bank_ico", list.get(position).getBankIco());
                    intent.putExtra("bank_id", list.get(position).getBankId() + "");
                    intent.putExtra("card_name", list.get(position).getCardName());
                    intent.putExtra("bank_name", list.get(position).getBankName());
                    intent.putExtra("bank_num", list.get(position).getCard());


                    startActivity(intent);
                }
            });
        } else {
            setTitle("支付宝管理");
            zfblist = new ArrayList<>();
            zfbadapter = new MyzfbAdapter();
            recycle.setLayoutManager(new LinearLayoutManager(this));
            recycle.setAdapter(zfbadapter);
            zfbadapter.addFooterView(view);
            getzfbList();

            zfbadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(MybankActivity.this, AddzfbActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("id", zfblist.get(position).getId() + "");
                    intent.putExtra("alipayAccount", zfblist.get(position).getAlipayAccount());

                    startActivity(intent);
                }
            });
        }

    }

    /**
     * Runs when the stopped activity comes back to the foreground, for example after the add or
     * edit screen finishes, so the wallet info and the current mode's list are fetched again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getpackageInfo();
        if (type == 0) {
            getList();
        } else {
            getzfbList();
        }
    }

    /**
     * Replaces the bank-card list with result.data from the server. Every key read here must be
     * present: a missing one throws JSONException, which is printed, and the rows read before it
     * are shown.
     */
    private void getList() {
        AppService.Instance().getMybank(new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                Log.e("onUiSuccess: ", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    JSONObject result = jsonObject.getJSONObject("result");
                    JSONArray data = result.getJSONArray("data");
                    // The old rows are cleared only after result and data parse, so a response
                    // that fails at the top level leaves the previous rows on screen.
                    list.clear();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject object = data.getJSONObject(i);
                        int id = object.getInt("id");
                        int bankId = object.getInt("bankId");
                        String card = object.getString("card");
                        String bankName = object.getString("bankName");
                        String bankImage = object.getString("bankImage");
                        String bankIco = object.getString("bankIco");
                        // The third constructor argument is always an empty string here; the other
                        // six come from the row.
                        NewmybankBean bean = new NewmybankBean(id, bankId, "", card, bankName, bankImage, bankIco);
                        list.add(bean);
                    }
                    adapter.setNewData(list);


                } catch (JSONException e) {
                    e.printStackTrace();
                    // The list may already be cleared or partly refilled: the rows show what it
                    // holds.
                    adapter.setNewData(list);
                }


            }

            // Failure is ignored: the list keeps what it held before, or stays empty on the first
            // load.
            @Override
            public void onUiFailure(int i, String s) {

            }
        });
    }

    /**
     * Same flow as getList for the zfb list: id, alipayAccount, realName and remark are all
     * required in each row, and a missing one stops the loop with the rows parsed so far shown.
     */
    private void getzfbList() {
        AppService.Instance().getMyzfb(new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                Log.e("onUiSuccess: ", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    JSONObject result = jsonObject.getJSONObject("result");
                    JSONArray data = result.getJSONArray("data");
                    // Cleared only once result and data have parsed, as in getList.
                    zfblist.clear();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject object = data.getJSONObject(i);
                        int id = object.getInt("id");
                        String alipayAccount = object.getString("alipayAccount");
                        String realName = object.getString("realName");
                        String remark = object.getString("remark");
                        MyzfbBean bean = new MyzfbBean(id, alipayAccount, realName, remark);
                        zfblist.add(bean);
                    }
                    zfbadapter.setNewData(zfblist);


                } catch (JSONException e) {
                    e.printStackTrace();
                    zfbadapter.setNewData(zfblist);
                }


            }

            @Override
            public void onUiFailure(int i, String s) {

            }
        });
    }


    /**
     * Requests the wallet info and stores its real name in the shared static
     * AppService.getRealName, mapping null to an empty string; a failure leaves the earlier value
     * in place.
     */
    private void getpackageInfo() {
        AppService.Instance().qianbao(new SimpleCallback<MoneypackageResult>() {
            @Override
            public void onUiSuccess(MoneypackageResult moneypackageResult) {
                if (moneypackageResult.getRealName() == null) {
                    AppService.getRealName = "";
                } else {
                    AppService.getRealName = moneypackageResult.getRealName();
                }

            }

            @Override
            public void onUiFailure(int i, String s) {

            }
        });
    }

}
