/*
 * Builds on the shared feed row holder by looking up an image grid, a relative layout and an image
 * view once, when the row is created, so later binding can reuse them. Any of these ids missing
 * from the row's layout leaves its field null.
 */
package cn.brimetec.chat.moment.third.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.moment.third.widgets.NineGridView;

/**
 * 显示图片的 ViewHolder
 */
class WordAndImagesViewHolder extends BaseFriendCircleViewHolder {
    NineGridView nineGridView;
    RelativeLayout rllayout;
    ImageView imvideo;

    public WordAndImagesViewHolder(View itemView) {
        super(itemView);
        nineGridView = itemView.findViewById(R.id.nine_grid_view);
        rllayout = itemView.findViewById(R.id.rllayout);
        imvideo = itemView.findViewById(R.id.imvideo);
    }
}
