/*
 * Shows each bank in a pop-up list row, using the shared address-item layout: its icon, loaded by
 * Glide from the bean's icon value, and its name.
 */
package com.zalvetra.chat.app.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.main.bean.BankBean;

/**
 * 银行卡
 */
public class PopYhlistAdapter extends BaseQuickAdapter<BankBean, BaseViewHolder> {
    public PopYhlistAdapter() {
        super(R.layout.popuaddress_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankBean item) {

        ImageView icon = helper.getView(R.id.icon);

        // into() replaces any load still pending for this reused view.
        Glide.with(mContext).load(item.getIco()).into(icon);
        helper.setText(R.id.name, item.getName());
    }
}
