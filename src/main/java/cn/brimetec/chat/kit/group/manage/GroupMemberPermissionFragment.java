/*
 * Binds one switch to the group's privateChat flag. The switch starts checked when the flag is 1,
 * and each toggle writes 1 or 0 back through modifyGroupInfo.
 */
package cn.brimetec.chat.kit.group.manage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.switchmaterial.SwitchMaterial;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.R2;
import cn.wildfirechat.remote.ChatManager;

/**
 * Whether a group's members (argument "groupId") may not chat with each other privately.
 */
public class GroupMemberPermissionFragment extends Fragment {
    @BindView(R2.id.privateChatSwitchButton)
    SwitchMaterial privateChatSwitchButton;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.group_member_permission_fragment, container, false);
        ButterKnife.bind(this, view);
        String groupId = getArguments().getString("groupId");
        privateChatSwitchButton.setChecked(ChatManager.Instance().getGroupInfo(groupId, false).privateChat == 1);
        // The listener is attached after setChecked, so showing the stored value does not itself
        // trigger a write. Swapping these two statements would save the setting every time the
        // screen opens.
        privateChatSwitchButton.setOnCheckedChangeListener((button, checked) ->
                ChatManager.Instance().modifyGroupInfo(groupId, "privateChat", checked ? 1 : 0));
        return view;
    }
}
