/*
 * Binds a list of strings to rows by writing each string into the row's name text view; the caller
 * supplies the row layout.
 */
package com.zalvetra.chat.app.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvetra.chat.R;

import java.util.List;

/**
 * A row of the score screens: the item's text.
 */
public class ScoreChildAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ScoreChildAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The layout given to the constructor must contain a view with id name, since every row is
        // written there.
        helper.setText(R.id.name, item);
    }
}
