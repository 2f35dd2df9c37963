/*
 * Shows a points shop as a row of sliding tabs over a ViewPager, with one page per category title.
 * onCreate fills titleList, attaches the pager adapter, links the tab strip to the pager and then
 * builds one ScoreShopChildFragment per title into mFragments. The adapter reads counts and titles
 * from titleList and pages from mFragments, so both lists must keep the same length and order. The
 * header buttons either close the screen or open the record and YiYuanDb screens.
 */
package com.zalvetra.chat.app.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.zalvetra.chat.R;

import java.util.ArrayList;
import java.util.List;

public class ScoreShopActivity extends AppCompatActivity {

    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.ll_record)
    LinearLayout ll_record;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Tab titles, also passed to each child fragment as its argument; the adapter's page count and
     * page titles come from here.
     */
    private List<String> titleList;
    MyPagerAdapter mAdapter;
    /**
     * One fragment per title, at the same index; getItem returns these instances rather than
     * creating new ones.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_shop);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .init();
        titleList = new ArrayList<>();
        titleList.add("全部");
        titleList.add("日用");
        titleList.add("美食");
        titleList.add("特色");
        titleList.add("数码");
        titleList.add("果蔬");
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(mAdapter);
        // Binding the strip reads getCount and getPageTitle, which is why titleList is filled
        // before this call.
        tab.setViewPager(vp);
        vp.setCurrentItem(0);
        // Filled after the adapter is set; getItem indexes this list by position, so it must hold
        // an entry for every title before pages are built.
        for (int i = 0; i < titleList.size(); i++) {
            mFragments.add(ScoreShopChildFragment.newInstance(titleList.get(i) + ""));
        }
        tab.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    @OnClick({R.id.fanhui, R.id.ll_record, R.id.ll_yiyuan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fanhui:
                finish();
                break;
            case R.id.ll_record:
                startActivity(new Intent(this, ScoreDuiHuanActivity.class));
                break;
            case R.id.ll_yiyuan:
                startActivity(new Intent(this, YiYuanDbActivity.class));
                break;
        }
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {


        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }



        @Override
        public int getCount() {
            // Returns 0 while titleList is still null, before onCreate has built it.
            return titleList == null ? 0 : titleList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
