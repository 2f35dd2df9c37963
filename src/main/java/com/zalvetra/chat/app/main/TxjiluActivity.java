/*
 * Lists the user's withdrawal records and opens a record's details. afterViews sets up the
 * RecyclerView with a TxjiluAdapter and registers an item click that passes the tapped record's id
 * to TixianmsgActivity, then calls tixian. tixian calls txlist with "1" and "15000", parses
 * result.data into TixianlistResult objects in list and hands list to the adapter. A JSONException
 * or a failed request leaves the list empty.
 */
package com.zalvetra.chat.app.main;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.net.SimpleCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.AppService;
import com.zalvetra.chat.app.main.bean.TxjiluAdapter;
import com.zalvetra.chat.app.model.TixianlistResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TxjiluActivity extends WfcBaseActivity {

    @BindView(R.id.recycle)
    RecyclerView recycle;

    /**
     * The adapter is created with no data and receives list only after the response is parsed.
     */
    private TxjiluAdapter adapter;
    /**
     * The same list object is given to the adapter, so click positions index the records being
     * shown.
     */
    private List<TixianlistResult> list;
    @Override
    protected int contentLayout() {
        return R.layout.activity_txjilu;
    }

    @Override
    protected void afterViews() {
        super.afterViews();
        setTitle("提现记录");
        list=new ArrayList<>();
        recycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TxjiluAdapter();
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The id is turned into a string because TixianmsgActivity reads it with
                // getStringExtra.
                startActivity(new Intent(TxjiluActivity.this,TixianmsgActivity.class).putExtra("id",list.get(position).getId()+""));
            }
        });
        tixian();
    }

    private void tixian() {
        // The arguments are passed as strings exactly as written. tixian runs once from
        // afterViews, and list is never cleared before adding.
        AppService.Instance().txlist("1","15000",new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                Log.e("onUiSuccess: ", s);
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    JSONObject result = jsonObject.getJSONObject("result");
                    JSONArray jsonArray=result.getJSONArray("data");
                    // Every key is read with a get method, so a single missing key throws
                    // JSONException, which skips setNewData and shows no records.
                    for(int i=0;i<jsonArray.length();i++){
                        JSONObject object=jsonArray.getJSONObject(i);
                        int id = object.getInt("id");
                        String userId = object.getString("userId");
                        String sn = object.getString("sn");
                        double money = object.getDouble("money");
                        double chargeMoney = object.getDouble("chargeMoney");
                        double paidCnyMoney = object.getDouble("paidCnyMoney");
                        double paidMoney = object.getDouble("paidMoney");
                        long createTime = object.getLong("createTime");
                        // finishTime is read as a string, while createTime is read as a long.
                        String finishTime = object.getString("finishTime");
                        int status = object.getInt("status");
                        String reason = object.getString("reason");
                        String remark = object.getString("remark");
                        String address = object.getString("address");
                        int type = object.getInt("type");
                        // The values are passed in the constructor's order, with reason before
                        // status.
                        TixianlistResult txresult = new TixianlistResult(id,userId,sn,money,chargeMoney,paidCnyMoney,paidMoney,createTime,finishTime,reason,status,remark,address,type);
                        list.add(txresult);
                    }
                    // setNewData is called only after every item parsed, so a partly read response
                    // is never shown.
                    adapter.setNewData(list);
                } catch (JSONException e) {
                    // Parse errors are only printed, and the screen stays empty without a message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onUiFailure(int i, String s) {

            }
        });
    }
}
