/*
 * Lists the user's recharge records and opens a follow-up screen for a tapped record depending on
 * its status. afterViews sets up an empty list and adapter and then calls getJson. getJson refills
 * the shared list from the server reply, and the click listener reads that list by position. A
 * record with status 1 reopens CreatOrderActivity with its id, money and platform address. Any
 * other status opens PaysuccessActivity with only the id.
 */
package com.zalvetra.chat.app.main;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.net.SimpleCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.AppService;
import com.zalvetra.chat.app.main.adapter.CzjiluAdapter;
import com.zalvetra.chat.app.model.CzListResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CzjiluActivity extends WfcBaseActivity {

    @BindView(R.id.recycle)
    RecyclerView recycle;
/**
 * The same instance is handed to the adapter in getJson, so a click position indexes exactly the
 * row shown.
 */
private List<CzListResult> list;
private CzjiluAdapter adapter;
    @Override
    protected void afterViews() {
        super.afterViews();
        setTitle("充值记录");
        list = new ArrayList<>();
        adapter = new CzjiluAdapter();
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (list.get(position).getStatus()==1){
                    Intent intent=new Intent(CzjiluActivity.this,CreatOrderActivity.class);
                    // Numbers are sent as strings because CreatOrderActivity reads its extras with
                    // getStringExtra.
                    intent.putExtra("id",""+list.get(position).getId());
                    intent.putExtra("money",""+list.get(position).getMoney());
                    intent.putExtra("address",list.get(position).getPlatformAddress());
                    startActivity(intent);
                }else {
                    startActivity(new Intent(CzjiluActivity.this,PaysuccessActivity.class).putExtra("id",""+list.get(position).getId()));
                }
            }
        });
        getJson();
    }

    private void getJson() {
        // Passes fixed arguments "1" and "15". getJson is called only from afterViews, so the list
        // is not refreshed when the user returns to this screen.
        AppService.Instance().czlist("1", "15", new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                try {
                    // Cleared first so the reply replaces the records instead of appending to
                    // them.
                    list.clear();
                    JSONObject jsonObject = new JSONObject(s);
                    JSONObject result = jsonObject.getJSONObject("result");
                    JSONArray jsonArray = result.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        CzListResult czListResult = new CzListResult();
                        // Every key is read with a throwing getter, so one missing or mistyped
                        // field abandons the rest of the reply and skips setNewData.
                        czListResult.setId(object.getInt("id"));
                        czListResult.setUserId(object.getString("userId"));
                        czListResult.setSn(object.getString("sn"));
                        czListResult.setStatus(object.getInt("status"));
                        czListResult.setCreateTime(object.getLong("createTime"));
                        czListResult.setMoney(object.getDouble("money"));
                        czListResult.setPlatformAddress(object.getString("platformAddress"));
                        list.add(czListResult);
                    }
                    // Gives the adapter the same list object the click listener reads.
                    adapter.setNewData(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onUiFailure(int i, String s) {

            }
        });
    }

    @Override
    protected int contentLayout() {
        return R.layout.activity_czjilu;
    }
}
