package cn.brimetec.chat.kit.contact.newfriend;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.R2;
import cn.wildfirechat.model.FriendRequest;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GeneralCallback;

/**
 * A friend request: who sent it and why; accept it while it waits, its state once handled.
 */
public class FriendRequestViewHolder extends RecyclerView.ViewHolder {
    @BindView(R2.id.portraitImageView)
    ImageView portraitImageView;
    @BindView(R2.id.nameTextView)
    TextView nameTextView;
    @BindView(R2.id.introTextView)
    TextView introTextView;
    @BindView(R2.id.acceptButton)
    Button acceptButton;
    @BindView(R2.id.acceptStatusTextView)
    TextView acceptStatusTextView;
    private FriendRequest request;

    public FriendRequestViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void onBind(FriendRequest request) {
        this.request = request;
        UserInfo sender = ChatManager.Instance().getUserInfo(request.from, false);
        Glide.with(itemView).load(sender.portrait).placeholder(R.mipmap.avatar_def).into(portraitImageView);
        nameTextView.setText(sender.displayName);
        introTextView.setText(request.reason);
        acceptButton.setVisibility(request.status == 0 ? View.VISIBLE : View.GONE);
        acceptStatusTextView.setVisibility(request.status == 0 ? View.GONE : View.VISIBLE);
        acceptStatusTextView.setText(request.status == 1 ? "已添加" : "已拒绝");
    }

    @OnClick(R2.id.acceptButton)
    void accept() {
        ChatManager.Instance().handleFriendRequest(request.from, true, new GeneralCallback() {
            @Override
            public void onSuccess() {
                onBind(request);
            }

            @Override
            public void onFail(int errorCode) {
                Toast.makeText(itemView.getContext(), "操作失败 " + errorCode, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
