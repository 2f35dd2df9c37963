/*
 * Lists received transfers. Each row names the sender, shows the amount with a plus sign and the
 * creation time to the minute, and shows the payer's remark with its divider only when there is
 * one.
 */
package com.zalvetra.chat.app.main.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.main.bean.SkjiluBean;

import java.text.SimpleDateFormat;

public class SkJiluAdapter extends BaseQuickAdapter<SkjiluBean, BaseViewHolder> {
    public SkJiluAdapter() {
        super(R.layout.skjilu_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkjiluBean item) {
        TextView remarks = helper.getView(R.id.remarks);
        View view_one = helper.getView(R.id.view_one);
        helper.setText(R.id.name, "来自" + item.getFromDisplayName() + "的转账");
        helper.setText(R.id.money, "+" + item.getMoney());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        helper.setText(R.id.times, format.format(item.getCreateTime()));
        // Both branches set visibility because rows are reused: a remark of "" hides the text and
        // its divider, and any other remark shows both again.
        if (item.getRemark().equals("")) {
            remarks.setVisibility(View.GONE);
            view_one.setVisibility(View.GONE);
        } else {
            view_one.setVisibility(View.VISIBLE);
            remarks.setVisibility(View.VISIBLE);
            remarks.setText("付款方备注:" + item.getRemark());
        }
    }
}
