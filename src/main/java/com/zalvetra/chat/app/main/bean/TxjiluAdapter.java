/*
 * Binds each withdrawal record to one row of the czjilu_item layout. It turns the record's numeric
 * status into a label (failed, pending, under review, succeeded) and fills in the charge, the
 * creation time and the amount.
 */
package com.zalvetra.chat.app.main.bean;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.model.TixianlistResult;

import java.text.SimpleDateFormat;

public class TxjiluAdapter extends BaseQuickAdapter<TixianlistResult, BaseViewHolder> {

    public TxjiluAdapter() {
        super(R.layout.czjilu_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TixianlistResult item) {
        TextView type=helper.getView(R.id.type);
        type.setVisibility(View.VISIBLE);
        // Only -10, 1, 5 and 10 have a case. Any other status leaves the label visible with
        // whatever text the recycled row showed before.
        switch (item.getStatus()){
            case -10:
                type.setText("提现失败");
                break;
            case 1:
                type.setText("待提现");
                break;
            case 5:
                type.setText("审核中");
                break;
            case 10:
                type.setText("提现成功");
                break;


        }

        helper.setText(R.id.name, "提现手续费：" + item.getChargeMoney());
        // format(Object) accepts a Date or a Number of epoch milliseconds and throws
        // IllegalArgumentException for anything else. The pattern puts a dash between the date and
        // the time.
        helper.setText(R.id.time, new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss").format(item.getCreateTime()));
        // The amount is shown with a leading minus, so a money value of 50 appears as -50.
        helper.setText(R.id.money, "-" + item.getMoney());


    }
}
