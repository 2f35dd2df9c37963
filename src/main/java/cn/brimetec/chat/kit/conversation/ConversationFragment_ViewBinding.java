/*
 * Connects a ConversationFragment to its layout. It stores the input-aware root, the refresh
 * layout, the message list, the ongoing-call list, the input panel, the llgonggao and tvgonggao
 * views and the unread-count views into the fragment's fields. Touches on the message list and on
 * the content layout both go to the fragment's single onTouch handler. A debounced click on the
 * unread-count text goes to onUnreadCountTextViewClick. unbind may run once; it clears the fields
 * and then detaches the three listeners through references the binding keeps for itself.
 */
package cn.brimetec.chat.kit.conversation;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.InputAwareLayout;

public class ConversationFragment_ViewBinding implements Unbinder {
    /**
     * Nulled at the start of unbind; a null here makes any later unbind call throw.
     */
    private ConversationFragment target;

    /**
     * These references are kept so unbind can detach listeners; contentLayout has no fragment
     * field, so this is its only reference.
     */
    private View recyclerViewTouchView;
    private View unreadCountTextViewView;
    private View contentLayoutView;

    @UiThread
    @SuppressLint("ClickableViewAccessibility")
    public ConversationFragment_ViewBinding(final ConversationFragment target, View source) {
        this.target = target;

        target.rootLinearLayout = Utils.findRequiredViewAsType(source, R.id.rootLinearLayout, "field 'rootLinearLayout'", InputAwareLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // The message list is found once as a View and cast for the field, and that same instance
        // then gets the touch listener.
        View view = Utils.findRequiredView(source, R.id.msgRecyclerView, "field 'recyclerView' and method 'onTouch'");
        target.recyclerView = Utils.castView(view, R.id.msgRecyclerView, "field 'recyclerView'", RecyclerView.class);
        recyclerViewTouchView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                // The handler's boolean is returned unchanged: true consumes the touch so the
                // list's own touch handling does not see it, while false lets the list process it
                // normally.
                return target.onTouch(p0, p1);
            }
        });
        target.ongoingCallRecyclerView = Utils.findRequiredViewAsType(source, R.id.ongoingCallRecyclerView, "field 'ongoingCallRecyclerView'", RecyclerView.class);
        // The view is cast to ConversationInputPanel; if the layout holds another type at
        // inputPanelFrameLayout, the cast fails here and the error names the field.
        target.inputPanel = Utils.findRequiredViewAsType(source, R.id.inputPanelFrameLayout, "field 'inputPanel'", ConversationInputPanel.class);
        target.multiMessageActionContainerLinearLayout = Utils.findRequiredViewAsType(source, R.id.multiMessageActionContainerLinearLayout, "field 'multiMessageActionContainerLinearLayout'", LinearLayout.class);
        target.unreadCountLinearLayout = Utils.findRequiredViewAsType(source, R.id.unreadCountLinearLayout, "field 'unreadCountLinearLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.unreadCountTextView, "field 'unreadCountTextView' and method 'onUnreadCountTextViewClick'");
        target.unreadCountTextView = Utils.castView(view, R.id.unreadCountTextView, "field 'unreadCountTextView'", TextView.class);
        unreadCountTextViewView = view;
        // Rapid repeated taps on the unread count are debounced, so the handler runs once per
        // burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUnreadCountTextViewClick();
            }
        });
        target.unreadMentionCountTextView = Utils.findRequiredViewAsType(source, R.id.unreadMentionCountTextView, "field 'unreadMentionCountTextView'", TextView.class);
        target.llgonggao = Utils.findRequiredViewAsType(source, R.id.llgonggao, "field 'llgonggao'", LinearLayout.class);
        target.tvgonggao = Utils.findRequiredViewAsType(source, R.id.tvgonggao, "field 'tvgonggao'", TextView.class);
        // contentLayout shares the same onTouch method; the handler receives the touched view as
        // its first argument, which is how it can tell the two sources apart.
        view = Utils.findRequiredView(source, R.id.contentLayout, "method 'onTouch'");
        contentLayoutView = view;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.onTouch(p0, p1);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Taking target and nulling the field before cleanup makes a second unbind throw rather
        // than repeat the work.
        ConversationFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rootLinearLayout = null;
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.ongoingCallRecyclerView = null;
        target.inputPanel = null;
        target.multiMessageActionContainerLinearLayout = null;
        target.unreadCountLinearLayout = null;
        target.unreadCountTextView = null;
        target.unreadMentionCountTextView = null;
        target.llgonggao = null;
        target.tvgonggao = null;

        // The three listeners are detached through the binding's own references, since the
        // fragment's fields were cleared just above.
        recyclerViewTouchView.setOnTouchListener(null);
        recyclerViewTouchView = null;
        unreadCountTextViewView.setOnClickListener(null);
        unreadCountTextViewView = null;
        contentLayoutView.setOnTouchListener(null);
        contentLayoutView = null;
    }
}
