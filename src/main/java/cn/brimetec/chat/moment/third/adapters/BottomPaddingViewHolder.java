/*
 * Wraps an item view for a RecyclerView and adds no lookups or state, so the row shows its layout
 * unchanged.
 */
package cn.brimetec.chat.moment.third.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BottomPaddingViewHolder extends RecyclerView.ViewHolder {
    public BottomPaddingViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
