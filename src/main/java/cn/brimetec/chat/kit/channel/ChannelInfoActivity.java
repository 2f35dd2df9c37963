package cn.brimetec.chat.kit.channel;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.R2;
import cn.wildfirechat.model.ChannelInfo;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GeneralCallback;

/**
 * A channel (extra "channelId"): portrait, name and description; the button follows it, or stops
 * following it.
 */
public class ChannelInfoActivity extends AppCompatActivity {
    @BindView(R2.id.portraitImageView)
    ImageView portraitImageView;
    @BindView(R2.id.channelNameTextView)
    TextView channelTextView;
    @BindView(R2.id.channelDescTextView)
    TextView channelDescTextView;
    @BindView(R2.id.followChannelButton)
    Button followChannelButton;
    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    private ChannelInfo channel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.channel_info_activity);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());
        setTitle("频道资料");
        channel = ChatManager.Instance().getChannelInfo(getIntent().getStringExtra("channelId"), false);
        Glide.with(this).load(channel.portrait).placeholder(R.mipmap.ic_channel_1).into(portraitImageView);
        channelTextView.setText(channel.name);
        channelDescTextView.setText(channel.desc);
        showFollow();
    }

    private void showFollow() {
        followChannelButton.setText(ChatManager.Instance().isListenedChannel(channel.channelId) ? "取消关注" : "关注");
    }

    @OnClick(R2.id.followChannelButton)
    void followChannelButtonClick() {
        ChatManager.Instance().listenChannel(channel.channelId, !ChatManager.Instance().isListenedChannel(channel.channelId), new GeneralCallback() {
            @Override
            public void onSuccess() {
                showFollow();
            }

            @Override
            public void onFail(int errorCode) {
            }
        });
    }
}
