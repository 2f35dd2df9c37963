/*
 * Base of every favourite row. bind stores the message, fills the shared sender and time views,
 * then hands over to the subclass's onBind for the content views. A long press offers removal by
 * message id, then calls the fragment to reload the whole list.
 */
package cn.brimetec.chat.kit.favorite.viewholder;

import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnLongClick;

import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.favorite.FavoriteListFragment;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.remote.ChatManager;

/**
 * A favourite: its content over who sent it and when. A long press offers to remove it.
 */
public abstract class FavContentViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set once in the constructor; subclasses use it as a context and to start activities.
     */
    protected FavoriteListFragment fragment;
    /**
     * Set by bind before onBind, so subclasses and click handlers read the row's current message.
     */
    protected Message message;
    @BindView(R2.id.senderTextView)
    TextView senderTextView;
    @BindView(R2.id.timeTextView)
    TextView timeTextView;

    public FavContentViewHolder(FavoriteListFragment fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;
        ButterKnife.bind(this, itemView);
    }

    public void bind(Message message) {
        this.message = message;
        senderTextView.setText(ChatManager.Instance().getUserInfo(message.sender, false).displayName);
        // serverTime is shown as year-month-day and a 24-hour hour:minute.
        timeTextView.setText(DateFormat.format("yyyy-MM-dd HH:mm", message.serverTime));
        onBind(message);
    }

    protected abstract void onBind(Message message);

    @OnLongClick(R2.id.favContentContainerLinearLayout)
    void onLongClick() {
        new AlertDialog.Builder(fragment.getContext()).setItems(new String[]{"删除"}, (dialog, which) -> {
            ChatManager.Instance().removeFavoriteItem(message.messageId);
            fragment.reload();
        }).show();
    }
}
