/*
 * A plain RecyclerView holder that keeps the given item view, binds no child views and holds no
 * state.
 */
package cn.brimetec.chat.moment.third.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class LoadingViewHolder extends RecyclerView.ViewHolder {
    public LoadingViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
