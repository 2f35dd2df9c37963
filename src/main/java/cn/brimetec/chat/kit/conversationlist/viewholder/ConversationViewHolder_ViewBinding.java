/*
 * Connects a conversation row's layout views to ConversationViewHolder fields with ButterKnife.
 * The constructor resolves each view by id from the source view and assigns it to the matching
 * field. unbind clears the same fields so the holder stops referencing the row. Binding must
 * happen before the holder uses its views, and unbind may run only once.
 */
package cn.brimetec.chat.kit.conversationlist.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class ConversationViewHolder_ViewBinding implements Unbinder {
    private ConversationViewHolder target;

    @UiThread
    public ConversationViewHolder_ViewBinding(ConversationViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so a layout
        // lacking any of these views fails at bind time rather than later.
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
        target.timeTextView = Utils.findRequiredViewAsType(source, R.id.timeTextView, "field 'timeTextView'", TextView.class);
        target.portraitImageView = Utils.findRequiredViewAsType(source, R.id.portraitImageView, "field 'portraitImageView'", ImageView.class);
        // The silent icon is bound from the id spelled slient, so the layout must use that exact
        // id.
        target.silentImageView = Utils.findRequiredViewAsType(source, R.id.slient, "field 'silentImageView'", ImageView.class);
        target.unreadCountTextView = Utils.findRequiredViewAsType(source, R.id.unreadCountTextView, "field 'unreadCountTextView'", TextView.class);
        // The red dot is kept as a plain View with no cast, so any view type works for that id.
        target.redDotView = Utils.findRequiredView(source, R.id.redDotView, "field 'redDotView'");
        target.contentTextView = Utils.findRequiredViewAsType(source, R.id.contentTextView, "field 'contentTextView'", TextView.class);
        target.promptTextView = Utils.findRequiredViewAsType(source, R.id.promptTextView, "field 'promptTextView'", TextView.class);
        target.statusImageView = Utils.findRequiredViewAsType(source, R.id.statusImageView, "field 'statusImageView'", ImageView.class);
        target.secretChatIndicator = Utils.findRequiredViewAsType(source, R.id.secretChatIndicator, "field 'secretChatIndicator'", ImageView.class);
        target.bzimgs = Utils.findRequiredViewAsType(source, R.id.bzimgs, "field 'bzimgs'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConversationViewHolder target = this.target;
        // Guards against a second unbind; target is cleared before the fields, so any repeat call
        // fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTextView = null;
        target.timeTextView = null;
        target.portraitImageView = null;
        target.silentImageView = null;
        target.unreadCountTextView = null;
        target.redDotView = null;
        target.contentTextView = null;
        target.promptTextView = null;
        target.statusImageView = null;
        target.secretChatIndicator = null;
        target.bzimgs = null;
    }
}
