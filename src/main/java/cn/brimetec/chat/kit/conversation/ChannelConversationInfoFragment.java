package cn.brimetec.chat.kit.conversation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.widget.OptionItemView;
import cn.wildfirechat.model.ChannelInfo;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GeneralCallback;

/**
 * A channel conversation's info: its portrait, name, description and QR code, stick to top,
 * silent, files, clear, search, and no longer following it.
 */
public class ChannelConversationInfoFragment extends BaseConversationInfoFragment {
    @BindView(R2.id.portraitImageView)
    ImageView portraitImageView;
    @BindView(R2.id.channelNameOptionItemView)
    OptionItemView channelNameOptionItemView;
    @BindView(R2.id.channelDescOptionItemView)
    OptionItemView channelDescOptionItemView;
    private ChannelInfo channelInfo;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.conversation_info_channel_fragment, container, false);
        ButterKnife.bind(this, view);
        setupSwitches();
        channelInfo = ChatManager.Instance().getChannelInfo(conversation.target, false);
        Glide.with(this).load(channelInfo.portrait).placeholder(R.mipmap.avatar_def).into(portraitImageView);
        channelNameOptionItemView.setDesc(channelInfo.name);
        channelDescOptionItemView.setDesc(channelInfo.desc);
        return view;
    }

    @OnClick(R2.id.channelQRCodeOptionItemView)
    void showChannelQRCode() {
        showQRCode(getContext(), channelInfo.name, "wildfirechat://channel/" + channelInfo.channelId);
    }

    @OnClick(R2.id.unsubscribeButton)
    void unsubscribe() {
        ChatManager.Instance().listenChannel(channelInfo.channelId, false, new GeneralCallback() {
            @Override
            public void onSuccess() {
                closeConversation();
            }

            @Override
            public void onFail(int errorCode) {
            }
        });
    }
}
