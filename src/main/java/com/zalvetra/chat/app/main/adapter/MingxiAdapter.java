/*
 * Fills each row with the record's remark, its creation time formatted to the second in the
 * default time zone, and its amount as text.
 */
package com.zalvetra.chat.app.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.model.MingxiResult;

import java.text.SimpleDateFormat;

public class MingxiAdapter extends BaseQuickAdapter<MingxiResult, BaseViewHolder> {

    public MingxiAdapter() {
        super(R.layout.item_wallet);
    }

    @Override
    protected void convert(BaseViewHolder helper, MingxiResult item) {
        helper.setText(R.id.name, item.getRemark());
        helper.setText(R.id.time, new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss").format(item.getCreateTime()));
        // Concatenating with an empty string converts the amount for setText.
        helper.setText(R.id.money,item.getMoney()+"");
    }
}
