/*
 * Header row for a user list that shows one of two fixed titles in its nameTextView, chosen by the
 * header's boolean value.
 */
package cn.brimetec.chat.kit.group.manage;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.contact.UserListAdapter;
import cn.brimetec.chat.kit.contact.model.HeaderValue;
import cn.brimetec.chat.kit.contact.viewholder.header.HeaderViewHolder;

public class MuteGroupMemberViewHolder extends HeaderViewHolder<HeaderValue> {

  TextView titleTextView;

  public MuteGroupMemberViewHolder(Fragment fragment, UserListAdapter adapter, View itemView) {
    super(fragment, adapter, itemView);
    titleTextView = itemView.findViewById(R.id.nameTextView);
  }

  @Override
  public void onBind(HeaderValue headerValue) {
    // True selects the speaking-allowlist title; false selects the member-mute title.
    titleTextView.setText(headerValue.isBoolValue() ? "发言白名单" : "群成员禁言");
  }
}
