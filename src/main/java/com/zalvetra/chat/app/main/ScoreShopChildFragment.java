/*
 * Shows one page of the points shop as a two-column grid. newInstance stores the given string in
 * the arguments, onCreate reads it back into fenleiid, and onCreateView inflates the layout, finds
 * the list and refresh views and calls initData to fill the grid. The refresh and load-more
 * gestures close their indicators at once without changing the rows.
 */
package com.zalvetra.chat.app.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvetra.chat.R;
import com.zalvetra.chat.app.main.adapter.ScoreChildAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ScoreShopChildFragment extends Fragment {

    private static final String ARG_PARAM1 = "scoreType";

    private String fenleiid;
    View view;

    RecyclerView recycle;
    SmartRefreshLayout refresh;
    ScoreChildAdapter childAdapter;


    /**
     * The argument lives in the fragment's Bundle, so it is kept when the system recreates the
     * fragment from saved state.
     */
    public static ScoreShopChildFragment newInstance(String fenleiid) {
        ScoreShopChildFragment fragment = new ScoreShopChildFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, fenleiid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments set, fenleiid stays null.
        if (getArguments() != null) {
            fenleiid = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_homepagechild, container, false);
        recycle = view.findViewById(R.id.recycle);
        refresh = view.findViewById(R.id.refresh);
        // initData needs recycle and refresh, so it runs only after both views are found.
        initData();
        return view;
    }

    private void initData() {
        List<String> list = new ArrayList<>();
        // Fills 33 entries, "0" to "32"; in two columns that makes 17 rows, and the last row holds
        // one item.
        for (int i=0;i<33;i++){
            list.add(i+"");
        }
        recycle.setLayoutManager(new GridLayoutManager(getActivity(),2));
        childAdapter = new ScoreChildAdapter(R.layout.item_score_shop,list);
        recycle.setAdapter(childAdapter);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh.finishRefresh();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refresh.finishLoadMore();
            }
        });
    }


}
