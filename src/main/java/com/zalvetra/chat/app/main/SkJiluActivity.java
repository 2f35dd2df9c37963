/*
 * Shows the user's received-payment records in a pull-to-refresh list, fetched 15 per page.
 * getJson requests the current page, and its reply, if still for the page due next, is parsed into
 * SkjiluBean rows added to list, after which page advances and the adapter is given list. A
 * refresh sets page back to 1, so the next accepted reply clears list before adding rows.
 * Load-more is switched off, so only the first page is fetched.
 */
package com.zalvetra.chat.app.main;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brimetec.chat.kit.net.SimpleCallback;

import com.gyf.immersionbar.ImmersionBar;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.AppService;
import com.zalvetra.chat.app.main.adapter.SkJiluAdapter;
import com.zalvetra.chat.app.main.bean.SkjiluBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SkJiluActivity extends AppCompatActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.fanhui)
    ImageView fanhui;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.textright)
    TextView textright;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * Rows shown by the adapter; a page-1 reply replaces them, and later pages append to them.
     */
    private List<SkjiluBean> list;
    private SkJiluAdapter adapter;
    /**
     * Next page to request, starting at 1; it goes up by one after each reply that parses,
     * whatever its row count.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skjilu);
        ButterKnife.bind(this);
        setTitle("收款记录");
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .init();
        list = new ArrayList<>();
        adapter = new SkJiluAdapter();
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(adapter);
        // With load-more disabled, the load-more listener below is not fired by the gesture.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page first makes the reply clear list, and makes any older reply still
                // in flight fail the page check and be dropped.
                page = 1;
                getJson();
                // Closes the indicator straight away; the rows change later, when the reply
                // arrives.
                refresh.finishRefresh();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getJson();
                refresh.finishLoadMore();
            }
        });
        getJson();
    }


    @OnClick(R.id.fanhui)
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.fanhui:
                finish();
                break;
        }
    }

    private void getJson() {
        // For example, after the first load page is 2; a refresh sets it to 1, so a late reply for
        // page 2 carries asked 2 and is ignored.
        int asked = page;
        AppService.Instance().soukuanlist(page + "", "15", new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                Log.e("onUiSuccess: ", s);
                // A reply for a page other than the one due next comes from a request made before
                // an earlier one returned, or before a refresh: it is dropped.
                if (asked != page) {
                    return;
                }
                // Cleared only once a page-1 reply is accepted, so the old rows stay visible while
                // the request is pending.
                if (page == 1) {
                    list.clear();
                }
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    JSONObject result = jsonObject.getJSONObject("result");
                    JSONArray jsonArray = result.getJSONArray("data");
                    // A missing key in any item aborts the rest. Items already added stay in list
                    // and are shown, but page is not advanced.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        // Each item needs all nine keys; money is read as a double and createTime
                        // as a long.
                        SkjiluBean bean = new SkjiluBean(object.getInt("id")
                                , object.getString("fromUserId")
                                , object.getString("toUserId")
                                , object.getString("sn")
                                , object.getDouble("money")
                                , object.getLong("createTime")
                                , object.getString("remark")
                                ,object.getString("fromDisplayName")
                                ,object.getString("portrait")
                        );
                        list.add(bean);

                    }
                    page++;
                    adapter.setNewData(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // The list may already be cleared or partly refilled: the rows show what it
                    // holds.
                    adapter.setNewData(list);
                }

            }

            // A failed request leaves list, page and the rows unchanged.
            @Override
            public void onUiFailure(int code, String msg) {

            }
        });
    }
}
