/*
 * Shows a Zixun package message in a conversation as a title with an optional cover image, and
 * opens one of two detail activities when tapped. onBind parses the content's extra string as
 * JSON, caches id, type and the raw extra in fields, and fills the views. onZixunClick reads the
 * cached type and extra, so it acts on whatever message was last bound to this holder.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.annotation.EnableContextMenu;
import cn.brimetec.chat.kit.annotation.MessageContentType;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.brimetec.chat.kit.workspace.ZixunimgmsgActivity;
import cn.brimetec.chat.kit.workspace.ZixunvideomsgActivity;
import cn.wildfirechat.message.ZixunpackageMessageContent;

import com.bumptech.glide.Glide;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@EnableContextMenu
@MessageContentType(ZixunpackageMessageContent.class)
public class ZixunMessageContentViewholder extends NormalMessageContentViewHolder {
    @BindView(R2.id.zixunlinear)
    LinearLayout zixunlinear;
    @BindView(R2.id.zixunimg)
    ImageView zixunimg;
    @BindView(R2.id.zixuntitle)
    TextView zixuntitle;
    ZixunpackageMessageContent zixunpackageMessageContent;
    private String extra;
    private String id;
    private int type;

    public ZixunMessageContentViewholder(ConversationFragment fragment,
                                         RecyclerView.Adapter adapter, View
                                                 itemView) {
        super(fragment, adapter, itemView);
    }

    @Override
    protected void onBind(UiMessage message) {
        // The cast depends on the MessageContentType annotation routing only
        // ZixunpackageMessageContent messages to this holder.
        zixunpackageMessageContent = (ZixunpackageMessageContent) message.message.content;
        extra = zixunpackageMessageContent.extra;
        try {
            JSONObject jsonObject = new JSONObject(extra);
            id = jsonObject.getString("id");
            type = jsonObject.getInt("type");
            zixuntitle.setText(jsonObject.getString("name"));
            // The image list arrives as a JSON array encoded inside a string, so it is parsed a
            // second time. With a two-element array, only element 0 is loaded.
            String imagesUrl = jsonObject.getString("imagesUrl");
            JSONArray imageUrls = new JSONArray(imagesUrl);
            // An empty array hides the image. The other branch sets VISIBLE again, because a
            // recycled holder may still be GONE from an earlier message.
            if (imageUrls.length() == 0) {
                zixunimg.setVisibility(View.GONE);
            } else {
                zixunimg.setVisibility(View.VISIBLE);
                Glide.with(fragment.getContext()).load(imageUrls.getString(0)).into(zixunimg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @OnClick(R2.id.zixunlinear)
    void onZixunClick() {
        // Type 1 opens the image detail screen. Every other value, including the default 0 if type
        // was never parsed, opens the video screen. Both screens receive the full extra JSON.
        if (type == 1) {
            fragment.getContext().startActivity(new Intent(fragment.getContext(), ZixunimgmsgActivity.class).putExtra("extra", extra));
        } else {
            fragment.getContext().startActivity(new Intent(fragment.getContext(), ZixunvideomsgActivity.class).putExtra("extra", extra));
        }
    }
}
