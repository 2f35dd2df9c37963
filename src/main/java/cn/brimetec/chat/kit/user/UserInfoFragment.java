/*
 * Shows one user's profile and the actions that fit the viewer's relation to that user.
 * onCreateView loads the user once from the chat client by the "userId" argument and picks which
 * groups are visible; onResume fills the texts and portraits from that loaded user, re-reading the
 * friend alias each time; the click handlers open chats, calls, dialogs and other screens by the
 * user's uid, and the alias and nickname dialogs call onResume on success to redraw.
 */
package cn.brimetec.chat.kit.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalvetra.chat.app.AppService;
import com.zalvetra.chat.app.setting.AccountActivity;
import com.zalvetra.chat.app.utile.Utiles;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.contact.newfriend.InviteFriendActivity;
import cn.brimetec.chat.kit.conversation.BaseConversationInfoFragment;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.conversation.message.viewholder.ImageMessageContentViewHolder;
import cn.brimetec.chat.kit.voip.SingleCallActivity;
import cn.brimetec.chat.kit.widget.OptionItemView;
import cn.brimetec.chat.moment.FeedListActivity;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GeneralCallback;

/**
 * A user's info (argument "userId"): portrait, names, account. For a friend: chat, alias, our
 * messages, QR code; for another user: invite as friend; for me: my nickname, QR code, account,
 * phone and invite code.
 */
public class UserInfoFragment extends Fragment {
    @BindView(R2.id.portraitImageView)
    ImageView portraitImageView;
    @BindView(R2.id.titleTextView)
    TextView titleTextView;
    @BindView(R2.id.displayNameTextView)
    TextView displayNameTextView;
    @BindView(R2.id.groupAliasTextView)
    TextView groupAliasTextView;
    @BindView(R2.id.accountTextView)
    TextView accountTextView;
    @BindView(R2.id.chatButton)
    View chatButton;
    @BindView(R2.id.voipChatButton)
    View voipChatButton;
    @BindView(R2.id.inviteButton)
    Button inviteButton;
    @BindView(R2.id.aliasOptionItemView)
    OptionItemView aliasOptionItemView;
    @BindView(R2.id.messagesOptionItemView)
    OptionItemView messagesOptionItemView;
    @BindView(R2.id.qrCodeOptionItemView)
    OptionItemView qrCodeOptionItemView;
    @BindView(R2.id.momentButton)
    View momentButton;
    @BindView(R2.id.favContactTextView)
    TextView favContactTextView;
    @BindView(R2.id.myimg)
    ImageView myimg;
    /**
     * Group of friend-only actions, visible only when the user is a friend and not me.
     */
    @BindView(R2.id.linear1)
    LinearLayout linear1;
    /**
     * Group shown only on my own profile.
     */
    @BindView(R2.id.linear2)
    LinearLayout linear2;
    @BindView(R2.id.llnc)
    LinearLayout llnc;
    @BindView(R2.id.llewm)
    LinearLayout llewm;
    @BindView(R2.id.llzh)
    LinearLayout llzh;
    @BindView(R2.id.llphone)
    LinearLayout llphone;
    @BindView(R2.id.llyaoqing)
    LinearLayout llyaoqing;
    @BindView(R2.id.nicheng)
    TextView nicheng;
    @BindView(R2.id.zhanghao)
    TextView zhanghao;
    @BindView(R2.id.phonenum)
    TextView phonenum;
    @BindView(R2.id.yqcode)
    TextView yqcode;
    /**
     * Loaded once in onCreateView and read by onResume and the click handlers; it is not fetched
     * again while the fragment lives.
     */
    private UserInfo user;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_info_fragment, container, false);
        ButterKnife.bind(this, view);
        // Requires arguments holding "userId", as UserInfoActivity sets them.
        user = ChatManager.Instance().getUserInfo(getArguments().getString("userId"), false);
        boolean me = user.uid.equals(ChatManager.Instance().getUserId());
        boolean friend = ChatManager.Instance().isMyFriend(user.uid);
        linear1.setVisibility(friend && !me ? View.VISIBLE : View.GONE);
        inviteButton.setVisibility(friend || me ? View.GONE : View.VISIBLE);
        linear2.setVisibility(me ? View.VISIBLE : View.GONE);
        favContactTextView.setVisibility(View.GONE);
        groupAliasTextView.setVisibility(View.GONE);
        // The invite code is fetched only for my own profile, from AppService: the success text is
        // parsed as JSON and result.inviteCode is shown; a parse error is printed and a failure
        // leaves the text unchanged.
        if (me) {
            AppService.Instance().getUserInfo(new AppService.GetUserCallback() {
                @Override
                public void onUiSuccess(String result) {
                    try {
                        yqcode.setText(new JSONObject(result).getJSONObject("result").getString("inviteCode"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onUiFailure(int code, String msg) {
                }
            });
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume and after alias or nickname edits, so the alias is read fresh here;
        // the other texts come from the user loaded in onCreateView.
        String alias = ChatManager.Instance().getFriendAlias(user.uid);
        // The title prefers a non-empty alias and falls back to the display name.
        titleTextView.setText(alias.isEmpty() ? user.displayName : alias);
        displayNameTextView.setText("昵称：" + user.displayName);
        accountTextView.setText("账号：" + user.name);
        aliasOptionItemView.setDesc(alias);
        nicheng.setText(user.displayName);
        zhanghao.setText(user.name);
        // A null mobile shows as empty; otherwise Utiles.phonenum formats it.
        phonenum.setText(user.mobile == null ? "" : Utiles.phonenum(user.mobile));
        Glide.with(this).load(user.portrait).placeholder(R.mipmap.avatar_def).into(portraitImageView);
        // Both portrait views show the same image, with the default avatar as placeholder.
        Glide.with(this).load(user.portrait).placeholder(R.mipmap.avatar_def).into(myimg);
    }

    /**
     * A tap on the portrait calls this, then lookimg(), which shows it.
     */
    @OnClick(R2.id.portraitImageView)
    void portrait() {
    }

    /**
     * The portrait shown whole; a tap closes it.
     */
    @OnClick(R2.id.portraitImageView)
    void lookimg() {
        ImageMessageContentViewHolder.showFullScreen(getContext(), user.portrait, R.mipmap.avatar_def);
    }

    @OnClick(R2.id.myimg)
    void myimg() {
        // The second portrait, in my own group, opens the same full view as the first.
        lookimg();
    }

    @OnClick(R2.id.chatButton)
    void chat() {
        // Opens a one-to-one conversation with this user, identified by uid.
        startActivity(new Intent(getContext(), ConversationActivity.class)
                .putExtra("conversation", new Conversation(Conversation.ConversationType.Single, user.uid)));
    }

    /** A voice or a video call to the user. */
    @OnClick(R2.id.voipChatButton)
    void voipChat() {
        // The index of the chosen item decides the last argument: 0 (voice) passes true, 1 (video)
        // passes false.
        new AlertDialog.Builder(getContext()).setItems(new String[]{"语音通话", "视频通话"},
                (dialog, which) -> SingleCallActivity.start(getContext(), user.uid, which == 0)).show();
    }

    @OnClick(R2.id.inviteButton)
    void invite() {
        startActivity(new Intent(getContext(), InviteFriendActivity.class).putExtra("userId", user.uid));
    }

    @OnClick(R2.id.aliasOptionItemView)
    void alias() {
        EditText alias = new EditText(getContext());
        // The field starts with the current alias; confirming saves the edited text as the new
        // alias, and on success onResume redraws the title and alias row, while a failure leaves
        // the screen as it was.
        alias.setText(ChatManager.Instance().getFriendAlias(user.uid));
        new AlertDialog.Builder(getContext()).setTitle("设置备注").setView(alias).setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> ChatManager.Instance().setFriendAlias(user.uid, alias.getText().toString(), new GeneralCallback() {
                    @Override
                    public void onSuccess() {
                        onResume();
                    }

                    @Override
                    public void onFail(int errorCode) {
                    }
                })).show();
    }

    /**
     * Our conversation's messages, as a list.
     */
    @OnClick(R2.id.messagesOptionItemView)
    void showUserMessages() {
        List<String> lines = new ArrayList<>();
        // Reads this one-to-one conversation's messages and turns each into one line of sender
        // name, a full-width colon and the content's digest; the sender's info is looked up per
        // message.
        for (Message message : ChatManager.Instance().getMessages(new Conversation(Conversation.ConversationType.Single, user.uid), 0, 100)) {
            lines.add(ChatManager.Instance().getUserInfo(message.sender, false).displayName + "：" + message.content.digest(message));
        }
        // With no messages the dialog still opens, its title saying there are no records.
        new AlertDialog.Builder(getContext()).setTitle(lines.isEmpty() ? "没有聊天记录" : "聊天记录")
                .setItems(lines.toArray(new String[0]), null).setPositiveButton("确定", null).show();
    }

    @OnClick(R2.id.qrCodeOptionItemView)
    void showMyQRCode() {
        // The QR code carries a URI built from the uid, with the display name as its caption.
        BaseConversationInfoFragment.showQRCode(getContext(), user.displayName, "wildfirechat://user/" + user.uid);
    }

    @OnClick(R2.id.momentButton)
    void moment() {
        startActivity(new Intent(getContext(), FeedListActivity.class).putExtra("userId", user.uid));
    }

    @OnClick(R2.id.llnc)
    void setnc() {
        EditText name = new EditText(getContext());
        name.setText(user.displayName);
        // Confirming sends the typed text as my new nickname, and onResume runs on success.
        new AlertDialog.Builder(getContext()).setTitle("修改昵称").setView(name).setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> ChatManager.Instance().modifyMyInfo(name.getText().toString(), new GeneralCallback() {
                    @Override
                    public void onSuccess() {
                        onResume();
                    }

                    @Override
                    public void onFail(int errorCode) {
                    }
                })).show();
    }

    @OnClick(R2.id.llewm)
    void showewm() {
        // My own QR code row shows the same code as the friend row.
        showMyQRCode();
    }

    @OnClick(R2.id.llzh)
    void setzh() {
        // The account and phone rows both open the account screen.
        startActivity(new Intent(getContext(), AccountActivity.class));
    }

    @OnClick(R2.id.llphone)
    void setphone() {
        startActivity(new Intent(getContext(), AccountActivity.class));
    }

    @OnClick(R2.id.yqcode)
    void YqClick() {
        // Copies the text currently shown, which holds the invite code only after the AppService
        // call in onCreateView succeeds.
        Utiles.copyTextStr(getContext(), yqcode.getText().toString());
        Toast.makeText(getContext(), "邀请码已复制", Toast.LENGTH_SHORT).show();
    }
}
