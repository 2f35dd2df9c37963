/*
 * Shows records fetched by AppService.txlist as TixianlistResult rows, with a back button that
 * closes the screen. onCreate binds the views, fits the toolbar under the status bar, and then
 * makes one request. When the reply arrives, its result.data array is parsed into the list, the
 * adapter is built over it, and item taps open a detail screen chosen by each record's type.
 */
package com.zalvetra.chat.app.main;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brimetec.chat.kit.net.SimpleCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.AppService;
import com.zalvetra.chat.app.main.adapter.YhkTxJlAdatpter;
import com.zalvetra.chat.app.model.TixianlistResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class yhkTiXianJlActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.fanhui)
    ImageView fanhui;

    /**
     * Read from the launching intent's "type" extra. The parsing loop declares its own int type,
     * so the loop does not use this field.
     */
    private String type;
    /**
     * Backs both the adapter and the tap handler; the positions passed to onItemClick index
     * straight into it.
     */
    private List<TixianlistResult> list = new ArrayList<>();
    private YhkTxJlAdatpter jlAdatpter;
    @BindView(R.id.rv_txjl)
    RecyclerView rv_txjl;
    private int page = 1;
    private int limit = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yhk_tixian_jl);
        ButterKnife.bind(this);
        // ImmersionBar's titleBar(toolbar) offsets the toolbar so it is not drawn under the status
        // bar.
        ImmersionBar.with(this).
                titleBar(toolbar).init();
        type = getIntent().getStringExtra("type");
        tixianjiLu();

    }

    private void tixianjiLu() {
        // The adapter is created only after this reply is parsed, so the screen shows no rows
        // until then.
        AppService.Instance().txlist("1","150000",new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                Log.e("onUiSuccess: ",s);
                try {
                    // Expects an object whose result member holds a data array. Any missing key or
                    // mismatched field type throws JSONException and jumps to the catch.
                    JSONArray jsonArray = new JSONObject(s).getJSONObject("result").getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        int id = object.getInt("id");
                        String userId = object.getString("userId");
                        String sn = object.getString("sn");
                        double money = object.getDouble("money");
                        double chargeMoney = object.getDouble("chargeMoney");
                        double paidMoney = object.getDouble("paidMoney");
                        double paidCnyMoney = object.getDouble("paidCnyMoney");
                        long createTime = object.getLong("createTime");
                        String finishTime = object.getString("finishTime");
                        int status = object.getInt("status");
                        String reason = object.getString("reason");
                        String remark = object.getString("remark");
                        String address = object.getString("address");
                        int type = object.getInt("type");
                        // The arguments go in the order paidCnyMoney before paidMoney and reason
                        // before status, which differs from the order in which they were read.
                        TixianlistResult txresult = new TixianlistResult(id,userId,sn,money,chargeMoney,paidCnyMoney,paidMoney,createTime,finishTime,reason,status,remark,address,type);
                        // If a later element lacks a field, the loop stops with the earlier
                        // records already added, and the adapter set-up below is skipped.
                        list.add(txresult);
                    }
                    // The layout manager and adapter are set inside the callback, so the
                    // RecyclerView has neither until a reply parses without error.
                    rv_txjl.setLayoutManager(new LinearLayoutManager(yhkTiXianJlActivity.this));
                    jlAdatpter = new YhkTxJlAdatpter(R.layout.item_yhk_txjl,list);
                    rv_txjl.setAdapter(jlAdatpter);
                    jlAdatpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Type 1 opens YHKTxDetailActivity and every other type opens
                            // UsdtTiXianJlActivity. Either way the whole record goes in the "data"
                            // extra, which needs TixianlistResult to be Serializable.
                            if(list.get(position).getType()==1){
                                Intent intent = new Intent(yhkTiXianJlActivity.this,YHKTxDetailActivity.class);
                                intent.putExtra("data",(Serializable) list.get(position));
                                startActivity(intent);
                            }else{
                                Intent intent = new Intent(yhkTiXianJlActivity.this,UsdtTiXianJlActivity.class);
                                intent.putExtra("data",(Serializable) list.get(position));
                                startActivity(intent);
                            }


                        }
                    });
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
     * Closes the screen when the fanhui view is tapped.
     */
    @OnClick(R.id.fanhui)
    public void onClick() {
        finish();
    }
}
