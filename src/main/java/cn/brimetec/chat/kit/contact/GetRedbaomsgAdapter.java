/*
 * Binds each claim record to one row of the getredbao_item layout. A row shows the display name,
 * the money with a USDT suffix and the claim time. Its avatar is loaded by Glide with a
 * placeholder, center crop and 5 dp rounded corners.
 */
package cn.brimetec.chat.kit.contact;

import android.widget.ImageView;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.contact.model.GetRedbaoResult;
import cn.brimetec.chat.kit.third.utils.UIUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;

public class GetRedbaomsgAdapter extends BaseQuickAdapter<GetRedbaoResult, BaseViewHolder> {
    public GetRedbaomsgAdapter() {
        super(R.layout.getredbao_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetRedbaoResult item) {
        ImageView headimgs = helper.getView(R.id.headimgs);
        helper.setText(R.id.nameTextView, item.getUserDisplayName());
        // Money arrives already formatted to two decimals by the activity's reply handler, so only
        // the unit is appended, as in "1.50USDT".
        helper.setText(R.id.lingqumoney, item.getMoney() + "USDT");
        // A new formatter is made for each row. The long createTime is read as epoch milliseconds
        // in the device's default time zone.
        helper.setText(R.id.times, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(item.getCreateTime()));
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.avatar_def)
                .transforms(new CenterCrop(), new RoundedCorners(UIUtils.dip2Px(mContext, 5)));
        Glide.with(mContext).load(item.getUserPortrait()).apply(options).into(headimgs);
    }
}
