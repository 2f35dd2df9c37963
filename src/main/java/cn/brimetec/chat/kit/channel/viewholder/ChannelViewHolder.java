package cn.brimetec.chat.kit.channel.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.R2;
import cn.wildfirechat.model.ChannelInfo;

/**
 * A channel in the list: portrait and name.
 */
public class ChannelViewHolder extends RecyclerView.ViewHolder {
    @BindView(R2.id.portraitImageView)
    ImageView portraitImageView;
    @BindView(R2.id.channelNameTextView)
    TextView channelNameTextView;

    public ChannelViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(ChannelInfo channel) {
        channelNameTextView.setText(channel.name);
        Glide.with(itemView).load(channel.portrait).placeholder(R.mipmap.ic_channel_1).into(portraitImageView);
    }
}
