/*
 * Shows one category's items in a RecyclerView, fetched fifteen at a time from AppService and
 * parsed from JSON into ZixunlistBean rows. The category id arrives through the fragment arguments
 * and is read in onCreate, before onCreateView builds the views and sends the first request.
 * Pull-to-refresh resets the shared page counter to 1 and refetches. Pulling up to load more
 * fetches the current counter, which each fully parsed reply advances by one. Tapping a row opens
 * an image or video detail screen with that item's raw JSON.
 */
package com.zalvetra.chat.app.main;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.workspace.ZixunimgmsgActivity;
import cn.brimetec.chat.kit.workspace.ZixunvideomsgActivity;

import com.zalvetra.chat.R;
import com.zalvetra.chat.app.AppService;
import com.zalvetra.chat.app.main.adapter.ZixunlistAdapter;
import com.zalvetra.chat.app.model.ZixunlistBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomepagechildFragment extends Fragment {

    /**
     * Next page to request. It starts at 1, and only a code 0 reply whose items all parse moves it
     * on, so a failed load asks for the same page again.
     */
    private int page=1;
    private static final String ARG_PARAM1 = "fenleiid";

    private String fenleiid;
    private SmartRefreshLayout refresh;
    private RecyclerView recycle;
    private View view;
    private List<ZixunlistBean> list;
    private ZixunlistAdapter adapter;

    public HomepagechildFragment() {
        // Required empty public constructor
    }

    /**
     * Arguments survive when the system recreates the fragment, unlike constructor parameters, so
     * the id travels in the Bundle.
     */
    public static HomepagechildFragment newInstance(String fenleiid) {
        HomepagechildFragment fragment = new HomepagechildFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, fenleiid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // When no arguments were set, fenleiid stays null and is passed unchanged to the
            // request.
            fenleiid = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view=inflater.inflate(R.layout.fragment_homepagechild, container, false);

        // A recreated view starts from a fresh, empty list, so paging restarts at 1 to match it.
        page=1;

        recycle = view.findViewById(R.id.recycle);
        refresh = view.findViewById(R.id.refresh);
        // Loading more then happens only when the user pulls up, not automatically at the end of
        // the list.
        refresh.setEnableAutoLoadMore(false);

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page=1;
                getjson(page);
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getjson(page);
            }
        });

        list=new ArrayList<>();

        recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter=new ZixunlistAdapter(getContext(),list);
        recycle.setAdapter(adapter);

        adapter.setCall(new ZixunlistAdapter.Callbacks() {
            @Override
            public void click(View view, int position) {
                // Type 1 selects the image screen; every other value, including unknown ones, goes
                // to the video screen.
                if(list.get(position).getType()==1){
                    startActivity(new Intent(getContext(), ZixunimgmsgActivity.class).putExtra("extra",list.get(position).getExtra()));
                }else{
                    startActivity(new Intent(getContext(), ZixunvideomsgActivity.class).putExtra("extra",list.get(position).getExtra()));
                }
            }
        });

        getjson(page);

        return view;
    }

    /**
     * The request sends the field page, not the parameter; pages only decides whether the reply
     * replaces the list. Load more passes the field too, so if page is still 1 after a failed
     * first load, the reply to load more clears the list.
     */
    private void getjson(int pages){
        AppService.Instance().getzxlist(fenleiid, "" + page, "15", new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                Log.e("资讯列表: ",s);
                // Both indicators are stopped before parsing, so they stop even when the reply is
                // rejected or malformed.
                refresh.finishLoadMore();
                refresh.finishRefresh();

                try {

                    JSONObject jsonObject = new JSONObject(s);

                    if(jsonObject.getInt("code")==0){

                        // A first page with code 0 replaces the old items, even when one of its
                        // items then fails to parse; any other reply leaves the list unchanged.
                        if(pages==1){
                            list.clear();
                        }

                        JSONArray data = jsonObject.getJSONObject("result").getJSONArray("data");

                        for (int i=0;i<data.length();i++){
                            List<String> imglist=new ArrayList<>();
                            JSONObject item = data.getJSONObject(i);
                            String imagesUrl=item.getString("imagesUrl");
                            // imagesUrl holds a JSON array encoded as a string, so it is parsed a
                            // second time. A value that is not an array throws, which ends the
                            // loop.
                            JSONArray jsonArray=new JSONArray(imagesUrl);
                            for (int j=0;j<jsonArray.length();j++){
                                imglist.add(jsonArray.getString(j));
                            }

                            // The item's own JSON text is kept whole and handed to the detail
                            // screen as its "extra".
                            String extra=data.getString(i);
                            String id=item.getString("id");
                            String name=item.getString("name");
                            int type=item.getInt("type");
                            String videoUrl=item.getString("videoUrl");
                            String content=item.getString("content");
                            long createTime=item.getLong("createTime");
                            ZixunlistBean zixunlistBean=new ZixunlistBean(type,id,name,videoUrl,content,createTime,imglist,extra);

                            list.add(zixunlistBean);
                        }

                        // For example, after pages 1 and 2 have loaded, page is 3, so the next
                        // pull-up asks for page 3.
                        page++;

                        adapter.notifyDataSetChanged();
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    // The list may already be cleared or partly refilled: the rows show what it
                    // holds.
                    adapter.notifyDataSetChanged();
                }


            }

            @Override
            public void onUiFailure(int i, String s) {
                // The error code and message are logged joined with no separator, and the list and
                // page stay as they were.
                Log.e("资讯列表: ",i+s);
                refresh.finishLoadMore();
                refresh.finishRefresh();
            }
        });
    }
}
