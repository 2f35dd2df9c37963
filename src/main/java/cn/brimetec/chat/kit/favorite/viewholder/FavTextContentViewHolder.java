package cn.brimetec.chat.kit.favorite.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.favorite.FavoriteListFragment;
import cn.wildfirechat.message.Message;

/**
 * A text favourite (or the digest of a kind with no holder of its own); a tap shows it whole.
 */
public class FavTextContentViewHolder extends FavContentViewHolder {
    @BindView(R2.id.favTextContentTextView)
    TextView favTextContentTextView;

    public FavTextContentViewHolder(FavoriteListFragment fragment, View itemView) {
        super(fragment, itemView);
    }

    @Override
    protected void onBind(Message message) {
        favTextContentTextView.setText(message.content.digest(message));
    }

    @OnClick(R2.id.favTextContentTextView)
    void showFavText() {
        new AlertDialog.Builder(fragment.getContext()).setMessage(message.content.digest(message)).setPositiveButton("确定", null).show();
    }
}
