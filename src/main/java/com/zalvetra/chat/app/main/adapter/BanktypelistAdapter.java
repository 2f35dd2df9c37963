/*
 * Fills each bank row with the bank's icon, loaded by Glide from getBankIco, and shows the bank
 * name and card number as plain text.
 */
package com.zalvetra.chat.app.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.main.bean.NewmybankBean;

public class BanktypelistAdapter extends BaseQuickAdapter<NewmybankBean, BaseViewHolder> {
    public BanktypelistAdapter() {
        super(R.layout.popbanklist_item);
    }

    @Override
    protected void convert(BaseViewHolder helper,NewmybankBean item) {
        ImageView icon = helper.getView(R.id.icon);
        // mContext is the adapter's context. Loading into the ImageView lets Glide cancel an
        // earlier load into the same view when a recycled row rebinds.
        Glide.with(mContext)
                .load(item.getBankIco())
                .into(icon);
        helper.setText(R.id.name,item.getBankName());
        helper.setText(R.id.cardnum,item.getCard());
    }
}
