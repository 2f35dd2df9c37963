/*
 * Shows each bank card as a row whose background is the card's image, loaded by Glide. Over it
 * sits a masked number that keeps only the last four characters of getCard.
 */
package com.zalvetra.chat.app.main.adapter;

import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.main.bean.NewmybankBean;

public class MybankAdapter extends BaseQuickAdapter<NewmybankBean, BaseViewHolder> {

    public MybankAdapter() {
        super(R.layout.bank_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, NewmybankBean item) {
        String cardnum = item.getCard();
        // The card string needs at least four characters, or substring throws. For "123456789" the
        // row shows "****  ****  ****6789".
        helper.setText(R.id.nums,"****  ****  ****"+ cardnum.substring(cardnum.length()-4));
        RelativeLayout rllayout = helper.getView(R.id.rllayout);
        // A reused row may still await an earlier card's picture: only the one it shows now is set.
        rllayout.setTag(item.getBankImage());
        // The picture goes to a CustomTarget that sets the background rather than to an ImageView,
        // so Glide does not itself cancel an older request for this row; the tag check below
        // covers that.
        Glide.with(mContext)
                .load(item.getBankImage())
                .into(new CustomTarget<Drawable>(){
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        if (item.getBankImage().equals(rllayout.getTag())) {
                            rllayout.setBackground(resource);
                        }
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
    }
}
