package cn.brimetec.chat.kit.search;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One kind of search result: its category title, what matches a keyword, and how a result is
 * shown and opened.
 */
public abstract class SearchableModule<R, V extends RecyclerView.ViewHolder> {
    /** Results shown before the expand row. */
    public static final int LIMIT = 3;

    public abstract String category();

    public abstract List<R> search(String keyword);

    public abstract V onCreateViewHolder(ViewGroup parent);

    public abstract void onBind(V holder, R result);

    public abstract void onClick(Activity activity, R result);
}
