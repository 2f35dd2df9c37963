/*
 * Shows each getAlipayAccount value as a row with a masked account that keeps its last four
 * characters. The background of every row is drawn from one bundled picture, cropped to the
 * center, with corners rounded by six density-independent pixels.
 */
package com.zalvetra.chat.app.main.adapter;

import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import cn.brimetec.chat.kit.third.utils.UIUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.main.bean.MyzfbBean;

public class MyzfbAdapter extends BaseQuickAdapter<MyzfbBean, BaseViewHolder> {

    public MyzfbAdapter() {
        super(R.layout.zfb_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyzfbBean item) {
        String cardnum = item.getAlipayAccount();
        // The account must have at least four characters, or substring throws. "abcdef1234" shows
        // as "****  ****  ****1234".
        helper.setText(R.id.nums,"****  ****  ****"+ cardnum.substring(cardnum.length()-4));
        RelativeLayout rllayout = helper.getView(R.id.rllayout);

        // UIUtils.dip2Px turns 6 dp into pixels for the corner radius, so the corners look the
        // same across screen densities.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.avatar_def)
                .transforms(new CenterCrop(), new RoundedCorners(UIUtils.dip2Px(mContext, 6)));

        Glide.with(mContext)
                .load(R.mipmap.zhufubaoback)
                .apply(options)
                .into(new CustomTarget<Drawable>(){
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // Every row loads the same resource, so the background can be set without
                        // checking whether the row was reused.
                        rllayout.setBackground(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
    }
}
