/*
 * A ViewPager that adds nothing beyond the two-argument constructor that layout inflation calls,
 * so it behaves as a plain ViewPager.
 */
package com.zalvetra.chat.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the news tabs.
 */
public class CustomScrollViewPager extends ViewPager {
    public CustomScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
