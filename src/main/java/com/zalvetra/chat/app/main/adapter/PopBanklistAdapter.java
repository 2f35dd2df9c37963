/*
 * Fills each pop-up row with an AddresslistResult's getAddress text, using the popuaddress_item
 * layout; no click handling is set here.
 */
package com.zalvetra.chat.app.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.model.AddresslistResult;

public class PopBanklistAdapter extends BaseQuickAdapter<AddresslistResult, BaseViewHolder> {
    public PopBanklistAdapter() {
        super(R.layout.popuaddress_item);
    }

    @Override
    protected void convert(BaseViewHolder helper,AddresslistResult item) {
        helper.setText(R.id.name,item.getAddress());
    }
}
