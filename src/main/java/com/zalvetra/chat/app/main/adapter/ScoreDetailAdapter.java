package com.zalvetra.chat.app.main.adapter;

import java.util.List;

/**
 * A line of the points detail.
 */
public class ScoreDetailAdapter extends ScoreChildAdapter {
    public ScoreDetailAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }
}
