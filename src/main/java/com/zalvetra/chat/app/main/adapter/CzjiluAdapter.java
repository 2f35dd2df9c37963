/*
 * Renders wallet top-up records. Each row has a fixed title, the creation time to the second, the
 * amount as text, and a status label chosen by a switch on the status code.
 */
package com.zalvetra.chat.app.main.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.model.CzListResult;

import java.text.SimpleDateFormat;

public class CzjiluAdapter extends BaseQuickAdapter<CzListResult, BaseViewHolder> {

    public CzjiluAdapter() {
        super(R.layout.czjilu_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CzListResult item) {
        TextView type = helper.getView(R.id.type);
        // Made visible on every bind. Codes other than -10, 1, 5 and 10 match no case and set no
        // text.
        type.setVisibility(View.VISIBLE);
        switch (item.getStatus()){
            case -10:
                type.setText("充值失败");
                break;
            case 1:
                type.setText("待充值");
                break;
            case 5:
                type.setText("审核中");
                break;
            case 10:
                type.setText("充值成功");
                break;
        }
        helper.setText(R.id.name, "钱包充值");
        helper.setText(R.id.time, new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss").format(item.getCreateTime()));
        // Appending an empty string turns the amount into its string form for setText.
        helper.setText(R.id.money,item.getMoney()+"");
    }
}
