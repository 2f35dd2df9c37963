/*
 * Fills each row of a group member search list with the member's name as shown in this group and a
 * rounded portrait. The GroupInfo given to the constructor supplies the group id for every name
 * lookup, so it must be non-null before the first row is drawn.
 */
package cn.brimetec.chat.kit.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.third.utils.UIUtils;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class GroupsearchListAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {

    private GroupInfo groupInfo;

    public GroupsearchListAdapter(GroupInfo groupInfo) {
        super(R.layout.contact_item_contact);
        this.groupInfo = groupInfo;

    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfo item) {

        TextView categoryTextView = helper.getView(R.id.categoryTextView);
        ImageView portraitImageView = helper.getView(R.id.portraitImageView);
        // The contact row layout has a category header and a view named views. Both are hidden, so
        // a row shows only the portrait and the name.
        categoryTextView.setVisibility(View.GONE);
        View views = helper.getView(R.id.views);
        views.setVisibility(View.GONE);
        helper.setText(R.id.nameTextView, ChatManager.Instance().getGroupMemberDisplayName(groupInfo.target, item.uid));
        // CenterCrop runs before RoundedCorners, so the rounding applies to the cropped image with
        // a 360 dp radius. avatar_def is shown until the load finishes.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.avatar_def).transforms(new CenterCrop(), new RoundedCorners(UIUtils.dip2Px(360)));
        Glide.with(mContext)
                .load(item.portrait)
                .apply(options)
                .into(portraitImageView);

    }


}
