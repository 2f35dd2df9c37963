/*
 * Fills each chat room row from a ChatRoomListResult. The portrait loads asynchronously into a
 * circular image, with a default icon shown until it arrives. The title and a participant line are
 * set as text.
 */
package cn.brimetec.chat.kit.chatroom;

import cn.brimetec.chat.kit.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatRoomListAdapter extends BaseQuickAdapter<ChatRoomListResult, BaseViewHolder> {

    public ChatRoomListAdapter() {
        super(R.layout.chatroom_new_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, ChatRoomListResult item) {
        CircleImageView roomheadimg = helper.getView(R.id.roomheadimg);
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_chat_room_default);

        Glide.with(mContext).load(item.getPortrait()).apply(options).into(roomheadimg);
        helper.setText(R.id.roomname, item.getTitle());
        // State is shown followed by a Chinese participants suffix; for example, state "12"
        // displays as "12人参与".
        helper.setText(R.id.roompeople, item.getState() + "人参与");
    }

}
