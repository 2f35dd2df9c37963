/*
 * Shows one row per USDT top-up record with a plus-signed amount, the voucher time, a fixed title
 * and a label for the record's status. Row taps go to a CzDetailClick by layout position.
 * getCZClick must set that listener before any tap.
 */
package com.zalvetra.chat.app.main.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.main.bean.CzUsdtRecordBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class CzUsdtRecordAdapter extends BaseQuickAdapter<CzUsdtRecordBean.ResultDTO.DataDTO, BaseViewHolder> {
    CzDetailClick detailClick;

    public CzUsdtRecordAdapter(int layoutResId, List<CzUsdtRecordBean.ResultDTO.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CzUsdtRecordBean.ResultDTO.DataDTO item) {
        TextView tv_name = helper.getView(R.id.tv_name);//名称
        TextView tv_money = helper.getView(R.id.tv_money);//金额
        TextView tv_time = helper.getView(R.id.tv_time);//时间
        TextView tv_state = helper.getView(R.id.tv_state);//状态
        LinearLayout item_ll = helper.getView(R.id.item_ll);

        tv_money.setText(String.valueOf("+"+item.getMoney()));
        // The time shown comes from getVoucherTime, not a creation time. It is formatted as
        // year-month-day hours:minutes in the default time zone.
        tv_time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(item.getVoucherTime()));

        // Statuses 1, -10, 5 and 10 each get their own label; no other status writes tv_state.
        if(item.getStatus()==1){
            tv_state.setText("待上传");
        }else  if(item.getStatus()==-10){
            tv_state.setText("审核拒绝");
        }else  if(item.getStatus()==5){
            tv_state.setText("审核中");
        }else  if(item.getStatus()==10){
            tv_state.setText("充值成功");
        }
        tv_name.setText("USDT充值");

        item_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it matches the item's current place in the
                // list even if that changed after the row was bound.
                detailClick.CzDetailListener(helper.getLayoutPosition());
            }
        });
    }

    public interface CzDetailClick{
       void CzDetailListener(int position);
    }

    public void getCZClick(CzDetailClick czDetailClick){
        detailClick = czDetailClick;
    }
}
