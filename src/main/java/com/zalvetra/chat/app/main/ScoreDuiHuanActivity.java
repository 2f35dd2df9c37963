/*
 * Fills a RecyclerView with 33 placeholder rows, the strings "0" to "32", through ScoreDhAdapter
 * and the item_score_dh layout. onCreate sets the content view before ButterKnife.bind so the
 * toolbar and list can be found, then lets ImmersionBar treat the toolbar as the title bar.
 */
package com.zalvetra.chat.app.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.main.adapter.ScoreDhAdapter;

import java.util.ArrayList;
import java.util.List;

public class ScoreDuiHuanActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    ScoreDhAdapter detailAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_duihuan);
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(toolbar).init();

        List<String> items = new ArrayList<>();

        // Each index becomes its own text through i + "", so 7 becomes "7".
        for (int i = 0; i < 33; i++) {


            items.add(i + "");
        }
        detailAdapter=new ScoreDhAdapter(R.layout.item_score_dh,items);
        recycle.setAdapter(detailAdapter);

    }

    }
