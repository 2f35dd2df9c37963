/*
 * Adds a favorites entry to the conversation extension panel. Its icon, title and priority
 * describe the entry, and its menu action opens FavoriteListActivity.
 */
package cn.brimetec.chat.kit.conversation.ext;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.annotation.ExtContextMenuItem;
import cn.brimetec.chat.kit.conversation.ext.core.ConversationExt;
import cn.brimetec.chat.kit.favorite.FavoriteListActivity;
import cn.wildfirechat.model.Conversation;

public class CollectExt extends ConversationExt {
    /**
     * Starts FavoriteListActivity. It passes no conversation data.
     */
    @ExtContextMenuItem
    public void openFavorites(View containerView, Conversation conversation) {
        // The intent uses the hosting fragment's activity as its context.
        Intent intent = new Intent(fragment.getActivity(), FavoriteListActivity.class);
        startActivity(intent);
    }

    @Override
    public int priority() {
        // 99 sits just below the 100 that RedpackageExt returns.
        return 99;
    }

    @Override
    public int iconResId() {
        return R.mipmap.icon_chat_collect;
    }

    @Override
    public String title(Context context) {
        return "收藏";
    }

    @Override
    public String contextMenuTitle(Context context, String tag) {
        // Returns the same literal as title, whatever tag is passed.
        return "收藏";
    }
}
