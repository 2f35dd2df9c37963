/*
 * Lists withdrawal records. Each row shows the amount with a minus sign, the creation time to the
 * minute, a status label, and whether the money went to a bank card or a USDT wallet.
 */
package com.zalvetra.chat.app.main.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.model.TixianlistResult;

import java.text.SimpleDateFormat;
import java.util.List;

public class YhkTxJlAdatpter extends BaseQuickAdapter<TixianlistResult, BaseViewHolder> {
    public YhkTxJlAdatpter(int layoutResId, List<TixianlistResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TixianlistResult item) {
        TextView tv_money = helper.getView(R.id.tv_money);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_state = helper.getView(R.id.tv_state);
        TextView tv_con = helper.getView(R.id.tv_con);

        // The sign is added here, not taken from the data: money 100 shows "-100".
        tv_money.setText(String.valueOf("-"+item.getMoney()));

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        tv_time.setText(format.format(item.getCreateTime()));

        // Only statuses 5, 10 and -10 have a label. Any other status clears the one a reused row
        // may still show.
        if (item.getStatus() == 5){//待审核
            tv_state.setText("待审核");
        }else if (item.getStatus() == 10){//提现到账
            tv_state.setText("提现已到账");
        }else if (item.getStatus() == -10){
            tv_state.setText("提现被驳回");
        }else {
            tv_state.setText("");
        }
        // Type 1 means bank card; every other type, including any unlisted value, is shown as a
        // USDT wallet.
        if (item.getType()== 1) {
            tv_con.setText("提现到银行卡");
        } else {
            tv_con.setText("提现到USDT钱包");
        }
    }


}
