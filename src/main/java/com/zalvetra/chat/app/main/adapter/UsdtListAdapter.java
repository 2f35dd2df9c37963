/*
 * Lists USDT addresses, each marked selected or unselected from the item's check flag. A tap on a
 * row reports the row's layout position to the listener set through getItemClickListener, which
 * must be set before any row is tapped. The selection state itself lives in the items.
 */
package com.zalvetra.chat.app.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.model.AddresslistResult;

import java.util.List;

public class UsdtListAdapter extends BaseQuickAdapter<AddresslistResult, BaseViewHolder> {

    public UsdtListAdapter(int layoutResId, List<AddresslistResult> data) {
        super(layoutResId, data);
    }

    ItemClickListener clickListener;

    @Override
    protected void convert(BaseViewHolder helper, AddresslistResult item) {
        TextView tv_usdt_num = helper.getView(R.id.tv_usdt_num);
        ImageView iv_card_select = helper.getView(R.id.iv_card_select);
        RelativeLayout rl_item = helper.getView(R.id.rl_item);

        tv_usdt_num.setText(item.getAddress());

        // Both branches set the image, so a reused row never keeps the previous item's mark.
        if (item.isCheck()){
            iv_card_select.setImageResource(R.mipmap.icon_card_select);
        }else {
            iv_card_select.setImageResource(R.mipmap.icon_card_unselect);
        }
        rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read at tap time, so it gives the row's current place even
                // after the list has shifted.
                clickListener.setItemClick(helper.getLayoutPosition());
            }
        });
    }

    public  void getItemClickListener(ItemClickListener itemClickListener){
        clickListener = itemClickListener;
    }
    public interface ItemClickListener{
        void setItemClick(int item);
    }
}
