/*
 * Shows a paged list of top-up records, either the type "1" kind or the CzUsdtRecordBean kind,
 * picked by the "type" intent extra. onCreate picks one adapter and its backing list. onResume and
 * pull-to-refresh reload page 1, and load-more fetches the next page while page is below
 * totalPage. Each load parses the server's JSON string with Gson, then replaces the list on page 1
 * or appends to it on later pages before handing it to the adapter. Tapping a row opens an order
 * screen for status 1 and a read-only record screen for any other status.
 */
package com.zalvetra.chat.app.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brimetec.chat.kit.net.SimpleCallback;

import com.google.gson.GsonBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.AppService;
import com.zalvetra.chat.app.main.adapter.ChZhiRecordAdapter;
import com.zalvetra.chat.app.main.adapter.CzUsdtRecordAdapter;
import com.zalvetra.chat.app.main.bean.CzRecordBean;
import com.zalvetra.chat.app.main.bean.CzUsdtRecordBean;
import com.zalvetra.chat.app.utile.GsonTypeAdapterFactory;
import com.zalvetra.chat.app.utile.LogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ChongZhiRecordActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_record)
    RecyclerView rv_record;
    @BindView(R.id.srl_fresh)
    SmartRefreshLayout srl_fresh;

    /**
     * Current 1-based page sent to the server: onResume and refresh set it to 1, and load-more
     * adds one.
     */
    int page = 1;
    int limit = 20;
    ChZhiRecordAdapter recordAdapter;
    CzUsdtRecordAdapter usdtRecordAdapter;
    /**
     * datalist backs the type "1" adapter and dtoArrayList backs the other one; only the list
     * matching type is ever filled. A page-1 response replaces the list object itself.
     */
    List<CzRecordBean.ResultDTO.DataDTO> datalist = new ArrayList<>();
    List<CzUsdtRecordBean.ResultDTO.DataDTO> dtoArrayList = new ArrayList<>();
    /**
     * Taken from each successful response and 0 before the first one, so load-more makes no
     * request until a page has loaded.
     */
    int totalPage;

    /**
     * Read once from the "type" extra; every branch below calls type.equals, so callers must pass
     * it.
     */
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chongzhi_record);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .init();


        type = getIntent().getStringExtra("type");
        rv_record.setLayoutManager(new LinearLayoutManager(this));



        // "1" uses ChZhiRecordAdapter over datalist, and every other value uses
        // CzUsdtRecordAdapter over dtoArrayList. The refresh, load-more and resume branches repeat
        // the same test, so they always feed the adapter created here.
        if (type.equals("1")){
            recordAdapter = new ChZhiRecordAdapter(R.layout.item_cz_record, datalist,type);
            rv_record.setAdapter(recordAdapter);
            recordAdapter.getCZClick(new ChZhiRecordAdapter.CzDetailClick() {
                @Override
                public void CzDetailListener(int position) {
                    // Status 1 opens ChongzhiDetailActivity with the id and the amount turned into
                    // a string. Any other status passes the whole row as the "data" extra to
                    // ChongZhiRecordDetail, which reads it back with getSerializableExtra.
                    if (datalist.get(position).getStatus()==1){
                        startActivity(new Intent(ChongZhiRecordActivity.this,ChongzhiDetailActivity.class).putExtra("type",type).putExtra("id",datalist.get(position).getId()).putExtra("money", String.valueOf(datalist.get(position).getMoney())));
                    }else {
                        Intent intent=new Intent(ChongZhiRecordActivity.this,ChongZhiRecordDetail.class);
                        intent.putExtra("data",datalist.get(position));
                        startActivity(intent);
                    }
                }
            });
        }else {
            usdtRecordAdapter = new CzUsdtRecordAdapter(R.layout.item_cz_record, dtoArrayList);
            rv_record.setAdapter(usdtRecordAdapter);
            usdtRecordAdapter.getCZClick(new CzUsdtRecordAdapter.CzDetailClick() {
                @Override
                public void CzDetailListener(int position) {
                    // Same split for the other list, but the amount goes into the extra as
                    // getMoney returns it, without String.valueOf.
                    if (dtoArrayList.get(position).getStatus()==1){
                        startActivity(new Intent(ChongZhiRecordActivity.this,ChongzhiUsdtDetailActivity.class).putExtra("type",type).putExtra("id",dtoArrayList.get(position).getId()).putExtra("money", dtoArrayList.get(position).getMoney()));
                    }else {
                        Intent intent=new Intent(ChongZhiRecordActivity.this,UsdtTxDetailActivity.class);
                        intent.putExtra("data",dtoArrayList.get(position));
                        startActivity(intent);
                    }

                }
            });
        }




        srl_fresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // The spinner is stopped before the request is sent, so it does not wait for the
                // response.
                srl_fresh.finishRefresh();
                if (type.equals("1")){
                    loadList();
                }else {
                    loadUlIST();
                }

            }
        });
        srl_fresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With totalPage 3, page 2 becomes 3 and that page is fetched, while page 3 makes
                // no request. finishLoadMore runs on both paths so the footer is always released.
                if (page < totalPage) {
                    page = page + 1;
                    if (type.equals("1")){
                        loadList();
                    }else {
                        loadUlIST();
                    }
                }
                srl_fresh.finishLoadMore();

            }
        });
    }
    @OnClick({R.id.fanhui})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.fanhui:
                finish();
                break;
        }

    }
    /**
     * Runs after onCreate as well, so this is also the first load. It reloads from page 1 each
     * time the screen comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Back from an order the list is read again from its first page.
        page = 1;
        if (type.equals("1")){
            loadList();
        }else {
            loadUlIST();
        }

    }
    /**
     * Requests page `page` of `limit` rows through UsdtCzlist. A code of 0 updates totalPage and
     * the list, any other code shows the server message, and a transport failure is only logged.
     */
    private void loadUlIST() {
        AppService.Instance().UsdtCzlist(page,limit,new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                LogUtils.e(s);
                CzUsdtRecordBean czRecordBean = new GsonBuilder()
                        .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                        .create()
                        .fromJson(s, CzUsdtRecordBean.class);
                if (czRecordBean.getCode() == 0) {
                    totalPage = czRecordBean.getResult().getTotalPages();
                    // The field is reassigned (a later page is added to it) as well as passed to the
                    // adapter, because the click listener reads dtoArrayList by position. A stale
                    // list would send the user to the wrong record.
                    if (page == 1) dtoArrayList = czRecordBean.getResult().getData(); else dtoArrayList.addAll(czRecordBean.getResult().getData());
                    usdtRecordAdapter.setNewData(dtoArrayList);
                } else {
                    Toast.makeText(ChongZhiRecordActivity.this, czRecordBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onUiFailure(int i, String s) {
                LogUtils.e(i + s);
            }
        });
    }
    /**
     * The type "1" counterpart of loadUlIST, using CZlist and datalist. For example, pages 1 and 2
     * of 20 rows each leave 40 rows in datalist.
     */
    private void loadList() {
        AppService.Instance().CZlist(page,limit,new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                LogUtils.e(s);
                CzRecordBean czRecordBean = new GsonBuilder()
                        .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                        .create()
                        .fromJson(s, CzRecordBean.class);
                if (czRecordBean.getCode() == 0) {
                    totalPage = czRecordBean.getResult().getTotalPages();
                    if (page == 1) datalist = czRecordBean.getResult().getData(); else datalist.addAll(czRecordBean.getResult().getData());
                    // The adapter gets the same list the click listener indexes, so a position
                    // always maps to the row that is shown.
                    recordAdapter.setNewData(datalist);
                } else {
                    Toast.makeText(ChongZhiRecordActivity.this, czRecordBean.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onUiFailure(int i, String s) {
                LogUtils.e(i + s);
            }
        });
    }



}
