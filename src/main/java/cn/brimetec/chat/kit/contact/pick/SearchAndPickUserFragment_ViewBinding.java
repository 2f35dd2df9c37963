/*
 * Binds a SearchAndPickUserFragment's result list and tip text to its layout and routes clicks on
 * the tip to onTipTextViewClick. unbind clears those fields and the click listener, and may be
 * called only once.
 */
package cn.brimetec.chat.kit.contact.pick;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class SearchAndPickUserFragment_ViewBinding implements Unbinder {
    private SearchAndPickUserFragment target;

    /**
     * This reference is kept so unbind can still remove the click listener after the fragment's
     * tipTextView field has been nulled.
     */
    private View tipTextViewView;

    @UiThread
    public SearchAndPickUserFragment_ViewBinding(final SearchAndPickUserFragment target, View source) {
        this.target = target;

        target.contactRecyclerView = Utils.findRequiredViewAsType(source, R.id.usersRecyclerView, "field 'contactRecyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.tipTextView, "field 'tipTextView' and method 'onTipTextViewClick'");
        target.tipTextView = Utils.castView(view, R.id.tipTextView, "field 'tipTextView'", TextView.class);
        tipTextViewView = view;
        // The debouncing listener drops further clicks until its re-enable step, posted to the
        // main thread's message queue, has run, so a quick double tap calls onTipTextViewClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTipTextViewClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind already ran, so calling it again throws
        // IllegalStateException.
        SearchAndPickUserFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.contactRecyclerView = null;
        target.tipTextView = null;

        tipTextViewView.setOnClickListener(null);
        tipTextViewView = null;
    }
}
