/*
 * Shows a list of 33 placeholder rows, the strings "0" through "32", through ScoreDhAdapter with
 * the item_score_dh row layout. onCreate sets the content view, binds fields with ButterKnife,
 * applies ImmersionBar to the toolbar, and then fills the list. OnClick just finishes the
 * activity.
 */
package com.zalvetra.chat.app.main;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.main.adapter.ScoreDhAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The one-yuan draw of the score shop: placeholder rows like its other lists.
 */
public class YiYuanDbActivity extends AppCompatActivity {
    Toolbar toolbar;
    RecyclerView rv_yiyuan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yiyuan_db);
        // Must follow setContentView so the views exist to be bound, and must precede the toolbar
        // and rv_yiyuan uses below.
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(toolbar).init();
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 33; i++) {
            list.add(i + "");
        }
        rv_yiyuan.setLayoutManager(new LinearLayoutManager(this));
        rv_yiyuan.setAdapter(new ScoreDhAdapter(R.layout.item_score_dh, list));
    }

    void OnClick(View view) {
        finish();
    }
}
