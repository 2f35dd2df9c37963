/*
 * Shows one channel search result. ButterKnife fills the two view fields in the constructor, and
 * bind then sets the channel name and has Glide load the portrait into the image view, cropped and
 * rounded.
 */
package cn.brimetec.chat.kit.search.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.third.utils.UIUtils;
import cn.wildfirechat.model.ChannelInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class ChannelViewHolder extends RecyclerView.ViewHolder {

    @BindView(R2.id.portraitImageView)
    ImageView portraitImageView;

    @BindView(R2.id.channelNameTextView)
    TextView channelNameTextView;

    public ChannelViewHolder(View itemView) {
        super(itemView);
        // Must run before bind, because bind dereferences both fields.
        ButterKnife.bind(this, itemView);
    }

    public void bind(ChannelInfo channelInfo) {
        channelNameTextView.setText(channelInfo.name);
        RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.ic_channel_1)
            .transforms(new CenterCrop(), new RoundedCorners(UIUtils.dip2Px(channelNameTextView.getContext(), 40)));
        Glide.with(itemView.getContext())
            .load(channelInfo.portrait)
            .apply(options)
            .into(portraitImageView);
    }
}
