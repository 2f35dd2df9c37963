/*
 * Adds a red packet entry to the conversation extension panel. Its action opens RedpackageActivity
 * for a result and passes whether the conversation is single or group, plus the conversation
 * target. The result callback reads the returned money extra when the activity reports success.
 */
package cn.brimetec.chat.kit.conversation.ext;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.annotation.ExtContextMenuItem;
import cn.brimetec.chat.kit.contact.RedpackageActivity;
import cn.brimetec.chat.kit.conversation.ext.core.ConversationExt;
import cn.wildfirechat.model.Conversation;

public class RedpackageExt extends ConversationExt {
    @ExtContextMenuItem
    public void sendRedPacket(View containerView, Conversation conversation) {
        Intent intent = new Intent(fragment.getActivity(), RedpackageActivity.class);
        intent.putExtra("type",0);
        // For example, a group chat is not Single, so it gets type 1. Every non-Single type maps
        // to 1.
        if(conversation.type== Conversation.ConversationType.Single){
            intent.putExtra("type",0);
        }else{
            intent.putExtra("type",1);
        }
        // groupid carries conversation.target for both single and group conversations.
        intent.putExtra("groupid",conversation.target);
        // Request code 100 marks this launch. The callback below does not compare it.
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled. A cancelled launch comes back with another code and nothing
        // is read.
        if (resultCode == Activity.RESULT_OK) {
            data.getStringExtra("money");
        }
    }


    @Override
    public int priority() {
        return 100;
    }

    @Override
    public int iconResId() {
        return R.mipmap.ic_red_package;
    }

    @Override
    public String title(Context context) {
        return "红包";
    }

    @Override
    public String contextMenuTitle(Context context, String tag) {
        // Delegates to title, so the menu and panel labels stay identical.
        return title(context);
    }
}
