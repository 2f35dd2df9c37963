/*
 * Fills each row of a pop-up list with the full getAlipayAccount text of a MyzfbBean, using the
 * popzfb_item layout.
 */
package com.zalvetra.chat.app.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.main.bean.MyzfbBean;

public class PopAlipaylistAdapter extends BaseQuickAdapter<MyzfbBean, BaseViewHolder> {
    public PopAlipaylistAdapter() {
        super(R.layout.popzfb_item);
    }

    @Override
    protected void convert(BaseViewHolder helper,MyzfbBean item) {
        helper.setText(R.id.name,item.getAlipayAccount());
    }
}
