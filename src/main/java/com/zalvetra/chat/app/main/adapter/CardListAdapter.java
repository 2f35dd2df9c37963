/*
 * Lists bank cards with their name, number and a selected or unselected mark taken from each
 * item's isCheck. Row taps are reported by layout position to an ItemClickListener. Nothing here
 * changes isCheck, so a new selection shows only after the data changes and the row is bound
 * again.
 */
package com.zalvetra.chat.app.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.main.bean.NewmybankBean;

import java.util.List;

public class CardListAdapter extends BaseQuickAdapter<NewmybankBean, BaseViewHolder> {
    /**
     * Stored by getItemClickListener. It must be set before the first tap, since the click handler
     * calls it unchecked.
     */
    ItemClickListener clickListener;
    public CardListAdapter(int layoutResId, List<NewmybankBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewmybankBean item) {
        TextView tv_yhk_name = helper.getView(R.id.tv_yhk_name);
        TextView tv_yhk_num = helper.getView(R.id.tv_yhk_num);
        ImageView iv_card_select = helper.getView(R.id.iv_card_select);
        RelativeLayout rl_item = helper.getView(R.id.rl_item);
        tv_yhk_name.setText(item.getBankName());
        tv_yhk_num.setText(item.getCard());
        // Both branches set an image, so a recycled row never keeps the mark of the card it showed
        // before.
        if(item.isCheck()){
            iv_card_select.setImageResource(R.mipmap.icon_card_select);
        }else{
            iv_card_select.setImageResource(R.mipmap.icon_card_unselect);
        }
        rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.setItemClick(helper.getLayoutPosition());
            }
        });
    }
    public interface ItemClickListener{
        void setItemClick(int position);
    }

    public void getItemClickListener(ItemClickListener itemClickListener){
        clickListener = itemClickListener;
    }

}
