/*
 * Shows one row per top-up record. Each row has a plus-signed amount, the creation time, a title
 * picked by the type given at construction, and a status label picked from the record's numeric
 * status. Row taps go to a CzDetailClick by layout position, and getCZClick must set that listener
 * first.
 */
package com.zalvetra.chat.app.main.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.main.bean.CzRecordBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class ChZhiRecordAdapter extends BaseQuickAdapter<CzRecordBean.ResultDTO.DataDTO, BaseViewHolder> {
    CzDetailClick detailClick;
    /**
     * Fixed for the adapter's lifetime. "1" selects the first title for every row and any other
     * value selects the second; a null type throws on the first bind.
     */
    String state;
    public ChZhiRecordAdapter(int layoutResId, List<CzRecordBean.ResultDTO.DataDTO> data, String type) {
        super(layoutResId, data);
        state = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CzRecordBean.ResultDTO.DataDTO item) {
        TextView tv_name = helper.getView(R.id.tv_name);//名称
        TextView tv_money = helper.getView(R.id.tv_money);//金额
        TextView tv_time = helper.getView(R.id.tv_time);//时间
        TextView tv_state = helper.getView(R.id.tv_state);//状态
        LinearLayout item_ll = helper.getView(R.id.item_ll);

        // Concatenation puts a plus sign before the amount's string form; String.valueOf then
        // returns that same string.
        tv_money.setText(String.valueOf("+"+item.getMoney()));
        // A new SimpleDateFormat per bind gives year-month-day hours:minutes in the device's
        // default time zone.
        tv_time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(item.getCreateTime()));
        if(state.equals("1")){
            tv_name.setText("人民币充值");
        }else{
            tv_name.setText("USDT充值");
        }
        // Only statuses 1, -10, 5 and 10 set text. For any other status, the label keeps whatever
        // the reused row last showed.
        if(item.getStatus()==1){
            tv_state.setText("待上传凭证");
        }else  if(item.getStatus()==-10){
            tv_state.setText("审核拒绝");
        }else  if(item.getStatus()==5){
            tv_state.setText("审核中");
        }else  if(item.getStatus()==10){
            tv_state.setText("充值成功");
        }
        item_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
