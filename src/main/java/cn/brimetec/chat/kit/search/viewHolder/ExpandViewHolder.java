package cn.brimetec.chat.kit.search.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.brimetec.chat.kit.R2;

/**
 * The row under a category's first results that shows them all.
 */
public class ExpandViewHolder extends RecyclerView.ViewHolder {
    @BindView(R2.id.expandTextView)
    TextView expandTextView;

    public ExpandViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
