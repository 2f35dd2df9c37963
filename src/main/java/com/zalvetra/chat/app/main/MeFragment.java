/*
 * Shows the signed-in user's portrait, name and account from the chat SDK's user record, then asks
 * the app server for the invite code, real-name state and balance each time the fragment resumes.
 * Clicks are sorted by view id in OnClick, or go to the small methods below, and each opens
 * another screen. authStatus and balance are written only by the server reply and read by the
 * click handlers, so a tap made before the first reply passes 0 and "0.00".
 */
package com.zalvetra.chat.app.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.conversation.file.FileRecordListActivity;
import cn.brimetec.chat.kit.favorite.FavoriteListActivity;
import cn.brimetec.chat.kit.settings.MessageNotifySettingActivity;
import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.wildfirechat.model.UserInfo;

import com.bumptech.glide.Glide;
import com.kongzue.dialog.v2.BottomMenu;

import com.zalvetra.chat.R;
import com.zalvetra.chat.app.AppService;
import com.zalvetra.chat.app.setting.AccountActivity;
import com.zalvetra.chat.app.setting.SettingActivity;
import com.zalvetra.chat.app.utile.Utiles;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "me" tab: my portrait, name, account and invite code, and the entries to my wallet, account
 * and settings.
 */
public class MeFragment extends Fragment {
    LinearLayout meLinearLayout;
    ImageView portraitImageView;
    TextView nameTextView;
    TextView accountTextView;
    TextView tv_mine_yq;

    /**
     * Real-name state from the server: 0 none, 1 under review, 2 verified, -1 refused.
     */
    private int authStatus;
    /**
     * Sent as the "mymoney" extra to the withdrawal screens; it stays "0.00" until a server reply
     * carries a balance.
     */
    private String balance = "0.00";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        // onResume writes to the view fields, so it depends on this bind having run on the
        // inflated layout.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume rather than once, so a name or portrait changed on another screen
        // shows on return.
        UserInfo me = ChatManagerHolder.gChatManager.getUserInfo(ChatManagerHolder.gChatManager.getUserId(), false);
        nameTextView.setText(me.displayName);
        // Shows the mobile number when set, otherwise the uid; with mobile null and uid "u1" the
        // text ends in "u1".
        accountTextView.setText("账号：" + (me.mobile == null ? me.uid : me.mobile));
        Glide.with(this).load(me.portrait).placeholder(R.mipmap.avatar_def).into(portraitImageView);
        AppService.Instance().getUserInfo(new AppService.GetUserCallback() {
            @Override
            public void onUiSuccess(String result) {
                try {
                    // The reply's fields sit under "result". The three reads run in order, so a
                    // missing key stops the rest: with "inviteCode" present and "authStatus"
                    // absent, the code is shown but authStatus and balance keep their earlier
                    // values.
                    JSONObject me = new JSONObject(result).getJSONObject("result");
                    tv_mine_yq.setText(me.getString("inviteCode"));
                    authStatus = me.getInt("authStatus");
                    balance = me.getString("balance");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onUiFailure(int code, String msg) {
                // Shows the server's message; the fields set by a success keep their previous
                // values.
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private String myPhone() {
        return ChatManagerHolder.gChatManager.getUserInfo(ChatManagerHolder.gChatManager.getUserId(), false).mobile;
    }

    /**
     * Dispatches on the clicked view's id; an id not listed here does nothing.
     */
    void OnClick(View view) {
        if (view.getId() == R.id.rl_yaoqing) {
            // Copies whatever the invite view shows, which is the last server value or the
            // layout's own text before any reply.
            Utiles.copy(tv_mine_yq.getText().toString(), getContext());
        } else if (view.getId() == R.id.rl_tixian) {
            // The older withdrawal screens, chosen as the wallet's own menu of them offers.
            BottomMenu.show((AppCompatActivity) getActivity(), new String[]{"提现到银行卡", "提现到支付宝"}, (text, index) ->
                    startActivity(new Intent(getActivity(), index == 0 ? TixianBankActivity.class : TixianActivity.class)
                            .putExtra("mymoney", balance).putExtra("type", index == 0 ? 0 : 2)));
        } else if (view.getId() == R.id.rl_chongzhi) {
            startActivity(new Intent(getActivity(), ChongzhiActivity.class));
        } else if (view.getId() == R.id.tv_mine_shim) {
            // Only authStatus 0 opens the first real-name screen; any other value (1, 2 or -1)
            // opens the check screen with it as text, e.g. 2 becomes "2".
            startActivity(authStatus == 0 ? new Intent(getActivity(), ShimingActivity.class)
                    : new Intent(getActivity(), SmCheckActivity.class).putExtra("state", String.valueOf(authStatus)));
        } else if (view.getId() == R.id.tv_usdt_manager) {
            startActivity(new Intent(getActivity(), UaddressmanageActivity.class).putExtra("phone", myPhone()));
        } else if (view.getId() == R.id.tv_mine_share) {
            // The link comes from the "config" preferences under "downloadUrl"; if that key was
            // never stored, an empty text is shared.
            String link = getActivity().getSharedPreferences("config", Context.MODE_PRIVATE).getString("downloadUrl", "");
            startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link), "分享"));
        } else if (view.getId() == R.id.meLinearLayout || view.getId() == R.id.portraitImageView || view.getId() == R.id.tv_edit) {
            // The header row, the portrait and the edit label all open the user's own profile.
            startActivity(new Intent(getActivity(), UserInfoActivity.class).putExtra("userId", ChatManagerHolder.gChatManager.getUserId()));
        }
    }

    void fav() {
        startActivity(new Intent(getActivity(), FavoriteListActivity.class));
    }

    void account() {
        startActivity(new Intent(getActivity(), AccountActivity.class));
    }

    void files() {
        startActivity(new Intent(getActivity(), FileRecordListActivity.class));
    }

    void setting() {
        startActivity(new Intent(getActivity(), SettingActivity.class));
    }

    void moneypackage() {
        startActivity(new Intent(getActivity(), MoneyPackageActivity.class).putExtra("authState", authStatus).putExtra("phone", myPhone()));
    }

    void msgNotifySetting() {
        startActivity(new Intent(getActivity(), MessageNotifySettingActivity.class));
    }

    void llyhk() {
        startActivity(new Intent(getActivity(), MybankActivity.class).putExtra("type", 0));
    }
}
